/*
 * Shows a detail page for one video-on-demand item, driven by a view model through VodDetailRoute.
 * VodDetailRoute collects the view model's flows, asks it to load the item for vodId and refreshes
 * the resume position on each lifecycle resume, then passes plain values and callbacks to
 * VodDetailScreen. VodDetailScreen chooses by state between a loader, an error message and the
 * full page. The full page has a hero image, a title and metadata column, play and favorite
 * buttons, trailer cards, and director and cast rows. Focused controls grow and brighten, and
 * StarRating turns a 0–10 score into five star icons.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.runtime.currentComposer
import unnamed.ErrorMessage
import unnamed.LocalAppFontFamily
import unnamed.ZxtvLoader
import java.net.URLEncoder

/**
 * Stateless: everything it shows comes in through parameters, and VodDetailRoute fills them from
 * the view model. The item's content comes from uiState, while vodId is only handed back through
 * onPlayClick. resumePosition is in milliseconds and decides the play button's label.
 */
@Composable
fun VodDetailScreen(
    uiState: VodDetailState,
    vodId: Int,
    onPlayClick: (Int) -> Unit,
    onBackClick: () -> Unit = {},
    isFavorite: Boolean = false,
    onFavoriteClick: () -> Unit = {},
    castImages: Map<String, String> = emptyMap(),
    directorImageUrl: String = "",
    resumePosition: Long = 0L,
    playbackProgress: Float = 0f,
) {
    // Only one of the three layouts is composed at a time. Leaving the Success branch drops its
    // remembered values, so the focus request and interaction sources start fresh each time
    // Success is entered again.
    when (uiState) {
        is VodDetailState.Loading -> {
            // Full-screen box in the same background color as the Success page, so the switch to
            // content keeps a steady backdrop.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0C0A0A))
            ) {
                ZxtvLoader()
            }
        }
        is VodDetailState.Error -> {
            // Only the message text is passed; no retry callback is wired here.
            ErrorMessage(uiState.message)
        }
        is VodDetailState.Success -> {
            val info = uiState.info
            // info's own fields are read directly, while tmdbInfo may be null, so every
            // TMDB-derived element below is guarded with ?. or let.
            val tmdbInfo = info.tmdbInfo

            // Read once during composition and handed to each trailer card.
            val context = LocalContext.current
            // Remembered so the same list feeds the LazyRow across recompositions. Its size fixes
            // the trailer row at three cards, and each card gets the whole list plus its index.
            val trailerTitles = remember { listOf("Official Trailer", "Official Clip", "Final Trailer") }

            // Children stack in declaration order: the hero image first, then the content column
            // drawn over it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0C0A0A))
            ) {
                // An empty string stands for "no backdrop", so the isBlank checks below cover both
                // a null tmdbInfo and a blank field.
                val backgroundImageUrl = tmdbInfo?.backdrop ?: ""
                // A var, because two fallback steps may overwrite it; the final precedence is
                // backdrop, then the item's own cover, then the TMDB cover.
                var finalImageUrl = info.coverUrl

                // 1. Si no hay portada, usar la imagen de TMDB
                if (finalImageUrl.isBlank()) {
                    // Only reached when the item's own cover is blank. A null tmdbInfo or a null
                    // coverImage both give an empty string.
                    finalImageUrl = tmdbInfo?.coverImage ?: ""
                }

                // 2. Si existe banner (backdrop), usar ese
                if (!backgroundImageUrl.isBlank()) {
                    // Overrides whatever step 1 chose, even a non-blank own cover. Example:
                    // coverUrl "c" with backdrop "b" gives "b"; blank coverUrl, blank backdrop and
                    // TMDB cover "t" give "t".
                    finalImageUrl = backgroundImageUrl
                }

                // When all sources are blank the hero block is skipped and the page shows only the
                // flat background.
                if (!finalImageUrl.isBlank()) {
                    // Covers the top-right 65% of the width and height, and is declared before the
                    // text column so that column draws on top.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.65f)
                            .fillMaxHeight(0.65f)
                            .align(Alignment.TopEnd)
                    ) {
                        // Crop fills the box while keeping the aspect ratio and cutting the
                        // overflow, so images of any shape cover the area. There is no description
                        // because the image is decorative.
                        AsyncImage(
                            model = finalImageUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                        // Fade the image into the background from the left and the bottom
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Brush.horizontalGradient(listOf(Color(0xFF0C0A0A), Color.Transparent)))
                        )
                        // Drawn after the horizontal gradient so both fades stack, blending the
                        // hero's bottom edge into the background below it.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xFF0C0A0A))))
                        )
                    }
                }

                // The whole page scrolls vertically as one unit. The horizontal LazyRows inside it
                // scroll on their own, which works because their axis differs from the parent's.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                ) {
                    // Pushes the title further down, below the outer 24dp padding.
                    Spacer(modifier = Modifier.height(56.dp))

                    // With weights 0.38 and 0.62, the info column takes about the left 38% of the
                    // width after spacing. The right part stays empty so the hero image shows
                    // through.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        // Title, rating line, genre, plot and buttons, 16dp apart. Blocks whose
                        // data is blank are left out, and the spacing closes up.
                        Column(
                            modifier = Modifier.weight(0.38f),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // 1. Nombre de la Peli
                            Text(
                                text = info.name.uppercase(),
                                color = Color.White,
                                fontSize = 38.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = LocalAppFontFamily.current,
                                lineHeight = 44.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )

                            // --- CALIFICACIÓN CON ESTRELLAS (IMDb) ---
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(14.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // 2. Estrellas de Rating
                                val ratingVal = tmdbInfo?.rating?.toFloatOrNull() ?: 0f
                                // ratingVal comes from parsing the rating string. A non-numeric
                                // value such as "N/A", or a null tmdbInfo, yields 0, which hides
                                // the stars; the IMDb text below can still show the raw string.
                                if (ratingVal > 0f) {
                                    // Passed on its 0–10 scale; StarRating halves it.
                                    StarRating(ratingVal)
                                }

                                // Rating, duration and year each appear only when their string is
                                // non-blank, so this row can hold from zero to four items.
                                tmdbInfo?.let { tmdb ->
                                    if (!tmdb.rating.isBlank()) {
                                        // Shows the raw rating string rather than the parsed
                                        // float, so its formatting matches the source.
                                        Text(
                                            "IMDb ${tmdb.rating}",
                                            color = Color(0xFFF5C518),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = LocalAppFontFamily.current,
                                        )
                                    }
                                    if (!tmdb.duration.isBlank()) {
                                        Text(
                                            tmdb.duration,
                                            color = Color.White.copy(alpha = 0.7f),
                                            fontSize = 12.sp,
                                            fontFamily = LocalAppFontFamily.current,
                                        )
                                    }
                                    if (!tmdb.releaseDate.isBlank()) {
                                        // take(4) keeps the first four characters, which is the
                                        // year in a year-first date string. A shorter string is
                                        // shown whole.
                                        Text(
                                            text = tmdb.releaseDate.take(4), // Solo año
                                            color = Color.White.copy(alpha = 0.7f),
                                            fontSize = 12.sp,
                                            fontFamily = LocalAppFontFamily.current,
                                        )
                                    }
                                }
                            }

                            // --- DETALLES (Género, Trama) ---
                            tmdbInfo?.let { tmdb ->
                                if (!tmdb.genre.isBlank()) {
                                    // Shown as one string exactly as delivered, with no splitting
                                    // or reformatting.
                                    Text(
                                        tmdb.genre,
                                        color = Color.White.copy(alpha = 0.5f),
                                        fontSize = 13.sp,
                                        fontFamily = LocalAppFontFamily.current,
                                    )
                                }
                            }

                            tmdbInfo?.let { tmdb ->
                                if (!tmdb.plot.isBlank()) {
                                    // Capped at four lines with an ellipsis, so a long synopsis
                                    // can't push the buttons far down.
                                    Text(
                                        tmdb.plot,
                                        color = Color.White.copy(alpha = 0.8f),
                                        fontSize = 13.sp,
                                        fontFamily = LocalAppFontFamily.current,
                                        lineHeight = 18.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 4,
                                    )
                                }
                            }

                            // --- BOTÓN DE REPRODUCIR / REANUDAR ---
                            // Determine if we have a valid resume position (started > 5s)
                            val hasResume = resumePosition > 5000

                            // Play and favorite buttons side by side, vertically centered.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Remembered so the same requester stays attached to the play
                                // button across recompositions.
                                val focusRequester = remember { FocusRequester() }
                                // Keyed on Unit, so it runs once when this layout enters
                                // composition. Effects start after composition is applied, by
                                // which point the focusRequester modifier below is attached. This
                                // gives the play button the initial focus for D-pad navigation.
                                LaunchedEffect(Unit) {
                                    try {
                                        // Any exception from requestFocus is caught and ignored,
                                        // so a failed request leaves focus wherever the system
                                        // puts it and the screen still shows.
                                        focusRequester.requestFocus()
                                    } catch (e: Exception) {
                                    }
                                }

                                // Shared by clickable and focusable below, so the single focus
                                // state they report drives the scale, background and border
                                // together.
                                val playInteraction = remember { MutableInteractionSource() }
                                val playFocused by playInteraction.collectIsFocusedAsState()
                                // When focused, the button grows to 105% over 200ms; when focus
                                // leaves, it animates back to 100%.
                                val playScale by animateFloatAsState(
                                    targetValue = if (playFocused) 1.05f else 1.0f,
                                    animationSpec = tween(durationMillis = 200),
                                    label = "ps",
                                )

                                // Modifier order matters here. Scale comes before clip and
                                // background so the whole button grows, and clip comes before
                                // background so the fill is rounded. Padding comes last so the
                                // inner spacing sits inside the clickable, colored area.
                                // indication = null removes the ripple, leaving the focus styling
                                // as the only feedback.
                                Row(
                                    modifier = Modifier
                                        .focusRequester(focusRequester)
                                        .scale(playScale)
                                        .clip(RoundedCornerShape(14.dp))
                                        .background(if (playFocused) Color.White else Color.White.copy(alpha = 0.9f))
                                        .border(
                                            2.dp,
                                            if (playFocused) Color.White else Color.Transparent,
                                            RoundedCornerShape(14.dp),
                                        )
                                        .clickable(
                                            interactionSource = playInteraction,
                                            indication = null,
                                            onClick = { onPlayClick(vodId) },
                                        )
                                        .focusable(interactionSource = playInteraction)
                                        .padding(horizontal = 24.dp, vertical = 10.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.PlayArrow,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp),
                                        tint = Color.Black,
                                    )
                                    // "Watch Now" is shown at 5000ms or less, including the
                                    // default 0.
                                    Text(
                                        text = if (hasResume) {
                                             // Integer division drops leftover seconds. Example:
                                             // 3,725,000ms gives 3725s, so h is 1 and m is 2,
                                             // shown as "Resume · 1h 2m". 300,000ms gives "Resume
                                             // · 5m", and 6,000ms gives "Resume · 0m".
                                             val secs = resumePosition / 1000
                                             val h = secs / 3600
                                             // Minutes come only from the remainder after whole
                                             // hours, so they stay between 0 and 59.
                                             val m = (secs % 3600) / 60
                                             if (h > 0) "Resume · ${h}h ${m}m" else "Resume · ${m}m"
                                        } else "Watch Now",
                                        color = Color.Black,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = LocalAppFontFamily.current,
                                    )
                                }

                                // Favorite toggle
                                val favoriteInteraction = remember { MutableInteractionSource() }
                                // Same focus pattern as the play button, but with its own
                                // interaction source so each button tracks its own focus.
                                val favoriteFocused by favoriteInteraction.collectIsFocusedAsState()
                                val favoriteScale by animateFloatAsState(
                                    targetValue = if (favoriteFocused) 1.05f else 1.0f,
                                    animationSpec = tween(durationMillis = 200),
                                    label = "fvs",
                                )

                                // Fixed 38dp circle whose fill and border brighten when focused.
                                Box(
                                    modifier = Modifier
                                        .size(38.dp)
                                        .scale(favoriteScale)
                                        .clip(CircleShape)
                                        .background(Color.White.copy(alpha = if (favoriteFocused) 0.25f else 0.12f))
                                        .border(
                                            1.5.dp,
                                            if (favoriteFocused) Color.White else Color.White.copy(alpha = 0.15f),
                                            CircleShape,
                                        )
                                        .clickable(
                                            interactionSource = favoriteInteraction,
                                            indication = null,
                                            onClick = { onFavoriteClick() },
                                        )
                                        .focusable(interactionSource = favoriteInteraction),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // One of two fixed glyph strings, chosen by isFavorite. A
                                    // click only calls onFavoriteClick; the glyph changes once the
                                    // caller passes a new isFavorite back in.
                                    Text(
                                        text = if (isFavorite) "\u2764\ufe0f" else "\ud83e\udd0d",
                                        fontSize = 14.sp,
                                    )
                                }
                            }
                        }

                        // Empty weighted space to the right of the info column, where the hero
                        // image shows.
                        Spacer(modifier = Modifier.weight(0.62f))
                    }

                    Spacer(modifier = Modifier.height(36.dp))

                    // Section header for the trailer cards below.
                    Text(
                        "Trailer",
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = LocalAppFontFamily.current,
                    )

                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // One card per trailer title, three in all. The thumbnail is the backdrop
                        // when non-blank, otherwise the TMDB cover, or the item's own coverUrl
                        // when tmdbInfo is null. It is the same for every card, so the cards share
                        // one image and differ only by title.
                        items(trailerTitles.size) { index ->
                            val thumbnail = backgroundImageUrl.ifBlank { tmdbInfo?.coverImage ?: info.coverUrl }
                            // A card with the thumbnail and the title; a click searches the title's
                            // trailer (PlayTrailerAction).
                            VodDetailContent(trailerTitles, context, info, tmdbInfo, thumbnail).invoke(this, index, currentComposer, 0)
                        }
                    }

                    // Gap between the trailer row and the people row.
                    Spacer(modifier = Modifier.height(24.dp))

                    // Director and cast share one row. The director column has a fixed 100dp
                    // width, and the cast column takes the rest through weight(1f). Either one can
                    // be absent.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        // --- DIRECTOR ---
                        if (tmdbInfo?.director?.isNotBlank() == true) {
                            // Inside this branch tmdbInfo is smart-cast to non-null, because the
                            // == true check fails when it is null.
                            Column(
                                modifier = Modifier.width(100.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    "Director",
                                    modifier = Modifier.align(Alignment.Start),
                                    color = Color.White,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = LocalAppFontFamily.current,
                                )

                                // Only the first listed director is shown
                                val directorName = tmdbInfo.director.split(",").first().trim()
                                // directorName is the first comma-separated entry, trimmed, so "A,
                                // B" gives "A". It is URL-encoded before going into the query so
                                // spaces and special characters survive. The rest of the query
                                // fixes the placeholder's colors, shape and size.
                                val avatarUrl = "https://ui-avatars.com/api/?name=" +
                                    URLEncoder.encode(directorName, "UTF-8") +
                                    "&background=2d2d44&color=fff&rounded=true&size=200&bold=true&font-size=0.4"
                                // A non-blank directorImageUrl from the caller wins; otherwise the
                                // generated placeholder is used.
                                val directorImage = if (directorImageUrl.isBlank()) avatarUrl else directorImageUrl

                                val directorInteraction = remember { MutableInteractionSource() }
                                val directorFocused by directorInteraction.collectIsFocusedAsState()
                                // Uses the default animation spec, unlike the 200ms tweens on the
                                // buttons, and grows further, to 108%.
                                val directorScale by animateFloatAsState(
                                    targetValue = if (directorFocused) 1.08f else 1.0f,
                                    label = "director",
                                )

                                // Focusable, so D-pad navigation can land on the director entry.
                                // Its focus drives the scale, the ring and the name styling.
                                Column(
                                    modifier = Modifier
                                        .scale(directorScale)
                                        .clickable(
                                            interactionSource = directorInteraction,
                                            indication = null,
                                            onClick = {},
                                        )
                                        .focusable(interactionSource = directorInteraction),
                                    verticalArrangement = Arrangement.spacedBy(6.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // 54dp circle whose faint fill shows behind the image, for
                                    // example while it loads. The ring appears only when the entry
                                    // is focused.
                                    Box(
                                        modifier = Modifier
                                            .size(54.dp)
                                            .clip(CircleShape)
                                            .background(Color.White.copy(alpha = 0.1f))
                                            .border(
                                                2.dp,
                                                if (directorFocused) Color.White else Color.Transparent,
                                                CircleShape,
                                            )
                                    ) {
                                        // The description is the director's name, so accessibility
                                        // services announce it.
                                        AsyncImage(
                                            model = directorImage,
                                            contentDescription = directorName,
                                            modifier = Modifier.fillMaxSize(),
                                            contentScale = ContentScale.Crop,
                                        )
                                    }

                                    // One line with an ellipsis, so a long name fits the 100dp
                                    // column.
                                    Text(
                                        directorName,
                                        color = if (directorFocused) Color.White else Color.White.copy(alpha = 0.6f),
                                        fontSize = 9.sp,
                                        fontWeight = if (directorFocused) FontWeight.SemiBold else FontWeight.Normal,
                                        fontFamily = LocalAppFontFamily.current,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            }
                        }

                        // --- CAST / ACTORES ---
                        tmdbInfo?.cast?.takeIf { it.isNotBlank() }?.let { castString ->
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                            ) {
                                Text(
                                    "Cast",
                                    color = Color.White,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = LocalAppFontFamily.current,
                                )
                                // Split por coma y tomar máximo 8 actores
                                val castList = castString.split(",").map { it.trim() }.filter { it.isNotBlank() }.take(8)
                                // Example: "A , , B" becomes ["A", "B"]. Only the first eight
                                // non-blank names are kept, so at most eight avatars appear.
                                LazyRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                                ) {
                                    // Each avatar gets the whole list and the photo map, and picks
                                    // its entry by index.
                                    items(castList.size) { index ->
                                        // A focusable avatar with the name; an actor without a photo gets a
                                        // generated one.
                                        AvatarItemContent(castList, castImages).invoke(this, index, currentComposer, 0)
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

/**
 * Connects VodDetailScreen to VodDetailViewModel. Data flows down from the view model, and
 * favorite toggles and load or refresh calls go back to it. hiltViewModel() supplies the instance
 * unless a caller passes one in.
 */
@Composable
fun VodDetailRoute(
    vodId: Int,
    onPlayClick: (Int) -> Unit,
    onBackClick: () -> Unit = {},
    viewModel: VodDetailViewModel = hiltViewModel()
) {
    // Each flow is collected into Compose state, so any emission recomposes the screen with the
    // new values. The parameterless collectAsState requires these to be StateFlows.
    val vodDetailState by viewModel.uiState.collectAsState()
    val castImages by viewModel.castPhotos.collectAsState()
    // A collection of ids; isFavorite below is derived by checking whether vodId is in it.
    val favorites by viewModel.favoriteIds.collectAsState()
    val directorImageUrl by viewModel.directorPhotoUrl.collectAsState()
    val resumePosition by viewModel.resumePosition.collectAsState()
    val playbackProgress by viewModel.playbackProgress.collectAsState()
    // The host owner's lifecycle, used to watch for resume events.
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed on vodId. When the id changes, onDispose removes the old observer, then loadVod runs
    // for the new id and a new observer is registered. Recomposing with the same id reruns
    // nothing.
    DisposableEffect(vodId) {
        viewModel.loadVod(vodId)
        // On every ON_RESUME, such as returning from the player, the resume position for this id
        // is reloaded so the play label shows the latest progress.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refreshResumePosition(vodId)
            }
        }
        // addObserver brings a new observer up to the current lifecycle state. If the owner is
        // already resumed, ON_RESUME fires at once and refreshResumePosition runs right after
        // loadVod.
        lifecycle.addObserver(observer)
        // Removing the observer on dispose stops refreshes for an id that is no longer shown.
        onDispose { lifecycle.removeObserver(observer) }
    }

    // A blank directorImageUrl makes the director avatar fall back to the generated placeholder.
    VodDetailScreen(
        uiState = vodDetailState,
        vodId = vodId,
        onPlayClick = onPlayClick,
        onBackClick = onBackClick,
        isFavorite = favorites.contains(vodId),
        onFavoriteClick = { viewModel.toggleFavorite(vodId) },
        castImages = castImages,
        directorImageUrl = directorImageUrl,
        resumePosition = resumePosition,
        playbackProgress = playbackProgress,
    )
}

/**
 * Expects a 0–10 rating. Halving maps it to 0–5, and the result is clamped, so 14 still shows five
 * stars and negative values show none.
 */
@Composable
private fun StarRating(rating: Float, modifier: Modifier = Modifier) {
    // Convert 10-scale to 5-scale
    val starCount = (rating / 2).coerceIn(0f, 5f)
    // Fractions are truncated, so there are no half stars. Example: 7.8 gives 3.9, which shows 3
    // bright stars; 9.9 gives 4.95, which shows 4. Only a rating of 10 or more fills all five.
    val fullStars = starCount.toInt()
    
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Always draws five icons. Indices below fullStars get the opaque tint and the rest are
        // dimmed.
        repeat(5) { index ->
            Icon(
                imageVector = Icons.Default.Star,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = if (index < fullStars) Color(0xFFFFFFFF) else Color.White.copy(alpha = 0.2f)
            )
        }
    }
}
