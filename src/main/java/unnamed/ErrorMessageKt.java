/*
 * Composes a full-screen error state: a Box filling the given modifier with a solid background,
 * then a fixed "Not Available" dialog whose button runs the caller's action or, when none was
 * given, presses back on the nearest dispatcher. It follows the Compose restart-group protocol: it
 * folds parameter-change bits into dirty, skips the body when nothing relevant changed, and
 * registers an updater that calls it again with the same arguments on recomposition.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void ErrorMessage(String message, Function0<Unit> onAction, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(message, "message");
        composer = composer.startRestartGroup(-1430612679);
        int dirty;
        // Bit 2 of defaults means onAction was omitted, so it is marked static (48) and never
        // triggers recomposition; otherwise changedInstance picks 32 for changed or 16 for same.
        if ((defaults & 2) != 0) {
            dirty = changed | 48;
        } else {
            dirty = changed;
            if ((changed & 112) == 0) {
                dirty = changed | (composer.changedInstance(onAction) ? 32 : 16);
            }
        }

        // Bit 4 of defaults covers modifier the same way in the next 3-bit slot: 384 static, 256
        // changed, 128 same.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }

        // Worked case: an unchanged onAction (16) and a defaulted modifier (384) leave 16 + 128 =
        // 144 after the 721 mask, so the body is skipped; a changed onAction (32) leaves 0 in its
        // slot, so the body runs.
        if ((dirty & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if ((defaults & 2) != 0) {
                onAction = null;
            }

            if ((defaults & 4) != 0) {
                modifier = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1430612679, dirty, -1, "com.zallafen.iptv.core.designsystem.component.ErrorMessage (ErrorMessage.kt:20)");
            }

            // A missing owner yields a null dispatcher, and in that case the fallback click does
            // nothing.
            OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, 0);
            OnBackPressedDispatcher dispatcher;
            if (owner != null) {
                dispatcher = owner.getOnBackPressedDispatcher();
            } else {
                dispatcher = null;
            }

            BoxKt.Box(BackgroundKt.background(SizeKt.fillMaxSize(modifier, 1.0f), ColorKt.Color(4278979082L), RectangleShapeKt.getRectangleShape()), composer, 0);
            // These final copies are needed because the local class below can only capture
            // effectively final variables, and onAction and dispatcher are both reassigned above.
            final Function0<Unit> action = onAction;
            final OnBackPressedDispatcher backDispatcher = dispatcher;
            // Runs the caller's action, or falls back to a back press.
            final class OnNotAvailableClick extends Lambda implements Function0 {
                public OnNotAvailableClick() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    Function0<Unit> callback = action;
                    if (callback != null) {
                        callback.invoke();
                    } else {
                        OnBackPressedDispatcher target = backDispatcher;
                        if (target != null) {
                            target.onBackPressed();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            PlaybackUnavailableDialogKt.PlaybackUnavailableDialog("Not Available", "Content is not available right now. Please try again later.", new OnNotAvailableClick(), composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Captured after the defaults are applied, so each re-run passes the resolved null action
        // and Modifier.Companion.
        final Function0<Unit> finalAction = onAction;
        final Modifier finalModifier = modifier;
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class ErrorMessageUpdater extends Lambda implements Function2 {
                public ErrorMessageUpdater() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer recomposer = (Composer) o;
                    ((Number) o1).intValue();
                    // This sets bit 1 before updateChangedFlags; that bit is in the 721 mask, so
                    // while it stays set the skip test fails. defaults passes through unchanged.
                    ErrorMessage(message, finalAction, finalModifier, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ErrorMessageUpdater());
        }
    }

}
