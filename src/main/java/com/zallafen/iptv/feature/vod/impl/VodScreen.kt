/*
 * Renders the movie grid screen for remote or D-pad navigation. VodRoute collects the view model's
 * flows and hands them to VodScreen. VodScreen shows a loader, an error with retry, or, on
 * success, either NormalModeContent (category sidebar plus poster grid) or SearchModeContent, with
 * the PIN dialog, category action sheet and reorder dialog drawn on top. VodScreen owns the shared
 * MutableState holders: search activity, query, PIN target, options target and sidebar-focus
 * request. The children write to these holders and VodScreen reacts on the next recomposition.
 * Sidebar picks go through handleSelection, and grid arrow keys go through prefetchItem, which
 * calls moveGridFocus.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdaptiveDimens
import unnamed.LocalIsTelevision
import unnamed.UserPreferences
import unnamed.SpValue
import unnamed.LocalAppDimensions
import unnamed.ErrorMessage
import unnamed.ParentalPinDialog
import unnamed.CategoryActionSheet
import unnamed.CategoryReorderDialog
import com.zallafen.iptv.core.model.VodInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import unnamed.ZxtvLoader
import unnamed.moveGridFocus
import unnamed.VodEntry
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.getValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import unnamed.LocalAppFontFamily
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.streambuzz.leopro.R
import kotlinx.coroutines.CoroutineScope
import unnamed.SurfaceContainerHigh
import unnamed.WatchProgressRing
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

// Normal (non-search) content of the VOD screen: the category sidebar,
// the stream grid with its sorting, and the D-pad handling of both.
@Composable
private fun NormalModeContent(
    state: VodListState,
    focusSidebarRequest: MutableState<Boolean>,
    sidebarFocusRequester: FocusRequester,
    activeCategoryId: MutableState<String?>,
    backgroundPainter: Painter,
    categoryOptionsId: MutableState<String>,
    onSearchClick: () -> Unit,
    onCategoryClick: (String) -> Unit,
    showPinDialog: MutableState<Boolean>,
    pinCategoryId: MutableState<String?>,
    pinCategoryName: MutableState<String?>,
    isSearchActive: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    sortMode: MutableState<String>,
    pendingStream: VodStream?,
    onStreamClick: (VodStream) -> Unit,
    dimens: AdaptiveDimens,
    progressByStreamId: Map<Int, Float>,
    onFocused: (Int) -> Unit
) {
    // Neither requester is attached to a modifier here. Both are handed to handleSelection, which
    // requests focus on them after a Right-key selection; each request is wrapped in runCatching.
    val headerFocusRequester = remember { FocusRequester() }
    val firstItemFocusRequester = remember { FocusRequester() }
    // Grid position saved across recreation; -1 means none. It is set on focus and on click. The
    // first-focus effect below reads it to skip the sidebar, and the ON_RESUME observer reads it
    // to refocus that poster.
    val gridFocusIndex = rememberSaveable { mutableIntStateOf(-1) }
    // True only between a poster click and the next ON_RESUME. While it is set, a category change
    // does not reset gridFocusIndex, so the resume observer can still restore the clicked poster.
    val restoreGridFocus = rememberSaveable { mutableStateOf(false) }
    // Chooses whether the sidebar is drawn, and with it the grid's column count (6 or 8) and its
    // width weight. DirectionLeft from the first grid column sets it back to true.
    val isSidebarVisible = rememberSaveable { mutableStateOf(true) }
    LocalIsTelevision.current
    // Used by handleSelection, prefetchItem and the resume restore. Sidebar scrolling and focus
    // moves use focusScope instead.
    val scope = rememberCoroutineScope()

    // Keyed on the flag, so the effect runs each time it flips. It acts only on true. Resetting
    // the flag to false lets a later true, for example from leaving search again, trigger another
    // focus request. runCatching absorbs the exception requestFocus throws when the requester is
    // not yet attached.
    LaunchedEffect(focusSidebarRequest.value) {
        if (focusSidebarRequest.value) {
            runCatching { sidebarFocusRequester.requestFocus() }
            focusSidebarRequest.value = false
        }
    }

    val gridState = rememberLazyGridState()
    // VodScreen composes this only in its Success branch, so the cast holds for the shown callers.
    // Any other state would throw here.
    val successState = state as VodListState.Success
    successState.recentlyWatchedIds.isEmpty()
    // Scroll state of the sidebar LazyColumn. The key handler scrolls it by index instead of
    // moving focus between rows.
    val categoryListState = rememberLazyListState()

    // Runs once per entry into this composable, so the sidebar always opens scrolled to its top.
    LaunchedEffect(Unit) {
        categoryListState.scrollToItem(0)
    }

    // Without a focused grid item, the sidebar takes focus after a short delay.
    LaunchedEffect(Unit) {
        // A saved grid index means focus is meant to return to a poster through the ON_RESUME
        // restore, so the sidebar must not take it first.
        if (gridFocusIndex.intValue >= 0) return@LaunchedEffect
        delay(350)
        try {
            sidebarFocusRequester.requestFocus()
        } catch (e: Exception) {
        }
    }

    // Separate scope for sidebar scrolling and focus transfers, started from key handlers outside
    // composition.
    val focusScope = rememberCoroutineScope()
    // 10dp in pixels, passed negated as the scroll offset. The target row then sits 10dp below the
    // list's top edge instead of flush against it; at density 2.0 that is 20px.
    val spacingPx = with(LocalDensity.current) { 10.dp.roundToPx() }

    // Rebuilt on every recomposition. The order is fixed: search, Favorites, Recently, Latest
    // Movies, then one entry per category in the state's order. catListStateHolder indexes into
    // this list, so that order is the index space used by key handling and handleSelection.
    val entries = buildList {
        add(VodEntry(
            "search",
            "search",
            "Search",
            0,
            "",
            false
        ))
        add(VodEntry(
            "cat",
            "favorites",
            "Favorites",
            successState.favoriteIds.size,
            "",
            false
        ))
        add(VodEntry(
            "cat",
            "recently",
            "Recently",
            successState.recentlyWatchedIds.size,
            "",
            false
        ))
        // The count shown for Latest Movies is the constant 100, whatever the size of the latest
        // list.
        add(VodEntry(
            "cat",
            "latest",
            "Latest Movies",
            100,
            "",
            false
        ))
        // A category whose name the adult filter matches is masked: dashes for the title, count 0
        // and no icon.
        for (category in successState.categories) {
            val isHidden = UserPreferences.AdultCategoryFilter.isAdultCategory(category.name)
            // A masked category counts as locked unless it is the one whose PIN was just accepted.
            // For example, with activeCategoryId "7", category "7" drops this lock and stays
            // locked only if "7" is in lockedCategoryIds.
            val shouldIgnoreLock = isHidden && category.id != activeCategoryId.value
            val isLoading = successState.lockedCategoryIds.contains(category.id)
            val displayName = if (isHidden) "\u2014 \u2014 \u2014" else category.name
            val count = if (isHidden) 0 else category.num
            val icon = if (isHidden) "" else category.icon
            // An entry is locked if either rule applies. handleSelection opens the PIN dialog for
            // locked entries instead of selecting them.
            val locked = shouldIgnoreLock || isLoading
            add(VodEntry(
                "cat",
                category.id,
                displayName,
                count,
                icon,
                locked
            ))
        }
    }

    // Index into entries of the highlighted sidebar row. Arrow keys change it; the highlight and
    // selection follow it.
    val catListStateHolder = rememberSaveable { mutableIntStateOf(0) }
    // Set on the first auto-repeat of a held select key so the matching KeyUp does not also count
    // as a tap.
    val longPressHandled = remember { mutableStateOf(false) }
    // Moves the highlight to the selected category when the selection or entry count changes. For
    // example, selectedCategoryId "recently" gives index 2. An id not in entries leaves the
    // highlight where it was.
    LaunchedEffect(entries.size, successState.selectedCategoryId) {
        val index = entries.indexOfFirst { it.id == successState.selectedCategoryId }
        if (index >= 0) {
            catListStateHolder.intValue = index
        }
    }

    // The background image is drawn first and the transparent Row is laid over it, so the art
    // shows behind both panes.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0C0A0A))) {
        Image(
            painter = backgroundPainter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Row(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
            if (isSidebarVisible.value) {
                // The sidebar takes 22% of the width and a translucent black backdrop. The grid
                // column takes the rest through its weight.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.22f)
                        .fillMaxHeight(1f)
                        .background(Color.Black.copy(alpha = 0.38f))
                ) {
                    // The list as a whole is the focus target, through focusable(). The
                    // highlighted row is whichever index equals catListStateHolder, so Up and Down
                    // change that index and scroll, not the focused node.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .focusRequester(sidebarFocusRequester)
                            .onKeyEvent { event ->
                                val isSelectKey = event.key == Key.DirectionCenter || event.key == Key.Enter
                                // The returned value decides propagation. Keys left unhandled,
                                // such as Left or Back, fall through to the default focus search
                                // and BackHandler.
                                var handled = false
                                if (!isSelectKey) {
                                    if (event.type == KeyEventType.KeyDown) {
                                        when (event.key) {
                                            // Down moves the highlight one row, up to the last
                                            // entry, and animates that row into view. The key is
                                            // consumed even at the end so focus cannot leave the
                                            // list downward.
                                            Key.DirectionDown -> {
                                                if (catListStateHolder.intValue < entries.size - 1) {
                                                    catListStateHolder.intValue = catListStateHolder.intValue + 1
                                                    focusScope.launch {
                                                        categoryListState.animateScrollToItem(
                                                            catListStateHolder.intValue,
                                                            -spacingPx
                                                        )
                                                    }
                                                }
                                                handled = true
                                            }
                                            Key.DirectionUp -> {
                                                if (catListStateHolder.intValue > 0) {
                                                    catListStateHolder.intValue = catListStateHolder.intValue - 1
                                                    focusScope.launch {
                                                        categoryListState.animateScrollToItem(
                                                            catListStateHolder.intValue,
                                                            -spacingPx
                                                        )
                                                    }
                                                }
                                                handled = true
                                            }
                                            // Right picks the highlighted entry with shiftServers
                                            // true, so a plain category also moves focus into its
                                            // grid.
                                            Key.DirectionRight -> {
                                                handleSelection(
                                                    entries, onSearchClick, onCategoryClick, activeCategoryId,
                                                    isSearchActive, searchQuery, pinCategoryId, pinCategoryName,
                                                    showPinDialog, scope, gridState, gridFocusIndex,
                                                    firstItemFocusRequester, headerFocusRequester,
                                                    catListStateHolder.intValue, true
                                                )
                                                handled = true
                                            }
                                        }
                                    }
                                } else if (event.type == KeyEventType.KeyDown) {
                                    // Holding the select key opens the options of a real category.
                                    if (event.nativeKeyEvent.repeatCount >= 1 && !longPressHandled.value) {
                                        // A held select key produces KeyDown repeats with
                                        // repeatCount 1 and up. Only the first repeat acts,
                                        // opening the action sheet for a real category. Search and
                                        // the three built-in entries are skipped. Every select
                                        // KeyDown is consumed, so a plain tap acts only on KeyUp.
                                        longPressHandled.value = true
                                        val entry = entries.getOrNull(catListStateHolder.intValue)
                                        if (entry != null && entry.kind == "cat") {
                                            val id = entry.id
                                            if (id != null && !listOf("favorites", "recently", "latest").contains(id)) {
                                                categoryOptionsId.value = id
                                            }
                                        }
                                    }
                                    handled = true
                                } else if (event.type == KeyEventType.KeyUp) {
                                    // KeyUp after a hold only clears the flag. KeyUp after a short
                                    // press selects the entry with shiftServers false, so focus
                                    // stays in the sidebar.
                                    if (longPressHandled.value) {
                                        longPressHandled.value = false
                                    } else {
                                        handleSelection(
                                            entries, onSearchClick, onCategoryClick, activeCategoryId,
                                            isSearchActive, searchQuery, pinCategoryId, pinCategoryName,
                                            showPinDialog, scope, gridState, gridFocusIndex,
                                            firstItemFocusRequester, headerFocusRequester,
                                            catListStateHolder.intValue, false
                                        )
                                    }
                                    handled = true
                                }
                                handled
                            }
                            .focusable(),
                        state = categoryListState,
                        contentPadding = PaddingValues(start = 6.dp, top = 14.dp, end = 6.dp, bottom = 14.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Keys combine kind and id, so the search entry and a category whose id
                        // happened to be "search" would still get distinct keys.
                        items(entries, key = { "${it.kind}:${it.id}" }) { entry ->
                            val index = entries.indexOf(entry)
                            // Touch and mouse path: a click moves the highlight to this row and
                            // selects it. A long click opens options under the same rule as the
                            // held select key.
                            vodSidebarRow(
                                entry,
                                index == catListStateHolder.intValue,
                                {
                                    catListStateHolder.intValue = index
                                    handleSelection(
                                        entries, onSearchClick, onCategoryClick, activeCategoryId,
                                        isSearchActive, searchQuery, pinCategoryId, pinCategoryName,
                                        showPinDialog, scope, gridState, gridFocusIndex,
                                        firstItemFocusRequester, headerFocusRequester,
                                        index, false
                                    )
                                },
                                {
                                    val id = entry.id
                                    if (entry.kind == "cat" && id != null &&
                                        !listOf("favorites", "recently", "latest").contains(id)
                                    ) {
                                        categoryOptionsId.value = id
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // The key handler uses this to find row edges: index % columns == 0 is the first
            // column, and columns - 1 is the last.
            val columns = if (isSidebarVisible.value) 6 else 8

            Column(
                modifier = Modifier
                    .weight(if (isSidebarVisible.value) 0.78f else 1.0f)
                    .fillMaxHeight(1f)
                    .background(Color.Transparent)
                    .padding(start = 10.dp)
            ) {
                // The "latest" pseudo-category reads the separate latest list. Every other
                // selection, including favorites and recently, reads streams.
                val sourceStreams = if (successState.selectedCategoryId == "latest")
                    successState.latest
                else
                    successState.streams

                // Recomputed only when the source list or sort mode changes. Duplicates by id are
                // dropped first, keeping the first. A rating that does not parse counts as 0.0, so
                // ratings "8", "7.5" and "" sort as 8, 7.5, "". Any other mode, including
                // "Default", keeps the source order.
                val sortedStreams = remember(sourceStreams, sortMode.value) {
                    sourceStreams.distinctBy { it.id }.let { s ->
                        when (sortMode.value) {
                            "Z to A" -> s.sortedByDescending { it.name.lowercase() }
                            "High Rated First" -> s.sortedByDescending { it.rating.toDoubleOrNull() ?: 0.0 }
                            "A to Z" -> s.sortedBy { it.name.lowercase() }
                            else -> s
                        }
                    }
                }
                // Grid position of the focused poster, not saved across recreation. It drives the
                // counter and the key handler; -1 means no poster has had focus yet.
                val focusedIndex = remember { mutableIntStateOf(-1) }
                // Filled lazily as grid items compose, one requester per position. Positions, not
                // stream ids, are the keys, so after a re-sort an index refers to whichever stream
                // now sits there.
                val focusRequesters = remember { LinkedHashMap<Int, FocusRequester>() }

                // Replays a click once the list holding a pending stream is available. VodScreen
                // passes null, so the effect returns at once there.
                LaunchedEffect(sortedStreams) {
                    val target = pendingStream ?: return@LaunchedEffect
                    sortedStreams.firstOrNull { it.id == target.id }?.let(onStreamClick)
                }

                // Built-in ids get fixed titles. Any other id takes its category's name, or
                // "Movies" if no category matches.
                val title = when (successState.selectedCategoryId) {
                    "recently" -> "\uD83D\uDD50 Recently Watched"
                    "latest" -> "Latest Movies"
                    "favorites" -> "\u2764\uFE0F Favorites"
                    else -> successState.categories.firstOrNull { it.id == successState.selectedCategoryId }?.name
                        ?: "Movies"
                }

                val count = sortedStreams.size
                // The counter is 1-based and clamped to the list size. For example, a focused
                // index of 11 with 10 streams shows 10/10, no focus shows 1/10, and an empty list
                // shows 0/0.
                val position = if (focusedIndex.intValue >= 0) minOf(focusedIndex.intValue + 1, count) else 1
                val counter = if (count > 0) "$position/$count" else "0/0"

                Row(
                    modifier = Modifier.fillMaxWidth().padding(end = 4.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = title,
                            color = Color.White,
                            fontSize = SpValue.box(dimens.titleFontSize),
                            fontFamily = LocalAppFontFamily.current
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = counter,
                            modifier = Modifier.padding(start = 2.dp),
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = LocalAppFontFamily.current
                        )
                    }
                }

                // A new category normally resets the saved position and scrolls to the top. This
                // is skipped while a clicked poster awaits restoration, so returning from playback
                // keeps its place.
                LaunchedEffect(successState.selectedCategoryId) {
                    if (!restoreGridFocus.value) {
                        gridFocusIndex.intValue = -1
                        runCatching { gridState.scrollToItem(0) }
                    }
                }

                val lifecycle = LocalLifecycleOwner.current.lifecycle
                val latestStreams by rememberUpdatedState(sortedStreams)
                // The observer is keyed only on the lifecycle, so it reads the list through
                // latestStreams to check the bounds against the current sortedStreams.
                DisposableEffect(lifecycle) {
                    // On resume after a poster click, the flag is cleared first so the restore
                    // runs once. Then the saved index is scrolled to and focused if it is still in
                    // range. For example, index 14 with 12 streams left does nothing.
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME && restoreGridFocus.value) {
                            restoreGridFocus.value = false
                            val index = gridFocusIndex.intValue
                            if (index in latestStreams.indices) {
                                scope.launch {
                                    runCatching { gridState.scrollToItem(index) }
                                    runCatching { focusRequesters[index]?.requestFocus() }
                                }
                            }
                        }
                    }
                    lifecycle.addObserver(observer)
                    onDispose { lifecycle.removeObserver(observer) }
                }

                // While a category syncs, a loader fills the grid's space. gridState lives outside
                // this branch, so its scroll position survives the swap.
                if (successState.isSyncingCategory) {
                    Box(
                        modifier = Modifier.weight(1f).fillMaxWidth(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        ZxtvLoader(text = "Loading category streams...")
                    }
                } else {
                    // Arrow keys are steered by hand so the grid wraps focus to the sidebar at its
                    // edges and scrolls the target poster in before focusing it.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(columns),
                        modifier = Modifier.weight(1f).onKeyEvent { event ->
                            val isKeyDown = event.type == KeyEventType.KeyDown
                            // Starts from the last focused position. Moves change only this local
                            // copy; focusedIndex catches up when the new card reports focus.
                            var index = focusedIndex.intValue
                            // Matched arrow keys are consumed on both KeyDown and KeyUp, but act
                            // only on KeyDown. Only unmatched keys return false.
                            var handled = true
                            // With 6 columns, indexes 0–5 are the first row. Up from any of them
                            // scrolls the sidebar to its highlighted entry and focuses the
                            // sidebar.
                            if (event.key == Key.DirectionUp && index >= 0 && index < columns) {
                                // Leaving the first row returns focus to the sidebar.
                                if (isKeyDown) {
                                    focusScope.launch {
                                        runCatching {
                                            categoryListState.scrollToItem(catListStateHolder.intValue, -spacingPx)
                                        }
                                        runCatching { sidebarFocusRequester.requestFocus() }
                                    }
                                }
                            } else if (event.key == Key.DirectionUp && index >= columns) {
                                // Up from a lower row targets the same column one row above. For
                                // example, index 8 with 6 columns goes to 2.
                                if (isKeyDown) {
                                    prefetchItem(sortedStreams, scope, gridState, focusRequesters, index - columns)
                                }
                            } else if (event.key == Key.DirectionLeft && index >= 0 && index % columns == 0) {
                                // Left from the first column, for example index 12 with 6 columns,
                                // shows the sidebar if it was hidden and moves focus into it.
                                if (isKeyDown) {
                                    isSidebarVisible.value = true
                                    focusScope.launch {
                                        runCatching {
                                            categoryListState.scrollToItem(catListStateHolder.intValue, -spacingPx)
                                        }
                                        runCatching { sidebarFocusRequester.requestFocus() }
                                    }
                                }
                            } else if (event.key == Key.DirectionLeft && index > 0) {
                                // Left elsewhere steps to the previous poster. For example, index
                                // 13 goes to 12.
                                if (isKeyDown) {
                                    index--
                                    prefetchItem(sortedStreams, scope, gridState, focusRequesters, index)
                                }
                            } else if (event.key == Key.DirectionDown && index >= 0) {
                                // Down targets the same column one row below. Past the last row,
                                // prefetchItem drops the out-of-range index, so nothing moves but
                                // the key is still consumed.
                                if (isKeyDown) {
                                    prefetchItem(sortedStreams, scope, gridState, focusRequesters, index + columns)
                                }
                            } else if (event.key == Key.DirectionRight && index >= 0 &&
                                index % columns != columns - 1
                            ) {
                                // Right steps to the next poster except in the last column. For
                                // example, index 5 with 6 columns falls to the else branch and is
                                // left to default focus search.
                                if (isKeyDown) {
                                    index++
                                    prefetchItem(sortedStreams, scope, gridState, focusRequesters, index)
                                }
                            } else {
                                // This also covers every arrow key while focusedIndex is still -1,
                                // letting default focus search place the first focus.
                                handled = false
                            }
                            handled
                        },
                        state = gridState,
                        contentPadding = PaddingValues(bottom = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Items are keyed by stream id, which is unique here because the list was
                        // de-duplicated by id.
                        items(count = sortedStreams.size, key = { sortedStreams[it].id }) { index ->
                            val item = sortedStreams[index]
                            // getOrPut keeps the same requester for a position across
                            // recompositions, so prefetchItem and the resume observer can reach
                            // it.
                            val itemFocusRequester = focusRequesters.getOrPut(index) { FocusRequester() }
                            MoviePosterCard(
                                item,
                                Modifier.focusRequester(itemFocusRequester),
                                progressByStreamId[item.id] ?: 0f,
                                {
                                    // The position and restore flag are recorded before the click
                                    // is forwarded, so they are in place when ON_RESUME fires on
                                    // return.
                                    gridFocusIndex.intValue = index
                                    restoreGridFocus.value = true
                                    onStreamClick(item)
                                },
                                {
                                    // Runs from the card's LaunchedEffect when it gains focus. It
                                    // updates the counter, the saved position and the caller.
                                    focusedIndex.intValue = index
                                    gridFocusIndex.intValue = index
                                    onFocused(index)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Search layout: a query field with a close button, a sync banner for longer queries, and a
 * five-column grid of loadedState.streams de-duplicated by id. The query is only stored in
 * searchQuery and forwarded through onQueryChange; this composable does not filter the streams by
 * it. Focus changes report grid positions through onItemFocused, with null when the focused poster
 * loses focus.
 */
@Composable
private fun SearchModeContent(
    dimens: AdaptiveDimens,
    state: VodListState,
    onQueryChange: (String) -> Unit,
    searchQuery: MutableState<String>,
    isSearchActive: MutableState<Boolean>,
    showSearch: MutableState<Boolean>,
    watchProgress: Map<Int, Float>,
    onItemFocused: (Int?) -> Unit,
    onMovieClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF060814), Color(0xFF0F142D))))
            .padding(horizontal = 10.dp)
    ) {
        val searchFocusRequester = remember { FocusRequester() }
        // Try to focus the search field up to 12 times, 40 ms apart, until the request succeeds
        LaunchedEffect(Unit) {
            repeat(12) {
                delay(40)
                if (runCatching { searchFocusRequester.requestFocus() }.isSuccess) {
                    return@LaunchedEffect
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimens.screenPadding.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val searchInteractionSource = remember { MutableInteractionSource() }
            val isSearchFocused by searchInteractionSource.collectIsFocusedAsState()
            // The field grows 3% and brightens while the text field holds focus, read from its own
            // interaction source.
            val scale by animateFloatAsState(
                targetValue = if (isSearchFocused) 1.03f else 1.0f,
                label = "searchBar"
            )
            // Search bar — fills remaining width
            val searchBarShape = RoundedCornerShape(18.dp)
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(36.dp)
                    .scale(scale)
                    .clip(searchBarShape)
                    .background(
                        color = if (isSearchFocused) Color.White.copy(alpha = 0.15f) else Color.White.copy(alpha = 0.08f)
                    )
                    .border(
                        width = if (isSearchFocused) 2.dp else 1.dp,
                        color = if (isSearchFocused) Color.White else Color.White.copy(alpha = 0.12f),
                        shape = searchBarShape
                    )
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                    tint = if (isSearchFocused) Color.White else Color.White.copy(alpha = 0.4f),
                    modifier = Modifier
                        .size(16.dp)
                )
                // Remembered per onQueryChange. Each keystroke writes the local state first, so
                // the field and placeholder update, then notifies the caller.
                androidx.compose.foundation.text.BasicTextField(
                    value = searchQuery.value,
                    onValueChange = remember(onQueryChange) {
                        { value ->
                            searchQuery.value = value
                            onQueryChange(value)
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(searchFocusRequester),
                    singleLine = true,
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 13.sp,
                        fontFamily = LocalAppFontFamily.current
                    ),
                    decorationBox = { innerTextField ->
                        if (searchQuery.value.isEmpty()) {
                            Text(
                                "Search movies...",
                                color = Color.White.copy(alpha = 0.3f),
                                fontSize = 13.sp,
                                fontFamily = LocalAppFontFamily.current
                            )
                        }
                        innerTextField()
                    },
                    interactionSource = searchInteractionSource
                )
            }
            // Close button: leaves search mode, clears the query and sends the empty query onward.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.1f))
                    .focusable()
                    .clickable(
                        onClick = remember(onQueryChange) {
                            {
                                isSearchActive.value = false
                                searchQuery.value = ""
                                onQueryChange("")
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = Color.White.copy(alpha = 0.6f),
                    modifier = Modifier.size(16.dp)
                )
            }
        }

        // VodScreen composes this only for Success, so the cast holds for the shown caller.
        val loadedState = state as VodListState.Success
        // The banner needs both a full sync in progress and at least three typed characters. "ab"
        // shows nothing; "abc" shows it.
        if (loadedState.isFullSyncing && searchQuery.value.length >= 3) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 8.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color.Black.copy(alpha = 0.55f))
                    .border(1.dp, Color.White.copy(alpha = 0.12f), RoundedCornerShape(20.dp))
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
                Text(
                    "Loading movies…",
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 12.sp,
                    fontFamily = LocalAppFontFamily.current
                )
            }
        }

        // Dedup is recomputed only when the streams list changes. Positions reported to
        // onItemFocused are positions in this list, and VodScreen looks them up in uiState.streams
        // de-duplicated by id.
        val uniqueStreams = remember(loadedState.streams) {
            loadedState.streams.distinctBy { it.id }
        }
        // Position of the focused poster in uniqueStreams, or -1. The Left-edge exit below depends
        // on it.
        val focusedIndex = remember { mutableIntStateOf(-1) }

        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
            columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(5),
            modifier = Modifier
                .fillMaxSize()
                .onKeyEvent(remember(onQueryChange) {
                    { keyEvent ->
                        // Left from the first grid column, or Back, leaves search mode
                        if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.DirectionLeft &&
                            focusedIndex.intValue >= 0 && focusedIndex.intValue % 5 == 0
                        ) {
                            // showSearch is VodScreen's focusSidebarRequest, so setting it true
                            // makes NormalModeContent focus the sidebar once it is composed again.
                            isSearchActive.value = false
                            searchQuery.value = ""
                            onQueryChange("")
                            showSearch.value = true
                            true
                        } else if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Back) {
                            // Back inside the grid is handled here and consumed. BackHandler in
                            // VodScreen covers Back when the grid does not see the key.
                            isSearchActive.value = false
                            searchQuery.value = ""
                            onQueryChange("")
                            showSearch.value = true
                            true
                        } else {
                            false
                        }
                    }
                }),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(
                bottom = 20.dp
            ),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp),
            userScrollEnabled = true
        ) {
            itemsIndexed(items = uniqueStreams, key = { _, s -> s.id }) { index, stream ->
                val onFocusChanged = remember(index, onItemFocused, focusedIndex) {
                    { isNowFocused: Boolean ->
                        if (isNowFocused) {
                            // Gaining focus records and reports this position.
                            focusedIndex.intValue = index
                            onItemFocused(index)
                        } else if (focusedIndex.intValue == index) {
                            // Losing focus clears only if no other poster has taken the slot, so a
                            // late loss from the previous poster cannot wipe a newer focus.
                            focusedIndex.intValue = -1
                            onItemFocused(null)
                        }
                    }
                }
                // Focus is observed through the modifier here, so the card's own onFocused stays
                // at its no-op default.
                MoviePosterCard(
                    movie = stream,
                    modifier = Modifier.onFocusChanged { onFocusChanged(it.isFocused) },
                    progress = watchProgress[stream.id] ?: 0f,
                    onClick = { onMovieClick(stream.id) }
                )
            }
        }
    }
}

/**
 * Acts on one sidebar entry by position. An index outside entries does nothing. Choosing any entry
 * other than the one stored in selectedServerId clears that id, which in NormalModeContent
 * re-locks a PIN-opened masked category. Search enters search mode. A locked entry opens the PIN
 * dialog. Any other entry is passed to onSelectServer, and with shiftServers true the grid resets
 * to its first poster and takes focus.
 */
fun handleSelection(
    entries: List<VodEntry>,
    onSearch: () -> Unit,
    onSelectServer: (String) -> Unit,
    selectedServerId: MutableState<String?>,
    searchActive: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    pinServerId: MutableState<String?>,
    pinServerTitle: MutableState<String?>,
    showPinDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    gridState: LazyGridState,
    focusIndex: MutableIntState,
    gridFocus: FocusRequester,
    posterFocus: FocusRequester,
    index: Int,
    shiftServers: Boolean
) {
    // For example, choosing Favorites after unlocking category "7" clears "7", so on the next
    // rebuild that entry counts as locked again.
    entries.getOrNull(index)?.let { e ->
        if (e.id != selectedServerId.value) selectedServerId.value = null
        when {
            // Search clears any previous query before onSearch, so the field opens empty.
            e.kind == "search" -> {
                searchActive.value = true
                searchQuery.value = ""
                onSearch()
            }
            // The locked flag is the one computed when entries was built, in the last composition.
            e.locked -> {
                // Locked entries ask for the PIN before they open
                pinServerId.value = e.id
                pinServerTitle.value = e.title
                showPinDialog.value = true
            }
            else -> {
                // The id is forwarded without checking it. The selected category updates when the
                // caller's new state recomposes the screen.
                onSelectServer(e.id)
                if (shiftServers) {
                    // The grid scrolls to the top, the saved position is set to 0, and both
                    // requesters are asked for focus in turn. Each request is wrapped so an
                    // unattached requester does not stop the rest.
                    scope.launch {
                        gridState.scrollToItem(0)
                        focusIndex.intValue = 0
                        runCatching { gridFocus.requestFocus() }
                        runCatching { posterFocus.requestFocus() }
                    }
                }
            }
        }
    }
}

/**
 * Poster tile used by both grids. It reads focus from its own interaction source, so focus changes
 * scale, border and the onFocused callback together. The image comes from streamIcon, with a
 * bundled no-poster drawable shown while loading, on error and when there is no icon. A rating
 * badge, a watch-progress ring and the name over a dark gradient are drawn on top.
 */
@Composable
private fun MoviePosterCard(
    movie: VodStream,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    onClick: () -> Unit,
    onFocused: () -> Unit = {}
) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // A focused poster grows 8%. The Card's 3:4 ratio (0.75) fixes its height from the grid cell
    // width.
    val scale by animateFloatAsState(if (focused) 1.08f else 1f, label = "poster")
    // Keyed on focus, so onFocused fires once per gain and not on losing focus.
    LaunchedEffect(focused) {
        if (focused) onFocused()
    }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .scale(scale)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = SurfaceContainerHigh),
        border = if (focused) {
            BorderStroke(
                2.dp,
                Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF))),
            )
        } else {
            null
        },
    ) {
        Box(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize().background(SurfaceContainerHigh))
            // The same painter serves as placeholder, error and fallback images.
            val poster = painterResource(R.drawable.no_poster)
            val context = LocalContext.current
            // A blank icon is mapped to null data, which makes the image loader show the fallback
            // painter instead of attempting a request. The request is rebuilt only when streamIcon
            // changes.
            val request = remember(movie.streamIcon) {
                ImageRequest.Builder(context)
                    .data(movie.streamIcon.ifBlank { null })
                    .crossfade(true)
                    .build()
            }
            AsyncImage(
                model = request,
                contentDescription = movie.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = poster,
                error = poster,
                fallback = poster,
                contentScale = ContentScale.Crop,
            )
            val rating = movie.rating
            // Ratings that are blank, "0" or "0.0" get no badge. Any other string, such as "7.2",
            // is shown as given.
            if (rating.isNotBlank() && rating != "0" && rating != "0.0") {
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
            // Progress at or below 2% draws no ring. For example, 0.015 is hidden and 0.3 shows
            // it.
            if (progress > 0.02f) {
                WatchProgressRing(progress, Modifier.align(Alignment.TopEnd).padding(6.dp), size = 30.dp)
            }
            // The gradient runs from transparent to black behind the name so white text stays
            // readable on any poster. The name is cut to two lines with an ellipsis.
            Box(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f), Color.Black)
                        )
                    )
                    .padding(start = 6.dp, top = 20.dp, end = 6.dp, bottom = 6.dp)
            ) {
                Text(
                    movie.name,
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

/**
 * The movies screen: the category sidebar and poster grid (NormalModeContent), or the search
 * (SearchModeContent); a locked category asks for the parental PIN, and a held category opens its
 * lock and rearrange options. selectedStream and selectedInfo, the focused movie, are not shown.
 */
@Composable
fun VodScreen(
    uiState: VodListState,
    watchProgress: Map<Int, Float>,
    selectedStream: VodStream?,
    selectedInfo: VodInfo?,
    onVodFocused: (VodStream?) -> Unit,
    onMovieClick: (Int) -> Unit,
    onCategorySelected: (String) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    enterSearchMode: () -> Unit,
    playlistId: String,
    syncData: () -> Unit,
    lockCategory: (String) -> Unit,
    unlockCategory: (String) -> Unit,
    saveCategoryOrder: (List<String>) -> Unit,
    parentalPin: String = "3536",
) {
    // Dimensions are passed to both content composables for font size and padding.
    val dimens = LocalAppDimensions.current
    // Loaded once here and shared by the loading view and NormalModeContent.
    val background = painterResource(R.drawable.login_bg)
    when (uiState) {
        is VodListState.Loading -> Box(Modifier.fillMaxSize().background(Color(0xFF0C0A0A))) {
            Image(background, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            ZxtvLoader()
        }
        is VodListState.Error -> ErrorMessage(message = null, onRetry = syncData)
        is VodListState.Success -> {
            // These holders use remember, so they reset if the composable is recreated. Only
            // sortMode is saveable. They persist while uiState stays Success, and a move to
            // Loading or Error drops them.
            val isSearchActive = remember { mutableStateOf(false) }
            val searchQuery = remember { mutableStateOf("") }
            val focusSidebarRequest = remember { mutableStateOf(false) }
            val activeCategoryId = remember { mutableStateOf<String?>(null) }
            val categoryOptionsId = remember { mutableStateOf("") }
            val reorderCategoryId = remember { mutableStateOf<String?>(null) }
            val showPinDialog = remember { mutableStateOf(false) }
            val pinCategoryId = remember { mutableStateOf<String?>(null) }
            val pinCategoryName = remember { mutableStateOf<String?>(null) }
            // The initial "Default" is not one of the sort cases in NormalModeContent, so the
            // source order is kept.
            val sortMode = rememberSaveable { mutableStateOf("Default") }
            val sidebarFocusRequester = remember { FocusRequester() }
            // Enabled only in search mode. It mirrors the grid's Back exit and also asks for
            // sidebar focus once normal mode returns.
            BackHandler(enabled = isSearchActive.value) {
                isSearchActive.value = false
                searchQuery.value = ""
                onSearchQueryChanged("")
                focusSidebarRequest.value = true
            }
            // Search positions are turned back into streams by de-duplicating uiState.streams by
            // id. A null position reports null.
            if (isSearchActive.value) {
                SearchModeContent(dimens, uiState, onSearchQueryChanged, searchQuery, isSearchActive, focusSidebarRequest,
                    watchProgress, { index -> onVodFocused(index?.let { uiState.streams.distinctBy { s -> s.id }.getOrNull(it) }) },
                    onMovieClick)
            } else {
                // No pending stream is passed. Focused positions are looked up in the latest or
                // streams list, matching the selected category, de-duplicated by id.
                NormalModeContent(uiState, focusSidebarRequest, sidebarFocusRequester, activeCategoryId, background,
                    categoryOptionsId, enterSearchMode, onCategorySelected, showPinDialog, pinCategoryId, pinCategoryName,
                    isSearchActive, searchQuery, sortMode, null, { onMovieClick(it.id) }, dimens, watchProgress,
                    { index ->
                        val shown = if (uiState.selectedCategoryId == "latest") uiState.latest else uiState.streams
                        onVodFocused(shown.distinctBy { it.id }.getOrNull(index))
                    })
            }
            // The last lambda checks the entered PIN against parentalPin. The first closes the
            // dialog and, if a category is pending, marks it active before selecting it, so its
            // masked-category lock no longer applies.
            if (showPinDialog.value) {
                ParentalPinDialog(
                    pinCategoryName.value.orEmpty(),
                    {
                        showPinDialog.value = false
                        pinCategoryId.value?.let { id ->
                            activeCategoryId.value = id
                            onCategorySelected(id)
                        }
                    },
                    { showPinDialog.value = false },
                    { it == parentalPin },
                )
            }
            // An empty string means no action sheet. Each of the three actions clears the id first
            // so the sheet closes.
            val optionsId = categoryOptionsId.value
            if (optionsId.isNotEmpty()) {
                // The lock action flips the current state: a locked category gets unlockCategory,
                // any other gets lockCategory.
                val isLocked = optionsId in uiState.lockedCategoryIds
                CategoryActionSheet(
                    uiState.categories.firstOrNull { it.id == optionsId }?.name.orEmpty(),
                    isLocked,
                    {
                        categoryOptionsId.value = ""
                        if (isLocked) unlockCategory(optionsId) else lockCategory(optionsId)
                    },
                    {
                        categoryOptionsId.value = ""
                        reorderCategoryId.value = optionsId
                    },
                    { categoryOptionsId.value = "" },
                )
            }
            // The dialog gets every category as (id, name) in the current order, plus the one
            // chosen. Both saving and dismissing clear the id.
            reorderCategoryId.value?.let { id ->
                CategoryReorderDialog(
                    uiState.categories.map { it.id to it.name },
                    id,
                    { order ->
                        saveCategoryOrder(order)
                        reorderCategoryId.value = null
                    },
                    { reorderCategoryId.value = null },
                )
            }
        }
    }
}

/** One sidebar entry: the search entry, or a category with its count; held, it opens the options. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun vodSidebarRow(entry: VodEntry, isSelected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(if (isSelected) Color.White.copy(alpha = 0.15f) else Color.Transparent)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (entry.kind == "search") {
            Icon(Icons.Default.Search, null, Modifier.size(16.dp), tint = Color.White)
        }
        Text(entry.title, Modifier.weight(1f), color = Color.White, fontSize = 13.sp,
            fontFamily = LocalAppFontFamily.current, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The lock icon follows the entry's locked flag, so masked categories show it until their
        // PIN is accepted.
        if (entry.locked) {
            Icon(Icons.Default.Lock, "Locked", Modifier.size(14.dp), tint = Color.White.copy(alpha = 0.6f))
        }
        // A count of 0 hides the number, so the search entry and masked categories show none.
        if (entry.count > 0) {
            Text(entry.count.toString(), color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp,
                fontFamily = LocalAppFontFamily.current)
        }
    }
}

/** Moves the grid's focus to the poster at [index] (VodGridFocusJob), if there is one. */
private fun prefetchItem(
    streams: List<VodStream>,
    scope: CoroutineScope,
    gridState: LazyGridState,
    focusRequesters: MutableMap<Int, FocusRequester>,
    index: Int
) {
    // Targets outside the list are dropped, such as Down from the last row. The focus move runs on
    // the caller's scope.
    if (index in streams.indices) scope.launch { moveGridFocus(gridState, index, focusRequesters) }
}

/**
 * Connects the screen to the Hilt view model. Each state flow is collected with lifecycle
 * awareness and each event goes straight to the matching model method. The model's parentalPin
 * replaces VodScreen's default.
 */
@Composable
fun VodRoute(
    onMovieClick: (Int) -> Unit,
    model: VodViewModel = hiltViewModel()
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val watchProgress by model.watchProgress.collectAsStateWithLifecycle()
    val selectedStream by model.selectedStreamState.collectAsStateWithLifecycle()
    val selectedInfo by model.selectedInfoState.collectAsStateWithLifecycle()
    val playlistId by model.playlistId.collectAsStateWithLifecycle()
    val parentalPin by model.parentalPin.collectAsStateWithLifecycle()

    VodScreen(
        uiState = uiState,
        watchProgress = watchProgress,
        selectedStream = selectedStream,
        selectedInfo = selectedInfo,
        onVodFocused = model::onVodFocused,
        onMovieClick = onMovieClick,
        onCategorySelected = model::onCategorySelected,
        onSearchQueryChanged = model::onSearchQueryChanged,
        enterSearchMode = model::enterSearchMode,
        playlistId = playlistId,
        syncData = model::syncData,
        lockCategory = model::lockCategory,
        unlockCategory = model::unlockCategory,
        saveCategoryOrder = model::saveCategoryOrder,
        parentalPin = parentalPin,
    )
}

// Brings a requested list item into view by scrolling the list by the needed amount.
// Items outside the visible range are approached with an estimated item pitch.
internal suspend fun LazyListState.ensureItemLoaded(index: Int, marginPx: Int) {
    // A single snapshot of the layout is used for the whole decision.
    val info = layoutInfo
    val visible = info.visibleItemsInfo
    // Nothing is laid out yet, so there is nothing to measure against and the call does nothing.
    if (visible.isEmpty()) return
    val vis = visible.firstOrNull { it.index == index }
    if (vis == null) {
        // Pitch is the offset gap between the first two visible items, which includes spacing.
        // With only one visible item its size is used.
        val approxItem = if (visible.size >= 2) visible[1].offset - visible[0].offset else visible.first().size
        // A zero or negative pitch cannot give a usable distance, so the call stops.
        if (approxItem <= 0) return
        // Distance in items past the nearer visible edge: positive below the last visible item,
        // negative above the first.
        val delta = when {
            index > visible.last().index -> index - visible.last().index
            index < visible.first().index -> index - visible.first().index

            else -> 0
        }
        // For example, items 3–8 visible, a 120px pitch and index 11 give 3 × 120 = 360px. The
        // item may still be short of view, so callers may need to call again.
        if (delta != 0) runCatching { scrollBy((delta * approxItem).toFloat()) }
        return
    }
    // The usable band is the viewport shrunk by marginPx at each end.
    val start = info.viewportStartOffset + marginPx
    val end = info.viewportEndOffset - marginPx
    // Negative scrolls up when the top is cut off; positive scrolls down when the bottom is. For
    // example, with a 0–1000 viewport, a 20px margin and an item at 950 of size 100, the overhang
    // is 70.
    val overhang =
        when {
            vis.offset < start -> (vis.offset - start).toFloat()
            vis.offset + vis.size > end -> ((vis.offset + vis.size) - end).toFloat()

            else -> 0f
        }
    // An item already inside the band needs no scroll.
    if (overhang == 0f) return
    runCatching { scrollBy(overhang) }
}
