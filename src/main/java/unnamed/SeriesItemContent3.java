/*
 * Renders one entry of a lazy list as a Compose item. The entry's key is taken from keys by index
 * and used to look up a string in labels; that string feeds an image, and the key itself becomes
 * the caption. One remembered interaction source is shared by clickable and focusable. The focus
 * state collected from it drives the scale animation, the border brush, and the caption's color
 * and weight. The body emits a column node, then a box node inside it, then the caption, opening
 * and closing composer groups in strict nested order.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

/**
 * The lazy list invokes this with the item scope, the index, the composer and the change flags;
 * keys and labels are captured once at construction.
 */
public final class SeriesItemContent3 extends Lambda implements Function4 {
    /**
     * Indexed by the item index, and each element is cast to String, so a non-String element fails
     * with ClassCastException.
     */
    public final List keys;
    /**
     * Maps a key to the string passed to AsyncImage; a missing entry is treated as an empty
     * string.
     */
    public final Map labels;

    public SeriesItemContent3(List keys, Map labels) {
        // Function4 requires an arity of 4.
        super(4);
        this.keys = keys;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and change flags so content can work on primitives; the result is
        // always Unit.
        content((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void content(LazyItemScope itemScope, final int index, Composer composer, int changed) {
        int dirty;
        Modifier modifier;
        // When the caller supplied no flags for itemScope (low bits zero), the composer is asked
        // directly: 4 marks it changed, 2 unchanged.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The index gets the same treatment in the next bit group, 32 for changed and 16 for
        // unchanged, ORed into dirty.
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped through skipToGroupEnd only when the masked flags equal 146 and the
        // composer permits skipping; any other combination recomposes.
        if ((dirty & 731) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // An index outside keys throws IndexOutOfBoundsException here, before any group is
            // opened.
            Object object = this.keys.get(index);
            // Kept aside to derive the caption's change flags at the text call.
            int scopeChanged = dirty & 14;
            String key = (String) object;
            String title = (String) this.labels.get(key);
            // A null lookup becomes "", which later suppresses the image because the string is
            // blank.
            String str = title == null ? "" : title;
            // The source lives in its own replaceable group, so it is created when rememberedValue
            // returns Empty on first composition and reused afterwards.
            composer.startReplaceableGroup(271149064);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSources.createAndRemember(composer);
            }
            MutableInteractionSource flingBehavior = (MutableInteractionSource) remembered;
            composer.endReplaceableGroup();
            // This State is read several times below, so every focus-dependent style reads the
            // same value within one composition.
            final State<Boolean> isFocused = FocusInteractionKt.collectIsFocusedAsState(flingBehavior, composer, 6);
            // The target scale is 1.08 when focused and 1.0 otherwise, and the value animates
            // toward whichever target applies.
            State<Float> scale = AnimateAsStateKt.animateFloatAsState(isFocused.getValue().booleanValue() ? 1.08F : 1.0F, null, 0.0F, "cast", null, composer, 3072, 22);
            boolean focused = isFocused.getValue().booleanValue();
            Modifier.Companion base = Modifier.Companion;
            // Both branches draw a 2-unit border with a 24 corner shape, so focus changes only the
            // brush and never the layout size.
            if (focused) {
                long first = ColorKt.Color(4294967295L);
                long second = ColorKt.Color(4294967295L);
                // Both gradient stops use the same color, so the brush paints a uniform border.
                Brush brush = Gradients.horizontal(first, second);
                Shape shape = RoundedCornerShapeKt.RoundedCornerShape(24);
                modifier = Borders.border(base, 2, brush, shape);
            } else {
                // Zero alpha keeps the border in place but invisible when the item is unfocused.
                modifier = Borders.border(base, 2, ColorPalette.withAlpha(ColorPalette.BLACK, 0.0F), RoundedCornerShapeKt.RoundedCornerShape(24));
            }
            // static field read through a typed null reference
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangements.spacedBy(4);
            // Modifier order is width 70, then the animated scale, then clickable and focusable,
            // both bound to flingBehavior, so the focus events that focusable reports are what
            // isFocused observes.
            Modifier itemModifier = FocusableKt.focusable(ClickableKt.clickable(ScaleKt.scale(SizeKt.width(base, 70), ((Number) scale.getValue()).floatValue()), flingBehavior, null, false, null, com.zallafen.iptv.feature.series.impl.UnitLambda.INSTANCE, 28), true, flingBehavior);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(horizontalArrangement, alignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(itemModifier);
            // Node emission needs an Applier; otherwise invalidApplier is called before any node
            // is created.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // During insertion a new node is built from constructor; otherwise the existing node
            // is reused and only updated below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnUpdater, columnMeasurePolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnUpdater, currentCompositionLocalMap, setCompositionLocals);
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), keyHash)) {
                CompositeKeyHashes.update(keyHash, columnUpdater, keyHash, setCompositeKeyHash);
            }
            // Materializes the column's modifier onto the node before its children are emitted.
            ContentMaterializer.materialize(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            long color = ColorPalette.WHITE;
            // The 48-unit box is clipped to the rounded shape and filled with white at 10% alpha,
            // and the focus border modifier is then appended so the border follows the same size
            // and shape.
            Modifier boxModifier = BackgroundKt.background(androidx.compose.ui.draw.ClipKt.clip(SizeKt.size(base, 48), RoundedCornerShapeKt.RoundedCornerShape(24)), ColorPalette.withAlpha(color, 0.1F), RectangleShapeKt.getRectangleShape()).then(modifier);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getCenter(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            ComposableLambda boxContent = LayoutKt.modifierMaterializerOf(boxModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reuses the setters obtained for the column, since they come from the ComposeUiNode
            // companion.
            Composer boxUpdater = NodeUpdates.setPolicyAndLocals(composer, boxMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), keyHash2)) {
                CompositeKeyHashes.update(keyHash2, boxUpdater, keyHash2, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            // This group is opened and closed even when no image is emitted, so the group
            // structure is the same whether or not the string is blank.
            composer.startReplaceableGroup(1675062314);
            // Example: if labels has no entry for key "A", str is "", isBlank is true, and the box
            // shows only its background.
            if (!StringsKt.isBlank(str)) {
                ContentScale contentScale = ContentScale.Companion.getCrop();
                // The image fills the box and is cropped; str is the first argument and key the
                // second.
                AsyncImageKt.AsyncImage(str, key, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, null, null, null, null, null, null, contentScale, 0.0F, null, 0, composer, 0, 0, 15352);
            }
            // These calls close, in order, the image group, the box content group, the box node
            // and its two outer groups; dropping any one of them would misalign every later group.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The font family comes from a composition local, so a change to it recomposes the
            // caption.
            FontFamily localTypography = composer.consume(ThemedContentKt.getLocalAppFontFamily());
            long fontSize = TextUnitKt.getSp(9);
            // The caption shows key at 9 sp, in full color and bold when focused, or at 50% alpha
            // and normal weight otherwise.
            TextComponent.text(key, null, isFocused.getValue().booleanValue() ? color : ColorPalette.withAlpha(color, 0.5F), fontSize, null, isFocused.getValue().booleanValue() ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), localTypography, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, scopeChanged >> 3 & 14 | 3072, 3120, 120722);
            // closes the remaining column groups and reports whether tracing is active
            if (ComposerGroups.endContentGroups(composer)) {
                // The trace end is emitted only when tracing was active, pairing it with the start
                // above.
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing is emitted or updated when inputs are unchanged and skipping is allowed.
            composer.skipToGroupEnd();
        }
    }
}
