package com.zallafen.iptv.feature.vod.impl

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import unnamed.AdaptiveDimens
import unnamed.CloseIcon
import unnamed.LocalAppFontFamily
import unnamed.SearchIcon

@Composable
private fun SearchModeContent(
    dimens: AdaptiveDimens,
    state: VodListState,
    onQueryChange: (String) -> Unit,
    searchQuery: MutableState<String>,
    isSearchActive: MutableState<Boolean>,
    showSearch: MutableState<Boolean>,
    watchProgress: Map<Int, Float>,
    onItemFocused: (Int?) -> Unit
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
                // requestFocus throws while the text field is not yet attached to a focus node.
                // runCatching turns that into a retry, and after 12 tries, about 480 ms, the loop
                // gives up without focusing.
                if (runCatching { searchFocusRequester.requestFocus() }.isSuccess) {
                    return@LaunchedEffect
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimens.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val searchInteractionSource = remember { MutableInteractionSource() }
            val isSearchFocused by searchInteractionSource.collectIsFocusedAsState()
            // The bar grows by 3% while its text field is focused, as a D-pad focus cue.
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
                    imageVector = SearchIcon(),
                    contentDescription = null,
                    tint = if (isSearchFocused) Color.White else Color.White.copy(alpha = 0.4f),
                    modifier = Modifier
                        .size(16.dp)
                )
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
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.1f))
                    .focusable()
                    .clickable(
                        onClick = remember(onQueryChange) {
                            {
                                // Unlike the grid's Left/Back exit, the close button leaves
                                // showSearch unchanged.
                                isSearchActive.value = false
                                searchQuery.value = ""
                                onQueryChange("")
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = CloseIcon(),
                    contentDescription = "Close",
                    tint = Color.White.copy(alpha = 0.6f),
                    modifier = Modifier.size(16.dp)
                )
            }
        }

        // The cast throws ClassCastException for any state other than VodListState.Success, so
        // this screen must only be shown once the list has loaded.
        val loadedState = state as VodListState.Success
        // The loading pill appears only for queries of at least 3 characters, so a shorter query
        // shows nothing even while isSearching is true.
        if (loadedState.isSearching && searchQuery.value.length >= 3) {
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

        // LazyVerticalGrid rejects two items with the same key, so streams are reduced to one per
        // id before they become item keys. The first occurrence of each id is kept, and the list
        // is rebuilt only when the streams list changes.
        val uniqueStreams = remember(loadedState.streams) {
            loadedState.streams.distinctBy { it.id }
        }
        // -1 means no grid card has focus, and the Left-exit check needs a value of 0 or more.
        // Without this guard, Left pressed from outside the grid would also match "% 5 == 0".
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
                            // Exiting clears the local query before notifying with an empty
                            // string, then sets showSearch so the caller can restore its search
                            // entry point. Back does exactly the same.
                            isSearchActive.value = false
                            searchQuery.value = ""
                            onQueryChange("")
                            showSearch.value = true
                            true
                        } else if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Back) {
                            isSearchActive.value = false
                            searchQuery.value = ""
                            onQueryChange("")
                            showSearch.value = true
                            true
                        } else {
                            // Returning false lets every other key, and key-ups, reach normal grid
                            // focus movement.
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
                            focusedIndex.intValue = index
                            onItemFocused(index)
                        } else if (focusedIndex.intValue == index) {
                            focusedIndex.intValue = -1
                            onItemFocused(null)
                        }
                    }
                }
                ImmersiveMovieCard(
                    item = stream,
                    watchProgress = watchProgress[stream.id] ?: 0f,
                    onFocusChanged = onFocusChanged
                )
            }
        }
    }
}
