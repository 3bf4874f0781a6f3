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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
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
import unnamed.CounterFontFamily
import unnamed.HiddenCategories
import unnamed.LoadingIndicator
import unnamed.LocalIsTvDevice
import unnamed.LocalTitleFontFamily
import unnamed.VodEntry

// Normal (non-search) content of the VOD screen: the category sidebar,
// the stream grid with its sorting, and the D-pad handling of both.
@Composable
private fun NormalModeContent(
    state: VodListState,
    focusSidebarRequest: MutableState<Boolean>,
    sidebarFocusRequester: FocusRequester,
    activeCategoryId: MutableState<String>,
    backgroundPainter: Painter,
    categoryOptionsId: MutableState<String>,
    onSearchClick: () -> Unit,
    onCategoryClick: (String) -> Unit,
    showPinDialog: MutableState<Boolean>,
    pinCategoryId: MutableState<String>,
    pinCategoryName: MutableState<String>,
    pinInput: MutableState<String>,
    pinError: MutableState<Boolean>,
    sortMode: MutableState<String>,
    pendingStream: VodStream?,
    onStreamClick: (VodStream) -> Unit,
    dimens: AdaptiveDimens,
    progressByStreamId: Map<Int, Float>,
    onFocused: (Int) -> Unit
) {
    val headerFocusRequester = remember { FocusRequester() }
    val firstItemFocusRequester = remember { FocusRequester() }
    // -1 means no grid item is saved. It is saveable so it survives recreation together with
    // restoreGridFocus.
    val gridFocusIndex = rememberSaveable { mutableIntStateOf(-1) }
    val restoreGridFocus = rememberSaveable { mutableStateOf(false) }
    val isSidebarVisible = rememberSaveable { mutableStateOf(true) }
    LocalIsTvDevice.current
    val scope = rememberCoroutineScope()

    // The flag is reset after use so the next request to true triggers the effect again.
    // runCatching covers a requester that is not attached yet.
    LaunchedEffect(focusSidebarRequest.value) {
        if (focusSidebarRequest.value) {
            runCatching { sidebarFocusRequester.requestFocus() }
            focusSidebarRequest.value = false
        }
    }

    val gridState = rememberLazyGridState()
    // The cast assumes this composable is only shown for a success state; any other VodListState
    // subtype throws ClassCastException here.
    val successState = state as VodListState.Success
    successState.recentlyWatchedIds.isEmpty()
    val categoryListState = rememberLazyListState()

    // The category list always starts at the top when this content enters composition.
    LaunchedEffect(Unit) {
        categoryListState.scrollToItem(0)
    }

    // Without a focused grid item, the sidebar takes focus after a short delay.
    LaunchedEffect(Unit) {
        // A saved grid index means focus is about to be restored to the grid, so the sidebar must
        // not take it.
        if (gridFocusIndex.intValue >= 0) return@LaunchedEffect
        delay(350)
        try {
            sidebarFocusRequester.requestFocus()
        } catch (e: Exception) {
        }
    }

    val focusScope = rememberCoroutineScope()
    val spacingPx = with(LocalDensity.current) { 10.dp.roundToPx() }

    // Entries are rebuilt on every recomposition in a fixed order: search, favorites, recently,
    // latest, then the server categories. The sidebar index stored in catListStateHolder refers to
    // this order.
    val entries = buildList {
        add(VodEntry(
            horizontalGap = "search",
            verticalGap = "search",
            name = "Search",
            sectionLabel = 0,
            iconUrl = "",
            isDisabled = false
        ))
        add(VodEntry(
            horizontalGap = "cat",
            verticalGap = "favorites",
            name = "Favorites",
            sectionLabel = successState.favoriteIds.size,
            iconUrl = "",
            isDisabled = false
        ))
        add(VodEntry(
            horizontalGap = "cat",
            verticalGap = "recently",
            name = "Recently",
            sectionLabel = successState.recentlyWatchedIds.size,
            iconUrl = "",
            isDisabled = false
        ))
        add(VodEntry(
            horizontalGap = "cat",
            verticalGap = "latest",
            name = "Latest Movies",
            sectionLabel = 100,
            iconUrl = "",
            isDisabled = false
        ))
        for (category in successState.categories) {
            val isHidden = HiddenCategories.isHidden(category.name)
            // A hidden category is disabled unless it is the active one. A category listed in
            // lockedCategoryIds is disabled as well.
            val shouldIgnoreLock = isHidden && category.id != activeCategoryId.value
            val isLoading = successState.lockedCategoryIds.contains(category.id)
            // Hidden categories show placeholder dashes, a zero count and no icon.
            val displayName = if (isHidden) "\u2014 \u2014 \u2014" else category.name
            val count = if (isHidden) 0 else category.num
            val icon = if (isHidden) "" else category.icon
            val locked = shouldIgnoreLock || isLoading
            add(VodEntry(
                horizontalGap = "cat",
                verticalGap = category.id,
                name = displayName,
                sectionLabel = count,
                iconUrl = icon,
                isDisabled = locked
            ))
        }
    }

    val catListStateHolder = rememberSaveable { mutableIntStateOf(0) }
    // This is set by the first repeated select KeyDown and cleared on the matching KeyUp.
    val longPressHandled = remember { mutableStateOf(false) }
    // This keeps the sidebar highlight on the selected category. If the id is not among the
    // entries, the previous index stays.
    LaunchedEffect(entries.size, successState.selectedCategoryId) {
        val index = entries.indexOfFirst { it.verticalGap == successState.selectedCategoryId }
        if (index >= 0) {
            catListStateHolder.intValue = index
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0C0A0A))) {
        Image(
            painter = backgroundPainter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Row(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
            if (isSidebarVisible.value) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.22f)
                        .fillMaxHeight(1f)
                        .background(Color.Black.copy(alpha = 0.38f))
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .focusRequester(sidebarFocusRequester)
                            .onKeyEvent { event ->
                                val isSelectKey = event.key == Key.DirectionCenter || event.key == Key.Enter
                                // The select key is handled on both KeyDown and KeyUp. A repeated
                                // KeyDown (repeatCount >= 1) is treated as a long press. The
                                // following KeyUp only clears the flag, so one press never both
                                // opens the options and selects.
                                var handled = false
                                if (!isSelectKey) {
                                    if (event.type == KeyEventType.KeyDown) {
                                        when (event.key) {
                                            Key.DirectionDown -> {
                                                // The index is clamped to the list bounds, but the
                                                // key is still consumed at either end, so focus
                                                // cannot leave the sidebar vertically.
                                                if (catListStateHolder.intValue < entries.size - 1) {
                                                    catListStateHolder.intValue = catListStateHolder.intValue + 1
                                                    focusScope.launch {
                                                        // A negative offset of one spacing (10dp in pixels)
                                                        // leaves a gap above the target row instead of
                                                        // pinning it to the top edge.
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
                                            Key.DirectionRight -> {
                                                // Right acts like select on the highlighted entry;
                                                // the final true distinguishes it from a select-key
                                                // or click selection.
                                                handleSelection(
                                                    entries, onSearchClick, onCategoryClick, activeCategoryId,
                                                    showPinDialog, pinCategoryId, pinCategoryName, pinInput,
                                                    pinError, scope, gridState, gridFocusIndex,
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
                                        longPressHandled.value = true
                                        val entry = entries.getOrNull(catListStateHolder.intValue)
                                        if (entry != null && entry.horizontalGap == "cat") {
                                            val id = entry.verticalGap
                                            // The three fixed pseudo-categories have no options,
                                            // so only server categories open the options dialog.
                                            if (id != null && !listOf("favorites", "recently", "latest").contains(id)) {
                                                categoryOptionsId.value = id
                                            }
                                        }
                                    }
                                    handled = true
                                } else if (event.type == KeyEventType.KeyUp) {
                                    if (longPressHandled.value) {
                                        longPressHandled.value = false
                                    } else {
                                        handleSelection(
                                            entries, onSearchClick, onCategoryClick, activeCategoryId,
                                            showPinDialog, pinCategoryId, pinCategoryName, pinInput,
                                            pinError, scope, gridState, gridFocusIndex,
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
                        // The key joins kind and id, so the search entry and category entries with
                        // the same id string get distinct keys.
                        items(entries, key = { "${it.horizontalGap}:${it.verticalGap}" }) { entry ->
                            val index = entries.indexOf(entry)
                            vodSidebarRow(
                                entry,
                                index == catListStateHolder.intValue,
                                {
                                    // A click moves the highlight first, so later D-pad moves
                                    // continue from the clicked entry.
                                    catListStateHolder.intValue = index
                                    handleSelection(
                                        entries, onSearchClick, onCategoryClick, activeCategoryId,
                                        showPinDialog, pinCategoryId, pinCategoryName, pinInput,
                                        pinError, scope, gridState, gridFocusIndex,
                                        firstItemFocusRequester, headerFocusRequester,
                                        index, false
                                    )
                                },
                                {
                                    val id = entry.verticalGap
                                    if (entry.horizontalGap == "cat" && id != null &&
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

            // The key handling below derives rows and columns from this count, so it must match
            // GridCells.Fixed.
            val columns = if (isSidebarVisible.value) 6 else 8

            Column(
                modifier = Modifier
                    .weight(if (isSidebarVisible.value) 0.78f else 1.0f)
                    .fillMaxHeight(1f)
                    .background(Color.Transparent)
                    .padding(start = 10.dp)
            ) {
                // "latest" reads its own list; every other selection reads the category streams.
                val sourceStreams = if (successState.selectedCategoryId == "latest")
                    successState.latest
                else
                    successState.streams

                // Duplicates are dropped by id before sorting because the grid below keys items by
                // stream id, and lazy layouts reject duplicate keys. Names compare
                // case-insensitively, unparsable ratings count as 0.0, and an unknown sort mode
                // keeps the source order.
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
                // This is not saveable, so after recreation the counter falls back to position 1
                // until an item reports focus.
                val focusedIndex = remember { mutableIntStateOf(-1) }
                val focusRequesters = remember { LinkedHashMap<Int, FocusRequester>() }

                // When a stream is pending, it is opened once it appears in the sorted list; if it
                // is absent, nothing happens.
                LaunchedEffect(sortedStreams) {
                    val target = pendingStream ?: return@LaunchedEffect
                    sortedStreams.firstOrNull { it.id == target.id }?.let(onStreamClick)
                }

                // A selected id that matches no known category falls back to the title "Movies".
                val title = when (successState.selectedCategoryId) {
                    "recently" -> "\uD83D\uDD50 Recently Watched"
                    "latest" -> "Latest Movies"
                    "favorites" -> "\u2764\uFE0F Favorites"
                    else -> successState.categories.firstOrNull { it.id == successState.selectedCategoryId }?.name
                        ?: "Movies"
                }

                val count = sortedStreams.size
                // The position is 1-based and clamped to count. Focused index 4 of 30 shows
                // "5/30", nothing focused shows "1/30", and an empty list shows "0/0".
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
                            fontSize = dimens.titleFontSize,
                            fontFamily = LocalTitleFontFamily.current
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
                            fontFamily = CounterFontFamily
                        )
                    }
                }

                // A category change scrolls the grid to the top and forgets the saved index,
                // except while a restore after playback is pending, so returning from a stream
                // keeps its position.
                LaunchedEffect(successState.selectedCategoryId) {
                    if (!restoreGridFocus.value) {
                        gridFocusIndex.intValue = -1
                        runCatching { gridState.scrollToItem(0) }
                    }
                }

                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // The observer is keyed only on the lifecycle, so it keeps the sortedStreams list
                // from when the effect started; the bounds check below guards against that list
                // having changed.
                DisposableEffect(lifecycle) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME && restoreGridFocus.value) {
                            restoreGridFocus.value = false
                            val index = gridFocusIndex.intValue
                            // The restore is skipped when the saved index is outside the current
                            // list, for example after the category shrank. The flag is already
                            // cleared, so the restore runs at most once per click.
                            if (index in sortedStreams.indices) {
                                scope.launch {
                                    runCatching { gridState.scrollToItem(index) }
                                    runCatching { firstItemFocusRequester.requestFocus() }
                                }
                            }
                        }
                    }
                    lifecycle.addObserver(observer)
                    onDispose { lifecycle.removeObserver(observer) }
                }

                if (successState.isSyncing) {
                    Box(
                        modifier = Modifier.weight(1f).fillMaxWidth(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingIndicator(message = "Loading category streams...")
                    }
                } else {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(columns),
                        modifier = Modifier.weight(1f).onKeyEvent { event ->
                            val isKeyDown = event.type == KeyEventType.KeyDown
                            var index = focusedIndex.intValue
                            var handled = true
                            // Only the first row leaves for the sidebar. With 6 columns these are
                            // indices 0 to 5. Both KeyDown and KeyUp are consumed so the key-up
                            // does not reach other handlers.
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
                                if (isKeyDown) {
                                    prefetchItem(sortedStreams, scope, gridState, focusRequesters, index - columns)
                                }
                            } else if (event.key == Key.DirectionLeft && index >= 0 && index % columns == 0) {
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
                                if (isKeyDown) {
                                    // The target index is computed locally for prefetching.
                                    // focusedIndex itself changes only when the item reports
                                    // focus.
                                    index--
                                    prefetchItem(sortedStreams, scope, gridState, focusRequesters, index)
                                }
                            } else if (event.key == Key.DirectionDown && index >= 0) {
                                if (isKeyDown) {
                                    prefetchItem(sortedStreams, scope, gridState, focusRequesters, index + columns)
                                }
                            } else if (event.key == Key.DirectionRight && index >= 0 &&
                                index % columns != columns - 1
                            ) {
                                if (isKeyDown) {
                                    index++
                                    prefetchItem(sortedStreams, scope, gridState, focusRequesters, index)
                                }
                            } else {
                                // Unhandled keys, select included, pass on so the items' own click
                                // handling still receives them.
                                handled = false
                            }
                            handled
                        },
                        state = gridState,
                        contentPadding = PaddingValues(bottom = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        items(count = sortedStreams.size, key = { sortedStreams[it].id }) { index ->
                            val item = sortedStreams[index]
                            // Requesters are cached by grid position, not by stream id, so after a
                            // re-sort the requester at a position belongs to whichever stream now
                            // sits there.
                            val itemFocusRequester = focusRequesters.getOrPut(index) { FocusRequester() }
                            showVodItem(
                                item,
                                Modifier.focusRequester(itemFocusRequester),
                                progressByStreamId[item.id] ?: 0f,
                                {
                                    // Saving the index and raising the restore flag lets the
                                    // ON_RESUME observer put the grid back on this item after
                                    // playback.
                                    gridFocusIndex.intValue = index
                                    restoreGridFocus.value = true
                                    onStreamClick(item)
                                },
                                {
                                    // One index drives the counter; the saveable one survives
                                    // recreation for restoring focus.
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
