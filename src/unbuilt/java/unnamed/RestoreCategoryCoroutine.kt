/*
 * Looks up the stored stream's category in viewModelScope and makes it both the selected and the
 * last category. A missing stream, a blank category or a failed lookup leaves both unchanged.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.live.impl.LiveViewModel
import kotlinx.coroutines.launch

fun LiveViewModel.restoreCategoryCoroutine(streamId: Int) {
    viewModelScope.launch {
        try {
            val streamCategoryId = liveStreamDao.getStreamById(streamId)?.categoryId
            if (!streamCategoryId.isNullOrBlank()) {
                _selectedCategoryId.value = streamCategoryId
                lastCategoryId.value = streamCategoryId
            }
        } catch (e: Exception) {
            // The current category stays when the stream can't be loaded
        }
    }
}
