package unnamed;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.obltqeai$ulov;

import java.util.List;
import java.util.Map;

public final class SeriesItemContent3 extends Lambda implements QuadFunction {
    public final List keys;
    public final Map labels;

    public SeriesItemContent3(List keys, Map labels) {
        super(4);
        this.keys = keys;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        content((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void content(LazyItemScope itemScope, final int index, Composer composer, int changed) {
        int dirty;
        Modifier modifier;
        // If the caller left the scope bits unset, compare the scope now: 4 marks it changed, 2
        // unchanged.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same for the index, in the next bit field: 32 changed, 16 unchanged.
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skip only when the item scope and index bits (mask 731) both report "unchanged" (146)
        // and the composer allows skipping; any changed input recomposes the whole item.
        if ((dirty & 731) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // The index must be within keys, and each key must be a String, or the cast below
            // fails.
            Object object = this.keys.get(index);
            int scopeChanged = dirty & 14;
            String key = (String) object;
            String title = (String) this.labels.get(key);
            // A missing label becomes "", which later suppresses the image rather than failing.
            String str = title == null ? "" : title;
            // The fling behaviour is created only on first composition and reused afterwards, so
            // focus state stays tied to one object per item.
            composer.startReplaceableGroup(271149064);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = RememberSupport.createFlingBehavior(composer);
            }
            FlingBehavior flingBehavior = (FlingBehavior) remembered;
            composer.endReplaceableGroup();
            final State<Boolean> isFocused = FocusCollectors.collectIsFocusedAsState(flingBehavior, composer, 6);
            // Focused items scale to 1.08; others return to 1.0.
            State<Float> scale = AnimateAsState.animateFloatAsState(isFocused.getValue().booleanValue() ? 1.08F : 1.0F, null, 0.0F, "cast", null, composer, 3072, 22);
            boolean focused = isFocused.getValue().booleanValue();
            Modifier.Companion base = Modifier.Companion.vdb;
            // Both branches use width 2 and corner 24, so focus changes only the border paint,
            // never its geometry.
            if (focused) {
                ColorPalette[] colors = new ColorPalette[2];
                // Both stops use the same value, so the gradient paints a single colour.
                long first = ColorUtils.fromArgb(4294967295L);
                colors[0] = new ColorPalette(first);
                long second = ColorUtils.fromArgb(4294967295L);
                colors[1] = new ColorPalette(second);
                Brush brush = BrushFactory.Companion.gradient(CollectionsKt.listOf(colors), 0.0F, 14);
                CornerShape shape = CircleShape.create(24);
                modifier = new BorderModifierNodeElement(2, brush, shape);
            } else {
                modifier = BorderModifiers.border(base, 2, ColorPalette.Transparent, CircleShape.create(24));
            }
            // static field read through a typed null reference
            Alignment.Horizontal alignment = ((Alignments.Defaults) null).centerHorizontally;
            Arrangements.Spaced horizontalArrangement = Arrangements.spacedBy(4);
            Modifier itemModifier = FocusableKt.vdb(androidx.compose.foundation.lls.vdb(ScaleKt.scale(androidx.compose.foundation.layout.obltqeai.rd(base, 70), ((Number) scale.getValue()).floatValue()), flingBehavior, null, false, null, com.zallafen.iptv.feature.series.impl.SeriesActions.onItemClick, 28), flingBehavior, 1);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(horizontalArrangement, alignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            UiNode.Companion.getClass();
            obltqeai$ulov constructor = UiNode.Companion.Constructor;
            ComposableLambda columnContent = LayoutComposables.wrapContent(itemModifier);
            // Fails fast if this composer is not driving the expected applier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first insertion a new node is built; on recomposition the existing node is
            // reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            UiNode.Companion.MeasurePolicySetter setMeasurePolicy = UiNode.Companion.SetMeasurePolicy;
            Updater.set_impl_2(columnUpdater, columnMeasurePolicy, setMeasurePolicy);
            UiNode.Companion.CompositionLocalsSetter setCompositionLocals = UiNode.Companion.SetCompositionLocals;
            Updater.set_impl_2(columnUpdater, currentCompositionLocalMap, setCompositionLocals);
            UiNode.Companion.CompositeKeyHashSetter setCompositeKeyHash = UiNode.Companion.SetCompositeKeyHash;
            // The key hash is written only on insert or when it differs from the stored one,
            // avoiding redundant node updates.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), keyHash)) {
                NodeUpdates.setCompositeKeyHash(keyHash, columnUpdater, keyHash, setCompositeKeyHash);
            }
            ContentInvoker.invokeAndStartGroup(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            long color = ColorPalette.Foreground;
            // The circle clip comes before the 10% tint, so the tint follows the rounded shape;
            // the focus border is appended last.
            Modifier boxModifier = androidx.compose.foundation.klgyny.vdb(ClipModifiers.clip(androidx.compose.foundation.layout.obltqeai.ivio(base, 48), CircleShape.create(24)), ColorPalette.withAlpha(color, 0.1F), RectangleShape.INSTANCE).then(modifier);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy boxMeasurePolicy = BoxLayout.rememberBoxMeasurePolicy(((Alignments.Defaults) null).center, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            ComposableLambda boxContent = LayoutComposables.wrapContent(boxModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = NodeSetup.applyMeasurePolicyAndLocals(composer, boxMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), keyHash2)) {
                NodeUpdates.setCompositeKeyHash(keyHash2, boxUpdater, keyHash2, setCompositeKeyHash);
            }
            ContentInvoker.invokeAndStartGroup(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            composer.startReplaceableGroup(1675062314);
            // Blank or missing labels leave the tinted box empty instead of requesting an image.
            if (!StringsKt.isBlank(str)) {
                ImageScaling.Companion.ScaleMode contentScale = ImageScaling.Companion.Crop;
                RemoteImages.image(str, key, androidx.compose.foundation.layout.obltqeai.klgyny, null, null, null, contentScale, 0.0F, null, 0, composer, 1573248, 952);
            }
            // These ends close, in reverse, the groups and node opened for the box; any mismatch
            // corrupts the composition.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            Typography localTypography = composer.consume(TypographyKey.LocalTypography);
            long fontSize = TextUnits.sp(9);
            // Focused text uses full colour and bold; unfocused text uses 50% alpha and normal
            // weight.
            TextComposables.text(key, null, isFocused.getValue().booleanValue() ? color : ColorPalette.withAlpha(color, 0.5F), fontSize, null, isFocused.getValue().booleanValue() ? Dispatcher2.Bold : Dispatcher2.Normal, localTypography, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, scopeChanged >> 3 & 14 | 3072, 3120, 120722);
            // closes the remaining column groups and reports whether tracing is active
            if (LayoutGroups.endLayoutAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Unchanged inputs keep the previously emitted UI.
            composer.skipToGroupEnd();
        }
    }
}
