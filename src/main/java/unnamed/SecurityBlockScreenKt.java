/*
 * Draws a full-screen block page with a title, a fixed explanation, a hint picked from the
 * reported threat names, and an Exit button that runs the caller's callback. The function emits a
 * Box node filled with a fixed color and, inside it, a padded Column node. Each node is created on
 * first composition and reused on later ones. The exit lambda is cached in the composition and
 * rebuilt only when onExit is seen to change. After the restart group closes, a recompose scope
 * reruns the whole function with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SecurityBlockScreenKt {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void SecurityBlockScreen(List<String> threats, Function0<Unit> onExit, Composer composer, int changed) {
        // Both arguments must be non-null; a null list or callback throws here, before any group
        // is opened.
        Intrinsics.checkNotNullParameter(threats, "threats");
        Intrinsics.checkNotNullParameter(onExit, "onExit");
        // This restart group is closed by endRestartGroup near the end, and the pair must stay
        // balanced on every path through the function.
        Composer composer1 = composer.startRestartGroup(650148234);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(650148234, changed, -1, "com.zallafen.iptv.security.SecurityBlockScreen (SecurityBlockScreen.kt:26)");
        }
        Modifier.Companion modifier = Modifier.Companion;
        // The root modifier fills the whole screen at full fraction and paints a fixed color with
        // a plain rectangle shape.
        Modifier background = BackgroundKt.background(SizeKt.fillMaxSize(modifier, 1.0f), ColorKt.Color(4279045912L), RectangleShapeKt.getRectangleShape());
        Alignment boxAlignment = Alignment.Companion.getCenter();
        composer1.startReplaceableGroup(733328855);
        // The Box centers its child; the false argument means minimum constraints are not
        // propagated to children.
        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, composer1, 6);
        composer1.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
        CompositionLocalMap map = composer1.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> functions = ComposeUiNode.Companion.getConstructor();
        ComposableLambda boxContent = LayoutKt.modifierMaterializerOf(background);
        // Emitting layout nodes requires a UI applier, and invalidApplier reports the mismatch
        // when the current applier is different.
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer1.startReusableNode();
        // On first composition a new layout node is built from the ComposeUiNode constructor; on
        // recomposition the existing node is reused.
        if (composer1.getInserting()) {
            composer1.createNode(functions);
        } else {
            composer1.useNode();
        }
        Composer composerConstructor_impl = Updater.constructor_impl(composer1);
        Updater.set_impl_2(composerConstructor_impl, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(composerConstructor_impl, map, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        // The key hash is written to the node only when the node is new or when the hash
        // remembered for it differs, which avoids a redundant update on every recomposition.
        if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            CompositeKeyHashes.update(compositeKeyHash, composerConstructor_impl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        // This applies the Box modifier to the node and opens the group for its content.
        ContentMaterializer.materialize(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer1)), composer1, 2058660585);
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getCenter();
        // The Column repeats the Box node setup with its own measure policy and key hash, adds 32
        // of padding, and stacks children centered on both axes.
        Modifier paddedModifier = PaddingKt.padding(modifier, 32);
        composer1.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer1, 54);
        composer1.startReplaceableGroup(-1323940314);
        int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
        CompositionLocalMap map2 = composer1.getCurrentCompositionLocalMap();
        ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(paddedModifier);
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(functions);
        } else {
            composer1.useNode();
        }
        Composer columnUpdater = NodeUpdates.setPolicyAndLocals(composer1, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), map2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
            CompositeKeyHashes.update(compositeKeyHash2, columnUpdater, compositeKeyHash2, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        ContentMaterializer.materialize(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer1)), composer1, 2058660585);
        long titleSize = TextUnitKt.getSp(28);
        FontWeight titleWeight = FontWeight.Companion.getBold();
        long textColor = ColorPalette.WHITE;
        // The title is bold at 28 sp in the shared text color.
        TextComponent.text("Security Alert", null, textColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 200070, 0, 131026);
        SpacerKt.Spacer(SizeKt.height(modifier, 16), composer1, 6);
        // The explanation uses the same color at 70 percent alpha and 16 sp, with a text alignment
        // built from the value 3.
        TextComponent.text("This app cannot run on this device due to security concerns.", null, ColorPalette.withAlpha(textColor, 0.7f), TextUnitKt.getSp(16), null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer1, 3462, 0, 130546);
        SpacerKt.Spacer(SizeKt.height(modifier, 12), composer1, 6);
        // The first matching threat category decides the hint shown to the user.
        String message;
        chooseMessage: {
            for (String str : threats) {
                if (Intrinsics.areEqual(str, "vpn_sniffer") || Intrinsics.areEqual(str, "proxy")) {
                    message = "Please turn off VPN or proxy and try again.";
                    break chooseMessage;
                }
            }
            for (String str : threats) {
                if (Intrinsics.areEqual(str, "sniffer_app") || Intrinsics.areEqual(str, "hacking_tools") || Intrinsics.areEqual(str, "custom_blocked")) {
                    message = "Please uninstall network capture or modding apps and try again.";
                    break chooseMessage;
                }
            }
            for (String str2 : threats) {
                if (Intrinsics.areEqual(str2, "debugger") || Intrinsics.areEqual(str2, "frida") || Intrinsics.areEqual(str2, "xposed")) {
                    message = "Please turn off debugging tools and try again.";
                    break chooseMessage;
                }
            }
            for (String str3 : threats) {
                if (Intrinsics.areEqual(str3, "root") || Intrinsics.areEqual(str3, "emulator")) {
                    message = "This device is not supported.";
                    break chooseMessage;
                }
            }
            message = "Please install the official app and try again.";
        }
        // The hint is drawn smaller and fainter than the explanation: 12 sp at 40 percent alpha.
        TextComponent.text(message, null, ColorPalette.withAlpha(textColor, 0.4f), TextUnitKt.getSp(12), null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer1, 3456, 0, 130546);
        SpacerKt.Spacer(SizeKt.height(modifier, 24), composer1, 6);
        long buttonTextSize = TextUnitKt.getSp(16);
        FontWeight buttonWeight = FontWeight.Companion.getBold();
        long buttonTextColor = ColorKt.Color(4278849572L);
        // The Exit button's background is clipped to corners of radius 12 and painted in the
        // title's text color, and its label uses a different fixed color.
        Modifier buttonBackground = BackgroundKt.background(ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(12)), textColor, RectangleShapeKt.getRectangleShape());
        composer1.startReplaceableGroup(-601923884);
        // The onExit flag bits decide reuse. Bits 0x00 mean unknown, so 0x00 xor 0x30 = 48, which
        // is above 32, and changedInstance decides. Bits 0x10 mean unchanged and give 32, so
        // nothing is rebuilt. Bits 0x20 mean changed and match the second clause directly.
        boolean invalid = (((changed & 0x70) ^ 0x30) > 32 && composer1.changedInstance(onExit)) || (changed & 0x30) == 32;
        Object rememberedValue = composer1.rememberedValue();
        // The lambda is built on first composition, where the slot still holds the empty marker,
        // or when onExit changed, so clicks always call the latest callback.
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            final class ExitAction extends Lambda implements Function0 {
                public ExitAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    onExit.invoke();
                    return Unit.INSTANCE;
                }
            }
            rememberedValue = new ExitAction();
            composer1.updateRememberedValue(rememberedValue);
        }
        Function0 onClick = (Function0) rememberedValue;
        composer1.endReplaceableGroup();
        // The click handler and focusability are applied before the 32 and 12 padding, so that
        // padding lies inside the clickable, focusable area.
        TextComponent.text("Exit", PaddingKt.padding(FocusableKt.focusable(ClickableKt.clickable(buttonBackground, onClick), true, null), 32, 12), buttonTextColor, buttonTextSize, null, buttonWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 200070, 0, 131024);
        // The result of closing the open groups gates traceEventEnd, which pairs it with the
        // traceEventStart above.
        if (GroupEndHelper.endGroupsAndCheckTrace(composer1)) {
            ComposerKt.traceEventEnd();
        }
        // A non-null scope lets this function be recomposed on its own; without the update below,
        // later invalidations could not rerun it.
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            final class RecomposeAction extends Lambda implements Function2 {
                public RecomposeAction() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // The rerun passes the original threats and onExit with the lowest flag bit
                    // set on the previous changed value.
                    SecurityBlockScreenKt.SecurityBlockScreen(threats, onExit, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RecomposeAction());
        }
    }
}
