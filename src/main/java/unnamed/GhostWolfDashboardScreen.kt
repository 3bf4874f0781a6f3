/*
 * Builds the home dashboard. It has a focusable side menu on the left, rows of movie and series
 * posters on the right, an optional app-update dialog and a full-screen sync overlay. The selected
 * menu index drives most of the screen: focusing or clicking a menu entry changes it, and that
 * swaps the poster rows between latest, favourite and my-list data. The first poster in a row
 * sends D-pad left back to the selected entry through a shared list of focus requesters. The
 * update check reads a JSON value from Firebase Remote Config, gated by flags kept in
 * UpdateCheckState so that recompositions and returns to the screen do not repeat it within one
 * activity instance. isVersionNewer compares dotted version names when no version code is
 * published.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.view.KeyEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import com.streambuzz.leopro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

/**
 * All lists, counts, progress maps and navigation actions come from the caller, while the
 * composable keeps only UI state: the selected menu entry, menu focus and the update-dialog
 * fields. The progress maps are keyed by movie or series id and read with a default of 0, so an id
 * missing from a map shows no progress ring.
 */
@Composable
fun GhostWolfDashboardScreen(
    onNavigateToLive: () -> Unit,
    onNavigateToVod: () -> Unit,
    onNavigateToSeries: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onMovieClick: (Int) -> Unit,
    onSeriesClick: (Int) -> Unit,
    liveCount: Int = 0,
    movieCount: Int = 0,
    seriesCount: Int = 0,
    isLoading: Boolean = false,
    isSyncing: Boolean = false,
    accountName: String = "",
    expiryDate: String = "",
    serverName: String = "",
    maxConnections: String = "1",
    latestMovies: List<VodStream> = emptyList(),
    latestSeries: List<Series> = emptyList(),
    favoriteMovies: List<VodStream> = emptyList(),
    favoriteSeries: List<Series> = emptyList(),
    myListMovies: List<VodStream> = emptyList(),
    myListSeries: List<Series> = emptyList(),
    movieProgress: Map<Int, Float> = emptyMap(),
    seriesProgress: Map<Int, Float> = emptyMap(),
    onRefresh: () -> Unit = {},
    viewModel: DashboardViewModel? = null
) {

    rememberCoroutineScope()
    var focusedTitle by remember { mutableStateOf("NOVA TV") }
    val focusedDescription = remember { mutableStateOf("Select a movie or series to view details.") }
    val focusedYear = remember { mutableStateOf("") }
    val focusedGenre = remember { mutableStateOf("") }
    var focusedImage by remember { mutableStateOf("") }
    val focusedDuration = remember { mutableStateOf("") }
    val focusedCast = remember { mutableStateOf("") }
    // There is one requester per menu entry, and the count must match the seven entries built in
    // menuItems. The launch focus request, the post-sync focus request and every first-card
    // left-key handler all index this list with selectedMenuIndex.
    val menuFocusRequesters = remember { List(7) { FocusRequester() } }
    // Starts at 0, so the first frame shows the latest rows and focus goes to the first menu
    // entry. Values 3 and 4 select favourites and my list. Any other value, including Refresh at 5
    // and Settings at 6, falls back to the latest lists.
    var selectedMenuIndex by remember { mutableStateOf(0) }

    // Recomputed on every recomposition, so moving focus from Live (0) to Favourites (3) switches
    // the movie row from latestMovies to favoriteMovies without any extra state.
    val movies = when (selectedMenuIndex) {
        3 -> favoriteMovies
        4 -> myListMovies
        else -> latestMovies
    }
    // Uses the same index rule as the movie row, so both rows always show the same category.
    val series = when (selectedMenuIndex) {
        3 -> favoriteSeries
        4 -> myListSeries
        else -> latestSeries
    }
    val strings = LocalAppStrings.current
    // Section headings follow the same index rule. Index 4 uses separate keys for the movie
    // heading and the series heading of the my-list view.
    val moviesTitle = when (selectedMenuIndex) {
        3 -> strings.get("dash_favorite_movies")
        4 -> strings.get("dash_my_list")
        else -> strings.get("dash_latest_movies")
    }
    val seriesTitle = when (selectedMenuIndex) {
        3 -> strings.get("dash_favorite_series")
        4 -> strings.get("dash_my_list_series")
        else -> strings.get("dash_latest_series")
    }
    var focusedItem by remember { mutableStateOf<Triple<String, Int, String>?>(null) }

    // The 400 ms pause lets the menu's requesters attach before focus is requested. requestFocus
    // on an unattached requester throws; the empty catch absorbs that, so a failed attempt leaves
    // focus wherever the framework put it.
    LaunchedEffect(Unit) {
        delay(400)
        try {
            menuFocusRequesters[selectedMenuIndex].requestFocus()
        } catch (e: Exception) {
        }
    }

    val context = LocalContext.current
    val installedVersionName = remember {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
    }
    var showUpdateDialog by remember { mutableStateOf(false) }
    var updateVersion by remember { mutableStateOf("") }
    var updateApkUrl by remember { mutableStateOf("") }
    var updateChangelog by remember { mutableStateOf("") }
    var isDownloading by remember { mutableStateOf(false) }
    var downloadProgress by remember { mutableFloatStateOf(0f) }
    // If the package lookup fails, the name comparison sees "1.0.0", so a remote name such as
    // "1.0.1" still counts as newer.
    val currentVersionName = remember {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "1.0.0"
    }
    // Uses longVersionCode from API 28 on and the int versionCode below it. If the lookup throws,
    // the code is 0, so any positive remote version_code is treated as newer.
    val currentVersionCode = remember {
        runCatching {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= 28) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        }.getOrDefault(0L)
    }

    // A new activity instance starts a fresh update-check session.
    val activity = context as? Activity ?: ((context as? ContextWrapper)?.baseContext as? Activity)
    // The activity is found either directly or one ContextWrapper level down. If neither is an
    // Activity, nothing is recorded and the flags keep their current values.
    if (activity != null) {
        val activityHash = System.identityHashCode(activity)
        val previousHash = UpdateCheckState.activityHash
        // A previous hash of 0 means no activity was recorded yet, so the first screen never
        // clears the flags; only a later, different activity does. For example, with a stored hash
        // of 0 the current hash is simply stored. A recomposition under the same activity changes
        // nothing. After the activity is recreated its hash differs, so all three flags reset and
        // the check can run again.
        if (previousHash != 0 && previousHash != activityHash) {
            UpdateCheckState.dismissed = false
            UpdateCheckState.handled = false
            UpdateCheckState.checked = false
        }
        // Stored on every composition, so the comparison always uses the most recently seen
        // activity.
        UpdateCheckState.activityHash = activityHash
    }

    // Keyed on Unit, so this runs each time the screen enters composition, not on recomposition.
    // The flag test makes later entries return at once after a successful check, a handled update
    // or a dismissed dialog.
    LaunchedEffect(Unit) {
        if (UpdateCheckState.dismissed || UpdateCheckState.handled || UpdateCheckState.checked) {
            return@LaunchedEffect
        }
        // The delay sits outside the try, so if the screen leaves composition within these two
        // seconds the coroutine is cancelled before any fetch and nothing is marked checked.
        delay(2000)
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Setting the minimum fetch interval to 0 before fetchAndActivate forces a fresh fetch
            // instead of a cached value. The interval is then set back to 3600 seconds, so later
            // fetches under these settings are limited to one per hour.
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build()
            ).await()
            remoteConfig.fetchAndActivate().await()
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
            ).await()
            // Marked checked only after the fetch and both settings calls succeed. An exception
            // before this line leaves checked false, so a later entry into the screen tries again.
            // From this line on, even a malformed value counts as checked.
            UpdateCheckState.checked = true
            // Remote Config returns an empty string for a key it does not have, and the blank test
            // treats that as no update published.
            val updateJson = remoteConfig.getString("app_update")
            if (!updateJson.isBlank()) {
                // JSONObject throws on malformed text. The outer catch swallows that, and because
                // checked is already true, the check is not repeated for this activity.
                val update = JSONObject(updateJson)
                val latestVersionName = update.optString("version_name", "")
                val latestVersionCode = update.optLong("version_code", 0L)
                val apkUrl = update.optString("apk_url", "")
                // A positive version_code takes precedence over names. For example, a remote code
                // of 42 against an installed 41 counts as newer whatever the names say. When
                // version_code is absent it reads as 0, and the names decide: remote "1.10"
                // against installed "1.9" passes through isVersionNewer as 10 > 9, so it is newer.
                val isNewer = if (latestVersionCode > 0L) {
                    latestVersionCode > currentVersionCode
                } else {
                    isVersionNewer(latestVersionName, currentVersionName)
                }
                // The dialog opens only when both a version name and an APK URL are non-blank; the
                // name is shown in the dialog and the URL is passed to the download. An empty
                // changelog is allowed and just hides that text.
                if (!latestVersionName.isBlank() && !apkUrl.isBlank() && isNewer) {
                    updateVersion = latestVersionName
                    updateApkUrl = apkUrl
                    updateChangelog = update.optString("changelog", "")
                    showUpdateDialog = true
                }
            }
        } catch (e: Exception) {
        }
    }

    // Layers from back to front: a solid fill, the background image, a radial darkening, a
    // vertical darkening, then the menu and content row.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0A0D16))
    ) {
        Image(
            painter = painterResource(R.drawable.login_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The first stop sits at the box centre, so the darkening is strongest there and fades to
        // transparent toward a 1100 px radius.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.radialGradient(
                        listOf(
                            Color(0xFF07090F).copy(alpha = 0.55f),
                            Color(0xFF07090F).copy(alpha = 0.28f),
                            Color.Transparent,
                            Color.Transparent
                        ),
                        radius = 1100f
                    )
                )
        )
        // Runs from transparent at the top to 55 percent dark at the bottom, deepening the lower
        // part where the poster rows sit.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0xFF07090F).copy(alpha = 0.15f),
                            Color(0xFF07090F).copy(alpha = 0.55f)
                        )
                    )
                )
        )
        Row(modifier = Modifier.fillMaxSize()) {
            // The menu column has a fixed 200 dp width; drawBehind paints its translucent fill
            // under the entries without adding a layout node.
            Box(
                modifier = Modifier
                    .width(200.dp)
                    .fillMaxHeight()
                    .drawBehind { drawRect(Color.Black.copy(alpha = 0.35f)) }
            ) {
                // The menu scrolls vertically, so the logo and all seven entries stay reachable
                // when the screen is too short to show them together.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(Color.White.copy(alpha = 0.12f), Color.Transparent)
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        AppLogo(
                            modifier = Modifier
                                .padding(vertical = 10.dp)
                                .height(104.dp),
                            size = 104.dp
                        )
                    }
                    // Each entry pairs a label, an icon and a click action. Favourites and My List
                    // only change selectedMenuIndex in place; the others call out to the caller.
                    // An entry's position in this list is its index for selection and focus
                    // requesters, so Favourites and My List must stay at 3 and 4 for the row
                    // switching above to work.
                    val menuItems = listOf(
                        Triple(strings.get("dash_live"), Icons.Filled.LiveTv, onNavigateToLive),
                        Triple(strings.get("dash_movies"), Icons.Filled.Movie, onNavigateToVod),
                        Triple(strings.get("dash_series"), Icons.Filled.Tv, onNavigateToSeries),
                        Triple(strings.get("dash_favourites"), Icons.Filled.Favorite, { selectedMenuIndex = 3 }),
                        Triple(strings.get("dash_my_list"), Icons.Filled.List, { selectedMenuIndex = 4 }),
                        Triple(strings.get("dash_refresh"), Icons.Filled.Refresh, onRefresh),
                        Triple(strings.get("dash_settings"), Icons.Filled.Settings, onNavigateToSettings)
                    )
                    // clickable and focusable share one interaction source, so
                    // collectIsFocusedAsState sees the focus of this entry's own focus target. The
                    // remember calls inside the loop are identified by call position, which stays
                    // stable because the list never changes length.
                    menuItems.forEachIndexed { index, (label, icon, onClick) ->
                        val interactionSource = remember { MutableInteractionSource() }
                        val isFocused by interactionSource.collectIsFocusedAsState()
                        // Moving focus onto an entry selects it at once, so D-pad browsing of the
                        // menu previews its rows without a click. Clicking Favourites or My List
                        // then sets the same index again.
                        LaunchedEffect(isFocused) {
                            if (isFocused) {
                                selectedMenuIndex = index
                            }
                        }
                        // clip comes before the highlight background, so the white fill takes the
                        // rounded shape. focusRequester comes before focusable, so the requester
                        // attaches to this entry's focus target, which the launch effect and the
                        // posters' left key aim at.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(46.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .then(
                                    if (isFocused) {
                                        Modifier.background(
                                            Brush.radialGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF)))
                                        )
                                    } else {
                                        Modifier
                                    }
                                )
                                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                                .focusRequester(menuFocusRequesters[index])
                                .focusable(interactionSource = interactionSource)
                                .padding(horizontal = 14.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // When focused, the icon and text switch to a dark tint so they stay
                            // readable on the white highlight.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    imageVector = icon,
                                    contentDescription = label,
                                    modifier = Modifier.size(18.dp),
                                    tint = if (isFocused) Color(0xFF0A1024) else Color.White.copy(alpha = 0.85f)
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                Text(
                                    text = label,
                                    color = if (isFocused) Color(0xFF0A1024) else Color.White.copy(alpha = 0.85f),
                                    fontSize = scaledSp(13),
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = LocalAppFontFamily.current
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(Color.White.copy(alpha = 0.08f))
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // On a television the content column gets no scroll modifier. On other devices it
                // scrolls vertically, so the rows below the fold can be reached by touch.
                val isTvDevice = LocalIsTelevision.current
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                        .then(if (isTvDevice) Modifier else Modifier.verticalScroll(rememberScrollState()))
                ) {
                    Column(modifier = Modifier.padding(bottom = 14.dp)) {
                        Text(
                            text = moviesTitle,
                            modifier = Modifier.padding(start = 32.dp, bottom = 6.dp),
                            color = Color.White,
                            fontSize = scaledSp(14),
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = LocalAppFontFamily.current
                        )
                        // An empty list shows muted text in a 130 dp box, the same height as a
                        // card, so the section below keeps its position when data arrives.
                        if (movies.isEmpty()) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(130.dp)
                                    .padding(horizontal = 32.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    text = strings.get("dash_no_movies"),
                                    color = Color.White.copy(alpha = 0.3f),
                                    fontSize = scaledSp(12),
                                    fontFamily = LocalAppFontFamily.current
                                )
                            }
                        } else {
                            // The 32 dp horizontal content padding lines the first card up with
                            // the heading's 32 dp start inset, and it lets the last card scroll
                            // clear of the edge.
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 32.dp),
                                horizontalArrangement = Arrangement.spacedBy(14.dp)
                            ) {
                                // itemsIndexed supplies the position, so only the card at index 0
                                // gets a left-key handler. Later cards leave D-pad left to normal
                                // focus movement within the row.
                                itemsIndexed(movies) { index, movie ->
                                    MovieCard(
                                        stream = movie,
                                        modifier = Modifier
                                            .width(90.dp)
                                            .height(130.dp),
                                        progress = movieProgress[movie.id] ?: 0f,
                                        onClick = { onMovieClick(movie.id) },
                                        onFocus = {
                                            focusedTitle = movie.name
                                            focusedImage = movie.streamIcon
                                            focusedItem = Triple(movie.name, movie.id, movie.streamIcon)
                                        },
                                        onLeft = if (index == 0) {
                                            { menuFocusRequesters[selectedMenuIndex].requestFocus() }
                                        } else {
                                            null
                                        }
                                    )
                                }
                            }
                        }
                    }
                    Column {
                        Text(
                            text = seriesTitle,
                            modifier = Modifier.padding(start = 32.dp, bottom = 6.dp),
                            color = Color.White,
                            fontSize = scaledSp(14),
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = LocalAppFontFamily.current
                        )
                        // The series section repeats the movie layout: the same empty-state box
                        // and the same card size. It uses cover as the image and seriesProgress
                        // for the ring.
                        if (series.isEmpty()) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(130.dp)
                                    .padding(horizontal = 32.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                Text(
                                    text = strings.get("dash_no_series"),
                                    color = Color.White.copy(alpha = 0.3f),
                                    fontSize = scaledSp(12),
                                    fontFamily = LocalAppFontFamily.current
                                )
                            }
                        } else {
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 32.dp),
                                horizontalArrangement = Arrangement.spacedBy(14.dp)
                            ) {
                                itemsIndexed(series) { index, item ->
                                    SeriesCard(
                                        series = item,
                                        modifier = Modifier
                                            .width(90.dp)
                                            .height(130.dp),
                                        progress = seriesProgress[item.id] ?: 0f,
                                        onClick = { onSeriesClick(item.id) },
                                        onFocus = {
                                            focusedTitle = item.name
                                            focusedImage = item.cover
                                            focusedItem = Triple(item.name, item.id, item.cover)
                                        },
                                        onLeft = if (index == 0) {
                                            { menuFocusRequesters[selectedMenuIndex].requestFocus() }
                                        } else {
                                            null
                                        }
                                    )
                                }
                            }
                        }
                    }
                    // The extra My List row appears only for indices 0 to 2, and only when at
                    // least one my-list collection is non-empty. At index 4 my list is already the
                    // main content; at 3, 5 and 6 the row stays hidden. For example, index 1 with
                    // two saved movies and no saved series shows a row of two movie cards.
                    val menuIndex = selectedMenuIndex
                    if (menuIndex >= 0 && menuIndex < 3 && (!myListMovies.isEmpty() || !myListSeries.isEmpty())) {
                        Column(modifier = Modifier.padding(top = 14.dp)) {
                            Text(
                                text = strings.get("dash_my_list"),
                                modifier = Modifier.padding(start = 32.dp, bottom = 6.dp),
                                color = Color.White,
                                fontSize = scaledSp(14),
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = LocalAppFontFamily.current
                            )
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = 32.dp),
                                horizontalArrangement = Arrangement.spacedBy(14.dp)
                            ) {
                                // Saved movies come first, then saved series, in a single LazyRow.
                                // Only the first movie card gets the left-key handler; every
                                // series card passes null.
                                itemsIndexed(myListMovies) { index, movie ->
                                    MovieCard(
                                        stream = movie,
                                        modifier = Modifier
                                            .width(90.dp)
                                            .height(130.dp),
                                        progress = movieProgress[movie.id] ?: 0f,
                                        onClick = { onMovieClick(movie.id) },
                                        onFocus = {
                                            focusedTitle = movie.name
                                            focusedImage = movie.streamIcon
                                            focusedItem = Triple(movie.name, movie.id, movie.streamIcon)
                                        },
                                        onLeft = if (index == 0) {
                                            { menuFocusRequesters[selectedMenuIndex].requestFocus() }
                                        } else {
                                            null
                                        }
                                    )
                                }
                                items(myListSeries) { item ->
                                    SeriesCard(
                                        series = item,
                                        modifier = Modifier
                                            .width(90.dp)
                                            .height(130.dp),
                                        progress = seriesProgress[item.id] ?: 0f,
                                        onClick = { onSeriesClick(item.id) },
                                        onFocus = {
                                            focusedTitle = item.name
                                            focusedImage = item.cover
                                            focusedItem = Triple(item.name, item.id, item.cover)
                                        },
                                        onLeft = null
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog and its coroutine scope exist only while showUpdateDialog is true. Hiding the
    // dialog removes the scope from composition and cancels anything still running in it.
    if (showUpdateDialog) {
        val updateScope = rememberCoroutineScope()
        Dialog(
            onDismissRequest = {
                if (!isDownloading) {
                    showUpdateDialog = false
                    UpdateCheckState.dismissed = true
                }
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.85f)),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .width(380.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(Brush.verticalGradient(listOf(Color(0xFF161B33), Color(0xFF0A0F24))))
                        .border(1.dp, Color(0xFFFFFFFF).copy(alpha = 0.3f), RoundedCornerShape(24.dp))
                        .padding(28.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "\uD83D\uDD04", fontSize = scaledSp(36))
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = "Application Update",
                        color = Color.White,
                        fontSize = scaledSp(18),
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalAppFontFamily.current,
                        letterSpacing = scaledSp(1)
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // Prefixes the remote version name, so a version_name of "1.2.3" reads "v1.2.3
                    // available".
                    Text(
                        text = "v" + updateVersion + " available",
                        color = Color(0xFFFFFFFF),
                        fontSize = scaledSp(13),
                        fontFamily = LocalAppFontFamily.current,
                        letterSpacing = scaledSpOf(0.5)
                    )
                    // The changelog shows only when the JSON carried a non-blank value; it is
                    // centred so multi-line notes stay balanced.
                    if (!updateChangelog.isBlank()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = updateChangelog,
                            color = Color.White.copy(alpha = 0.5f),
                            fontSize = scaledSp(12),
                            fontFamily = LocalAppFontFamily.current,
                            textAlign = TextAlign.Center
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // While downloading, the buttons are replaced by a progress bar and a
                    // percentage, so the dialog has nothing to focus or click until the download
                    // ends.
                    if (isDownloading) {
                        Text(
                            text = strings.get("dash_downloading"),
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = scaledSp(11),
                            fontFamily = LocalAppFontFamily.current
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Passing progress as a lambda lets the bar read downloadProgress each
                        // time it draws, as the download callback updates it.
                        LinearProgressIndicator(
                            progress = { downloadProgress },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(6.dp)
                                .clip(RoundedCornerShape(3.dp)),
                            color = Color(0xFFFFFFFF),
                            trackColor = Color.White.copy(alpha = 0.1f)
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // toInt truncates, so a fraction of 0.457 reads "45%" and only a full 1.0
                        // reads "100%".
                        Text(
                            text = "${(downloadProgress * 100).toInt()}%",
                            color = Color(0xFFFFFFFF),
                            fontSize = scaledSp(12),
                            fontFamily = LocalAppFontFamily.current
                        )
                    } else {
                        // The requester is created whenever the buttons appear, including after a
                        // failed download brings them back. The effect then puts focus on Update,
                        // so a remote's center key acts on it straight away.
                        val updateFocusRequester = remember { FocusRequester() }
                        LaunchedEffect(Unit) {
                            updateFocusRequester.requestFocus()
                        }
                        val updateInteractionSource = remember { MutableInteractionSource() }
                        val isUpdateFocused by updateInteractionSource.collectIsFocusedAsState()
                        // The isDownloading guard blocks a second download on repeated presses. If
                        // downloadAndInstall throws, the flags reset and the dialog stays open for
                        // another try. If it returns normally, the dialog closes.
                        val startUpdate: () -> Unit = {
                            if (!isDownloading) {
                                isDownloading = true
                                updateScope.launch {
                                    try {
                                        // The callback receives a fraction that drives both the
                                        // progress bar and the percentage text.
                                        UpdateInstaller.downloadAndInstall(context, updateApkUrl) { fraction ->
                                            downloadProgress = fraction
                                        }
                                    } catch (e: Exception) {
                                        isDownloading = false
                                        downloadProgress = 0f
                                        return@launch
                                    }
                                    isDownloading = false
                                    showUpdateDialog = false
                                }
                            }
                        }
                        Text(
                            text = strings.get("dash_update"),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(14.dp))
                                .background(
                                    if (isUpdateFocused) Color(0xFFFFFFFF) else Color(0xFFFFFFFF).copy(alpha = 0.15f)
                                )
                                .border(1.dp, Color(0xFFFFFFFF).copy(alpha = 0.4f), RoundedCornerShape(14.dp))
                                .focusRequester(updateFocusRequester)
                                .onKeyEvent { event ->
                                    if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                        (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                                            event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
                                    ) {
                                        startUpdate()
                                        true
                                    } else {
                                        false
                                    }
                                }
                                .clickable(
                                    interactionSource = updateInteractionSource,
                                    indication = null,
                                    onClick = { startUpdate() }
                                )
                                .focusable(interactionSource = updateInteractionSource)
                                .padding(vertical = 14.dp),
                            color = if (isUpdateFocused) Color(0xFF0A1024) else Color.White,
                            fontSize = scaledSp(14),
                            fontWeight = FontWeight.Bold,
                            fontFamily = LocalAppFontFamily.current,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        val cancelInteractionSource = remember { MutableInteractionSource() }
                        val isCancelFocused by cancelInteractionSource.collectIsFocusedAsState()
                        // Cancel only hides the dialog and leaves UpdateCheckState untouched.
                        // Because checked is already true after a successful fetch, the check
                        // still does not repeat for this activity.
                        Text(
                            text = strings.get("dash_cancel"),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(14.dp))
                                .background(
                                    if (isCancelFocused) Color.White.copy(alpha = 0.15f) else Color.Transparent
                                )
                                .border(
                                    1.dp,
                                    Color.White.copy(alpha = if (isCancelFocused) 0.3f else 0.1f),
                                    RoundedCornerShape(14.dp)
                                )
                                .onKeyEvent { event ->
                                    if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                        (event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                                            event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
                                    ) {
                                        showUpdateDialog = false
                                        true
                                    } else {
                                        false
                                    }
                                }
                                .clickable(
                                    interactionSource = cancelInteractionSource,
                                    indication = null,
                                    onClick = { showUpdateDialog = false }
                                )
                                .focusable(interactionSource = cancelInteractionSource)
                                .padding(vertical = 12.dp),
                            color = if (isCancelFocused) Color.White else Color.White.copy(alpha = 0.4f),
                            fontSize = scaledSp(12),
                            fontFamily = LocalAppFontFamily.current,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    // && binds tighter than ||, so the overlay shows whenever isSyncing is true, or when isLoading
    // is true with both latest lists empty. For example, loading while some latest movies are
    // already present shows no overlay, and the dashboard stays usable.
    if (isSyncing || isLoading && latestMovies.isEmpty() && latestSeries.isEmpty()) {
        // Blocks input while the lists are being synced.
        val syncFocusRequester = remember { FocusRequester() }
        // Pulls focus into the overlay, so the menu and posters underneath cannot keep it. The
        // catch covers a request made before the requester is attached.
        LaunchedEffect(Unit) {
            try {
                syncFocusRequester.requestFocus()
            } catch (e: Exception) {
            }
        }
        // Drawn after the dashboard, so it covers it. The empty clickable swallows taps, and the
        // key handler returns true for every key except Back. D-pad moves therefore cannot leave
        // the overlay, while Back still goes on to normal handling.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF060814))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .focusRequester(syncFocusRequester)
                .onKeyEvent { event -> event.nativeKeyEvent.keyCode != KeyEvent.KEYCODE_BACK }
                .focusable(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ZxtvLoader(text = "Syncing lists, please wait...")
            }
        }
    } else {
        // This branch enters composition when the overlay goes away, so its effect runs at that
        // moment and returns focus to the selected menu entry, which the overlay had taken.
        LaunchedEffect(Unit) {
            try {
                menuFocusRequesters[selectedMenuIndex].requestFocus()
            } catch (e: Exception) {
            }
        }
    }
}

/**
 * Draws one VodStream as a poster tile that grows slightly when focused. It reports focus through
 * onFocus and, when given onLeft, intercepts D-pad left to move focus elsewhere. It loads the
 * stream icon with Coil, falling back to a bundled drawable, and overlays a rating badge, a
 * watch-progress ring and a one-line title.
 */
@Composable
private fun MovieCard(
    stream: VodStream,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    onLeft: (() -> Unit)?
) {

    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Animates between 1.0 and 1.08, so a 90 by 130 dp card grows to about 97 by 140 dp while
    // focused. scale changes only the drawing, not the layout size, so neighbouring cards do not
    // move.
    val scale by animateFloatAsState(if (isFocused) 1.08f else 1.0f, label = "movie_poster")
    // Keyed on isFocused, so onFocus runs once each time the card gains focus, not on every
    // recomposition.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            onFocus()
        }
    }
    Card(
        modifier = modifier
            .scale(scale)
            .onKeyEvent { event ->
                if (onLeft != null && event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT &&
                    event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN
                ) {
                    onLeft()
                    true
                } else {
                    false
                }
            }
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .focusable(interactionSource = interactionSource),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = PosterBackground),
        border = if (isFocused) {
            BorderStroke(2.dp, Brush.radialGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF))))
        } else {
            null
        }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PosterBackground)
            )
            val placeholder = painterResource(R.drawable.no_poster)
            val context = LocalContext.current
            // Keyed on the icon URL, so the request is rebuilt only when the URL changes. A blank
            // URL becomes null data, which Coil answers with the fallback drawable; the same
            // drawable also covers loading and load errors.
            val imageRequest = remember(stream.streamIcon) {
                ImageRequest.Builder(context)
                    .data(stream.streamIcon.ifBlank { null })
                    .crossfade(true)
                    .build()
            }
            AsyncImage(
                model = imageRequest,
                contentDescription = stream.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop
            )
            // The badge is hidden for blank ratings and for the exact strings "0" and "0.0". A
            // rating such as "7.5" shows next to a star.
            if (!stream.rating.isBlank() && stream.rating != "0" && stream.rating != "0.0") {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.75f))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        tint = Color(0xFFFFFFFF)
                    )
                    Text(
                        text = stream.rating,
                        color = Color.White,
                        fontSize = scaledSp(8),
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalAppFontFamily.current
                    )
                }
            }
            // The ring appears only above 2 percent progress, so 0.01 shows nothing while 0.5
            // shows the ring.
            if (progress > 0.02f) {
                WatchProgressRing(
                    progress = progress,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp),
                    size = 30.dp
                )
            }
            // The gradient darkens to black at the bottom. The 18 dp top padding starts the fade
            // above the one-line title, so the text sits on the dark part whatever the poster
            // behind it looks like.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f), Color.Black)
                        )
                    )
                    .padding(start = 6.dp, top = 18.dp, end = 6.dp, bottom = 6.dp)
            ) {
                Text(
                    text = stream.name,
                    color = Color.White,
                    fontSize = scaledSp(10),
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Draws one Series as the same tile as the movie card, using its cover as the image. Focus
 * scaling, the left-key hook, the rating rule and the 0.02 progress threshold all match the movie
 * card, so a change to one card usually needs the same change here.
 */
@Composable
private fun SeriesCard(
    series: Series,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    onLeft: (() -> Unit)?
) {

    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The animation label differs from the movie card's, so the two animations can be told apart
    // in Compose tooling.
    val scale by animateFloatAsState(if (isFocused) 1.08f else 1.0f, label = "series_poster")
    LaunchedEffect(isFocused) {
        if (isFocused) {
            onFocus()
        }
    }
    Card(
        modifier = modifier
            .scale(scale)
            .onKeyEvent { event ->
                if (onLeft != null && event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT &&
                    event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN
                ) {
                    onLeft()
                    true
                } else {
                    false
                }
            }
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .focusable(interactionSource = interactionSource),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = PosterBackground),
        border = if (isFocused) {
            BorderStroke(2.dp, Brush.radialGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF))))
        } else {
            null
        }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PosterBackground)
            )
            val placeholder = painterResource(R.drawable.no_poster)
            val context = LocalContext.current
            // Keyed on cover, so scrolling the row does not rebuild the request. A blank cover
            // becomes null data and shows the fallback drawable.
            val imageRequest = remember(series.cover) {
                ImageRequest.Builder(context)
                    .data(series.cover.ifBlank { null })
                    .crossfade(true)
                    .build()
            }
            AsyncImage(
                model = imageRequest,
                contentDescription = series.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop
            )
            // Uses the same rule as the movie badge: blank, "0" and "0.0" hide it.
            if (!series.rating.isBlank() && series.rating != "0" && series.rating != "0.0") {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.75f))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        tint = Color(0xFFFFFFFF)
                    )
                    Text(
                        text = series.rating,
                        color = Color.White,
                        fontSize = scaledSp(8),
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalAppFontFamily.current
                    )
                }
            }
            if (progress > 0.02f) {
                WatchProgressRing(
                    progress = progress,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp),
                    size = 30.dp
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f), Color.Black)
                        )
                    )
                    .padding(start = 6.dp, top = 18.dp, end = 6.dp, bottom = 6.dp)
            ) {
                Text(
                    text = series.name,
                    color = Color.White,
                    fontSize = scaledSp(10),
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 1
                )
            }
        }
    }
}

/** Compares dotted version strings part by part; missing or non-numeric parts count as 0. */
fun isVersionNewer(remote: String, local: String): Boolean {
    // Each part is trimmed and parsed, and anything non-numeric becomes 0. For example, "2.0-beta"
    // splits into "2" and "0-beta", giving 2 and 0.
    val remoteParts = remote.split('.').map { it.trim().toIntOrNull() ?: 0 }
    val localParts = local.split('.').map { it.trim().toIntOrNull() ?: 0 }
    // Comparing up to the longer length, with missing parts read as 0, makes "1.2" and "1.2.0"
    // equal, so neither counts as newer.
    val length = maxOf(remoteParts.size, localParts.size)
    for (i in 0 until length) {
        val remotePart = remoteParts.getOrElse(i) { 0 }
        val localPart = localParts.getOrElse(i) { 0 }
        // The first unequal part decides the result. For example, "1.10" against "1.9" compares 1
        // with 1, then 10 with 9, and returns true; a plain string comparison would have ranked
        // "1.9" higher.
        if (remotePart != localPart) {
            return remotePart > localPart
        }
    }
    // Reached only when every part matches, so equal versions are never reported as newer.
    return false
}

/** A fractional font size in sp, scaled as scaledSp scales. */
@Composable
fun scaledSpOf(value: Double): TextUnit = (value * if (LocalIsTelevision.current) 1.2 else 1.0).sp

/** The cards' fill behind a poster that has not loaded. */
val PosterBackground = SurfaceContainerHigh
