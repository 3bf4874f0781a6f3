/*
 * Draws one row of a lazy category list. invoke unboxes the four item arguments and passes them to
 * Content. Content looks up the category at the given index and treats it as enabled when its id
 * is not in the excluded set. It then lays out a clickable, focusable row with an optional icon,
 * an optional count, the name and a switch that shows the enabled flag. The row click and the
 * switch change each go to a handler object built from the same view model, category and shared
 * selection state, so those two handlers are the only way user input leaves the row.
 */
package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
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

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel;

import java.util.List;
import java.util.Set;

public final class CategoryItem extends Lambda implements Function4 {
    /**
     * Indexed directly by the item index, so it must hold an entry for every index the lazy list
     * asks for; a shorter list throws on lookup.
     */
    public final List categories;
    public final SettingsViewModel viewModel;
    /**
     * Ids whose rows are drawn disabled: dark background, dimmed name and the switch off.
     */
    public final Set excludedIds;
    /**
     * Shared state that is passed unchanged to both the row-click and the switch-change handlers.
     */
    public final MutableState selectedState;

    public CategoryItem(MutableState mutableState, SettingsViewModel settingsViewModel, List list, Set set) {
        // Declares an arity of 4, matching the scope, index, composer and changed-flags arguments
        // of invoke.
        super(4);
        this.categories = list;
        this.excludedIds = set;
        this.viewModel = settingsViewModel;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The index and changed flags arrive boxed and are unboxed as Numbers before Content runs.
        Content((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void Content(LazyItemScope items, int index, Composer composer, int changed) {
        int dirty;
        // Each parameter owns a 3-bit slot in changed (items masks 14, index masks 112); a zero
        // slot means the caller gave no stability information, so the composer is asked, and 4
        // means changed while 2 or 16 means unchanged.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146: items adds 2 and index adds 16 when
        // unchanged, and the 128 bit must already be set in changed, with 512, 64, 8 and 1 clear.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        // Each recomposition reads the current list entry, so a changed list shows up here without
        // rebuilding this lambda.
        final Category category = (Category) this.categories.get(index);
        String id = category.getId();
        // A category is enabled unless its id is in the excluded set.
        final boolean enabled = !this.excludedIds.contains(id);
        composer.startReplaceableGroup(-845574020);
        Object rememberedValue = composer.rememberedValue();
        // The interaction source is created once for this item's slot and then reused, so focus
        // tracking survives recomposition; the same instance drives the clickable, the focusable
        // and the focus state below.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(rememberedValue);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
        composer.endReplaceableGroup();
        State<Boolean> focusedState = FocusInteractionKt.collectIsFocusedAsState(interactionSource, composer, 6);
        Modifier.Companion emptyModifier = Modifier.Companion;
        Modifier fullWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
        float smallDp = 8;
        Modifier rounded = ClipKt.clip(fullWidth, RoundedCornerShapeKt.RoundedCornerShape(smallDp));
        // Focused rows get the strongest tint, disabled rows use the alternate color.
        long backgroundColor;
        float backgroundAlpha;
        // Focus wins over the enabled check: a focused excluded row is still drawn white at 0.1
        // alpha, not black at 0.05.
        if (focusedState.getValue().booleanValue()) {
            backgroundColor = ColorPalette.WHITE;
            backgroundAlpha = 0.1f;
        } else if (enabled) {
            backgroundColor = ColorPalette.WHITE;
            backgroundAlpha = 0.04f;
        } else {
            backgroundColor = ColorPalette.BLACK;
            backgroundAlpha = 0.05f;
        }
        // The border is added only while focused, and it uses the same 8 corner radius as the clip
        // so its outline matches the clipped background.
        Modifier background = BackgroundKt.background(rounded, ColorPalette.withAlpha(backgroundColor, backgroundAlpha), RectangleShapeKt.getRectangleShape()).then(focusedState.getValue().booleanValue() ? Borders.border(emptyModifier, 1, AppColors.ACTION, RoundedCornerShapeKt.RoundedCornerShape(smallDp)) : emptyModifier);
        final SettingsViewModel settingsViewModel = this.viewModel;
        final MutableState mutableState = this.selectedState;
        // Padding comes after background and clickable in the chain, so the 10 by 6 inset lies
        // inside the tinted, clickable area.
        Modifier rowModifier = PaddingKt.padding(FocusableKt.focusable(ClickableKt.clickable(background, interactionSource, null, new CategoryRowClick(settingsViewModel, category, mutableState)), true, interactionSource), 10, 6);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        // The row starts its children at the leading edge and centres them vertically.
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
        ComposableLambda modifierContent = LayoutKt.modifierMaterializerOf(rowModifier);
        Applier<?> applier = composer.getApplier();
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new layout node is created only on first insertion; later recompositions reuse the
        // existing node and just update it.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(updater, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setcompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is pushed to the node only on insertion or when it differs from
        // the remembered value, which avoids redundant updates.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            CompositeKeyHashes.update(currentCompositeKeyHash, updater, currentCompositeKeyHash, setcompositeKeyHash);
        }
        ContentMaterializer.materialize(0, modifierContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // Wrapping the optional icon in its own group keeps the slot table consistent whether or
        // not the icon is drawn.
        composer.startReplaceableGroup(-679324050);
        // The icon and its 8-wide spacer appear only when the icon is not blank.
        if (!StringsKt.isBlank(category.getIcon())) {
            String icon = category.getIcon();
            String name = category.getName();
            ContentScale iconScale = ContentScale.Companion.getFit();
            // Loads the icon URL into a 20-size box with 4-rounded corners, scaled to fit, and
            // uses the category name as its description.
            AsyncImageKt.AsyncImage(icon, name, ClipKt.clip(SizeKt.size(emptyModifier, 20), RoundedCornerShapeKt.RoundedCornerShape(4)), null, null, null, null, null, null, null, iconScale, 0.0f, null, 0, composer, 0, 0, 15352);
            SpacerKt.Spacer(SizeKt.width(emptyModifier, smallDp), composer, 6);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-679323497);
        // A count of zero or less hides the number entirely; a positive count such as 12 is drawn
        // as "12" in a fixed 32-wide box at 9 sp bold.
        if (category.getNum() > 0) {
            String numText = String.valueOf(category.getNum());
            FontFamily textStyle = composer.consume(ThemedContentKt.getLocalAppFontFamily());
            long numFontSize = TextUnitKt.getSp(9);
            FontWeight numWeight = FontWeight.Companion.getBold();
            long numColor = ColorPalette.withAlpha(ColorPalette.WHITE, 0.3f);
            TextComponent.text(numText, SizeKt.width(emptyModifier, 32), numColor, numFontSize, null, numWeight, textStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 130960);
        }
        composer.endReplaceableGroup();
        String name2 = category.getName();
        FontFamily textStyle2 = composer.consume(ThemedContentKt.getLocalAppFontFamily());
        long klgyny2 = TextUnitKt.getSp(12);
        FontWeight rehhnxfb = FontWeight.Companion.getMedium();
        // Weight 1 with fill makes the name take all width left after the icon, count and switch;
        // excluded rows dim it to 0.3 alpha.
        TextComponent.text(name2, RowScopeInstance.INSTANCE.weight(emptyModifier, 1.0f, true), enabled ? ColorPalette.WHITE : ColorPalette.withAlpha(ColorPalette.WHITE, 0.3f), klgyny2, null, rehhnxfb, textStyle2, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120720);
        SwitchColors switchColors = SwitchColorsKt.colors(ColorPalette.WHITE, ColorKt.Color(4283096704L), ColorKt.Color(4283096704L), ColorPalette.WHITE, ColorKt.Color(4293874512L), ColorKt.Color(4293874512L), composer, 0);
        final SettingsViewModel settingsViewModel2 = this.viewModel;
        final MutableState mutableState2 = this.selectedState;
        // The switch is checked exactly when the category is enabled; its change handler gets the
        // same view model, category and state as the row click.
        SwitchKt.Switch(enabled, new CategorySwitchChange(settingsViewModel2, category, mutableState2), SizeKt.height(emptyModifier, 24), null, false, switchColors, null, composer, 384, 88);
        // Closes the groups opened for the row; the trace event started at the top is ended only
        // when this returns true.
        if (ComposerGroups.endContentGroups(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
