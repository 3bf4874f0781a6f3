/*
 * Connects the series view model to the series screen and decides what happens when an entry in a
 * series list is activated. SeriesRoute collects the view model's flows as Compose state and
 * passes them, along with view-model callbacks, to SeriesScreen. handleSeriesItemAction looks up
 * an entry by index and, writing into caller-owned state holders, either starts search, opens the
 * lock dialog, or reports the click and optionally launches a focus job.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.FocusFirstSeriesJob
import androidx.compose.ui.focus.FocusRequester
import unnamed.SeriesEntry
import androidx.compose.foundation.lazy.grid.LazyGridState

@Composable
fun SeriesRoute(
    onSeriesClick: (Int) -> Unit,
    model: SeriesViewModel = hiltViewModel(),
) {
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and new values trigger recomposition.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val seriesProgress by model.watchProgress.collectAsStateWithLifecycle()
    val selectedItem by model.highlightedSeries.collectAsStateWithLifecycle()
    val selectedInfo by model.seriesInfo.collectAsStateWithLifecycle()
    val parentalPin by model.parentalPin.collectAsStateWithLifecycle()

    SeriesScreen(
        uiState = uiState,
        series = selectedItem,
        info = selectedInfo,
        onSeriesFocused = model::onSeriesFocused,
        onSeriesClick = onSeriesClick,
        onCategorySelected = model::onCategorySelected,
        onSearchQueryChange = model::onSearchQueryChanged,
        onSearchClick = model::enterSearchMode,
        onRetry = model::syncData,
        onAddFavoriteCategory = model::lockCategory,
        onRemoveFavoriteCategory = model::unlockCategory,
        onCategoryOrderChange = model::saveCategoryOrder,
        seriesProgress = seriesProgress,
        parentalPin = parentalPin,
    )
}

fun readBooleanState(state: State<Boolean>): Boolean = state.value

fun handleSeriesItemAction(
    list: List<SeriesEntry>,
    onSearch: () -> Unit,
    onItemClick: (String) -> Unit,
    selectedCategory: MutableState<String?>,
    isSearching: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    lockedCategoryId: MutableState<String?>,
    lockedCategoryTitle: MutableState<String>,
    showLockDialog: MutableState<Boolean>,

    scope: CoroutineScope,
    gridState: LazyGridState,
    selectedIndex: MutableIntState,
    focusJob: FocusRequester,
    focusJob2: FocusRequester,
    index: Int,
    scrollOnClick: Boolean
) {
    // An out-of-range index, including any index into an empty list, returns before any state
    // changes.
    val entry = list.getOrNull(index) ?: return
    
    // This only clears the selection and never sets the new id: with "5" selected, activating "7"
    // leaves null, while activating "5" keeps "5".
    if (selectedCategory.value != entry.id) {
        selectedCategory.value = null
    }

    // The "search" type is checked before the locked flag, so a locked search entry still opens
    // search with the query reset to empty.
    if (entry.type == "search") {
        isSearching.value = true
        searchQuery.value = ""
        onSearch()
    } else if (entry.locked) {
        // Id and title are stored for the lock dialog, and onItemClick is not called for locked
        // entries.
        lockedCategoryId.value = entry.id
        lockedCategoryTitle.value = entry.title
        showLockDialog.value = true
    } else {
        onItemClick(entry.id)

        // The focus job runs only after onItemClick and receives the launched coroutine's own
        // scope.
        if (scrollOnClick) {
            scope.launch {
                FocusFirstSeriesJob(gridState, selectedIndex, focusJob, focusJob2).run(this)
            }
        }
    }
}

fun readMutableBooleanState(state: MutableState<Boolean>): Boolean = state.value
