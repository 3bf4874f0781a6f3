/*
 * Sets up the app's Compose navigation host. MainNavHost resolves the modifier, then passes
 * NavHost a graph-building lambda and four fade transitions. That lambda runs on NavHost's
 * NavGraphBuilder. It wraps the one shared navController in a callback object per navigation
 * action and registers each route string with its arguments, screen content and callbacks. After
 * composing, MainNavHost registers a restart lambda so Compose can rerun just this function.
 * startDestination should name one of the registered routes, such as "auth" or "dashboard", since
 * Navigation rejects a start destination missing from the graph.
 */
package unnamed;

import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainNavHostKt {
    /**
     * The caller supplies changed, the Compose change flags, and defaultFlags, which marks omitted
     * defaults. Only modifier has a default, so it is the one parameter resolved from
     * defaultFlags.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void MainNavHost(final NavHostController navController, final String startDestination, final Function0<Unit> onLogout, Modifier modifier, Composer composer, final int changed, final int defaultFlags) {
        Modifier modifier2;
        // The three required arguments are rejected when null before the restart group opens.
        // modifier is not checked because an omitted one is replaced below.
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(startDestination, "startDestination");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        // The key opened here is the same one used for the trace event, and this group is closed
        // by endRestartGroup after NavHost.
        Composer startRestartGroup = composer.startRestartGroup(-1837163045);
        // Bit 8 of defaultFlags marks an omitted modifier argument.
        if ((defaultFlags & 8) != 0) {
            // An empty Modifier.Companion leaves NavHost's layout unchanged.
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        // Tracing runs only while a trace is active. The start recorded here is paired with
        // traceEventEnd after NavHost, so the events stay balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1837163045, changed, -1, "com.zallafen.iptv.navigation.ZallaFenNavHost (ZallaFenNavHost.kt:39)");
        }
        // NavHost calls this builder with its NavGraphBuilder as the receiver. The builder
        // captures navController and onLogout from the enclosing call, so a rebuilt graph always
        // uses the current arguments.
        final class MainNavGraph extends Lambda implements Function1 {
            public MainNavGraph() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                NavGraphBuilder NavHost = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
                NavHostController navController2 = navController;
                // Every callback below wraps the same navController2, so all screens push and pop
                // one shared back stack.
                AuthNavigation authNavigation = new AuthNavigation(navController2);
                GraphBuilders.composable(NavHost, "auth", null, null, ComposableLambdaKt.composableLambdaInstance(-1883150199, true, new AuthScreenContent(authNavigation)), 126);
                NavigateToLive navigateToLive = new NavigateToLive(navController2);
                new NavigateToMovies(navController2);
                NavigateToCategories navigateToCategories = new NavigateToCategories(navController2);
                NavigateToPlayer navigateToPlayer = new NavigateToPlayer(navController2);
                NavigateToLivePlayer navigateToLivePlayer = new NavigateToLivePlayer(navController2);
                NavigateToTabs navigateToTabs = new NavigateToTabs(navController2);
                NavigateToSeries navigateToSeries = new NavigateToSeries(navController2);
                // The dashboard gets six navigation callbacks, one per destination it can open,
                // all created just above.
                GraphBuilders.composable(NavHost, "dashboard", null, null, ComposableLambdaKt.composableLambdaInstance(-309687531, true, new DashboardNavigation(navigateToLive, navigateToCategories, navigateToPlayer, navigateToLivePlayer, navigateToTabs, navigateToSeries)), 126);
                NavigateToSettings navigateToSettings = new NavigateToSettings(navController2);
                LiveNavigation liveNavigation = new LiveNavigation(navController2);
                // adult is a query-style argument, configured by NavArgumentLambda. Settings
                // navigation is handed to the live screen together with its own navigation object.
                GraphBuilders.composable(NavHost, "live?adult={adult}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("adult", NavArgumentLambda.INSTANCE)), null, ComposableLambdaKt.composableLambdaInstance(-149313072, true, new LiveScreenContent(liveNavigation, navigateToSettings)), 116);
                NavigateToStream navigateToStream = new NavigateToStream(navController2);
                // streamId is a path argument configured by NavArgumentTypeSetter2, unlike the vod
                // and series ids, which use NavArgumentTypeSetter.
                GraphBuilders.composable(NavHost, "live/{streamId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("streamId", NavArgumentTypeSetter2.INSTANCE)), null, ComposableLambdaKt.composableLambdaInstance(1664213788, true, new LiveStreamScreenContent(navigateToStream)), 124);
                NavigateToPlaylists navigateToPlaylists = new NavigateToPlaylists(navController2);
                GraphBuilders.composable(NavHost, "playlists", null, null, ComposableLambdaKt.composableLambdaInstance(591167410, true, new PlaylistsScreenContent(navigateToPlaylists)), 126);
                NavigateToVodLambda navigateToVodLambda = new NavigateToVodLambda(navController2);
                GraphBuilders.composable(NavHost, "vod", null, null, ComposableLambdaKt.composableLambdaInstance(1105322123, true, new VodScreenContent(navigateToVodLambda)), 126);
                VodPlayNavigation vodPlayNavigation = new VodPlayNavigation(navController2);
                NavigateToVodDetail navigateToVodDetail = new NavigateToVodDetail(navController2);
                // Detail and play share the vodId argument setup. "vod/42" has two segments and
                // matches this route, while "vod/play/42" has three and only matches the play
                // route below.
                GraphBuilders.composable(NavHost, "vod/{vodId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("vodId", NavArgumentTypeSetter.INSTANCE)), null, ComposableLambdaKt.composableLambdaInstance(246647150, true, new VodDetailScreenContent(navigateToVodDetail, vodPlayNavigation)), 124);
                ActionInvoker actionInvoker = new ActionInvoker(navController2);
                GraphBuilders.composable(NavHost, "vod/play/{vodId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("vodId", NavArgumentTypeSetter.INSTANCE)), null, ComposableLambdaKt.composableLambdaInstance(-572025845, true, new VodPlayScreenContent(actionInvoker)), 124);
                NavigateToSeriesList navigateToSeriesList = new NavigateToSeriesList(navController2);
                GraphBuilders.composable(NavHost, "series", null, null, ComposableLambdaKt.composableLambdaInstance(204637723, true, new SeriesScreenContent(navigateToSeriesList)), 126);
                NavigateToSeriesDetail navigateToSeriesDetail = new NavigateToSeriesDetail(navController2);
                GraphBuilders.composable(NavHost, "series/{seriesId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("seriesId", NavArgumentTypeSetter.INSTANCE)), null, ComposableLambdaKt.composableLambdaInstance(1519237097, true, new SeriesDetailComposable(navigateToSeriesDetail)), 124);
                NavigateToSeriesPlayer navigateToSeriesPlayer = new NavigateToSeriesPlayer(navController2);
                // Two path arguments: seriesId is configured by NavArgumentInitializer and
                // episodeId by NavArgumentTypeSetter. For "series/play/7/31", seriesId is 7 and
                // episodeId is 31.
                GraphBuilders.composable(NavHost, "series/play/{seriesId}/{episodeId}", CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("seriesId", NavArgumentInitializer.INSTANCE), NamedNavArgumentKt.navArgument("episodeId", NavArgumentTypeSetter.INSTANCE)}), null, ComposableLambdaKt.composableLambdaInstance(310675995, true, new SeriesPlayerRoute(navigateToSeriesPlayer)), 124);
                NavigateToAccount navigateToAccount = new NavigateToAccount(navController2);
                NavigateToPlaylistsSettings navigateToPlaylistsSettings = new NavigateToPlaylistsSettings(navController2);
                Function0<Unit> onLogout2 = onLogout;
                Intrinsics.checkNotNullParameter(onLogout2, "onLogout");
                // onLogout goes straight to the settings screen, so logging out is handled by
                // MainNavHost's caller rather than by a route in this graph.
                GraphBuilders.composable(NavHost, "settings", null, null, ComposableLambdaKt.composableLambdaInstance(975359200, true, new SettingsScreenContent(onLogout2, navigateToAccount, navigateToPlaylistsSettings)), 126);
                return Unit.INSTANCE;
            }
        }
        // Enter and pop-enter share one transition, exit and pop-exit the other.
        NavHostKt.NavHost(navController, startDestination, modifier2, Alignment.Companion.getTopStart(), null, NavHostEnter.INSTANCE, NavHostExit.INSTANCE, NavHostPopEnter.INSTANCE, NavHostPopExit.INSTANCE, null, new MainNavGraph(), startRestartGroup, 0, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when nothing in this group can trigger recomposition, and
        // then no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            final class RecomposeUpdate extends Lambda implements Function2 {
                public RecomposeUpdate() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Bit 0 is ORed into changed before updateChangedFlags, and defaultFlags is
                    // passed unchanged, so the rerun resolves modifier exactly as the first call
                    // did.
                    MainNavHostKt.MainNavHost(navController, startDestination, onLogout, modifier3, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RecomposeUpdate());
        }
    }
}
