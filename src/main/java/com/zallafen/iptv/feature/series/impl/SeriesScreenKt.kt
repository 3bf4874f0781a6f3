/*
 * Renders the series browser for a remote control: a loading view, an error view, or, for the
 * success state, a category sidebar beside a poster grid. In the success state, a search mode, a
 * parental PIN dialog and a sort dialog can be drawn on top. Remote keys are handled by hand
 * through onKeyEvent handlers. These handlers move a selected sidebar index or a focused grid
 * index and request focus through FocusRequester objects, while the real actions go out through
 * the callback parameters. The sidebar, the grid, the dialogs and a lifecycle observer share
 * remembered state holders, such as the last focused series index and a returning-from-details
 * flag, so grid focus can be put back after a poster click. SeriesPosterCard draws each poster and
 * reports focus back to the grid, so the grid's index stays in step with what the user sees.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.SeriesInfo
import com.streambuzz.leopro.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.LinkedHashMap
import java.util.Locale

import unnamed.DisplayFontFamily
import unnamed.CategoryActionSheet
import unnamed.CategoryReorderDialog
import unnamed.ErrorMessage
import unnamed.LocalAppFontFamily
import unnamed.LocalIsTelevision
import unnamed.ParentalPinDialog
import unnamed.SeriesEntry
import unnamed.SurfaceContainer
import unnamed.UserPreferences
import unnamed.WatchProgressRing
import unnamed.ZxtvLoader
import unnamed.scaledSp

/**
 * Lists, selection and favorites come in through uiState, and every change goes back out through a
 * callback instead of being kept here. series is only read to decide whether the first poster
 * should be reported as focused. parentalPin is the only value a PIN entry is compared with.
 * seriesProgress maps a series id to a watched fraction, and a missing id counts as 0.
 */
@Composable
fun SeriesScreen(
    uiState: SeriesUiState,
    series: Series?,
    info: SeriesInfo?,
    onSeriesFocused: (Series) -> Unit,
    onSeriesClick: (Int) -> Unit,
    onCategorySelected: (String) -> Unit,
    onSearchQueryChange: (String) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onRetry: () -> Unit,
    onAddFavoriteCategory: (String) -> Unit = {},
    onRemoveFavoriteCategory: (String) -> Unit = {},
    onCategoryOrderChange: (List<String>) -> Unit = {},
    seriesProgress: Map<Int, Float> = emptyMap(),
    parentalPin: String = "3536",
) {
    // Typography is read here only for the titleMedium font size of the grid header.
    val dimensions = MaterialTheme.typography
    // These two ids drive the category action sheet and the reorder dialog. They sit outside the
    // when below, so a sheet or dialog that is already open keeps being drawn even if uiState
    // stops being Success. In that case categories is empty and the sheet gets an empty name.
    val categoryMenuId = remember { mutableStateOf<String?>(null) }
    val reorderCategoryId = remember { mutableStateOf<String?>(null) }
    // Outside Success, the category list and the id set fall back to empty, so the lookups below
    // find nothing instead of failing. The local favoriteIds is taken from lockedCategoryIds, the
    // same set that the sidebar masking and the PIN dialog check.
    val success = uiState as? SeriesUiState.Success
    val categories = success?.categories ?: emptyList()
    val favoriteIds = success?.lockedCategoryIds ?: emptySet()

    val menuCategoryId = categoryMenuId.value
    if (menuCategoryId != null) {
        // The lookup can miss if the id is no longer in the current list. The sheet then shows an
        // empty name but still acts on menuCategoryId.
        val category = categories.firstOrNull { it.id == menuCategoryId }
        val isFavorite = menuCategoryId in favoriteIds
        // The three lambdas are, in order: toggle membership in the set, open the reorder dialog,
        // and dismiss. Each one clears categoryMenuId first, so the sheet closes on the next
        // composition whatever else happens.
        CategoryActionSheet(
            category?.name ?: "",
            isFavorite,
            {
                // isFavorite was captured when the sheet was composed, so this toggles: a category
                // already in the set is removed, and any other is added. Either way the id passed
                // is the one the sheet was opened for.
                categoryMenuId.value = null
                (if (isFavorite) onRemoveFavoriteCategory else onAddFavoriteCategory)(menuCategoryId)
            },
            {
                // This hands off from the sheet to the reorder dialog. Clearing the menu id closes
                // the sheet, and setting reorderCategoryId opens the dialog on the same category
                // in the next composition.
                categoryMenuId.value = null
                reorderCategoryId.value = menuCategoryId
            },
            { categoryMenuId.value = null },
        )
    }

    val reorderId = reorderCategoryId.value
    if (reorderId != null) {
        // The dialog receives the current id-name pairs in display order, plus the category it was
        // opened from. A confirmed order is passed to onCategoryOrderChange before the dialog is
        // closed. Dismissing closes it without any callback.
        CategoryReorderDialog(
            categories.map { it.id to it.name },
            reorderId,
            { order ->
                onCategoryOrderChange(order)
                reorderCategoryId.value = null
            },
            { reorderCategoryId.value = null },
        )
    }

    // Loaded once here and reused by both the loading view and the success layout as a full-screen
    // cropped backdrop.
    val background = painterResource(R.drawable.login_bg)
    when (uiState) {
        is SeriesUiState.Loading -> {
            // While loading, the backdrop image is drawn over a dark fill with the loader on top.
            // Nothing is interactive here.
            Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0D0F18))) {
                Image(background, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                ZxtvLoader()
            }
        }
        is SeriesUiState.Error -> {
            // The error view gets no message text, and its retry action calls onRetry directly.
            ErrorMessage(
                message = null,
                onRetry = onRetry,
            )
        }
        is SeriesUiState.Success -> {
            // These holders live inside the Success branch, so all of them are rebuilt when
            // uiState leaves Success and comes back. Only sortOption, through rememberSaveable, is
            // also restored from saved state, such as after a configuration change.
            val showPinDialog = remember { mutableStateOf(false) }
            val pendingCategoryId = remember { mutableStateOf<String?>(null) }
            val pinTitle = remember { mutableStateOf("") }
            // Holds a single category id. Unlocking one restricted category with the PIN therefore
            // masks any previously unlocked one again.
            val unlockedCategoryId = remember { mutableStateOf<String?>(null) }
            val isSearchMode = remember { mutableStateOf(false) }
            val searchQuery = remember { mutableStateOf("") }
            val sortOption = rememberSaveable { mutableStateOf("Default") }
            val showSortDialog = remember { mutableStateOf(false) }
            // A one-shot request. It is set true by the search exits, then consumed and reset by
            // an effect in the browse layout, which moves focus to the sidebar.
            val focusSidebar = remember { mutableStateOf(false) }

            // Active only while searching. It clears the query both locally and through
            // onSearchQueryChange, so the caller is told the filter is empty, then asks for
            // sidebar focus once the browse layout is back. Outside search mode, back is not
            // handled here.
            BackHandler(enabled = isSearchMode.value) {
                isSearchMode.value = false
                searchQuery.value = ""
                onSearchQueryChange("")
                focusSidebar.value = true
            }
            Box(modifier = Modifier.fillMaxSize()) {
                if (isSearchMode.value) {
                    // Search mode replaces the whole browse layout. While it is shown, the
                    // sidebar, the grid and all their remembered holders leave composition and are
                    // rebuilt when search closes.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFF0F111A))
                            .padding(horizontal = 10.dp, vertical = 6.dp)
                    ) {
                        // Created again each time search opens, because this Column leaves
                        // composition whenever search closes.
                        val searchFocusRequester = remember { FocusRequester() }
                        // The text field may not be attached yet, so focusing is retried for a short while
                        LaunchedEffect(Unit) {
                            // Up to 12 tries, 40 ms apart, so about 480 ms at most. The effect
                            // stops at the first requestFocus that does not throw, and gives up
                            // silently if none succeeds.
                            repeat(12) {
                                delay(40)
                                if (runCatching { searchFocusRequester.requestFocus() }.isSuccess) {
                                    return@LaunchedEffect
                                }
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The same interaction source is handed to the text field below, so
                            // isFocused follows the field's focus. It drives the scale, fill,
                            // border and icon tint of the pill around the field.
                            val interactionSource = remember { MutableInteractionSource() }
                            val isFocused by interactionSource.collectIsFocusedAsState()
                            // Focus enlarges the bar by 3%, and animateFloatAsState eases between
                            // 1.0 and 1.03 instead of jumping.
                            val scale by animateFloatAsState(if (isFocused) 1.03f else 1.0f, label = "searchBar")
                            Row(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(36.dp)
                                    .scale(scale)
                                    .clip(RoundedCornerShape(18.dp))
                                    .background(
                                        if (isFocused) Color(0xFFFFFFFF).copy(alpha = 0.15f)
                                        else Color.White.copy(alpha = 0.08f)
                                    )
                                    .border(
                                        if (isFocused) 2.dp else 1.dp,
                                        if (isFocused) Color.White else Color.White.copy(alpha = 0.12f),
                                        RoundedCornerShape(18.dp),
                                    )
                                    .padding(horizontal = 12.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                val iconTint = if (isFocused) Color(0xFFFFFFFF) else Color.White.copy(alpha = 0.4f)
                                Icon(Icons.Default.Search, null, Modifier.size(16.dp), tint = iconTint)
                                // Every edit updates the local text and calls onSearchQueryChange.
                                // The result grid below shows uiState.series, so what appears
                                // depends on what the caller does with the query.
                                BasicTextField(
                                    value = searchQuery.value,
                                    onValueChange = {
                                        searchQuery.value = it
                                        onSearchQueryChange(it)
                                    },
                                    modifier = Modifier.weight(1f).focusRequester(searchFocusRequester),
                                    textStyle = TextStyle(
                                        color = Color.White,
                                        fontSize = 13.sp,
                                        fontFamily = LocalAppFontFamily.current,
                                    ),
                                    singleLine = true,
                                    interactionSource = interactionSource,
                                    decorationBox = { innerTextField ->
                                        if (searchQuery.value.isEmpty()) {
                                            // The hint is drawn only while the query is empty, in
                                            // the same decoration box as innerTextField, so the
                                            // cursor sits over it.
                                            Text(
                                                "Search series...",
                                                color = Color.White.copy(alpha = 0.3f),
                                                fontSize = 13.sp,
                                                fontFamily = LocalAppFontFamily.current,
                                            )
                                        }
                                        innerTextField()
                                    },
                                )
                            }
                            // The close button leaves search mode and clears the query locally and
                            // upstream. Unlike the back paths, it does not set focusSidebar, so no
                            // sidebar focus request follows.
                            Box(
                                modifier = Modifier
                                    .size(32.dp)
                                    .clip(CircleShape)
                                    .background(Color.White.copy(alpha = 0.1f))
                                    .focusable()
                                    .clickable {
                                        isSearchMode.value = false
                                        searchQuery.value = ""
                                        onSearchQueryChange("")
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    Icons.Default.Close,
                                    "Close",
                                    Modifier.size(16.dp),
                                    tint = Color.White.copy(alpha = 0.6f),
                                )
                            }
                        }
                        // The syncing notice needs both a full sync in progress and at least three
                        // typed characters. For example, "ab" shows nothing, while "abc" shows the
                        // pill above the results.
                        if (uiState.isFullSyncing && searchQuery.value.length >= 3) {
                            Row(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(bottom = 8.dp)
                                    .clip(RoundedCornerShape(20.dp))
                                    .background(Color.Black.copy(alpha = 0.55f))
                                    .border(1.dp, Color.White.copy(alpha = 0.12f), RoundedCornerShape(20.dp))
                                    .padding(horizontal = 14.dp, vertical = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                CircularProgressIndicator(
                                    Modifier.size(14.dp),
                                    color = Color(0xFFFFFFFF),
                                    strokeWidth = 2.dp,
                                )
                                Text(
                                    "Loading series\u2026",
                                    color = Color.White.copy(alpha = 0.8f),
                                    fontSize = 12.sp,
                                    fontFamily = LocalAppFontFamily.current,
                                )
                            }
                        }
                        // Duplicates by id are dropped, keeping the first copy, because the grid
                        // below keys items by id and a lazy grid rejects repeated keys. The list
                        // is recomputed only when uiState.series changes.
                        val results = remember(uiState.series) { uiState.series.distinctBy { it.id } }
                        // -1 means no result has been focused yet. Each card's focus callback
                        // writes its position here, so the key handler knows which column focus is
                        // in.
                        val searchFocusedIndex = remember { mutableIntStateOf(-1) }
                        // With 5 fixed columns, an index is in the first column when index % 5 ==
                        // 0. For example, index 10 is, so Left closes search, while index 7 leaves
                        // remainder 2, so the handler returns false and normal focus movement
                        // applies. At -1 the Left exit never triggers.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(5),
                            modifier = Modifier.focusGroup().onKeyEvent { event ->
                                val isKeyDown = event.type == KeyEventType.KeyDown
                                // Leaving the first column or pressing back closes the search and returns to the sidebar
                                if (isKeyDown && event.key == Key.DirectionLeft &&
                                    searchFocusedIndex.intValue >= 0 && searchFocusedIndex.intValue % 5 == 0
                                ) {
                                    // Both exits perform the same four steps: leave search, clear
                                    // the local query, clear the upstream query and request
                                    // sidebar focus. Returning true consumes the key, so focus
                                    // does not also move.
                                    isSearchMode.value = false
                                    searchQuery.value = ""
                                    onSearchQueryChange("")
                                    focusSidebar.value = true
                                    true
                                } else if (event.type == KeyEventType.KeyDown && event.key == Key.Back) {
                                    isSearchMode.value = false
                                    searchQuery.value = ""
                                    onSearchQueryChange("")
                                    focusSidebar.value = true
                                    true
                                } else {
                                    false
                                }
                            },
                            contentPadding = PaddingValues(bottom = 20.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Each item's position comes from indexOf over results, which matches
                            // by equality. It is only recorded when the card gains focus.
                            items(results, key = { it.id }) { item ->
                                val index = results.indexOf(item)
                                // The fifth argument is the card's onLongPress parameter, which
                                // SeriesPosterCard calls each time the card gains focus. This
                                // keeps searchFocusedIndex on the focused card.
                                SeriesPosterCard(
                                    item,
                                    Modifier,
                                    seriesProgress[item.id] ?: 0f,
                                    { onSeriesClick(item.id) },
                                    { searchFocusedIndex.intValue = index },
                                )
                            }
                        }
                    }
                } else {
                    LocalContext.current
                    // -1 until a poster gains focus. While it stays -1, the header counter shows
                    // 1/total and the grid key handler passes every key through.
                    val gridFocusedIndex = remember { mutableIntStateOf(-1) }
                    // firstItemRequester is attached only to poster 0, and
                    // lastFocusedItemRequester only to the poster at lastFocusedSeriesIndex. Both
                    // are passed, with the grid state, to handleSeriesItemAction.
                    val firstItemRequester = remember { FocusRequester() }
                    val lastFocusedItemRequester = remember { FocusRequester() }
                    // Saveable so that the clicked position and the returning flag can be restored
                    // from saved state. They are read by the initial-focus effect, the category
                    // effect and the ON_RESUME observer.
                    val lastFocusedSeriesIndex = rememberSaveable { mutableIntStateOf(-1) }
                    val returningFromDetails = rememberSaveable { mutableStateOf(false) }
                    // Decides whether the sidebar is drawn, and whether the grid uses 6 or 8
                    // columns and 78% or all of the row width.
                    val showSidebar = rememberSaveable { mutableStateOf(true) }
                    LocalIsTelevision.current
                    val sidebarFocusRequester = remember { FocusRequester() }
                    // Keyed on the flag, so it reruns whenever the flag changes. After requesting
                    // focus it resets the flag, which reruns the effect once more with nothing to
                    // do. requestFocus throws if the requester is not attached, hence runCatching.
                    LaunchedEffect(focusSidebar.value) {
                        if (focusSidebar.value) {
                            runCatching { sidebarFocusRequester.requestFocus() }
                            focusSidebar.value = false
                        }
                    }
                    // scope runs grid scrolling and is passed to handleSeriesItemAction, while
                    // sidebarScope runs the sidebar scroll animations. Both are cancelled when
                    // this layout leaves composition, for example when search opens.
                    val scope = rememberCoroutineScope()
                    val gridState = rememberLazyGridState()
                    uiState.recentlyWatchedIds.isEmpty()
                    val sidebarListState = rememberLazyListState()
                    // Each time the browse layout enters composition, including after search
                    // closes, the sidebar list starts scrolled to its first entry.
                    LaunchedEffect(Unit) {
                        sidebarListState.scrollToItem(0)
                    }
                    // First focus goes to the sidebar after 350 ms. If a saved grid position
                    // already exists, this effect returns early and leaves focus to the lifecycle
                    // observer path.
                    LaunchedEffect(Unit) {
                        if (lastFocusedSeriesIndex.intValue >= 0) {
                            return@LaunchedEffect
                        }
                        delay(350)
                        try {
                            sidebarFocusRequester.requestFocus()
                        } catch (e: Exception) {
                            // The sidebar may not be attached yet
                        }
                    }
                    val sidebarScope = rememberCoroutineScope()
                    // 10 dp converted to whole pixels for the current density, for example 20 px
                    // at density 2.0. It is passed negated as the scroll offset whenever the
                    // sidebar is scrolled to an entry.
                    val itemSpacingPx = with(LocalDensity.current) { 10.dp.roundToPx() }
                    // Rebuilt on every recomposition: one search entry, three fixed entries with
                    // ids favorites, recently and latest, then one entry per provider category in
                    // the order given. The favorites and recently counts are the sizes of the id
                    // sets, and the latest count is always 100.
                    val sidebarItems = buildList {
                        add(SeriesEntry("search", "search", "Search", 0, "", false))
                        add(SeriesEntry("cat", "favorites", "Favorites", uiState.favoriteIds.size, "", false))
                        add(SeriesEntry("cat", "recently", "Recently", uiState.recentlyWatchedIds.size, "", false))
                        add(SeriesEntry("cat", "latest", "Latest Series", 100, "", false))
                        for (category in uiState.categories) {
                            // A restricted category gets a placeholder title, a zero count (so no
                            // count is drawn) and an empty icon, whatever the provider sent for
                            // it.
                            val isRestricted = UserPreferences.AdultCategoryFilter.isAdultCategory(category.name)
                            val isFavorite = uiState.lockedCategoryIds.contains(category.id)
                            // Restricted categories stay masked until unlocked with the PIN
                            val isMasked = (isRestricted && category.id != unlockedCategoryId.value) || isFavorite
                            // isMasked is true for a restricted category other than the unlocked
                            // one, and for any category in lockedCategoryIds even if it is not
                            // restricted. For example, with category 7 unlocked, restricted
                            // category 9 is masked and 7 is not.
                            add(
                                SeriesEntry(
                                    "cat",
                                    category.id,
                                    if (isRestricted) "\u2014 \u2014 \u2014" else category.name,
                                    if (isRestricted) 0 else category.num,
                                    if (isRestricted) "" else category.icon,
                                    isMasked,
                                )
                            )
                        }
                    }
                    // An index into sidebarItems, not a category id. Up and Down move it, a click
                    // sets it, and the effect below syncs it to the selected category. It is
                    // saveable so the highlight can be restored.
                    val sidebarSelectedIndex = rememberSaveable { mutableIntStateOf(0) }
                    // Set on the first repeated confirm key-down and cleared on the following
                    // key-up. This way one long press opens the menu once and the release does not
                    // also activate the entry.
                    val longPressHandled = remember { mutableStateOf(false) }
                    // Reruns when the list size or the selected category changes. An id with no
                    // matching "cat" entry leaves the index unchanged, so this effect never
                    // selects the search entry.
                    LaunchedEffect(sidebarItems.size, uiState.selectedCategoryId) {
                        val index = sidebarItems.indexOfFirst {
                            it.type == "cat" && it.id == uiState.selectedCategoryId
                        }
                        if (index >= 0) {
                            sidebarSelectedIndex.intValue = index
                        }
                    }
                    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0D0F18))) {
                        Image(background, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                        Row(modifier = Modifier.fillMaxSize()) {
                            if (showSidebar.value) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth(0.22f)
                                        .fillMaxHeight()
                                        .background(Color.Black.copy(alpha = 0.38f))
                                ) {
                                    // The whole list is a single focus target, through the
                                    // focusable at the end of the modifier chain, and rows are
                                    // never focused one by one. The highlight is drawn purely from
                                    // sidebarSelectedIndex, which this handler moves.
                                    LazyColumn(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .focusRequester(sidebarFocusRequester)
                                            .onKeyEvent { event ->
                                                val selected = sidebarSelectedIndex
                                                // Confirm keys (center and Enter) are split off
                                                // because they need both key-down and key-up to tell
                                                // a tap from a hold. Every other key acts on
                                                // key-down only, and its key-up returns false.
                                                if (event.key != Key.DirectionCenter && event.key != Key.Enter) {
                                                    if (event.type == KeyEventType.KeyDown) {
                                                        when (event.key) {
                                                            Key.DirectionDown -> {
                                                                // Bounded at both ends. With 9 entries, Down stops
                                                                // at index 8 and Up stops at 0, but the key is still
                                                                // consumed at the ends, so focus does not leave the
                                                                // list vertically.
                                                                if (selected.intValue < sidebarItems.size - 1) {
                                                                    selected.intValue = selected.intValue + 1
                                                                    // The scroll is launched in sidebarScope, so the
                                                                    // handler returns at once. The highlight moves
                                                                    // immediately, while the list animates after it.
                                                                    sidebarScope.launch {
                                                                        sidebarListState.animateScrollToItem(
                                                                            selected.intValue,
                                                                            -itemSpacingPx,
                                                                        )
                                                                    }
                                                                }
                                                                true
                                                            }
                                                            Key.DirectionUp -> {
                                                                if (selected.intValue > 0) {
                                                                    selected.intValue = selected.intValue - 1
                                                                    sidebarScope.launch {
                                                                        sidebarListState.animateScrollToItem(
                                                                            selected.intValue,
                                                                            -itemSpacingPx,
                                                                        )
                                                                    }
                                                                }
                                                                true
                                                            }
                                                            // Right passes the current index with the final flag
                                                            // true. This is the only call that does; a confirm
                                                            // release and a click both pass false.
                                                            Key.DirectionRight -> {
                                                                handleSeriesItemAction(
                                                                    sidebarItems, onSearchClick, onCategorySelected,
                                                                    unlockedCategoryId, isSearchMode, searchQuery,
                                                                    pendingCategoryId, pinTitle, showPinDialog, scope,
                                                                    gridState, lastFocusedSeriesIndex,
                                                                    lastFocusedItemRequester, firstItemRequester,
                                                                    selected.intValue, true,
                                                                )
                                                                true
                                                            }
                                                            else -> false
                                                        }
                                                    } else {
                                                        false
                                                    }
                                                } else {
                                                    when (event.type) {
                                                        KeyEventType.KeyDown -> {
                                                            // A repeated key-down means the confirm key is held: open the category menu
                                                            if (event.nativeKeyEvent.repeatCount >= 1 && !longPressHandled.value) {
                                                                longPressHandled.value = true
                                                                // Only the first repeat of a press counts, because
                                                                // the flag stays set until key-up. The search entry
                                                                // and the three fixed entries never open the menu;
                                                                // holding on favorites, for example, does nothing
                                                                // but still consumes the keys.
                                                                val item = sidebarItems.getOrNull(selected.intValue)
                                                                if (item != null && item.type == "cat") {
                                                                    val id = item.id
                                                                    if (id != null &&
                                                                        !listOf("favorites", "recently", "latest").contains(id)
                                                                    ) {
                                                                        categoryMenuId.value = id
                                                                    }
                                                                }
                                                            }
                                                            // Every confirm key-down is consumed, including the
                                                            // first non-repeated one, so a plain press acts only
                                                            // when the key is released.
                                                            true
                                                        }
                                                        KeyEventType.KeyUp -> {
                                                            // A release that ends a long press only clears the
                                                            // flag. Any other release activates the highlighted
                                                            // entry.
                                                            if (longPressHandled.value) {
                                                                longPressHandled.value = false
                                                            } else {
                                                                handleSeriesItemAction(
                                                                    sidebarItems, onSearchClick, onCategorySelected,
                                                                    unlockedCategoryId, isSearchMode, searchQuery,
                                                                    pendingCategoryId, pinTitle, showPinDialog, scope,
                                                                    gridState, lastFocusedSeriesIndex,
                                                                    lastFocusedItemRequester, firstItemRequester,
                                                                    selected.intValue, false,
                                                                )
                                                            }
                                                            true
                                                        }
                                                        else -> false
                                                    }
                                                }
                                            }
                                            .focusable(),
                                        state = sidebarListState,
                                        contentPadding = PaddingValues(start = 6.dp, top = 14.dp, end = 6.dp, bottom = 14.dp),
                                        verticalArrangement = Arrangement.spacedBy(4.dp),
                                    ) {
                                        // Keys join the entry's type and id with an underscore.
                                        // index comes from indexOf, which matches entries by
                                        // equality.
                                        items(sidebarItems, key = { "${it.type}_${it.id}" }) { item ->
                                            val index = sidebarItems.indexOf(item)
                                            val isSelected = index == sidebarSelectedIndex.intValue
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .clip(RoundedCornerShape(10.dp))
                                                    .background(
                                                        if (isSelected) Color.White.copy(alpha = 0.15f)
                                                        else Color.Transparent
                                                    )
                                                    .clickable {
                                                        // A click first moves the highlight to the clicked
                                                        // row, then runs the same action as a confirm
                                                        // release, using the row's own index.
                                                        sidebarSelectedIndex.intValue = index
                                                        handleSeriesItemAction(
                                                            sidebarItems, onSearchClick, onCategorySelected,
                                                            unlockedCategoryId, isSearchMode, searchQuery,
                                                            pendingCategoryId, pinTitle, showPinDialog, scope,
                                                            gridState, lastFocusedSeriesIndex,
                                                            lastFocusedItemRequester, firstItemRequester,
                                                            index, false,
                                                        )
                                                    }
                                                    .padding(horizontal = 10.dp, vertical = 8.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                Text(
                                                    item.title,
                                                    Modifier.weight(1f),
                                                    color = Color.White,
                                                    fontSize = 13.sp,
                                                    fontFamily = LocalAppFontFamily.current,
                                                    maxLines = 1,
                                                )
                                                // A count of zero is hidden. This covers the search
                                                // entry and every restricted category.
                                                if (item.count > 0) {
                                                    Text(
                                                        item.count.toString(),
                                                        color = Color.White.copy(alpha = 0.6f),
                                                        fontSize = 11.sp,
                                                        fontFamily = DisplayFontFamily,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Hiding the sidebar widens the grid from 78% to the full row and from
                            // 6 to 8 columns. All the row and column arithmetic in the key handler
                            // below uses this columns value.
                            val columns = if (showSidebar.value) 6 else 8
                            val contentWeight = if (showSidebar.value) 0.78f else 1.0f
                            Column(
                                modifier = Modifier
                                    .weight(contentWeight)
                                    .fillMaxHeight()
                                    .background(Color.Transparent)
                                    .padding(horizontal = 10.dp, vertical = 6.dp)
                            ) {
                                // The three fixed ids get fixed titles. Any other id is looked up
                                // among the categories and falls back to Series when not found.
                                val title = when (uiState.selectedCategoryId) {
                                    "recently" -> "\ud83d\udd50 Recently Watched"
                                    "latest" -> "Latest Series"
                                    "favorites" -> "\u2764\ufe0f Favorites"
                                    else -> uiState.categories
                                        .firstOrNull { it.id == uiState.selectedCategoryId }?.name ?: "Series"
                                }
                                (if (uiState.selectedCategoryId == "latest") uiState.latest else uiState.series).size
                                // Only the latest entry reads uiState.latest. Every other
                                // selection shows uiState.series as the caller provides it.
                                val sourceSeries = if (uiState.selectedCategoryId == "latest") {
                                    uiState.latest
                                } else {
                                    uiState.series
                                }
                                // Recomputed only when the source list or the sort option changes.
                                // Duplicates by id are dropped first, keeping the first copy,
                                // because ids are the grid keys. A to Z and Z to A compare names
                                // lowercased with the root locale, so letter case does not change
                                // the order.
                                val sortedSeries = remember(sourceSeries, sortOption.value) {
                                    val unique = sourceSeries.distinctBy { it.id }
                                    // High Rated First compares b before a, giving descending
                                    // order, and a rating that is null or not a number counts as
                                    // 0.0. For example, 8.1, abc, 7 comes out as 8.1, 7, abc.
                                    // sortedWith is stable, so ties keep source order, and Default
                                    // keeps the order entirely.
                                    when (sortOption.value) {
                                        "A to Z" -> unique.sortedWith { a, b ->
                                            compareValues(a.name.lowercase(Locale.ROOT), b.name.lowercase(Locale.ROOT))
                                        }
                                        "High Rated First" -> unique.sortedWith { a, b ->
                                            compareValues(
                                                b.rating?.toDoubleOrNull() ?: 0.0,
                                                a.rating?.toDoubleOrNull() ?: 0.0,
                                            )
                                        }
                                        "Z to A" -> unique.sortedWith { a, b ->
                                            compareValues(b.name.lowercase(Locale.ROOT), a.name.lowercase(Locale.ROOT))
                                        }
                                        else -> unique
                                    }
                                }
                                // Requesters are keyed by position, not by series id, and the map
                                // is remembered without keys. After a sort or a category change,
                                // index 3 reuses the same requester for whatever poster now sits
                                // there.
                                val itemFocusRequesters = remember { LinkedHashMap<Int, FocusRequester>() }
                                val total = sortedSeries.size
                                // Shows the focused poster 1-based and never above total. For
                                // example, focused index 4 of 40 gives 5/40, and a stale index 45
                                // after the list shrinks to 40 gives 40/40. With nothing focused
                                // it shows 1/total, and an empty list shows 0/0.
                                val position = if (gridFocusedIndex.intValue >= 0) {
                                    (gridFocusedIndex.intValue + 1).coerceAtMost(total)
                                } else {
                                    1
                                }
                                val counter = if (total > 0) "$position/$total" else "0/0"
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(end = 4.dp, bottom = 8.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            title,
                                            color = Color.White,
                                            fontSize = dimensions.titleMedium.fontSize,
                                            fontFamily = LocalAppFontFamily.current,
                                        )
                                    }
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Spacer(Modifier.width(4.dp))
                                        Text(
                                            counter,
                                            Modifier.padding(start = 2.dp),
                                            color = Color.White.copy(alpha = 0.7f),
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = DisplayFontFamily,
                                        )
                                    }
                                }
                                // Reports the first poster through onSeriesFocused whenever the
                                // sorted list changes, but only when series is null, so an
                                // existing selection from the caller is kept.
                                LaunchedEffect(sortedSeries) {
                                    if (series == null) {
                                        sortedSeries.firstOrNull()?.let(onSeriesFocused)
                                    }
                                }
                                // A category change clears the saved position and scrolls to the
                                // top, except while returning from details, when the saved index
                                // is left for the observer below. The effect also runs once when
                                // it first enters composition.
                                LaunchedEffect(uiState.selectedCategoryId) {
                                    if (returningFromDetails.value) {
                                        return@LaunchedEffect
                                    }
                                    lastFocusedSeriesIndex.intValue = -1
                                    gridState.scrollToItem(0)
                                }
                                val lifecycle = LocalLifecycleOwner.current.lifecycle
                                // Re-registered when the lifecycle or the sorted list changes, so
                                // the observer checks the saved index against the current list.
                                // For example, a saved index 30 with 25 posters is skipped without
                                // scrolling or focusing, though the flag is still cleared.
                                DisposableEffect(lifecycle, sortedSeries) {
                                    // Restores the grid focus after coming back from the details screen
                                    val observer = LifecycleEventObserver { _, event ->
                                        if (event == Lifecycle.Event.ON_RESUME && returningFromDetails.value) {
                                            returningFromDetails.value = false
                                            val index = lastFocusedSeriesIndex.intValue
                                            if (index in sortedSeries.indices) {
                                                scope.launch {
                                                    // Scrolling comes first because lazy items exist,
                                                    // and carry their requesters, only once they are
                                                    // composed. If the item is not yet attached, the
                                                    // focus call can still throw, and runCatching
                                                    // absorbs that.
                                                    gridState.scrollToItem(index)
                                                    runCatching { lastFocusedItemRequester.requestFocus() }
                                                }
                                            }
                                        }
                                    }
                                    lifecycle.addObserver(observer)
                                    onDispose { lifecycle.removeObserver(observer) }
                                }
                                // Directional keys are handled on the index the cards report. Each
                                // matched case returns true for both key-down and key-up, so the
                                // default focus search never acts on them. Cases are checked in
                                // order, so the first-row and first-column exits win over moves
                                // inside the grid. At index -1 no case matches and the key passes
                                // through.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(columns),
                                    modifier = Modifier.focusGroup().onKeyEvent { event ->
                                        val isKeyDown = event.type == KeyEventType.KeyDown
                                        val index = gridFocusedIndex.intValue
                                        // Leaving the first row or column reopens the sidebar
                                        when {
                                            // Up on the first row, for example index 4 with 6
                                            // columns, reopens the sidebar. The list is scrolled
                                            // to the highlighted entry, and focus is requested in
                                            // the same coroutine after the scroll finishes.
                                            event.key == Key.DirectionUp && index >= 0 && index < columns -> {
                                                if (isKeyDown) {
                                                    showSidebar.value = true
                                                    sidebarScope.launch {
                                                        sidebarListState.scrollToItem(
                                                            sidebarSelectedIndex.intValue.coerceAtLeast(0),
                                                            -itemSpacingPx,
                                                        )
                                                        runCatching { sidebarFocusRequester.requestFocus() }
                                                    }
                                                }
                                                true
                                            }
                                            // Up below the first row moves back exactly one row,
                                            // for example from index 9 to index 3 with 6 columns.
                                            event.key == Key.DirectionUp && index >= columns -> {
                                                if (isKeyDown) {
                                                    focusGridItem(sortedSeries, scope, gridState, itemFocusRequesters, index - columns)
                                                }
                                                true
                                            }
                                            // Left on the first column reopens the sidebar the
                                            // same way as Up on the first row. For example, index
                                            // 12 with 6 columns qualifies because 12 % 6 == 0.
                                            event.key == Key.DirectionLeft && index >= 0 && index % columns == 0 -> {
                                                if (isKeyDown) {
                                                    showSidebar.value = true
                                                    sidebarScope.launch {
                                                        sidebarListState.scrollToItem(
                                                            sidebarSelectedIndex.intValue.coerceAtLeast(0),
                                                            -itemSpacingPx,
                                                        )
                                                        runCatching { sidebarFocusRequester.requestFocus() }
                                                    }
                                                }
                                                true
                                            }
                                            // Otherwise Left steps back one poster, for example
                                            // from 13 to 12. Index 0 has already been caught by
                                            // the first-column case.
                                            event.key == Key.DirectionLeft && index > 0 -> {
                                                if (isKeyDown) {
                                                    focusGridItem(sortedSeries, scope, gridState, itemFocusRequesters, index - 1)
                                                }
                                                true
                                            }
                                            // Down always targets index + columns, for example 3
                                            // to 9 with 6 columns. There is no edge case for it,
                                            // so every Down from a focused poster is consumed
                                            // here.
                                            event.key == Key.DirectionDown && index >= 0 -> {
                                                if (isKeyDown) {
                                                    focusGridItem(sortedSeries, scope, gridState, itemFocusRequesters, index + columns)
                                                }
                                                true
                                            }
                                            // Right moves one poster unless the poster is in the
                                            // last column. With 6 columns, index 5 gives 5 % 6 ==
                                            // 5, so the key falls to the else case and returns
                                            // false.
                                            event.key == Key.DirectionRight && index >= 0 && index % columns != columns - 1 -> {
                                                if (isKeyDown) {
                                                    focusGridItem(sortedSeries, scope, gridState, itemFocusRequesters, index + 1)
                                                }
                                                true
                                            }
                                            else -> false
                                        }
                                    },
                                    state = gridState,
                                    contentPadding = PaddingValues(bottom = 20.dp),
                                    verticalArrangement = Arrangement.spacedBy(10.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    // Items are keyed by series id, which sortedSeries keeps
                                    // unique. index is the position in the sorted list, the same
                                    // number the key handler and the counter work with.
                                    items(count = sortedSeries.size, key = { index -> sortedSeries[index].id }) { index ->
                                        val item = sortedSeries[index]
                                        val requester = itemFocusRequesters.getOrPut(index) { FocusRequester() }
                                        val firstItemModifier = if (index == 0) {
                                            Modifier.focusRequester(firstItemRequester)
                                        } else {
                                            Modifier
                                        }
                                        // lastFocusedItemRequester is attached to at most one
                                        // poster, the one at the saved index. At -1 no poster gets
                                        // it.
                                        val restoreModifier = if (index == lastFocusedSeriesIndex.intValue) {
                                            Modifier.focusRequester(lastFocusedItemRequester)
                                        } else {
                                            Modifier
                                        }
                                        // The requester modifiers are chained, so poster 0 can be
                                        // reached both through its own requester and through
                                        // firstItemRequester, and the saved poster also through
                                        // lastFocusedItemRequester.
                                        SeriesPosterCard(
                                            item,
                                            Modifier
                                                .focusRequester(requester)
                                                .then(firstItemModifier)
                                                .then(restoreModifier),
                                            seriesProgress[item.id] ?: 0f,
                                            {
                                                // The index is saved and returningFromDetails is set
                                                // before onSeriesClick runs, so both are in place
                                                // for the ON_RESUME observer and the category effect
                                                // when the screen comes back.
                                                lastFocusedSeriesIndex.intValue = index
                                                returningFromDetails.value = true
                                                onSeriesClick(item.id)
                                            },
                                            {
                                                // Runs on focus gain through the card's onLongPress
                                                // parameter. It keeps the counter and the key
                                                // handler on the focused poster and reports the
                                                // series upstream.
                                                gridFocusedIndex.intValue = index
                                                onSeriesFocused(item)
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The PIN dialog sits outside the search and browse branches, over the whole
                // screen with a high zIndex, so it draws above either layout.
                if (showPinDialog.value) {
                    Box(modifier = Modifier.fillMaxSize().zIndex(100f)) {
                        // The last argument accepts an entry only when it is string-equal to
                        // parentalPin. On success the dialog closes first and then the pending
                        // category is acted on. Cancelling only closes it and leaves
                        // pendingCategoryId unchanged.
                        ParentalPinDialog(
                            pinTitle.value,
                            {
                                showPinDialog.value = false
                                val categoryId = pendingCategoryId.value
                                if (categoryId != null) {
                                    val category = uiState.categories.firstOrNull { it.id == categoryId }
                                    // A pending id missing from the current categories counts as
                                    // not restricted, but it is still passed to
                                    // onCategorySelected.
                                    val isRestricted = category?.name?.let { UserPreferences.AdultCategoryFilter.isAdultCategory(it) } ?: false
                                    // A pending category in lockedCategoryIds is removed from that
                                    // set once the PIN is accepted, and a restricted one becomes
                                    // the single unlocked category. A category that is both gets
                                    // both steps, and either way it is selected last.
                                    if (uiState.lockedCategoryIds.contains(categoryId)) {
                                        onRemoveFavoriteCategory(categoryId)
                                    }
                                    if (isRestricted) {
                                        unlockedCategoryId.value = categoryId
                                    }
                                    onCategorySelected(categoryId)
                                }
                            },
                            { showPinDialog.value = false },
                            { entered -> entered == parentalPin },
                        )
                    }
                }
                // The sort dialog is drawn only while showSortDialog is true. Picking an option,
                // pressing back or tapping outside the panel sets it false again.
                if (showSortDialog.value) {
                    Box(modifier = Modifier.fillMaxSize().zIndex(100f)) {
                        val sortFocusRequester = remember { FocusRequester() }
                        // The dialog content may not be attached yet, so focusing is retried for a short while
                        LaunchedEffect(Unit) {
                            // The same retry as the search field: up to 12 tries, 40 ms apart,
                            // stopping at the first success. Only the first option, Default,
                            // carries the requester.
                            repeat(12) {
                                delay(40)
                                if (runCatching { sortFocusRequester.requestFocus() }.isSuccess) {
                                    return@LaunchedEffect
                                }
                            }
                        }
                        Dialog(
                            onDismissRequest = { showSortDialog.value = false },
                            properties = DialogProperties(
                                dismissOnBackPress = true,
                                dismissOnClickOutside = true,
                                usePlatformDefaultWidth = false,
                            ),
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                                    .pointerInput(Unit) {
                                        detectTapGestures { showSortDialog.value = false }
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                Column(
                                    modifier = Modifier
                                        .width(320.dp)
                                        .clip(RoundedCornerShape(20.dp))
                                        .background(Color(0xE0151C26), RectangleShape)
                                        .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(20.dp))
                                        .pointerInput(Unit) {
                                            // Taps inside the panel must not dismiss the dialog
                                            detectTapGestures { }
                                        }
                                        .padding(24.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Text(
                                        "Sort Series",
                                        Modifier.padding(bottom = 8.dp),
                                        color = Color.White,
                                        fontSize = scaledSp(16),
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = LocalAppFontFamily.current,
                                    )
                                    // The labels double as the stored sortOption values and must
                                    // match the strings tested where sortedSeries is built. A
                                    // label with no match falls to the else branch there, which
                                    // leaves the source order unsorted.
                                    listOf("Default", "A to Z", "Z to A", "High Rated First").forEachIndexed { index, option ->
                                        val interactionSource = remember { MutableInteractionSource() }
                                        val isFocused by interactionSource.collectIsFocusedAsState()
                                        val isSelected = sortOption.value == option
                                        val focusModifier = if (index == 0) {
                                            Modifier.focusRequester(sortFocusRequester)
                                        } else {
                                            Modifier
                                        }
                                        // Focus takes priority over selection for the fill, the
                                        // border and the text colour. The check icon marks the
                                        // selected option whether or not it is focused.
                                        val backgroundModifier = if (isFocused) {
                                            Modifier.background(
                                                Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF)))
                                            )
                                        } else if (isSelected) {
                                            Modifier.background(Color.White.copy(alpha = 0.08f), RectangleShape)
                                        } else {
                                            Modifier.background(Color.Transparent, RectangleShape)
                                        }
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth(1f)
                                                .height(44.dp)
                                                .clip(RoundedCornerShape(10.dp))
                                                .then(backgroundModifier)
                                                .border(
                                                    1.dp,
                                                    if (isFocused) Color.White
                                                    else if (isSelected) Color.White.copy(alpha = 0.15f)
                                                    else Color.Transparent,
                                                    RoundedCornerShape(10.dp),
                                                )
                                                .clickable(interactionSource = interactionSource, indication = null) {
                                                    // Choosing an option stores it and closes the
                                                    // dialog. Because sortedSeries is remembered on
                                                    // sortOption, the grid is resorted on the next
                                                    // composition.
                                                    sortOption.value = option
                                                    showSortDialog.value = false
                                                }
                                                .then(focusModifier)
                                                .focusable(interactionSource = interactionSource)
                                                .padding(horizontal = 14.dp),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Text(
                                                option,
                                                color = if (isFocused) Color(0xFF0A1024)
                                                else if (isSelected) Color(0xFFFFFFFF)
                                                else Color.White.copy(alpha = 0.7f),
                                                fontSize = scaledSp(13),
                                                fontWeight = if (!isSelected && !isFocused) FontWeight.Normal else FontWeight.SemiBold,
                                                fontFamily = LocalAppFontFamily.current,
                                            )
                                            if (isSelected) {
                                                Icon(
                                                    Icons.Default.Check,
                                                    null,
                                                    Modifier.size(16.dp),
                                                    tint = if (isFocused) Color(0xFF0A1024) else Color(0xFFFFFFFF),
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else -> {}
    }
}

/**
 * Draws one poster card with its cover image, a rating badge, a progress ring and a title. Focus
 * scales the card up by 8% with animation and adds a white border. onLongPress is called each time
 * the card gains focus, and both grids use it to track the focused index.
 */
@Composable
private fun SeriesPosterCard(
    s: Series,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    onClick: () -> Unit,
    onLongPress: () -> Unit = {},
    ) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val scale = if (focused) 1.08f else 1f
    val animatedScale by animateFloatAsState(targetValue = scale, label = "poster")
    // Fires the callback whenever the card gains focus
    LaunchedEffect(focused) {
        if (focused) onLongPress()
    }
    // The width fills the grid cell, and aspectRatio 0.75 derives the height from it, so a 120 dp
    // cell gives a 160 dp card. scale is a drawing transform applied after sizing, so a focused
    // card overlaps its neighbours instead of pushing them. Clicks share the focus interaction
    // source and show no indication.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .scale(animatedScale)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = SurfaceContainer),
        border = if (focused) BorderStroke(2.dp, Color.White) else null,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize().background(SurfaceContainer))
            val placeholder = painterResource(R.drawable.no_poster)
            val context = LocalContext.current
            val useCrossfade = remember(context) { true }
            // The request is rebuilt only when the cover changes. A blank cover becomes null data,
            // which makes Coil show the fallback painter. Placeholder, error and fallback all use
            // the same no-poster drawable.
            val request = remember(s.cover, useCrossfade) {
                val builder = ImageRequest.Builder(context)
                    .data(s.cover.let { if (it.isBlank()) null else it })
                if (useCrossfade) builder.crossfade(true)
                builder.build()
            }
            AsyncImage(
                model = request,
                contentDescription = s.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop,
            )
            val rating = s.rating
            // The badge is hidden for a blank rating and for the exact strings 0 and 0.0. Any
            // other text, numeric or not, is shown as given.
            if (!rating.isBlank() && rating != "0" && rating != "0.0") {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color.Black.copy(alpha = 0.7f))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        tint = Color(0xFFFFFFFF),
                    )
                    Text(
                        rating,
                        color = Color.White,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalAppFontFamily.current,
                    )
                }
            }
            // The ring appears only above 2% progress. For example, 0.015 is hidden and 0.05
            // shows, drawn 30 dp wide in the top-right corner.
            if (progress > 0.02f) {
                WatchProgressRing(
                    progress,
                    Modifier.align(Alignment.TopEnd).padding(6.dp),
                    30.dp,
                )
            }
            // The bottom strip fades from transparent to black behind the title, and its 20 dp top
            // padding leaves room for the fade above the text. Titles wrap to at most two lines
            // and end with an ellipsis.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f), Color.Black),
                        ),
                    )
                    .padding(start = 6.dp, top = 20.dp, end = 6.dp, bottom = 6.dp),
            ) {
                Text(
                    s.name,
                    color = Color.White,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
