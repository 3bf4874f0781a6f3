/*
 * Draws one card in a lazy list of episodes in a series player. For a given row index it looks up
 * the episode and works out whether that episode is selected (now playing), focused or watched. It
 * then emits a card with a thumbnail, overlay badges, a title, a meta line and an optional plot.
 * The constructor captures the list, the selection and progress data, the focus requester, the
 * dimensions and the view model, and invoke reads all of them again on every call. Clicks and key
 * events go to EpisodePlayAction and EpisodeKeyHandler, which share the view model, the episode
 * and the selected state. The layout is an outer column holding a row (a thumbnail box, then a
 * text column) and an optional plot line, and its start and end calls must stay nested in the same
 * order.
 */
package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.zallafen.iptv.core.model.Episode;
import com.zallafen.iptv.feature.series.impl.EpisodeKeyHandler;
import com.zallafen.iptv.feature.series.impl.EpisodePlayAction;
import com.zallafen.iptv.feature.series.impl.SeriesPlayerScreenKt;
import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Row factory for a lazy list: the list calls it with its item scope, the row index, the composer
 * and the changed flags.
 */
public final class EpisodeListItem extends Lambda implements Function4 {
    public final PlayerDimens $styles;
    public final SeriesPlayerViewModel $viewModel;
    public final FocusRequester $focusRequester;
    /**
     * Passed to both the key handler and the play action, so a change either one makes is shared
     * state and not per-card.
     */
    public final MutableState $selectedState;
    /**
     * Indexed directly by the row index, so the list must contain at least as many episodes as the
     * lazy list reports rows.
     */
    public final List $episodes;
    /**
     * Maps an episode id to its watched fraction; an episode with no entry counts as unwatched
     * (progress 0).
     */
    public final Map $progressByEpisodeId;
    /**
     * Null means no card claims the focus requester; otherwise only the card with this id attaches
     * it.
     */
    public final Integer $focusedEpisodeId;

    /**
     * Read on every invoke, so the card for the episode whose id matches its value shows the
     * selected styling on the next recomposition.
     */
    public final State $selectedEpisodeId;

    public EpisodeListItem(List episodes, Integer focusedEpisodeId, Map progressByEpisodeId,
                           FocusRequester focusRequester, PlayerDimens styles, State selectedEpisodeId, SeriesPlayerViewModel viewModel, MutableState selectedState) {
        // Declares arity 4 to match the four arguments of the generic invoke.
        super(4);
        this.$episodes = episodes;
        this.$focusedEpisodeId = focusedEpisodeId;
        this.$progressByEpisodeId = progressByEpisodeId;
        this.$focusRequester = focusRequester;
        this.$styles = styles;
        this.$selectedEpisodeId = selectedEpisodeId;
        this.$viewModel = viewModel;
        this.$selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Builds the card for one row. The dirty flags decide whether the whole body can be skipped;
     * otherwise every visual choice follows from isSelected, isFocused, progress and the
     * interaction source's focus state.
     */
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        int dirty;
        // When the caller passed no stability bits for the scope (low bits 0x0e clear), the code
        // asks the composer: 4 marks it changed, 2 marks it unchanged.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.changed(scope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same rule applies to the index in bits 0x70: 32 means changed, 16 means unchanged.
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skip when neither the scope nor the index changed.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing is reported only when a trace is active, and traceEventEnd at the end of the
        // method closes it under the same condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        Episode episode = (Episode) this.$episodes.get(index);
        int episodeId = episode.getId();
        // Compares against the current selected id, which is unboxed as a Number, so a card
        // becomes selected again whenever that state changes.
        boolean isSelected = episodeId == ((Number) this.$selectedEpisodeId.getValue()).intValue();
        Integer focusedId = this.$focusedEpisodeId;
        boolean isFocused = focusedId != null && episode.getId() == focusedId.intValue();
        Float storedProgress = (Float) this.$progressByEpisodeId.get(Integer.valueOf(episode.getId()));
        float progress = storedProgress != null ? storedProgress.floatValue() : 0.0f;
        // The watched threshold is 90%: progress 0.9 shows the check badge, while 0.89 can still
        // show the progress bar.
        boolean isWatched = progress >= 0.9f;
        composer.startReplaceableGroup(-234083167);
        Object rememberedValue = composer.rememberedValue();
        // Reuses the interaction source stored at this position across recompositions, so focus
        // events from focusable and clickable stay tied to one source.
        MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedValue == Composer.Companion.getEmpty() ? InteractionSources.createAndRemember(composer) : rememberedValue);
        composer.endReplaceableGroup();
        // focusedState tracks real focus on this card, while isFocused only decides which card
        // gets the focus requester.
        State<Boolean> focusedState = FocusInteractionKt.collectIsFocusedAsState(interactionSource, composer, 6);
        Modifier.Companion baseModifier = Modifier.Companion;
        Modifier fillWidth = SizeKt.fillMaxWidth(baseModifier, 1.0f);
        float cornerRadius = 12;
        Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(fillWidth, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius));
        // Focus takes priority over selection: a focused card uses 15% white even if selected, a
        // selected card uses 8%, and any other card uses 3%.
        long backgroundColor = focusedState.getValue().booleanValue() ? ColorPalette.withAlpha(ColorPalette.WHITE, 0.15f) : isSelected ? ColorPalette.withAlpha(ColorPalette.WHITE, 0.08f) : ColorPalette.withAlpha(ColorPalette.WHITE, 0.03f);
        Shape rectangle = RectangleShapeKt.getRectangleShape();
        Modifier background = BackgroundKt.background(clipped, backgroundColor, rectangle);
        // Same priority for the border: focus gives a 2-wide white border at 80% alpha, selection
        // gives an action-coloured border, and otherwise no border is added.
        Modifier border = focusedState.getValue().booleanValue() ? Borders.border(baseModifier, 2, ColorPalette.withAlpha(ColorPalette.WHITE, 0.8f), RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)) : !isSelected ? baseModifier : Borders.border(baseModifier, 2, AppColors.ACTION, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius));
        SeriesPlayerViewModel viewModel = this.$viewModel;
        MutableState mutableState = this.$selectedState;
        // Order matters: background and border come first, then the optional focus requester, key
        // handling, the click with the shared interaction source, and finally focusable, all on
        // that same source. Only the card matching $focusedEpisodeId gets the requester, so
        // requesting focus moves it to that card.
        Modifier focusable = FocusableKt.focusable(ClickableKt.clickable(androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(background.then(border)
                .then(isFocused ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(baseModifier, this.$focusRequester) : baseModifier),
                new EpisodeKeyHandler(viewModel, episode, mutableState)), interactionSource, null, false, null,
                new EpisodePlayAction(viewModel, episode, mutableState), 28), true, interactionSource);
        PlayerDimens styles = this.$styles;
        // The padding is applied after the background and border, so it insets the content but not
        // the tinted, bordered area.
        Modifier padded = PaddingKt.padding(focusable, styles.getSpacing());
        // Outer column: it holds the row and the optional plot, and its groups and node close at
        // the end of the method.
        composer.startReplaceableGroup(-483455358);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
        ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(padded);
        // A node can only be emitted when the composer's applier is present; otherwise
        // invalidApplier is called before any node is created.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is created; on later passes the existing node at
        // this position is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.constructor_impl(composer);
        Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
        Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(columnUpdater, currentCompositionLocalMap, setCompositionLocalMap);
        Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the stored hash differs, which
        // avoids updating an unchanged node.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), currentCompositeKeyHash)) {
            CompositeKeyHashes.update(currentCompositeKeyHash, columnUpdater, currentCompositeKeyHash, setCompositeKeyHash);
        }
        ContentMaterializer.materialize(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // The row spaces the thumbnail and the text column by styles.getSpacing() and centres them
        // vertically.
        Arrangement.HorizontalOrVertical rowArrangement = Arrangements.spacedBy(styles.getSpacing());
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        ComposableLambda rowContent = LayoutKt.modifierMaterializerOf(baseModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = NodeUpdates.setPolicyAndLocals(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocalMap);
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), currentCompositeKeyHash2)) {
            CompositeKeyHashes.update(currentCompositeKeyHash2, rowUpdater, currentCompositeKeyHash2, setCompositeKeyHash);
        }
        ContentMaterializer.materialize(0, rowContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // Fixed-size thumbnail box. Every badge below is aligned inside it, so they all overlay
        // the image.
        Modifier thumbnailSize = SizeKt.height(SizeKt.width(baseModifier, styles.getThumbnailWidth()), styles.getThumbnailHeight());
        float thumbnailRadius = 8;
        Modifier thumbnailClipped = androidx.compose.ui.draw.ClipKt.clip(thumbnailSize, RoundedCornerShapeKt.RoundedCornerShape(thumbnailRadius));
        long foreground = ColorPalette.WHITE;
        Modifier thumbnailBox = BackgroundKt.background(thumbnailClipped, ColorPalette.withAlpha(foreground, 0.04f), rectangle);
        composer.startReplaceableGroup(733328855);
        Alignment topStart = Alignment.Companion.getTopStart();
        MeasurePolicy thumbnailPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        ComposableLambda thumbnailContent = LayoutKt.modifierMaterializerOf(thumbnailBox);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer thumbnailUpdater = NodeUpdates.setPolicyAndLocals(composer, thumbnailPolicy, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocalMap);
        if (thumbnailUpdater.getInserting() || !Intrinsics.areEqual(thumbnailUpdater.rememberedValue(), currentCompositeKeyHash3)) {
            CompositeKeyHashes.update(currentCompositeKeyHash3, thumbnailUpdater, currentCompositeKeyHash3, setCompositeKeyHash);
        }
        ContentMaterializer.materialize(0, thumbnailContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        composer.startReplaceableGroup(-1543313124);
        // Images load only for a non-null, non-blank thumbnail; otherwise the box keeps just its
        // faint 4% white fill.
        if (!(episode.getThumbnail() == null || StringsKt.isBlank(episode.getThumbnail()))) {
            String thumbnail = episode.getThumbnail();
            String title = episode.getTitle();
            ContentScale crop = ContentScale.Companion.getCrop();
            AsyncImageKt.AsyncImage(thumbnail, title, androidx.compose.ui.draw.ClipKt.clip(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), RoundedCornerShapeKt.RoundedCornerShape(thumbnailRadius)),
                    null, null, null, null, null, null, null, crop, 0.0f, null, 0, composer, 0, 0, 15352);
        }
        composer.endReplaceableGroup();
        // Episode number badge in the top-start corner, e.g. episode number 5 gives the label
        // "E5".
        String episodeLabel = "E" + episode.getEpisodeNum();
        ProvidableCompositionLocal<FontFamily> providableCompositionLocal = ThemedContentKt.getLocalAppFontFamily();
        FontFamily labelStyle = composer.consume(providableCompositionLocal);
        long captionSize = styles.getCaptionFontSize();
        TextUnits.checkArithmetic(captionSize);
        // The bitmask keeps the unit part of the packed caption size and only scales the value,
        // e.g. a 20sp caption gives a 17sp label.
        long labelFontSize = androidx.compose.ui.unit.TextUnitKt.pack(captionSize & 0xff00000000L, TextUnitMath.getValue(captionSize) * 0.85f);
        Modifier labelAligned = boxScope.align(baseModifier, topStart);
        // Reused below as the badge inset, the corner radius of the rounded badges and the height
        // of the progress track.
        float badgeInset = 3;
        Modifier labelBackground = BackgroundKt.background(androidx.compose.ui.draw.ClipKt.clip(PaddingKt.padding(labelAligned,
                badgeInset), RoundedCornerShapeKt.RoundedCornerShape(badgeInset)), ColorPalette.withAlpha(foreground, 0.25f), rectangle);
        float smallPadding = 4;
        float tinyPadding = 1;
        TextComponent.text(episodeLabel, PaddingKt.padding(labelBackground, smallPadding, tinyPadding), foreground, labelFontSize, null,
                null, labelStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 130992);
        composer.startReplaceableGroup(-1543312321);
        // Duration badge in the bottom-end corner on a 60% black backing. It appears only when the
        // duration text is present, and its font is 80% of the caption size (20sp gives 16sp).
        if (!(episode.getDuration() == null || StringsKt.isBlank(episode.getDuration()))) {
            String duration = episode.getDuration();
            FontFamily durationStyle = composer.consume(providableCompositionLocal);
            TextUnits.checkArithmetic(captionSize);
            long durationFontSize = androidx.compose.ui.unit.TextUnitKt.pack(captionSize & 0xff00000000L, TextUnitMath.getValue(captionSize) * 0.8f);
            FontWeight bold = FontWeight.Companion.getBold();
            TextComponent.text(duration,
                    PaddingKt.padding(BackgroundKt.background(androidx.compose.ui.draw.ClipKt.clip(PaddingKt.padding(boxScope.align(baseModifier,
                    Alignment.Companion.getBottomEnd()), badgeInset), RoundedCornerShapeKt.RoundedCornerShape(badgeInset)), ColorPalette.withAlpha(ColorPalette.BLACK, 0.6f), rectangle), smallPadding, tinyPadding), foreground,
                    durationFontSize, null, bold, durationStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0,
                    130960);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-1543311637);
        // Check badge in the top-end corner at 90% of the caption size. It is hidden on the
        // selected card because the now-playing overlay covers the thumbnail there.
        if (isWatched && !isSelected) {
            FontFamily checkStyle = composer.consume(providableCompositionLocal);
            TextUnits.checkArithmetic(captionSize);
            long checkFontSize = androidx.compose.ui.unit.TextUnitKt.pack(captionSize & 0xff00000000L, TextUnitMath.getValue(captionSize) * 0.9f);
            FontWeight bold = FontWeight.Companion.getBold();
            TextComponent.text("✓",
                    PaddingKt.padding(BackgroundKt.background(androidx.compose.ui.draw.ClipKt.clip(PaddingKt.padding(boxScope.align(baseModifier,
                    Alignment.Companion.getTopEnd()), badgeInset), RoundedCornerShapeKt.RoundedCornerPercentShape(50)), ColorKt.Color(4281257073L), rectangle), smallPadding, tinyPadding), foreground,
                    checkFontSize, null, bold, checkStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0,
                    130960);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-1543311083);
        // The progress bar shows only for partial progress: unwatched, not selected, above 5%. For
        // example 0.4 draws it, 0.03 does not, and 0.95 shows the check badge instead.
        if (!isWatched && !isSelected && progress > 0.05f) {
            // The track is a full-width strip, badgeInset tall, at the bottom centre on 45% black.
            Modifier progressTrack = BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(boxScope.align(baseModifier,
                    Alignment.Companion.getBottomCenter()), 1.0f), badgeInset), ColorPalette.withAlpha(ColorPalette.BLACK, 0.45f), rectangle);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy trackPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            ComposableLambda trackContent = LayoutKt.modifierMaterializerOf(progressTrack);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer trackUpdater = NodeUpdates.setPolicyAndLocals(composer, trackPolicy, setMeasurePolicy, currentCompositionLocalMap4, setCompositionLocalMap);
            if (trackUpdater.getInserting() || !Intrinsics.areEqual(trackUpdater.rememberedValue(), currentCompositeKeyHash4)) {
                CompositeKeyHashes.update(currentCompositeKeyHash4, trackUpdater, currentCompositeKeyHash4, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, trackContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            // White fill whose width is the progress fraction of the track, e.g. 0.4 fills 40% of
            // it.
            BoxKt.Box(BackgroundKt.background(SizeKt.fillMaxWidth(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(baseModifier,
                    1.0f), RangesKt.coerceIn(progress, 0.0f, 1.0f)), ColorKt.Color(4294967295L), rectangle), composer, 0);
            // Closes the track box: its content group, then its node, then the two groups opened
            // before it, in reverse order.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-887644083);
        // Selected card: a 30% black layer over the whole thumbnail with a centred bold "▶ Now
        // Playing" caption.
        if (isSelected) {
            Modifier overlay = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                    ColorPalette.withAlpha(ColorPalette.BLACK, 0.3f), rectangle);
            Alignment center = Alignment.Companion.getCenter();
            composer.startReplaceableGroup(733328855);
            MeasurePolicy overlayPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            ComposableLambda overlayContent = LayoutKt.modifierMaterializerOf(overlay);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer overlayUpdater = NodeUpdates.setPolicyAndLocals(composer, overlayPolicy, setMeasurePolicy, currentCompositionLocalMap5, setCompositionLocalMap);
            if (overlayUpdater.getInserting() || !Intrinsics.areEqual(overlayUpdater.rememberedValue(), currentCompositeKeyHash5)) {
                CompositeKeyHashes.update(currentCompositeKeyHash5, overlayUpdater, currentCompositeKeyHash5, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, overlayContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            FontFamily overlayStyle = composer.consume(providableCompositionLocal);
            TextComponent.text("▶ Now Playing", null, foreground, styles.getCaptionFontSize(), null, FontWeight.Companion.getBold(), overlayStyle, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 196998, 0, 130962);
            GroupEnds.endNode(composer);
        }
        // These closing calls end the overlay's conditional group, then the thumbnail box's
        // content, node and groups, returning to the row.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Weight 1 with fill gives the text column all the row width left after the thumbnail and
        // the spacing.
        Modifier weighted = RowScopeInstance.INSTANCE.weight(baseModifier, 1.0f, true);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
        ComposableLambda textColumnContent = LayoutKt.modifierMaterializerOf(weighted);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer textColumnUpdater = NodeUpdates.setPolicyAndLocals(composer, textColumnPolicy, setMeasurePolicy, currentCompositionLocalMap6, setCompositionLocalMap);
        if (textColumnUpdater.getInserting() || !Intrinsics.areEqual(textColumnUpdater.rememberedValue(), currentCompositeKeyHash6)) {
            CompositeKeyHashes.update(currentCompositeKeyHash6, textColumnUpdater, currentCompositeKeyHash6, setCompositeKeyHash);
        }
        ContentMaterializer.materialize(0, textColumnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        String title = episode.getTitle();
        FontFamily titleStyle = composer.consume(providableCompositionLocal);
        long bodySize = styles.getBodyFontSize();
        FontWeight bold = FontWeight.Companion.getBold();
        // A selected card shows its title at full white; others use 85%, the same values that dim
        // the meta and plot text below.
        TextComponent.text(title, null, isSelected ? foreground : ColorPalette.withAlpha(foreground, 0.85f), bodySize, null, bold, titleStyle, 0L, null, null,
                0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120722);
        // Meta line: season and episode, plus the release date when it is non-blank, e.g. "S2 E5"
        // or "S2 E5 | <date>". A limit of -1 means joinToString never truncates.
        List metaParts = CollectionsKt.mutableListOf(new String[]{"S" + episode.getSeasonNumber() + " E" + episode.getEpisodeNum()});
        if (!(episode.getReleaseDate() == null || StringsKt.isBlank(episode.getReleaseDate()))) {
            metaParts.add(episode.getReleaseDate());
        }
        String metaText = CollectionsKt.joinToString(metaParts, " | ", "", "", -1, "...", null);
        FontFamily metaStyle = composer.consume(providableCompositionLocal);
        long metaSize = styles.getCaptionFontSize();
        // Drawn at 30% white, fainter than the title.
        TextComponent.text(metaText, null, ColorPalette.withAlpha(foreground, 0.3f), metaSize, null, null, metaStyle, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 384, 0, 130994);
        // Closes the text column, then the row's content, node and groups, returning to the outer
        // column.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-234077229);
        // The plot line below the row is added only when the plot is non-blank. It uses caption
        // size, 20% white, the body size as line height and a top padding of smallPadding.
        if (!(episode.getPlot() == null || StringsKt.isBlank(episode.getPlot()))) {
            String plot = episode.getPlot();
            FontFamily plotStyle = composer.consume(providableCompositionLocal);
            long plotSize = styles.getCaptionFontSize();
            long plotColor = ColorPalette.withAlpha(foreground, 0.2f);
            long plotLineHeight = styles.getBodyFontSize();
            TextComponent.text(plot, PaddingKt.padding(baseModifier, 0.0f, smallPadding, 0.0f, 0.0f, 13),
                    plotColor, plotSize, null, null, plotStyle, 0L, null, null, plotLineHeight, 0, false, 2, 0, null, null, composer,
                    432, 3072, 121776);
        }
        // Ends the plot's conditional group, then the outer column's content, node and groups
        // opened at the top of the method.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
