package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import kotlinx.coroutines.launch

/** Refreshes the catalogue in the background each time the dashboard's lifecycle owner resumes. */
class DashboardLifecycleObserver(private val viewModel: DashboardViewModel) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        viewModel.viewModelScope.launch { viewModel.onAppResumedCoroutine() }
    }
}
