package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import com.zallafen.iptv.feature.settings.impl.SettingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * The settings route's body; its four arguments are the scope, the back-stack entry, the composer
 * and the changed flags.
 */
public final class SettingsScreenContent extends Lambda implements Function4 {
    public final Function0<Unit> onLogout;
    public final Function0<Unit> onBack;
    public final Function0<Unit> onOpenPlaylists;

    public SettingsScreenContent(Function0<Unit> onLogout, Function0<Unit> onBack, Function0<Unit> onOpenPlaylists) {
        super(4);
        this.onLogout = onLogout;
        this.onBack = onBack;
        this.onOpenPlaylists = onOpenPlaylists;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        this.render((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void render(AnimatedContentScope $this$composable, NavBackStackEntry it, Composer $composer, int $changed) {
        // 8 marks the fourth parameter, the view model, as defaulted: SettingsScreen gets it from Hilt.
        SettingsScreenKt.SettingsScreen(this.onLogout, this.onBack, this.onOpenPlaylists, null, $composer, 0, 8);
    }
}
