/*
 * Draws one row of a season list: the list calls it with a row index, and it reads that season
 * from seasons. The row's look depends on three things: whether the shared selectedIndex equals
 * this index, the season's status code in seasonCounts, and whether the row has focus. Focus is
 * read from an interaction source that is remembered per row and shared by the clickable and
 * focusable modifiers. The row is emitted as a Box node holding a full-width Row of the title, an
 * optional status badge and the episode count, and a click runs an action built from selectedIndex
 * and the row index.
 */
package unnamed;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Alignment;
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
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.zallafen.iptv.core.model.Season;
import com.zallafen.iptv.feature.series.impl.SetSelectedIndexAction;

import java.util.List;
import java.util.Map;

/**
 * Holds the values the row lambda closes over; invoke is the four-argument entry the lazy list
 * calls, and it unboxes the index and change flags before handing them to Item.
 */
public final class SeasonListItem extends Lambda implements Function4 {
    /**
     * Indexed by list position; Item casts each element to Season.
     */
    public final List seasons;

    /**
     * Maps a season number to a status code: 1 shows a dot and a WATCHING label, 2 shows a check
     * mark, and a missing key or any other value shows nothing.
     */
    public final Map seasonCounts;

    /**
     * Attached only to the row at index 0, so requesting focus through it lands on the first
     * season.
     */
    public final FocusRequester focusRequester;

    /**
     * Read to decide whether this row is selected, and passed to the click action together with
     * the row index.
     */
    public final MutableIntState selectedIndex;

    /**
     * Its float value sets the opacity of the watching dot, so a change in it changes how strongly
     * the dot shows.
     */
    public final State progress;

    public SeasonListItem(List seasons, Map seasonCounts, FocusRequester focusRequester, MutableIntState selectedIndex,
            State progress) {
        // Arity 4 matches the four parameters of invoke.
        super(4);
        this.seasons = seasons;
        this.seasonCounts = seasonCounts;
        this.focusRequester = focusRequester;
        this.selectedIndex = selectedIndex;
        this.progress = progress;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        this.Item(((LazyItemScope)scope), ((Number)index).intValue(), ((Composer)composer), ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Item(LazyItemScope items, int index, Composer composer, int changed) {
        int dirty;
        // Change flags use bits 0xE for items and 0x70 for index; when the caller left them unset,
        // the composer is asked, recording 4 (changed) or 2 (same) for items and 32 or 16 for
        // index.
        if((changed & 0xE) == 0) {
            dirty = changed | (composer.changed(items) ? 4 : 2);
        }
        else {
            dirty = changed;
        }
        if((changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146, meaning both parameters are reported
        // unchanged, and the composer allows skipping; the earlier output is then kept as it is.
        if((dirty & 0x2DB) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            // The index must lie within seasons, or get throws.
            Object item = this.seasons.get(index);
            int itemDirty = dirty & 0x70 | dirty & 0xE;
            Season season = (Season)item;
            MutableIntState selectedIndex = this.selectedIndex;
            int selected = selectedIndex.getIntValue() == index ? 1 : 0;
            Integer number = season.getNumber();
            Map seasonCounts = this.seasonCounts;
            // Looked up by season number, not by list position; a missing entry counts as not
            // watching.
            Integer status = (Integer)seasonCounts.get(number);
            int watching = status != null && status.intValue() == 1 ? 1 : 0;
            composer.startReplaceableGroup(225651161);
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Created on the first composition of this row and reused afterwards, so the focus
            // state collected from it survives recomposition.
            MutableInteractionSource interactions = (MutableInteractionSource)(remembered == companion.getEmpty() ? InteractionSources.createAndRemember(composer) : remembered);
            composer.endReplaceableGroup();
            State<Boolean> focused = FocusInteractionKt.collectIsFocusedAsState(interactions, composer, 6);
            // Full-strength title color needs selection or focus; for example, an unselected,
            // unfocused row gets 0 and a half-transparent title.
            int highlighted = selected == 0 && !focused.getValue().booleanValue() ? 0 : 1;
            // The selection tint applies only to a selected row that is not watching: with
            // seasonCounts {3→1} and season 3 selected, watching is 1, so this is 0 and the row
            // uses the plain background but still shows the WATCHING badge.
            int showSelection = (selected != 0 && watching == 0 ? 1 : 0);
            boolean isFocused = focused.getValue().booleanValue();
            Modifier.Companion base = Modifier.Companion;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier background;
            // Focus takes priority over selection: a focused row gets the gradient whatever its
            // selection state.
            if(isFocused) {
                long firstColor = ColorKt.Color(0xFFFFFFFFL);
                long secondColor = ColorKt.Color(0xFFFFFFFFL);
                background = androidx.compose.foundation.BackgroundKt.background(base, Gradients.horizontal(firstColor, secondColor), rectangle, 1.0f);
            }
            else {
                background = showSelection == 0 ? BackgroundKt.background(base, ColorPalette.withAlpha(ColorPalette.WHITE, 0.04f), rectangle) : BackgroundKt.background(base, ColorPalette.withAlpha(ColorKt.Color(0xFFFFFFFFL), 0.15f), rectangle);
            }
            // Same priority as the background: focus gives a white border, selection without
            // watching a tinted one, and otherwise no border is added.
            Modifier border = focused.getValue().booleanValue() ? Borders.border(base, 1, ColorPalette.WHITE, RoundedCornerShapeKt.RoundedCornerShape(8)) : (showSelection == 0 ? base : Borders.border(base, 1, ColorPalette.withAlpha(ColorKt.Color(0xFFFFFFFFL), 0.4f), RoundedCornerShapeKt.RoundedCornerShape(8)));
            // Clipping to the 8-radius rounded shape comes before background and border in the
            // chain, so both are drawn inside the rounded corners.
            Modifier container = androidx.compose.ui.draw.ClipKt.clip(SizeKt.fillMaxWidth(base, 1.0f).then((index == 0 ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(base, this.focusRequester) : base)), RoundedCornerShapeKt.RoundedCornerShape(8)).then(background).then(border);
            composer.startReplaceableGroup(225653301);
            boolean selectionChanged = composer.changed(selectedIndex);
            // The click action is rebuilt when the index differs from the remembered one (flags
            // say 32, or they are unknown and the composer reports a change) or when selectedIndex
            // is a different state object; otherwise the remembered action is reused.
            boolean invalid = ((itemDirty & 0x70 ^ 0x30) > 32 && composer.changed(index) || (itemDirty & 0x30) == 32) | selectionChanged;
            Object onClick = composer.rememberedValue();
            if(invalid || onClick == companion.getEmpty()) {
                onClick = new SetSelectedIndexAction(selectedIndex, index);
                composer.updateRememberedValue(onClick);
            }
            Function0 clickAction = (Function0)onClick;
            composer.endReplaceableGroup();
            // Clickable and focusable share the same interactions, so focus gained here is what
            // collectIsFocusedAsState above reports for this row.
            Modifier itemModifier = PaddingKt.padding(FocusableKt.focusable(ClickableKt.clickable(container, interactions, null, false, null, clickAction, 28), true, interactions), 12, 10);
            composer.startReplaceableGroup(733328855);
            // Box with top-start alignment; the measure policy is remembered across
            // recompositions.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda boxContent = LayoutKt.modifierMaterializerOf(itemModifier);
            // Guards that the composer drives a UI node tree before a node is emitted.
            if(!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if(composer.getInserting()) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.constructor_impl(composer);
            Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(boxUpdater, boxPolicy, setPolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(boxUpdater, locals, setLocals);
            Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Measure policy and locals are pushed on every pass, but the key hash only when
            // inserting or when it differs from the stored value.
            if(boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), keyHash)) {
                CompositeKeyHashes.update(keyHash, boxUpdater, keyHash, setKeyHash);
            }
            ContentMaterializer.materialize(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            // Full-width row with items packed at the start and centered vertically.
            Modifier rowModifier = SizeKt.fillMaxWidth(base, 1.0f);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, rowAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if(!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            // Applies the row's measure policy and composition locals with the same setters the
            // Box used.
            Composer rowUpdater = NodeUpdates.setPolicyAndLocals(composer, rowPolicy, setPolicy, rowLocals, setLocals);
            if(rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                CompositeKeyHashes.update(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
            }
            ContentMaterializer.materialize(0, rowContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            String name = season.getName();
            // A blank name falls back to "S" plus the number, e.g. name "  " with number 3 gives
            // "S3".
            String title = StringsKt.isBlank(name) ? "S" + season.getNumber() : name;
            ProvidableCompositionLocal<FontFamily> fontLocal = ThemedContentKt.getLocalAppFontFamily();
            FontFamily font = composer.consume(fontLocal);
            long titleSize = TextUnitKt.getSp(13);
            FontWeight weight = FontWeight.Companion.getSemiBold();
            // Focused rows use a dark title on the light background, highlighted rows full white,
            // and others white at half alpha.
            long titleColor = focused.getValue().booleanValue() ? ColorKt.Color(0xFF0A1024L) : (highlighted != 0 ? ColorPalette.WHITE : ColorPalette.withAlpha(ColorPalette.WHITE, 0.5f));
            // Weight 1 with fill takes all width the other children leave, pushing the badge and
            // episode count to the row's end.
            TextComponent.text(title, RowScopeInstance.INSTANCE.weight(base, 1.0f, true), titleColor, titleSize, null, weight, font, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130960);
            Integer currentStatus = (Integer)seasonCounts.get(season.getNumber());
            // A missing status is treated as 0, which falls to the empty default branch.
            switch((currentStatus == null ? 0 : ((int)currentStatus))) {
                case 1: {
                    // Each branch opens its own keyed group, even the empty default, so switching
                    // status replaces only that group's content.
                    composer.startReplaceableGroup(1675073958);
                    Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(5);
                    // The badge row is spaced 5 apart and padded before the episode count.
                    Modifier badgeModifier = PaddingKt.padding(base, 0.0f, 0.0f, 6, 0.0f, 11);
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy badgePolicy = RowKt.rowMeasurePolicy(spacing, rowAlignment, composer, 54);
                    composer.startReplaceableGroup(-1323940314);
                    int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                    ComposableLambda badgeContent = LayoutKt.modifierMaterializerOf(badgeModifier);
                    if(!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if(composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    Composer badgeUpdater = NodeUpdates.setPolicyAndLocals(composer, badgePolicy, setPolicy, badgeLocals, setLocals);
                    if(badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), badgeKeyHash)) {
                        CompositeKeyHashes.update(badgeKeyHash, badgeUpdater, badgeKeyHash, setKeyHash);
                    }
                    ContentMaterializer.materialize(0, badgeContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // A 7-size circle whose alpha is the current progress value, e.g. progress 0.5
                    // draws the dot half transparent.
                    BoxKt.Box(BackgroundKt.background(androidx.compose.ui.draw.ClipKt.clip(SizeKt.size(base, 7), RoundedCornerShapeKt.CircleShape), ColorPalette.withAlpha(ColorKt.Color(0xFF2ECC71L), ((Number)this.progress.getValue()).floatValue()), rectangle), composer, 0);
                    FontFamily badgeFont = composer.consume(fontLocal);
                    long badgeSize = TextUnitKt.getSp(9);
                    TextComponent.text("WATCHING", null, ColorKt.Color(0xFF2ECC71L), badgeSize, null, weight, badgeFont, TextUnitKt.getSp(0.5), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0, 130834);
                    // These calls close, innermost first, the content group, the node and the
                    // three groups this case opened; their order must mirror the starts above.
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    break;
                }
                case 2: {
                    composer.startReplaceableGroup(1675075406);
                    FontFamily checkFont = composer.consume(fontLocal);
                    long checkSize = TextUnitKt.getSp(12);
                    long checkColor = ColorKt.Color(0xFF2ECC71L);
                    // Check mark for status 2, padded like the watching badge.
                    TextComponent.text("\u2713", PaddingKt.padding(base, 0.0f, 0.0f, 6, 0.0f, 11), checkColor, checkSize, null, weight, checkFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 130960);
                    composer.endReplaceableGroup();
                    break;
                }
                default: {
                    composer.startReplaceableGroup(1675076013);
                    composer.endReplaceableGroup();
                }
            }
            // For example, 10 episodes gives "10 Ep".
            String episodes = season.getEpisodeCount() + " Ep";
            long episodesSize = TextUnitKt.getSp(10);
            long episodesColor;
            float episodesAlpha;
            // Focus swaps to the dark color at 0.8 alpha to stay readable on the focused
            // background; otherwise it is white at 0.4.
            if(focused.getValue().booleanValue()) {
                episodesColor = ColorKt.Color(0xFF0A1024L);
                episodesAlpha = 0.8f;
            }
            else {
                episodesColor = ColorPalette.WHITE;
                episodesAlpha = 0.4f;
            }
            TextComponent.text(episodes, null, ColorPalette.withAlpha(episodesColor, episodesAlpha), episodesSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // The result decides whether the trace event started at the top of Item is ended.
            if(GroupEndHelper.endGroupsAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
