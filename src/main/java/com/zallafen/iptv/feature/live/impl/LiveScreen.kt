package com.zallafen.iptv.feature.live.impl

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.zallafen.iptv.core.model.LiveStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AccentColor
import unnamed.CategoryReorderDialog
import unnamed.ComposeSingletons
import unnamed.EpgStripKt
import unnamed.ErrorMessage
import unnamed.HighlightColor
import unnamed.ParentalPinDialog
import unnamed.ZxtvLoader

/**
 * The Live TV screen: the channel playing full size under the guide overlay, which lists Favorites
 * and the categories on the left and the channels of the chosen one on the right, with the search
 * above. A tap on the picture, or Back, opens the guide; a channel click plays it and closes the
 * guide, and the channel's strip shows for a few seconds. A locked category asks for the parental
 * PIN before it opens, and the adult profile asks for it once, when the screen opens (leaving
 * otherwise). A long click on a category opens the category order.
 */
@Composable
fun LiveScreen(onBack: () -> Unit, onOpenSettings: () -> Unit, viewModel: LiveViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val playingId = viewModel.currentChannelId.collectAsStateWithLifecycle()
    val parentalPin by viewModel.parentalPin.collectAsStateWithLifecycle()
    val fillMode by viewModel.fillMode.collectAsStateWithLifecycle()
    val refreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val success = uiState as? LiveState.Success
    val scope = rememberCoroutineScope()
    val menuVisible = remember { mutableStateOf(true) }
    val searchVisible = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val hudVisible = remember { mutableStateOf(false) }
    // The clicked category's 1-based position (Favorites 0; -1 until a click, which marks the view
    // model's category), whether the category names show, and the chosen channel's row.
    val focusIndex = remember { mutableStateOf(-1) }
    val isExpanded = remember { mutableStateOf(true) }
    val selectedIndex = remember { mutableStateOf(-1) }
    val selectedCategoryId = remember { mutableStateOf("") }
    val adultUnlocked = remember { mutableStateOf(false) }
    // The category whose PIN is asked, and the one a long click picked for the category order.
    val pinCategoryId = remember { mutableStateOf<String?>(null) }
    val pendingCategoryId = remember { mutableStateOf<String?>(null) }
    // States the guide rows hand on to onCategoryClick that the plain form reads nowhere.
    val lastIndex = remember { mutableStateOf(-1) }
    val streams = remember { mutableStateOf(emptyList<LiveStream>()) }
    val streamsQuery = remember { mutableStateOf("") }
    val categorySearch = remember { mutableStateOf("") }
    val favoritesOnly = remember { mutableStateOf(false) }
    val channelFocus = remember { FocusRequester() }
    val channelList = rememberLazyListState()
    val categoryList = rememberLazyListState()
    val onCategorySelected: (String) -> Unit = { id ->
        if (success != null && id in success.lockedCategoryIds) pinCategoryId.value = id else viewModel.selectCategory(id)
    }

    LaunchedEffect(Unit) { viewModel.markLiveActive() }
    // Opening the guide scrolls the category column to the focused category (Favorites and the
    // divider come first, so a category's list index is one past its position) and the channel
    // list to the channel playing.
    LaunchedEffect(menuVisible.value, success != null) {
        if (menuVisible.value && success != null) {
            guideOverlayRetryJob(categoryList, success.categories.size + 2, focusIndex)
            selectedIndex.value = success.streams.indexOfFirst { it.id == playingId.value }
            guideScrollJob(channelList, success.streams.size, selectedIndex)
        }
    }
    LaunchedEffect(playingId.value, menuVisible.value) {
        hudVisible.value = true
        delay(5000)
        hudVisible.value = false
    }
    BackHandler(enabled = !menuVisible.value) { menuVisible.value = true }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(
            factory = { PlayerView(it).apply { useController = false; player = viewModel.playerController.exoPlayer } },
            modifier = Modifier.fillMaxSize(),
            update = {
                it.resizeMode = if (fillMode == "fit") AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_FILL
            },
            onRelease = { it.player = null },
        )
        Box(Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures(onTap = SetFlagTrueAction(menuVisible)) })
        AnimatedVisibility(refreshing, Modifier.align(Alignment.BottomCenter)) {
            ComposeSingletons.AnimatedVisibilityLambda.invoke(this, currentComposer, 0)
        }
        val playingIndex = success?.streams?.indexOfFirst { it.id == playingId.value } ?: -1
        if (!menuVisible.value && hudVisible.value && playingIndex >= 0) {
            val channel = success!!.streams[playingIndex]
            EpgStripKt.EpgStrip(channel.name, "${playingIndex + 1}", channel.streamIcon,
                Modifier.align(Alignment.BottomCenter).padding(24.dp), currentComposer, 0, 0)
        }
        if (uiState is LiveState.Loading) ZxtvLoader()
        if (uiState is LiveState.Error) ErrorMessage(message = null, onRetry = viewModel::syncData)
        if (menuVisible.value && success != null) {
            Row(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f))) {
                Column(
                    Modifier.width(if (isExpanded.value) 300.dp else 96.dp).fillMaxHeight()
                        .onFocusChanged { if (it.hasFocus) isExpanded.value = true }
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.clickable { menuVisible.value = false }.padding(10.dp)) {
                            ComposeSingletons.EmojiIconLambda.invoke(false, currentComposer, 0)
                        }
                        Box(Modifier.clickable {
                            if (searchVisible.value) ClearSearchAction(searchQuery, viewModel)() else viewModel.enterSearchMode()
                            searchVisible.value = !searchVisible.value
                        }.padding(10.dp)) {
                            ComposeSingletons.SearchTextLambda.invoke(searchVisible.value, currentComposer, 0)
                        }
                        Text("\u2699", Modifier.clickable(onClick = onOpenSettings).padding(10.dp), Color.White, 20.sp)
                    }
                    if (searchVisible.value) {
                        TextField(
                            value = searchQuery.value,
                            onValueChange = { searchQuery.value = it; viewModel.setSearchQuery(it) },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { ComposeSingletons.SearchLabelLambda.invoke(currentComposer, 0) },
                            singleLine = true,
                        )
                    }
                    LazyColumn(Modifier.fillMaxSize(), categoryList) {
                        item {
                            FavoritesHeaderItem(success.highlightedCategoryId, success.adultMode, focusIndex, isExpanded,
                                onCategorySelected, success, selectedCategoryId, scope, selectedIndex, lastIndex, streams,
                                streamsQuery, channelFocus, adultUnlocked, searchQuery, categorySearch, favoritesOnly,
                            ).invoke(this, currentComposer, 0)
                        }
                        item { ComposeSingletons.ItemLambda.invoke(this, currentComposer, 0) }
                        @Suppress("UNCHECKED_CAST")
                        items(success.categories.size, key = CategoryIdGetter(success) as (Int) -> Any) { index ->
                            CategoryGuideItem(adultUnlocked, selectedCategoryId, focusIndex, isExpanded, selectedIndex,
                                lastIndex, streams, streamsQuery, searchQuery, categorySearch, favoritesOnly, pendingCategoryId,
                                channelFocus, success, success.highlightedCategoryId, onCategorySelected, scope, success.adultMode,
                            ).renderItem(this, index, currentComposer, 0)
                        }
                    }
                }
                LazyColumn(
                    Modifier.weight(1f).fillMaxHeight().focusRequester(channelFocus)
                        .onFocusChanged { if (it.hasFocus) isExpanded.value = false },
                    channelList,
                ) {
                    @Suppress("UNCHECKED_CAST")
                    items(success.streams.size, key = StreamIdAt(success) as (Int) -> Any) { index ->
                        StreamGuideItem(selectedIndex, menuVisible, searchQuery, searchVisible, playingId, success, viewModel)
                            .invoke(this, index, currentComposer, 0)
                    }
                }
            }
        }
        if (success != null && success.adultMode && !adultUnlocked.value) {
            ParentalPinDialog("18+", { adultUnlocked.value = true }, onBack) { it == parentalPin }
        }
        pinCategoryId.value?.let { id ->
            val name = success?.categories?.firstOrNull { it.id == id }?.name.orEmpty()
            ParentalPinDialog(name, { pinCategoryId.value = null; viewModel.selectCategory(id) }, { pinCategoryId.value = null }) {
                it == parentalPin
            }
        }
        pendingCategoryId.value?.let { id ->
            CategoryReorderDialog(success?.categories.orEmpty().map { it.id to it.name }, id,
                { viewModel.saveCategoryOrder(it); pendingCategoryId.value = null }, { pendingCategoryId.value = null })
        }
    }
}

/**
 * A click on Favorites (position 0) or on a category row (its 1-based position): the category
 * opens through onCategorySelected, with no channel row chosen yet, and the channel list takes the
 * focus. The plain screen reads none of the other states the rows hand on.
 */
fun onCategoryClick(
    onCategorySelected: (String) -> Unit,
    state: LiveState.Success,
    selectedCategoryId: MutableState<String>,
    scope: CoroutineScope,
    selectedIndex: MutableState<Int>,
    lastIndex: MutableState<Int>,
    streams: MutableState<List<LiveStream>>,
    streamsQuery: MutableState<String>,
    isExpanded: MutableState<Boolean>,
    callbacks: FocusRequester,
    adultUnlocked: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    categorySearch: MutableState<String>,
    favoritesOnly: MutableState<Boolean>,
    position: Int,
) {
    val id = if (position == 0) "favorites" else state.categories[position - 1].id
    selectedCategoryId.value = id
    selectedIndex.value = -1
    onCategorySelected(id)
    scope.launch { runCatching { callbacks.requestFocus() } }
}

/** Scrolls a guide list to the item at index, when the list has that many items and is not there yet. */
suspend fun animateScrollToIndex(listState: LazyListState, index: Int, totalItems: Int) {
    val there = listState.firstVisibleItemIndex == index && listState.firstVisibleItemScrollOffset == 0
    if (index in 0 until totalItems && !there) listState.animateScrollToItem(index)
}

/**
 * A row of the guide's category column: the position (none for Favorites, at 0), the icon, and
 * the name while the column is expanded (its first two letters otherwise), a lock when locked.
 * The selected row is lit in the accent colour, or the highlight colour in the adult profile.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GuideCategoryRow(
    name: String,
    icon: String? = null,
    position: Int = 0,
    isSelected: () -> Boolean,
    isExpanded: () -> Boolean,
    locked: Boolean = false,
    adultMode: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
) {
    val lit = if (adultMode) HighlightColor else AccentColor
    Row(
        Modifier.fillMaxWidth().background(if (isSelected()) lit.copy(alpha = 0.35f) else Color.Transparent)
            .combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (position > 0) Text("$position", color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp)
        if (!icon.isNullOrEmpty()) AsyncImage(icon, null, Modifier.size(24.dp))
        Text(if (isExpanded()) name else name.take(2), Modifier.weight(1f),
            if (enabled) Color.White else Color.White.copy(alpha = 0.4f), 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (locked) Text("\ud83d\udd12", fontSize = 13.sp)
    }
}

/**
 * A channel row of the guide: its number, logo and name, the playing channel in the accent colour,
 * and with showFavorite its favourite star, which toggles it. The row clicks while enabled(). The
 * second channel list's badge (showBadge) is not drawn by the guide.
 */
@Composable
fun LiveScreenPanel(
    name: String,
    number: String,
    icon: String,
    isFavorite: Boolean,
    isPlaying: Boolean,
    isSelected: () -> Boolean,
    enabled: () -> Boolean,
    showBadge: Boolean = false,
    showFavorite: Boolean = false,
    onClick: () -> Unit,
    onToggleFavorite: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().background(if (isSelected()) AccentColor.copy(alpha = 0.35f) else Color.Transparent)
            .clickable(enabled = enabled(), onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(number, color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp)
        if (icon.isNotEmpty()) AsyncImage(icon, null, Modifier.size(32.dp))
        Text(name, Modifier.weight(1f), if (isPlaying) AccentColor else Color.White, 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (showFavorite) {
            Text(if (isFavorite) "\u2605" else "\u2606", Modifier.clickable(onClick = onToggleFavorite).padding(4.dp),
                if (isFavorite) HighlightColor else Color.White, 20.sp)
        }
    }
}
