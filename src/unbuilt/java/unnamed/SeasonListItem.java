package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.obltqeai$ulov;

import com.zallafen.iptv.core.model.Season;
import com.zallafen.iptv.feature.series.impl.SeriesDefaults;
import com.zallafen.iptv.feature.series.impl.SetSelectedIndexAction;

import java.util.List;
import java.util.Map;

/**
 * Renders one row of the seasons list. It is called with the lazy item scope, the item index, the
 * composer and the change flags.
 */
public final class SeasonListItem extends Lambda implements QuadFunction {
    public final List seasons;

    public final Map seasonCounts;

    public final FocusJob focusRequester;

    public final MutableIntState selectedIndex;

    public final State progress;

    public SeasonListItem(List seasons, Map seasonCounts, FocusJob focusRequester, MutableIntState selectedIndex,
            State progress) {
        // Arity 4, matching the four arguments taken by invoke.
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

    @Composable
    public final void Item(LazyItemScope items, int index, Composer composer, int changed) {
        int dirty;
        // Bits 1 to 3 of changed describe the scope argument. When the caller left them at 0, the
        // composer is asked, giving 4 for changed and 2 for unchanged. Bits 4 to 6 do the same for
        // index, using 32 and 16.
        if((changed & 0xE) == 0) {
            dirty = changed | (composer.changed(items) ? 4 : 2);
        }
        else {
            dirty = changed;
        }
        if((changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The masked value equals 146 only when both arguments are known to be unchanged and
        // nothing forces recomposition. A skipping composer then keeps the previous output.
        if((dirty & 0x2DB) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            Object item = this.seasons.get(index);
            int itemDirty = dirty & 0x70 | dirty & 0xE;
            Season season = (Season)item;
            int stateFlag = SeriesDefaults.stateFlag;
            MutableIntState selectedIndex = this.selectedIndex;
            // Only the row matching the shared selected index counts as selected.
            int selected = selectedIndex.getIntValue() == index ? 1 : 0;
            Integer number = season.getNumber();
            Map seasonCounts = this.seasonCounts;
            // Counts are keyed by season number, and status 1 means watching. A missing entry
            // counts as not watching.
            Integer status = (Integer)seasonCounts.get(number);
            int watching = status != null && status.intValue() == 1 ? 1 : 0;
            // The interaction source is remembered, so focus state survives recomposition. It is
            // created only on first composition.
            composer.startReplaceableGroup(225651161);
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            InteractionEvents interactions = (InteractionEvents)(remembered == companion.getEmpty() ? InteractionSources.create(composer) : remembered);
            composer.endReplaceableGroup();
            State<Boolean> focused = FocusStates.collectIsFocused(interactions, composer, 6);
            int highlighted = selected == 0 && !focused.getValue().booleanValue() ? 0 : 1;
            // A watching season shows its badge instead of the selection styling.
            int showSelection = (selected != 0 && watching == 0 ? 1 : 0);
            boolean isFocused = focused.getValue().booleanValue();
            Modifier.Companion base = Modifier.Companion.vdb;
            RectangleShape rectangle = RectangleShapes.rectangle;
            Modifier background;
            // Background precedence is focus first, then selected and not watching, then the faint
            // default.
            if(isFocused) {
                ColorPalette[] gradientColors = new ColorPalette[2];
                long firstColor = ColorUtils.fromArgb(0xFFFFFFFFL);
                gradientColors[0] = new ColorPalette(firstColor);
                long secondColor = ColorUtils.fromArgb(0xFFFFFFFFL);
                gradientColors[1] = new ColorPalette(secondColor);
                background = androidx.compose.foundation.klgyny.ulov(base, GradientBrush.factory.gradient(CollectionsKt.listOf(gradientColors), 0.0f, 14));
            }
            else {
                background = showSelection == 0 ? androidx.compose.foundation.klgyny.vdb(base, ColorPalette.withAlpha(ColorPalette.defaultColor, 0.04f), rectangle) : androidx.compose.foundation.klgyny.vdb(base, ColorPalette.withAlpha(ColorUtils.fromArgb(0xFFFFFFFFL), 0.15f), rectangle);
            }
            // The border follows the same precedence, with no border in the plain state.
            Modifier border = focused.getValue().booleanValue() ? BorderModifiers.border(base, 1, ColorPalette.defaultColor, CircleShape.rounded(8)) : (showSelection == 0 ? base : BorderModifiers.border(base, 1, ColorPalette.withAlpha(ColorUtils.fromArgb(0xFFFFFFFFL), 0.4f), CircleShape.rounded(8)));
            // Only the first row takes the focus requester, so focus can be moved to the top of
            // the list.
            Modifier container = ClipModifiers.clip(androidx.compose.foundation.layout.obltqeai.obltqeai(base, 1.0f).then((index == 0 ? androidx.compose.ui.focus.klgyny.ulov(base, this.focusRequester) : base)), CircleShape.rounded(8)).then(background).then(border);
            composer.startReplaceableGroup(225653301);
            boolean selectionChanged = composer.changed(selectedIndex);
            // The click action is rebuilt when index or the selected-index state changes, so it
            // never writes a stale index.
            boolean invalid = ((itemDirty & 0x70 ^ 0x30) > 32 && composer.changed(index) || (itemDirty & 0x30) == 32) | selectionChanged;
            Object onClick = composer.rememberedValue();
            if(invalid || onClick == companion.getEmpty()) {
                onClick = new SetSelectedIndexAction(selectedIndex, index);
                composer.updateRememberedValue(onClick);
            }
            Function0 clickAction = (Function0)onClick;
            composer.endReplaceableGroup();
            Modifier itemModifier = androidx.compose.foundation.layout.vdok.ptrflnk(FocusableKt.vdb(androidx.compose.foundation.lls.vdb(container, interactions, null, false, null, clickAction, 28), interactions, 1), 12, 10);
            composer.startReplaceableGroup(733328855);
            LayoutPolicy boxPolicy = BoxLayouts.rememberBoxPolicy(((Alignments.Defaults)null).boxContentAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            UiNodes.ops.getClass();
            obltqeai$ulov nodeFactory = UiNodes.Ops.nodeFactory;
            ComposableLambda boxContent = Materializers.materializerOf(itemModifier);
            // Nodes can only be emitted under a UI applier. Anything else fails here.
            if(!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created during insertion and reused otherwise.
            if(composer.getInserting()) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            Composer boxUpdater = Updater.constructor_impl(composer);
            SetPolicyOp setPolicy = UiNodes.Ops.setPolicy;
            Updater.set_impl_2(boxUpdater, boxPolicy, setPolicy);
            SetLocalsOp setLocals = UiNodes.Ops.setLocals;
            Updater.set_impl_2(boxUpdater, locals, setLocals);
            SetKeyHashOp setKeyHash = UiNodes.Ops.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one.
            if(boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), keyHash)) {
                NodeChainUtils.updateKeyHash(keyHash, boxUpdater, keyHash, setKeyHash);
            }
            NodeContent.invokeInGroup(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            Modifier rowModifier = androidx.compose.foundation.layout.obltqeai.obltqeai(base, 1.0f);
            DefaultArrangement arrangement = Arrangements.defaultHorizontal;
            AlignmentTypes.Vertical rowAlignment = ((Alignments.Defaults)null).rowVerticalAlignment;
            composer.startReplaceableGroup(693286680);
            LayoutPolicy rowPolicy = RowLayouts.rememberRowPolicy(arrangement, rowAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            ComposableLambda rowContent = Materializers.materializerOf(rowModifier);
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
            Composer rowUpdater = NodeUpdates.setPolicyAndLocals(composer, rowPolicy, setPolicy, rowLocals, setLocals);
            if(rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                NodeChainUtils.updateKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash);
            }
            NodeContent.invokeInGroup(0, rowContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            String name = season.getName();
            // A blank name falls back to S plus the number. For example, season 3 shows "S3".
            String title = StringUtils.isBlank(name) ? StringFormatter2.concat("S", season.getNumber()) : name;
            ProvidableCompositionLocal<TextStyleHolder> fontLocal = TypographyKey.current;
            TextStyleHolder font = composer.consume(fontLocal);
            long titleSize = TextUnits.sp(13);
            Dispatcher2 weight = Dispatcher2.emphasis;
            // Focused rows use the dark color over the focused background. Unfocused rows dim to
            // half opacity unless highlighted.
            long titleColor = focused.getValue().booleanValue() ? ColorUtils.fromArgb(0xFF0A1024L) : (highlighted != 0 ? ColorPalette.defaultColor : ColorPalette.withAlpha(ColorPalette.defaultColor, 0.5f));
            TextComponent.text(title, RowWeights.weight(base, 1.0f), titleColor, titleSize, null, weight, font, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130960);
            Integer currentStatus = (Integer)seasonCounts.get(season.getNumber());
            // Status 1 draws the watching badge, 2 a check mark, and anything else nothing. Each
            // branch opens its own group key, so a status change swaps the content instead of
            // reusing another branch's slots.
            switch((currentStatus == null ? 0 : ((int)currentStatus))) {
                case 1: {
                    composer.startReplaceableGroup(1675073958);
                    Arrangements.Spaced spacing = Arrangements.spaced(5);
                    Modifier badgeModifier = androidx.compose.foundation.layout.vdok.zoeukd(base, 0.0f, 0.0f, 6, 0.0f, 11);
                    composer.startReplaceableGroup(693286680);
                    LayoutPolicy badgePolicy = RowLayouts.rememberRowPolicy(spacing, rowAlignment, composer, 54);
                    composer.startReplaceableGroup(-1323940314);
                    int badgeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                    ComposableLambda badgeContent = Materializers.materializerOf(badgeModifier);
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
                        NodeChainUtils.updateKeyHash(badgeKeyHash, badgeUpdater, badgeKeyHash, setKeyHash);
                    }
                    NodeContent.invokeInGroup(0, badgeContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                    // The dot's alpha is read from progress, so the dot changes as that state
                    // changes.
                    BoxLayouts.emptyBox(androidx.compose.foundation.klgyny.vdb(ClipModifiers.clip(androidx.compose.foundation.layout.obltqeai.ivio(base, 7), CircleShape.circle), ColorPalette.withAlpha(ColorUtils.fromArgb(0xFF2ECC71L), ((Number)this.progress.getValue()).floatValue()), rectangle), composer, 0);
                    TextStyleHolder badgeFont = composer.consume(fontLocal);
                    long badgeSize = TextUnits.sp(9);
                    TextComponent.text("WATCHING", null, ColorUtils.fromArgb(0xFF2ECC71L), badgeSize, null, weight, badgeFont, TextUnits.spFraction(0.5), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0, 130834);
                    // These closes mirror the badge row's opens in reverse order. Keep them paired
                    // when editing.
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    break;
                }
                case 2: {
                    composer.startReplaceableGroup(1675075406);
                    TextStyleHolder checkFont = composer.consume(fontLocal);
                    long checkSize = TextUnits.sp(12);
                    long checkColor = ColorUtils.fromArgb(0xFF2ECC71L);
                    TextComponent.text("\u2713", androidx.compose.foundation.layout.vdok.zoeukd(base, 0.0f, 0.0f, 6, 0.0f, 11), checkColor, checkSize, null, weight, checkFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 130960);
                    composer.endReplaceableGroup();
                    break;
                }
                default: {
                    // An empty group keeps the default branch structurally distinct from the other
                    // branches.
                    composer.startReplaceableGroup(1675076013);
                    composer.endReplaceableGroup();
                }
            }
            // For example, 12 episodes gives "12 Ep".
            String episodes = season.getEpisodeCount() + " Ep";
            long episodesSize = TextUnits.sp(10);
            long episodesColor;
            float episodesAlpha;
            // Focus swaps the dimmed default color for the dark color at higher opacity.
            if(focused.getValue().booleanValue()) {
                episodesColor = ColorUtils.fromArgb(0xFF0A1024L);
                episodesAlpha = 0.8f;
            }
            else {
                episodesColor = ColorPalette.defaultColor;
                episodesAlpha = 0.4f;
            }
            TextComponent.text(episodes, null, ColorPalette.withAlpha(episodesColor, episodesAlpha), episodesSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            if(ComposeTrace.shouldEndTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
