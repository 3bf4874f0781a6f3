/*
 * Shows the dashboard route for the nav host. The class is itself the four-argument composable
 * function type, and invoke passes rendering to RouteContents.dashboard with this instance and the
 * back stack entry. Content first runs a launch-to-live check that happens once per entry and is
 * recorded in the entry's saved state. Only when that check lets the dashboard show does it start
 * loading, attach a lifecycle observer and collect the view model's flows. It then passes those
 * values and the six navigation callbacks to GhostWolfDashboardScreen.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import kotlinx.coroutines.launch

class DashboardNavigation(
    val onNavigateToLive: () -> Unit,
    val onNavigateToVod: () -> Unit,
    val onNavigateToSeries: () -> Unit,
    val onNavigateToSettings: () -> Unit,
    val onMovieClick: (Int) -> Unit,
    val onSeriesClick: (Int) -> Unit
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /** The nav host's composable(...) calls this route as it calls the Java content classes. */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        RouteContents.dashboard(this, entry, composer)

    @Composable
    fun Content(
        entry: NavBackStackEntry
    ) {
        // hiltViewModel is scoped to the current ViewModelStoreOwner, which in a nav host is the
        // back stack entry, so both effects and the screen share one instance across
        // recompositions.
        val viewModel: DashboardViewModel = hiltViewModel()
        // The state is seeded from the saved flag so that a return to an entry already checked
        // shows the dashboard on its first frame, without waiting for the effect below.
        val startLiveDone = remember {
            mutableStateOf(entry.savedStateHandle.get<Boolean>("launch_to_live_done") == true)
        }
        // The launch-to-live check runs only once per back stack entry; the dashboard is shown otherwise.
        LaunchedEffect(Unit) {
            val alreadyIntercepted = entry.savedStateHandle.get<Boolean>("launch_to_live_done") == true
            if (alreadyIntercepted) {
                startLiveDone.value = true
                return@LaunchedEffect
            }
            // The flag is written before shouldLaunchToLive is asked. So if the first visit jumps
            // to Live, coming back to this entry finds the flag true and shows the dashboard
            // instead of redirecting again.
            entry.savedStateHandle["launch_to_live_done"] = true
            if (viewModel.shouldLaunchToLive()) {
                // startLiveDone stays false here, so this composition renders nothing while
                // navigation moves away.
                onNavigateToLive()
            } else {
                startLiveDone.value = true
            }
        }
        // Until the check settles, nothing below enters composition: no load, no observer and no
        // flow collection.
        if (!startLiveDone.value) return
        LaunchedEffect(Unit) {
            // Loading runs in viewModelScope, not the effect's scope, so it is not cancelled when
            // this composable leaves. The effect still starts again each time this branch
            // re-enters composition.
            viewModel.viewModelScope.launch {
                viewModel.load()
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the lifecycle owner, so a new owner gets a fresh observer.
        // onDispose removes the old observer so it does not outlive the composition.
        DisposableEffect(lifecycleOwner) {
            val observer = DashboardLifecycleObserver(viewModel)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // these values stop updating in the background.
        val liveCount by viewModel.liveCount.collectAsStateWithLifecycle()
        val vodCount by viewModel.vodCount.collectAsStateWithLifecycle()
        val seriesCount by viewModel.seriesCount.collectAsStateWithLifecycle()
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
        val isStartupLoading by viewModel.isStartupLoading.collectAsStateWithLifecycle()
        val isSyncing by viewModel.isSyncing.collectAsStateWithLifecycle()
        val weather by viewModel.weather.collectAsStateWithLifecycle()
        val sessionUser by viewModel.sessionUser.collectAsStateWithLifecycle()
        val deviceId by viewModel.deviceId.collectAsStateWithLifecycle()
        val sessionExpDate by viewModel.sessionExpDate.collectAsStateWithLifecycle()
        val expiryLabel by viewModel.expiryLabel.collectAsStateWithLifecycle()
        val activationKey by viewModel.activationKey.collectAsStateWithLifecycle()
        val subtitle by viewModel.subtitle.collectAsStateWithLifecycle()
        val language by viewModel.language.collectAsStateWithLifecycle()
        val recentVod by viewModel.recentVod.collectAsStateWithLifecycle()
        val recentSeries by viewModel.recentSeries.collectAsStateWithLifecycle()
        val recentlyWatchedVod by viewModel.recentlyWatchedVod.collectAsStateWithLifecycle()
        val recentlyWatchedSeries by viewModel.recentlyWatchedSeries.collectAsStateWithLifecycle()
        val vodFavorites by viewModel.vodFavorites.collectAsStateWithLifecycle()
        val seriesFavorites by viewModel.seriesFavorites.collectAsStateWithLifecycle()
        val progressByVod by viewModel.progressByVod.collectAsStateWithLifecycle()
        val progressBySeries by viewModel.progressBySeries.collectAsStateWithLifecycle()
        // The first six callbacks are passed by position. Recently watched lists fill the "my
        // list" rows and recent items fill the "latest" rows. onRefresh calls refreshConfig
        // directly, launches refresh in viewModelScope and then calls loadWeather.
        GhostWolfDashboardScreen(
            onNavigateToLive,
            onNavigateToVod,
            onNavigateToSeries,
            onNavigateToSettings,
            onMovieClick,
            onSeriesClick,
            liveCount = liveCount,
            movieCount = vodCount,
            seriesCount = seriesCount,
            isLoading = isLoading,
            isSyncing = isSyncing,
            accountName = sessionUser,
            expiryDate = sessionExpDate,
            latestMovies = recentVod,
            latestSeries = recentSeries,
            myListMovies = recentlyWatchedVod,
            myListSeries = recentlyWatchedSeries,
            favoriteMovies = vodFavorites,
            favoriteSeries = seriesFavorites,
            movieProgress = progressByVod,
            seriesProgress = progressBySeries,
            onRefresh = {
                viewModel.categoryOverridesRepository.refreshConfig()
                viewModel.viewModelScope.launch { viewModel.refresh() }
                viewModel.loadWeather()
            },
            viewModel = viewModel
        )
    }
}
