package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import com.zallafen.iptv.core.model.Episode;
import com.zallafen.iptv.feature.series.impl.EpisodeKeyHandler;
import com.zallafen.iptv.feature.series.impl.EpisodePlayAction;
import com.zallafen.iptv.feature.series.impl.SeriesPlayerScreenKt;
import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel;

import java.util.List;
import java.util.Map;

/**
 * Item content for the lazy episode list. The four arguments are the item scope, the row index,
 * the composer and the changed flags. The captured state decides how each row looks: which episode
 * is selected, which row takes focus, and how far each episode has been watched.
 */
public final class EpisodeListItem extends Lambda implements QuadFunction {
    public final AdaptiveDimens $styles;
    public final SeriesPlayerViewModel $viewModel;
    public final FocusJob $focusRequester;
    public final MutableState $selectedState;
    public final List $episodes;
    public final Map $progressByEpisodeId;
    public final Integer $focusedEpisodeId;

    public final State $selectedEpisodeId;

    public EpisodeListItem(List episodes, Integer focusedEpisodeId, Map progressByEpisodeId,
                           FocusJob focusRequester, AdaptiveDimens styles, State selectedEpisodeId, SeriesPlayerViewModel viewModel, MutableState selectedState) {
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

    @Composable
    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        int dirty;
        // Bits 0x0e describe the scope. When the caller leaves them at zero, the composer is asked
        // directly: 4 means changed, 2 means unchanged.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.changed(scope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 0x70 describe the index. They work the same way: 32 means changed, 16 means
        // unchanged.
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skip when neither the scope nor the index changed.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        // The index comes from the lazy list and must lie within $episodes, otherwise get throws.
        Episode episode = (Episode) this.$episodes.get(index);
        int episodeId = episode.getId();
        ScreenDefaults screenDefaults = SeriesPlayerScreenKt.screenDefaults;
        // The selected id state must hold a non-null Number, otherwise unboxing throws.
        boolean isSelected = episodeId == ((Number) this.$selectedEpisodeId.getValue()).intValue();
        Integer focusedId = this.$focusedEpisodeId;
        // A null focused id means no row requests focus.
        boolean isFocused = focusedId != null && episode.getId() == focusedId.intValue();
        Float storedProgress = (Float) this.$progressByEpisodeId.get(Integer.valueOf(episode.getId()));
        // An episode with no stored progress counts as unwatched (0).
        float progress = storedProgress != null ? storedProgress.floatValue() : 0.0f;
        // For example, 0.92 counts as watched and 0.5 does not.
        boolean isWatched = progress >= 0.9f;
        // The interaction source is reused across recompositions when one is stored. A new one is
        // created only on first composition. The focus state and the clickable must observe the
        // same instance.
        composer.startReplaceableGroup(-234083167);
        Object rememberedValue = composer.rememberedValue();
        InteractionSource interactionSource = (InteractionSource) (rememberedValue == Composer.Companion.getEmpty() ? InteractionSources.create(composer) : rememberedValue);
        composer.endReplaceableGroup();
        State<Boolean> focusedState = FocusInteractions.collectIsFocusedAsState(interactionSource, composer, 6);
        androidx.compose.ui.vdok.ulov baseModifier = androidx.compose.ui.vdok.ulov.vdb;
        androidx.compose.ui.vdok fillWidth = androidx.compose.foundation.layout.obltqeai.obltqeai(baseModifier, 1.0f);
        float cornerRadius = 12;
        androidx.compose.ui.vdok clipped = ClipModifiers.clip(fillWidth, CircleShape.rounded(cornerRadius));
        // Focus takes priority over selection. Alpha is 0.15 when focused, 0.08 when selected, and
        // 0.03 otherwise.
        long backgroundColor = focusedState.getValue().booleanValue() ? ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.15f) : isSelected ? ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.08f) : ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.03f);
        RectangleShape.Rectangle rectangle = RectangleShape.RECTANGLE;
        androidx.compose.ui.vdok background = androidx.compose.foundation.klgyny.vdb(clipped, backgroundColor, rectangle);
        // A focused row gets a 2-wide border at 0.8 alpha. A selected row gets an accent border.
        // Any other row gets no border.
        androidx.compose.ui.vdok border = focusedState.getValue().booleanValue() ? Borders.border(baseModifier, 2, ColorPalette.withAlpha(ColorPalette.FOREGROUND, 0.8f), CircleShape.rounded(cornerRadius)) : !isSelected ? baseModifier : Borders.border(baseModifier, 2, AppColors.ACCENT, CircleShape.rounded(cornerRadius));
        SeriesPlayerViewModel viewModel = this.$viewModel;
        MutableState mutableState = this.$selectedState;
        // Modifier order matters here. Background and border come first. The focus requester is
        // attached only on the row whose id matches focusedEpisodeId. Then come keys,
        // click-to-play and focusable. The click and focusable modifiers share interactionSource,
        // so real focus drives the colours above.
        androidx.compose.ui.vdok focusable = FocusableKt.vdb(androidx.compose.foundation.lls.vdb(androidx.compose.ui.input.key.ulov.vdb(background.obltqeai(border)
                .obltqeai(isFocused ? androidx.compose.ui.focus.klgyny.ulov(baseModifier, this.$focusRequester) : baseModifier),
                new EpisodeKeyHandler(viewModel, episode, mutableState)), interactionSource, null, false, null,
                new EpisodePlayAction(viewModel, episode, mutableState), 28), interactionSource, 1);
        AdaptiveDimens styles = this.$styles;
        // Padding comes after the background, so the tinted area covers the padding and the
        // content sits inset within it.
        androidx.compose.ui.vdok padded = androidx.compose.foundation.layout.vdok.dwc(focusable, styles.spacing);
        composer.startReplaceableGroup(-483455358);
        Arrangements.Vertical top = Arrangements.TOP;
        Alignment.Horizontal start = ((AlignmentDefaults.Companion) null).START;
        MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        UiNode.COMPANION.getClass();
        obltqeai$ulov nodeConstructor = UiNode.Companion.CONSTRUCTOR;
        ComposableLambda columnContent = LayoutComposables.materializerOf(padded);
        // The node can only be emitted into a composition whose applier matches. Otherwise this
        // fails early.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A node is created only while inserting. On recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.constructor_impl(composer);
        UiNode.Companion.SetMeasurePolicy setMeasurePolicy = UiNode.Companion.SET_MEASURE_POLICY;
        Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy);
        UiNode.Companion.SetCompositionLocalMap setCompositionLocalMap = UiNode.Companion.SET_COMPOSITION_LOCAL_MAP;
        Updater.set_impl_2(columnUpdater, currentCompositionLocalMap, setCompositionLocalMap);
        UiNode.Companion.SetCompositeKeyHash setCompositeKeyHash = UiNode.Companion.SET_COMPOSITE_KEY_HASH;
        // The key hash is rewritten only on insert or when it differs from the stored one. This
        // avoids needless node updates.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), currentCompositeKeyHash)) {
            NodeChainUtils.updateCompositeKeyHash(currentCompositeKeyHash, columnUpdater, currentCompositeKeyHash, setCompositeKeyHash);
        }
        MaterializerHelper.invoke(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // Thumbnail and text column are spaced by styles.spacing and centred vertically.
        Arrangements.SpacedAligned rowArrangement = Arrangements.spacedBy(styles.spacing);
        Alignment.Vertical centerVertically = ((AlignmentDefaults.Companion) null).CENTER_VERTICALLY;
        composer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        ComposableLambda rowContent = LayoutComposables.materializerOf(baseModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = UpdaterHelper.initNode(composer, rowPolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocalMap);
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), currentCompositeKeyHash2)) {
            NodeChainUtils.updateCompositeKeyHash(currentCompositeKeyHash2, rowUpdater, currentCompositeKeyHash2, setCompositeKeyHash);
        }
        MaterializerHelper.invoke(0, rowContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // The thumbnail has a fixed size from styles, so rows line up whether or not an image
        // loads.
        androidx.compose.ui.vdok thumbnailSize = androidx.compose.foundation.layout.obltqeai.dwc(androidx.compose.foundation.layout.obltqeai.rd(baseModifier, styles.thumbnailWidth), styles.thumbnailHeight);
        float thumbnailRadius = 8;
        androidx.compose.ui.vdok thumbnailClipped = ClipModifiers.clip(thumbnailSize, CircleShape.rounded(thumbnailRadius));
        long foreground = ColorPalette.FOREGROUND;
        // This faint fill shows when there is no thumbnail or while the image is loading.
        androidx.compose.ui.vdok thumbnailBox = androidx.compose.foundation.klgyny.vdb(thumbnailClipped, ColorPalette.withAlpha(foreground, 0.04f), rectangle);
        composer.startReplaceableGroup(733328855);
        Alignment topStart = ((AlignmentDefaults.Companion) null).TOP_START;
        MeasurePolicy thumbnailPolicy = BoxLayout.boxMeasurePolicy(topStart, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        ComposableLambda thumbnailContent = LayoutComposables.materializerOf(thumbnailBox);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer thumbnailUpdater = UpdaterHelper.initNode(composer, thumbnailPolicy, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocalMap);
        if (thumbnailUpdater.getInserting() || !Intrinsics.areEqual(thumbnailUpdater.rememberedValue(), currentCompositeKeyHash3)) {
            NodeChainUtils.updateCompositeKeyHash(currentCompositeKeyHash3, thumbnailUpdater, currentCompositeKeyHash3, setCompositeKeyHash);
        }
        MaterializerHelper.invoke(0, thumbnailContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        androidx.compose.foundation.layout.vdb boxScope = androidx.compose.foundation.layout.vdb.ulov;
        // The group keeps the slot layout stable whether or not the image branch runs. The same
        // holds for each conditional group below.
        composer.startReplaceableGroup(-1543313124);
        // A blank or null thumbnail leaves only the tinted box.
        if (!StringUtils.isNullOrBlank(episode.getThumbnail())) {
            String thumbnail = episode.getThumbnail();
            String title = episode.getTitle();
            ContentScales.Companion.Crop crop = ContentScales.Companion.CROP;
            AsyncImages.asyncImage(thumbnail, title, ClipModifiers.clip(androidx.compose.foundation.layout.obltqeai.klgyny, CircleShape.rounded(thumbnailRadius)),
                    null, null, null, crop, 0.0f, null, 0, composer, 1572864, 952);
        }
        composer.endReplaceableGroup();
        // The badge label starts with "E" and is pinned to the top-start corner.
        String episodeLabel = StringFormatter2.concat("E", episode.getEpisodeNum());
        ProvidableCompositionLocal<TextStyle> providableCompositionLocal = TextStyleLocals.LOCAL_TEXT_STYLE;
        TextStyle labelStyle = composer.consume(providableCompositionLocal);
        long captionSize = styles.captionFontSize;
        TextUnits.checkArithmetic(captionSize);
        // The unit bits (mask 0xff00000000) are kept and only the value is scaled. For example, 14
        // sp becomes 11.9 sp. The checkArithmetic call requires captionFontSize to be a specified
        // size.
        long labelFontSize = TextUnits.pack(captionSize & 0xff00000000L, TextUnitMath.getValue(captionSize) * 0.85f);
        androidx.compose.ui.vdok labelAligned = boxScope.ulov(baseModifier, topStart);
        float badgeInset = 3;
        androidx.compose.ui.vdok labelBackground = androidx.compose.foundation.klgyny.vdb(ClipModifiers.clip(androidx.compose.foundation.layout.vdok.dwc(labelAligned,
                badgeInset), CircleShape.rounded(badgeInset)), ColorPalette.withAlpha(foreground, 0.25f), rectangle);
        float smallPadding = 4;
        float tinyPadding = 1;
        TextComponent.text(episodeLabel, androidx.compose.foundation.layout.vdok.ptrflnk(labelBackground, smallPadding, tinyPadding), foreground, labelFontSize, null,
                null, labelStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 130992);
        // The duration badge sits at the bottom end and appears only when duration is non-blank.
        composer.startReplaceableGroup(-1543312321);
        if (!StringUtils.isNullOrBlank(episode.getDuration())) {
            String duration = episode.getDuration();
            TextStyle durationStyle = composer.consume(providableCompositionLocal);
            TextUnits.checkArithmetic(captionSize);
            // For example, 14 sp becomes 11.2 sp.
            long durationFontSize = TextUnits.pack(captionSize & 0xff00000000L, TextUnitMath.getValue(captionSize) * 0.8f);
            Dispatcher2 bold = Dispatcher2.BOLD;
            TextComponent.text(duration,
                    androidx.compose.foundation.layout.vdok.ptrflnk(androidx.compose.foundation.klgyny.vdb(ClipModifiers.clip(androidx.compose.foundation.layout.vdok.dwc(boxScope.ulov(baseModifier,
                    ((AlignmentDefaults.Companion) null).BOTTOM_END), badgeInset), CircleShape.rounded(badgeInset)), ColorPalette.withAlpha(ColorPalette.SCRIM, 0.6f), rectangle), smallPadding, tinyPadding), foreground,
                    durationFontSize, null, bold, durationStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0,
                    130960);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-1543311637);
        // Selected rows show the "Now Playing" overlay instead of the check mark.
        if (isWatched && !isSelected) {
            TextStyle checkStyle = composer.consume(providableCompositionLocal);
            TextUnits.checkArithmetic(captionSize);
            // For example, 14 sp becomes 12.6 sp.
            long checkFontSize = TextUnits.pack(captionSize & 0xff00000000L, TextUnitMath.getValue(captionSize) * 0.9f);
            Dispatcher2 bold = Dispatcher2.BOLD;
            TextComponent.text("✓",
                    androidx.compose.foundation.layout.vdok.ptrflnk(androidx.compose.foundation.klgyny.vdb(ClipModifiers.clip(androidx.compose.foundation.layout.vdok.dwc(boxScope.ulov(baseModifier,
                    ((AlignmentDefaults.Companion) null).TOP_END), badgeInset), CircleShape.roundedPercent(50)), ColorUtils.color(4281257073L), rectangle), smallPadding, tinyPadding), foreground,
                    checkFontSize, null, bold, checkStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0,
                    130960);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-1543311083);
        // The bar shows only for episodes that are partly watched and not selected. For example,
        // 0.03 shows no bar, 0.5 shows a bar, and 0.9 counts as watched. Because of this
        // condition, progress always lies between 0.05 and 0.9 inside this branch.
        if (!isWatched && !isSelected && progress > 0.05f) {
            // The track is full width and 3 high along the bottom edge of the thumbnail.
            androidx.compose.ui.vdok progressTrack = androidx.compose.foundation.klgyny.vdb(androidx.compose.foundation.layout.obltqeai.dwc(androidx.compose.foundation.layout.obltqeai.obltqeai(boxScope.ulov(baseModifier,
                    ((AlignmentDefaults.Companion) null).BOTTOM_CENTER), 1.0f), badgeInset), ColorPalette.withAlpha(ColorPalette.SCRIM, 0.45f), rectangle);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy trackPolicy = BoxLayout.boxMeasurePolicy(topStart, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            ComposableLambda trackContent = LayoutComposables.materializerOf(progressTrack);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer trackUpdater = UpdaterHelper.initNode(composer, trackPolicy, setMeasurePolicy, currentCompositionLocalMap4, setCompositionLocalMap);
            if (trackUpdater.getInserting() || !Intrinsics.areEqual(trackUpdater.rememberedValue(), currentCompositeKeyHash4)) {
                NodeChainUtils.updateCompositeKeyHash(currentCompositeKeyHash4, trackUpdater, currentCompositeKeyHash4, setCompositeKeyHash);
            }
            MaterializerHelper.invoke(0, trackContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            // The fill width fraction equals progress, clamped to 0..1.
            BoxLayout.box(androidx.compose.foundation.klgyny.vdb(androidx.compose.foundation.layout.obltqeai.obltqeai(androidx.compose.foundation.layout.obltqeai.vdb(baseModifier,
                    1.0f), MathUtils.coerceIn(progress, 0.0f, 1.0f)), ColorUtils.color(4294967295L), rectangle), composer, 0);
            // These calls close the track box in reverse order of opening: content group, node,
            // node group, layout group.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-887644083);
        // The overlay fills the whole thumbnail and centres its label.
        if (isSelected) {
            androidx.compose.ui.vdok overlay = androidx.compose.foundation.klgyny.vdb(androidx.compose.foundation.layout.obltqeai.klgyny,
                    ColorPalette.withAlpha(ColorPalette.SCRIM, 0.3f), rectangle);
            Alignment center = ((AlignmentDefaults.Companion) null).CENTER;
            composer.startReplaceableGroup(733328855);
            MeasurePolicy overlayPolicy = BoxLayout.boxMeasurePolicy(center, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            ComposableLambda overlayContent = LayoutComposables.materializerOf(overlay);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer overlayUpdater = UpdaterHelper.initNode(composer, overlayPolicy, setMeasurePolicy, currentCompositionLocalMap5, setCompositionLocalMap);
            if (overlayUpdater.getInserting() || !Intrinsics.areEqual(overlayUpdater.rememberedValue(), currentCompositeKeyHash5)) {
                NodeChainUtils.updateCompositeKeyHash(currentCompositeKeyHash5, overlayUpdater, currentCompositeKeyHash5, setCompositeKeyHash);
            }
            MaterializerHelper.invoke(0, overlayContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            TextStyle overlayStyle = composer.consume(providableCompositionLocal);
            TextComponent.text("▶ Now Playing", null, foreground, styles.captionFontSize, null, Dispatcher2.BOLD, overlayStyle, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 196998, 0, 130962);
            GroupHelper.endBox(composer);
        }
        // The closing calls here end the thumbnail box, then the row's first child.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Weight 1 gives the text column all row width left after the thumbnail.
        androidx.compose.ui.vdok weighted = RowScopeModifiers.weight(baseModifier, 1.0f);
        composer.startReplaceableGroup(-483455358);
        MeasurePolicy textColumnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
        ComposableLambda textColumnContent = LayoutComposables.materializerOf(weighted);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer textColumnUpdater = UpdaterHelper.initNode(composer, textColumnPolicy, setMeasurePolicy, currentCompositionLocalMap6, setCompositionLocalMap);
        if (textColumnUpdater.getInserting() || !Intrinsics.areEqual(textColumnUpdater.rememberedValue(), currentCompositeKeyHash6)) {
            NodeChainUtils.updateCompositeKeyHash(currentCompositeKeyHash6, textColumnUpdater, currentCompositeKeyHash6, setCompositeKeyHash);
        }
        MaterializerHelper.invoke(0, textColumnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        String title = episode.getTitle();
        TextStyle titleStyle = composer.consume(providableCompositionLocal);
        long bodySize = styles.bodyFontSize;
        Dispatcher2 bold = Dispatcher2.BOLD;
        // The title is drawn at full strength when selected and slightly dimmed otherwise.
        TextComponent.text(title, null, isSelected ? foreground : ColorPalette.withAlpha(foreground, 0.85f), bodySize, null, bold, titleStyle, 0L, null, null,
                0L, 2, false, 1, 0, null, null, composer, 196608, 3120, 120722);
        // The meta text always includes season and episode. A release date is appended after " | "
        // only when it is non-blank. With no date, the text reads like "S1 E3".
        List metaParts = CollectionsKt.mutableListOf(new String[]{StringFormatter.concat("S", episode.getSeasonNumber(), " E", episode.getEpisodeNum())});
        if (!StringUtils.isNullOrBlank(episode.getReleaseDate())) {
            metaParts.add(episode.getReleaseDate());
        }
        String metaText = ListUtils.joinToString(metaParts, " | ", null, null, null, 62);
        TextStyle metaStyle = composer.consume(providableCompositionLocal);
        long metaSize = styles.captionFontSize;
        TextComponent.text(metaText, null, ColorPalette.withAlpha(foreground, 0.3f), metaSize, null, null, metaStyle, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 384, 0, 130994);
        // The closing calls here end the text column, then the row, then the row's layout groups.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-234077229);
        // The plot sits below the row with a small top gap and appears only when non-blank.
        if (!StringUtils.isNullOrBlank(episode.getPlot())) {
            String plot = episode.getPlot();
            TextStyle plotStyle = composer.consume(providableCompositionLocal);
            long plotSize = styles.captionFontSize;
            long plotColor = ColorPalette.withAlpha(foreground, 0.2f);
            long plotLineHeight = styles.bodyFontSize;
            TextComponent.text(plot, androidx.compose.foundation.layout.vdok.zoeukd(baseModifier, 0.0f, smallPadding, 0.0f, 0.0f, 13),
                    plotColor, plotSize, null, null, plotStyle, 0L, null, null, plotLineHeight, 0, false, 2, 0, null, null, composer,
                    432, 3072, 121776);
        }
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // This ends the trace started at the top and runs only when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
