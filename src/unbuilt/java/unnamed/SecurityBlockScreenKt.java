package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import java.util.List;

public final class SecurityBlockScreenKt {
    /**
     * Full-screen block that lists no details. It shows a fixed title and explanation, a hint
     * chosen from the threat names, and an Exit button that calls onExit.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void SecurityBlockScreen(List<String> threats, Function0<Unit> onExit, Composer composer, int changed) {
        // Both arguments must be non-null, and they are checked before any group is opened on the
        // composer.
        Intrinsics.checkNotNullParameter(threats, "threats");
        Intrinsics.checkNotNullParameter(onExit, "onExit");
        // This restart group must stay paired with endRestartGroup below, or the composer's group
        // stack goes out of balance on every recomposition.
        Composer composer1 = composer.startRestartGroup(650148234);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(650148234, changed, -1, "com.zallafen.iptv.security.SecurityBlockScreen (SecurityBlockScreen.kt:26)");
        }
        androidx.compose.ui.vdok.ulov modifier = androidx.compose.ui.vdok.ulov.vdb;
        androidx.compose.ui.vdok background = androidx.compose.foundation.klgyny.vdb(androidx.compose.foundation.layout.obltqeai.klgyny, wd.klgyny(4279045912L), pc2.ulov);
        c5 boxAlignment = ((zl.ulov) null).obltqeai;
        composer1.startReplaceableGroup(733328855);
        jh1 boxMeasurePolicy = q6.vdok(boxAlignment, false, composer1, 6);
        composer1.startReplaceableGroup(-1323940314);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
        CompositionLocalMap map = composer1.getCurrentCompositionLocalMap();
        obltqeai$ulov functions = wi.ulov.vdb_3;
        ComposableLambda boxContent = w21.obltqeai(background);
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer1.startReusableNode();
        // A node is created only on first insertion. On recomposition the existing node is reused
        // so its state is kept.
        if (composer1.getInserting()) {
            composer1.createNode(functions);
        } else {
            composer1.useNode();
        }
        Composer composerConstructor_impl = Updater.constructor_impl(composer1);
        Updater.set_impl_2(composerConstructor_impl, boxMeasurePolicy, wi.ulov.lls);
        Updater.set_impl_2(composerConstructor_impl, map, wi.ulov.obltqeai_3);
        // The composite key hash is rewritten only when inserting or when it differs from the
        // remembered one, so unchanged recompositions leave the node alone.
        if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            NodeChainUtils.updateCompositeKeyHash(compositeKeyHash, composerConstructor_impl, compositeKeyHash, wi.ulov.dwc);
        }
        MaterializerHelper.invokeAndStartGroup(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer1)), composer1, 2058660585);
        c5.ulov horizontalAlignment = ((zl.ulov) null).rehhnxfb;
        rdfakc$vdb verticalArrangement = rdfakc.obltqeai;
        // The column keeps a padding of 32 inside the full-size box.
        androidx.compose.ui.vdok paddedModifier = androidx.compose.foundation.layout.vdok.dwc(modifier, 32);
        composer1.startReplaceableGroup(-483455358);
        jh1 columnMeasurePolicy = cg.vdb(verticalArrangement, horizontalAlignment, composer1, 54);
        composer1.startReplaceableGroup(-1323940314);
        int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer1, 0);
        CompositionLocalMap map2 = composer1.getCurrentCompositionLocalMap();
        ComposableLambda columnContent = w21.obltqeai(paddedModifier);
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(functions);
        } else {
            composer1.useNode();
        }
        Composer columnUpdater = NodeUpdateHelper.updateNode(composer1, columnMeasurePolicy, wi.ulov.lls, map2, wi.ulov.obltqeai_3);
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
            NodeChainUtils.updateCompositeKeyHash(compositeKeyHash2, columnUpdater, compositeKeyHash2, wi.ulov.dwc);
        }
        MaterializerHelper.invokeAndStartGroup(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer1)), composer1, 2058660585);
        long titleSize = l83.klgyny(28);
        zi0 titleWeight = zi0.rd;
        long textColor = qd.klgyny;
        k73.klgyny("Security Alert", null, textColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 200070, 0, 131026);
        lx2.ulov(androidx.compose.foundation.layout.obltqeai.dwc(modifier, 16), composer1, 6);
        k73.klgyny("This app cannot run on this device due to security concerns.", null, qd.klgyny(textColor, 0.7f), l83.klgyny(16), null, null, null, 0L, null, new b43(3), 0L, 0, false, 0, 0, null, null, composer1, 3462, 0, 130546);
        lx2.ulov(androidx.compose.foundation.layout.obltqeai.dwc(modifier, 12), composer1, 6);
        // The first matching threat category decides the hint shown to the user.
        String message;
        // Categories are checked in a fixed priority, one full pass per category: VPN/proxy first,
        // then capture or modding apps, then debugging tools, then root/emulator. For example,
        // ["root", "proxy"] shows the VPN hint because the proxy pass runs first.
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
            // Reached when threats is empty or holds only names outside these lists.
            message = "Please install the official app and try again.";
        }
        k73.klgyny(message, null, qd.klgyny(textColor, 0.4f), l83.klgyny(12), null, null, null, 0L, null, new b43(3), 0L, 0, false, 0, 0, null, null, composer1, 3456, 0, 130546);
        lx2.ulov(androidx.compose.foundation.layout.obltqeai.dwc(modifier, 24), composer1, 6);
        long buttonTextSize = l83.klgyny(16);
        zi0 buttonWeight = zi0.rd;
        long buttonTextColor = wd.klgyny(4278849572L);
        androidx.compose.ui.vdok buttonBackground = androidx.compose.foundation.klgyny.vdb(fc.ulov(modifier, ph2.vdb(12)), textColor, pc2.ulov);
        composer1.startReplaceableGroup(-601923884);
        // Bits 4-5 of changed carry onExit's change state. The click lambda is rebuilt only when
        // onExit changed or nothing is remembered yet, so it keeps its identity across
        // recompositions.
        boolean invalid = (((changed & 0x70) ^ 0x30) > 32 && composer1.changedInstance(onExit)) || (changed & 0x30) == 32;
        Object rememberedValue = composer1.rememberedValue();
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            final class ExitAction extends Lambda implements Function0 {
                public ExitAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // Calls the onExit captured when this lambda was built. Rebuilding on change
                    // keeps it current.
                    onExit.invoke();
                    return Unit.INSTANCE;
                }
            }
            rememberedValue = new ExitAction();
            composer1.updateRememberedValue(rememberedValue);
        }
        Function0 onClick = (Function0) rememberedValue;
        composer1.endReplaceableGroup();
        k73.klgyny("Exit", androidx.compose.foundation.layout.vdok.ptrflnk(FocusableKt.vdb(androidx.compose.foundation.lls.klgyny(buttonBackground, false, onClick, 7), null, 3), 32, 12), buttonTextColor, buttonTextSize, null, buttonWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 200070, 0, 131024);
        if (GroupEndHelper.endGroupsAndCheckTrace(composer1)) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means nothing needs restarting, so no recompose callback is registered.
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            final class RecomposeAction extends Lambda implements Function2 {
                public RecomposeAction() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // Recomposition reruns the whole function with the arguments captured here.
                    SecurityBlockScreenKt.SecurityBlockScreen(threats, onExit, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RecomposeAction());
        }
    }
}
