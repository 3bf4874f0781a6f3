package unnamed

import com.zallafen.iptv.feature.vod.impl.VodDetailViewModel
import kotlinx.coroutines.launch
import unnamed.ViewModelScopes.viewModelScope

/**
 * Re-fetches the saved VOD position in the view model's scope whenever the observed
 * lifecycle reaches ON_RESUME.
 */
class VodDetailResumeObserver(
    val viewModel: VodDetailViewModel,
    val vodId: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Each resume launches a new read, and earlier reads are not cancelled.
            viewModel.viewModelScope.launch {
                val position = viewModel.vodPositionDao.getPosition(vodId)
                viewModel.setSavedPosition(position)
            }
        }
    }
}
