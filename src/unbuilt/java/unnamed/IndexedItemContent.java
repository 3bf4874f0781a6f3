/*
 * Renders one row of an indexed lazy list: a number badge and a label for the string at the given
 * index. The row whose index equals the shared selected-index state gets a gradient background, a
 * gradient-start border, an arrow glyph instead of its number, and stronger text. Other rows get
 * faint translucent fills and borders. Labels come from a map keyed by the item string and fall
 * back to the string itself. invoke unboxes Compose's four arguments and delegates to itemContent.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import java.util.List;
import java.util.Map;

public final class IndexedItemContent extends Lambda implements QuadFunction {
    /**
     * Read during composition, so a change to the selected index recomposes the rows that compare
     * against it.
     */
    public final MutableIntState selectedIndexState;
    public final List items;
    /**
     * Maps item strings to display labels; a missing key shows the raw string.
     */
    public final Map labels;

    public IndexedItemContent(List list, MutableIntState mutableIntState, Map map) {
        super(4);
        this.items = list;
        this.selectedIndexState = mutableIntState;
        this.labels = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        itemContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void itemContent(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // The low bits of i2 carry the change state of lazyItemScope; when they are zero, the
        // scope is compared with the last composition and marked 4 (changed) or 2 (same).
        if ((i2 & 14) == 0) {
            i3 = i2 | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        // The next slot does the same for the index and yields 32 or 16.
        if ((i2 & 112) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146 (2 + 16 + 128, the unchanged
        // pattern) and the composer allows skipping.
        if ((i3 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1091073711, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
        }
        // The index must lie within items, or get throws IndexOutOfBoundsException.
        String str = (String) this.items.get(i);
        int itemFlags = CategoryManageDialogs.ItemFlags;
        // For index 2 with a selected value of 2, z is true and the row takes the selected styling
        // below.
        boolean z = i == this.selectedIndexState.getIntValue();
        androidx.compose.ui.vdok.ulov modifierBase = androidx.compose.ui.vdok.ulov.vdb;
        androidx.compose.ui.vdok paddedRow = androidx.compose.foundation.layout.vdok.jvegm(androidx.compose.foundation.layout.obltqeai.obltqeai(modifierBase, 1.0f), 0.0f, 3, 1);
        // The value 10 serves as the corner radius for both the clip and the border, and as the
        // spacing between badge and label.
        float cornerRadius = 10;
        androidx.compose.ui.vdok clipped = ClipModifiers.clip(paddedRow, CircleShape.withRadius(cornerRadius));
        androidx.compose.ui.vdok background;
        // The selected row fills with a two-color gradient from the gradient start color to the
        // gradient end color.
        if (z) {
            ColorPalette[] colors = new ColorPalette[2];
            colors[0] = new ColorPalette(CategoryManageDialogs.GradientStartColor);
            colors[1] = new ColorPalette(CategoryManageDialogs.GradientEndColor);
            background = androidx.compose.foundation.klgyny.ulov(modifierBase, GradientBrush.Companion.fromColors(CollectionsKt.listOf(colors), 0.0f, 14));
        } else {
            // Unselected rows get BaseColor at 4% alpha on a rectangle; the earlier clip rounds
            // its corners.
            background = androidx.compose.foundation.klgyny.vdb(modifierBase, ColorPalette.withAlpha(ColorPalette.BaseColor, 0.04f), RectangleShape.DEFAULT);
        }
        // The background is chained after the clip, so it is drawn inside the rounded shape; the
        // border uses the same radius, in the gradient start color when selected and BaseColor at
        // 6% alpha otherwise.
        androidx.compose.ui.vdok modifier = androidx.compose.foundation.layout.vdok.ptrflnk(BorderModifiers.border(clipped.obltqeai(background), 1, z ? CategoryManageDialogs.GradientStartColor : ColorPalette.withAlpha(ColorPalette.BaseColor, 0.06f), CircleShape.withRadius(cornerRadius)), 14, 12);
        AlignmentSpec.Vertical verticalAlignment = ((AlignmentHolder.Values) null).centerVertically;
        Arrangements.Spaced arrangement = Arrangements.spacedBy(cornerRadius);
        // Opens the row's groups; each must be balanced by the closing call at the end of this
        // method.
        composer.startReplaceableGroup(693286680);
        LayoutPolicy policy = RowPolicies.rowPolicy(arrangement, verticalAlignment, composer, 54);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        UiNode.COMPANION.getClass();
        obltqeai$ulov nodeFactory = UiNode.Setters.factory;
        ComposableLambda lambda = LayoutComposables.wrapContent(modifier);
        // Before a node is emitted, the composer's applier must be an Applier.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A node is created on first insertion and reused on recomposition.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, policy, UiNode.Setters.setMeasurePolicy);
        Updater.set_impl_2(updater, currentCompositionLocalMap, UiNode.Setters.setLocalMap);
        UiNode.Setters.KeyHashSetter setKeyHash = UiNode.Setters.setCompositeKeyHash;
        // The key hash is written only when inserting or when it differs from the remembered
        // value, which avoids redundant updates.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            CompositeKeyHelper.applyKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, setKeyHash);
        }
        ContentInvoker.invokeContent(0, lambda, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // Selected rows show an up-down arrow; other rows show a one-based number, so index 0
        // shows 1.
        String valueOf2 = z ? "\u2195" : String.valueOf(i + 1);
        ProvidableCompositionLocal<TextStyleHolder> providableCompositionLocal = TypographyKey.textStyleLocal;
        TextStyleHolder textStyleHolder = composer.consume(providableCompositionLocal);
        long fontSize = TextUnits.sp(13);
        Dispatcher2 dispatcher2 = Dispatcher2.Strong;
        // The badge text uses the text color when selected, and the gradient start color at 70%
        // alpha otherwise.
        long color = z ? CategoryManageDialogs.TextColor : ColorPalette.withAlpha(CategoryManageDialogs.GradientStartColor, 0.7f);
        TextComponent.text(valueOf2, androidx.compose.foundation.layout.obltqeai.rd(modifierBase, 22), color, fontSize, null, dispatcher2, textStyleHolder, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130960);
        String str2 = (String) this.labels.get(str);
        // If the map has no entry for the item, the item string itself is shown.
        String label = str2 == null ? str : str2;
        TextStyleHolder labelStyleHolder = composer.consume(providableCompositionLocal);
        long labelFontSize = TextUnits.sp(14);
        // The label is bold like the badge when selected, and regular otherwise.
        Dispatcher2 labelWeight = z ? dispatcher2 : Dispatcher2.Regular;
        TextComponent.text(label, null, z ? CategoryManageDialogs.TextColor : ColorPalette.BaseColor, labelFontSize, null, labelWeight, labelStyleHolder, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122770);
        // Closes the groups opened above, and ends the trace event when this returns true.
        if (LayoutGroups.closeRow(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
