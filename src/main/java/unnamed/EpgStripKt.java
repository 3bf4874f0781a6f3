/*
 * Draws a live channel's header with Jetpack Compose in two layouts: EpgStrip is a full-width
 * tinted row with a logo tile, the bold channel name and a LIVE badge, and CardEpgHud is a rounded
 * card whose column holds a header row with a smaller tile, the name and a pill badge. Both fold
 * the caller's change flags into a dirty mask and skip their body when the tracked inputs are
 * unchanged. Otherwise they emit each layout by opening groups, creating or reusing a node,
 * writing its policy, locals and key hash, then children, closing in reverse. Each then registers
 * a restart lambda re-invoking itself.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.streambuzz.leopro.R;

/**
 * Holds only static members: one color constant and two composables taking name, number, logo and
 * modifier plus the composer and two bitmasks.
 */
public final class EpgStripKt {
    /**
     * Shared as the LIVE badge background by both layouts, so changing it recolors the badge in
     * the strip and in the card together.
     */
    public static final long WHITE = ColorKt.Color(4294967295L);

    /**
     * Emits one row: a 52-size logo tile, the name taking all width left over, then the badge.
     * Parameters sit in 3-bit slots of changed: channelName in bits 1-3, channelLogo in bits 7-9
     * and modifier in bits 10-12, with bit 0 the force flag. channelNumber's slot is never read or
     * written here.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void EpgStrip(final String channelName, final String channelNumber, final String channelLogo, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer composerStartRestartGroup = composer.startRestartGroup(1287304678);
        // A set default bit marks the slot as static (6 is slot value 3), so the name is treated
        // as unchanged and is never compared.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.changed(channelName) ? 4 : 2) | changed;
        }
        // Same rule for channelLogo, three bits higher: 384 is static, 256 is different and 128 is
        // same.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(channelLogo) ? 256 : 128;
        }
        // Kept so the body can later swap in Modifier.Companion, while modifier2 holds the
        // caller's value until then.
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // 3072 marks the modifier slot static when the default is used, so a defaulted
            // modifier never forces recomposition.
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 7168) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // The mask takes bit 0 and the low and high bit of each tracked slot; 1154 means no force
        // and every slot "same" or "static". Example: changed 0, defaults 8, same name and logo
        // gives dirty 2|128|3072 = 3202, and 3202 & 5771 = 1154, so the body is skipped.
        if ((dirty & 5771) == 1154 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Used both as the default modifier and as the bare base for every child modifier, so
            // children never inherit the caller's modifier.
            Modifier modifierCompanion = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = modifierCompanion;
            }
            // Tracing is paid for only while a trace is being recorded, and the same check guards
            // the closing trace call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1287304678, dirty, -1, "com.zallafen.iptv.feature.live.impl.EpgStrip (EpgStrip.kt:41)");
            }
            // Order matters: width fill and height wrap come first, then the background, then
            // padding. The tint therefore covers the padded area and the children sit 24 and 16
            // inside it.
            Modifier modifierFillMaxWidth = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifier2, 1.0F));
            long stripBackground = ColorKt.Color(2567639590L);
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier modifierPadding = PaddingKt.padding(BackgroundKt.background(modifierFillMaxWidth, stripBackground, rectangleShape), 24, 16);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The 14 gap is placed between the logo tile, the name and the badge, and every child
            // is centered vertically.
            Arrangement.HorizontalOrVertical stripSpacing = Arrangements.spacedBy(14);
            // Each layout starts a replaceable group and a second group keyed -1323940314. The
            // matching ends must follow in reverse order, or the runtime's group structure no
            // longer lines up.
            composerStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy stripMeasurePolicy = RowKt.rowMeasurePolicy(stripSpacing, centerVertically, composerStartRestartGroup, 54);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            // The key hash identifies this node's position in the composition and is written to
            // the node further down.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = LayoutKt.modifierMaterializerOf(modifierPadding);
            // These nodes can only be emitted into a UI applier; any other applier makes
            // invalidApplier fail before a node is touched.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first composition a new node is built from the shared constructor. On
            // recomposition the existing node is reused, so its state carries over.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // The measure policy and the resolved locals are written on every pass, but the
            // updater only applies a value that differs from the remembered one.
            Composer updaterComposer = Updater.constructor_impl(composerStartRestartGroup);
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(updaterComposer, stripMeasurePolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(updaterComposer, currentCompositionLocalMap, setCompositionLocals);
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered hash differs, which
            // saves a write on stable recompositions.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
                CompositeKeyHashes.update(currentCompositeKeyHash, updaterComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            // The padded, tinted modifier is materialized onto the row node before any child is
            // emitted, so children are measured inside it.
            ContentMaterializer.materialize(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup, 2058660585);
            // Logo tile
            Modifier modifierLogoTile = ClipKt.clip(SizeKt.size(modifierCompanion, 52), RoundedCornerShapeKt.RoundedCornerShape(12));
            long primary = ColorPalette.primary;
            // The tile was clipped to rounded corners of 12 before this background was added, so
            // the tint follows the rounded shape. The tint is the primary color passed through
            // withAlpha with 0.08.
            Modifier modifierLogoBackground = BackgroundKt.background(modifierLogoTile, ColorPalette.withAlpha(primary, 0.08F), rectangleShape);
            Alignment center = Alignment.Companion.getCenter();
            composerStartRestartGroup.startReplaceableGroup(733328855);
            // The false argument keeps the box from passing its minimum size down, so the 42 image
            // keeps its size and is centered instead of stretched.
            MeasurePolicy logoMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composerStartRestartGroup, 6);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda materializer2 = LayoutKt.modifierMaterializerOf(modifierLogoBackground);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // One helper writes both the measure policy and the locals, returning the updater
            // composer that the key-hash check below needs.
            Composer updaterComposer2 = NodeUpdates.setPolicyAndLocals(composerStartRestartGroup, logoMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
            if (updaterComposer2.getInserting() || !Intrinsics.areEqual(updaterComposer2.rememberedValue(), currentCompositeKeyHash2)) {
                CompositeKeyHashes.update(currentCompositeKeyHash2, updaterComposer2, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, materializer2, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup, 2058660585);
            // One painter is loaded once and passed to all three painter slots of AsyncImage, so
            // every non-loaded state shows the same drawable.
            Painter painterPainterResource = PainterResources_androidKt.painterResource(R.drawable.zxtv_logo, composerStartRestartGroup, 0);
            // A blank logo falls back to the bundled placeholder
            String logoUrl = StringsKt.isBlank(channelLogo) ? null : channelLogo;
            ContentScale crop = ContentScale.Companion.getCrop();
            Modifier modifierLogo = SizeKt.size(modifierCompanion, 42);
            float f = 8;
            // The 42 image sits centered in the 52 tile, leaving (52 - 42) / 2 = 5 on each side.
            // Crop fills the square and trims overflow, and its own corners are rounded with 8.
            AsyncImageKt.AsyncImage(logoUrl, null, ClipKt.clip(modifierLogo, RoundedCornerShapeKt.RoundedCornerShape(f)), painterPainterResource, painterPainterResource, painterPainterResource, null, null, null, null, crop, 0.0F, null, 0,
                    composerStartRestartGroup, 299056, 6, 15296);
            // Closing the logo box here makes the name text a sibling in the row rather than a
            // child of the tile.
            GroupEnds.endNode(composerStartRestartGroup);
            ProvidableCompositionLocal<FontFamily> localFontFamily = ThemedContentKt.getLocalAppFontFamily();
            // Reading the font family through the composition local subscribes this scope, so a
            // change to the provided family recomposes the strip.
            FontFamily fontFamily = composerStartRestartGroup.consume(localFontFamily);
            long nameFontSize = TextUnitKt.getSp(20);
            FontWeight bold = FontWeight.Companion.getBold();
            // A weight of 1 with fill set gives the name all width not used by the tile and badge,
            // keeping the badge at the right edge. The name's slot bits (dirty & 14) are merged
            // into the flags so the text call can skip while the name is unchanged.
            TextComponent.text(channelName, RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true), primary, nameFontSize, null, bold, fontFamily, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, composerStartRestartGroup, dirty & 14 | 200064, 3120, 120720);
            // LIVE badge
            float f1 = 4;
            // The badge is clipped to corners of 4, painted WHITE and padded by 8 and 3. Because
            // padding comes after the background, the white shows around the dot and label.
            Modifier modifierBadge = PaddingKt.padding(BackgroundKt.background(ClipKt.clip(modifierCompanion,
                    RoundedCornerShapeKt.RoundedCornerShape(f1)), WHITE, rectangleShape), f, 3);
            // The value 4 is used both as the badge corner radius and as the gap between the dot
            // and the label.
            Arrangement.HorizontalOrVertical badgeSpacing = Arrangements.spacedBy(f1);
            composerStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy badgeMeasurePolicy = RowKt.rowMeasurePolicy(badgeSpacing, centerVertically, composerStartRestartGroup, 54);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda materializer3 = LayoutKt.modifierMaterializerOf(modifierBadge);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer3 = NodeUpdates.setPolicyAndLocals(composerStartRestartGroup, badgeMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocals);
            if (updaterComposer3.getInserting() || !Intrinsics.areEqual(updaterComposer3.rememberedValue(), currentCompositeKeyHash3)) {
                CompositeKeyHashes.update(currentCompositeKeyHash3, updaterComposer3, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, materializer3, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup, 2058660585);
            // The 5-size circle dot uses the same color as the LIVE label, so changing one without
            // the other breaks the match.
            BoxKt.Box(BackgroundKt.background(ClipKt.clip(SizeKt.size(modifierCompanion,
                    5), RoundedCornerShapeKt.CircleShape), ColorKt.Color(4278849572L), rectangleShape), composerStartRestartGroup, 0);
            FontFamily badgeFontFamily = composerStartRestartGroup.consume(localFontFamily);
            long badgeFontSize = TextUnitKt.getSp(10);
            FontWeight medium = FontWeight.Companion.getMedium();
            // The label uses the 10 sp size and medium weight, with the family read again from the
            // same local as the name.
            TextComponent.text("LIVE", null, ColorKt.Color(4278849572L), badgeFontSize, null, medium, badgeFontFamily, TextUnitKt.getSp(1), null, null, 0L, 0,
                    false, 0, 0, null, null, composerStartRestartGroup, 12782982, 0, 130834);
            // Closes the groups and nodes still open for the badge row and the outer row, and ends
            // the trace event only when the helper reports one is active.
            if (GroupEndHelper.endGroupsAndCheckTrace(composerStartRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        }
        // The runtime returns null when this call leaves no restart scope to keep, and then no
        // restart lambda is needed.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures the resolved modifier. The original defaults go back with it, so a
            // defaulted modifier is swapped for Modifier.Companion again.
            final Modifier modifier3 = modifier2;
            final class EpgStripRestart extends Lambda implements Function2 {
                public EpgStripRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer composer2 = (Composer) o;
                    // OR-ing 1 sets the force bit before the flags are updated, so the restarted
                    // call cannot skip and the invalidated scope really redraws.
                    EpgStripKt.EpgStrip(channelName, channelNumber, channelLogo, modifier3, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new EpgStripRestart());
        }
    }

    /**
     * Emits a rounded card column with one header row: a 34-size logo tile, a weighted column
     * holding the name, and a pill badge. The parameter slots, default bits and skip mask (5771
     * against 1154) follow exactly the same layout as in EpgStrip.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void CardEpgHud(final String channelName, final String channelNumber, final String channelLogo, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer composerStartRestartGroup = composer.startRestartGroup(296375349);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.changed(channelName) ? 4 : 2) | changed;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(channelLogo) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 7168) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        if ((dirty & 5771) == 1154 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            Modifier modifierCompanion = Modifier.Companion;
            if (modifierDefault != 0) {
                modifier2 = modifierCompanion;
            }
            if (ComposerKt.isTraceInProgress()) {
                // As in EpgStrip, tracing runs only while a trace is recorded, and the matching
                // end is guarded the same way at the bottom.
                ComposerKt.traceEventStart(296375349, dirty, -1, "com.zallafen.iptv.feature.live.impl.CardEpgHud (EpgStrip.kt:116)");
            }
            // Stored in a local for the badge background further down, so the card and the strip
            // share one badge color.
            long badgeBackground = WHITE;
            Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(modifier2, 1.0F);
            float f = 14;
            // The value 14 sets both the card's corner radius and its inner padding. Clipping
            // before the background keeps the card color inside the rounded corners.
            Modifier modifierClipped = ClipKt.clip(modifierFillMaxWidth, RoundedCornerShapeKt.RoundedCornerShape(f));
            long cardBackground = ColorKt.Color(4278915622L);
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            Modifier modifierPadding = PaddingKt.padding(BackgroundKt.background(modifierClipped,
                    cardBackground, rectangleShape), f);
            // The value 8 is reused three times: the gap between column children, the logo tile's
            // corner radius and the badge's first padding value.
            float f1 = 8;
            Arrangement.HorizontalOrVertical cardSpacing = Arrangements.spacedBy(f1);
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            Alignment.Horizontal horizontalStart = Alignment.Companion.getStart();
            // The column stacks its children from the top with a gap of 8 and aligns them to the
            // start edge.
            MeasurePolicy cardMeasurePolicy = ColumnKt.columnMeasurePolicy(cardSpacing, horizontalStart, composerStartRestartGroup, 6);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = LayoutKt.modifierMaterializerOf(modifierPadding);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl(composerStartRestartGroup);
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(updaterComposer, cardMeasurePolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(updaterComposer, currentCompositionLocalMap, setCompositionLocals);
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
                CompositeKeyHashes.update(currentCompositeKeyHash, updaterComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup,
                    2058660585);
            // The header row spaces its logo, name column and badge 10 apart and centers them
            // vertically.
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.HorizontalOrVertical headerSpacing = Arrangements.spacedBy(10);
            composerStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy headerMeasurePolicy = RowKt.rowMeasurePolicy(headerSpacing, centerVertically, composerStartRestartGroup, 54);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            // The row gets the bare modifier and so has no size rules of its own; its width comes
            // from its children inside the start-aligned column.
            ComposableLambda materializer2 = LayoutKt.modifierMaterializerOf(modifierCompanion);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer2 = NodeUpdates.setPolicyAndLocals(composerStartRestartGroup, headerMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
            if (updaterComposer2.getInserting() || !Intrinsics.areEqual(updaterComposer2.rememberedValue(), currentCompositeKeyHash2)) {
                CompositeKeyHashes.update(currentCompositeKeyHash2, updaterComposer2, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, materializer2, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup,
                    2058660585);
            // This extra group wraps only the painter load and the logo box, and the
            // endReplaceableGroup just after the box closes it.
            composerStartRestartGroup.startReplaceableGroup(696177687);
            Painter painterPainterResource = PainterResources_androidKt.painterResource(R.drawable.zxtv_logo, composerStartRestartGroup, 0);
            // Logo tile
            Modifier modifierLogoTile = ClipKt.clip(SizeKt.size(modifierCompanion, 34),
                    RoundedCornerShapeKt.RoundedCornerShape(f1));
            // The tile above is 34, clipped with corners of 8, and the same primary color drives
            // both its tint and the name text.
            long primary = ColorPalette.primary;
            Modifier modifierLogoBackground = BackgroundKt.background(modifierLogoTile, ColorPalette.withAlpha(primary, 0.08F),
                    rectangleShape);
            Alignment center = Alignment.Companion.getCenter();
            composerStartRestartGroup.startReplaceableGroup(733328855);
            MeasurePolicy logoMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composerStartRestartGroup, 6);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda materializer3 = LayoutKt.modifierMaterializerOf(modifierLogoBackground);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer3 = NodeUpdates.setPolicyAndLocals(composerStartRestartGroup, logoMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocals);
            if (updaterComposer3.getInserting() || !Intrinsics.areEqual(updaterComposer3.rememberedValue(), currentCompositeKeyHash3)) {
                CompositeKeyHashes.update(currentCompositeKeyHash3, updaterComposer3, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, materializer3, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup,
                    2058660585);
            // A blank logo falls back to the bundled placeholder
            String logoUrl = StringsKt.isBlank(channelLogo) ? null : channelLogo;
            ContentScale crop = ContentScale.Companion.getCrop();
            // The 28 image is centered in the 34 tile with (34 - 28) / 2 = 3 on each side. It gets
            // no clip of its own, so only the tile's rounded clip trims it.
            AsyncImageKt.AsyncImage(logoUrl, null, SizeKt.size(modifierCompanion, 28), painterPainterResource, painterPainterResource, painterPainterResource, null, null, null,
                    null, crop, 0.0F, null, 0, composerStartRestartGroup, 299440, 6, 15296);
            // Closes the logo box node; the replaceable group is closed next, matching the order
            // in which they were opened.
            GroupEnds.endNode(composerStartRestartGroup);
            Unit unit = Unit.INSTANCE;
            composerStartRestartGroup.endReplaceableGroup();
            // The weighted column takes all row width not used by the logo and badge, so the badge
            // stays at the right end of the header.
            Modifier modifierWeight = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            // An inner column around the single name text keeps the weight on a layout node, and
            // the text lays out from the top.
            MeasurePolicy nameMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalStart, composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda materializer4 = LayoutKt.modifierMaterializerOf(modifierWeight);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer4 = NodeUpdates.setPolicyAndLocals(composerStartRestartGroup, nameMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap4, setCompositionLocals);
            if (updaterComposer4.getInserting() || !Intrinsics.areEqual(updaterComposer4.rememberedValue(), currentCompositeKeyHash4)) {
                CompositeKeyHashes.update(currentCompositeKeyHash4, updaterComposer4, currentCompositeKeyHash4, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, materializer4, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup,
                    2058660585);
            // The name is drawn at 14 sp, bold, in the primary color, and again gets channelName's
            // slot bits (dirty & 14) so it can skip when unchanged.
            TextComponent.text(channelName, null, primary, TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, composerStartRestartGroup, dirty & 14 | 200064, 3120, 120786);
            // Closes the name column: its content group, its node, then the two replaceable groups
            // opened for it.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // LIVE badge
            Modifier modifierBadge = PaddingKt.padding(BackgroundKt.background(ClipKt.clip(modifierCompanion,
                    RoundedCornerShapeKt.RoundedCornerPercentShape(50)), badgeBackground, rectangleShape), f1, 3);
            // The badge above uses 50 percent corners, which makes a pill shape at any height,
            // while the dot and the label sit 4 apart.
            Arrangement.HorizontalOrVertical badgeSpacing = Arrangements.spacedBy(4);
            composerStartRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy badgeMeasurePolicy = RowKt.rowMeasurePolicy(badgeSpacing, centerVertically, composerStartRestartGroup, 54);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            ComposableLambda materializer5 = LayoutKt.modifierMaterializerOf(modifierBadge);
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer5 = NodeUpdates.setPolicyAndLocals(composerStartRestartGroup, badgeMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap5, setCompositionLocals);
            if (updaterComposer5.getInserting() || !Intrinsics.areEqual(updaterComposer5.rememberedValue(), currentCompositeKeyHash5)) {
                CompositeKeyHashes.update(currentCompositeKeyHash5, updaterComposer5, currentCompositeKeyHash5, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, materializer5, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerStartRestartGroup)), composerStartRestartGroup,
                    2058660585);
            // The dot has the same 5 size and color as in EpgStrip, so both badges look alike
            // apart from their text size and corners.
            BoxKt.Box(BackgroundKt.background(ClipKt.clip(SizeKt.size(modifierCompanion,
                    5), RoundedCornerShapeKt.CircleShape), ColorKt.Color(4278849572L), rectangleShape), composerStartRestartGroup, 0);
            // The label is drawn at 8 sp, smaller than the strip's 10 sp, so it fits the smaller
            // card.
            TextComponent.text("LIVE", null, ColorKt.Color(4278849572L), TextUnitKt.getSp(8), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composerStartRestartGroup, 200070, 0, 131026);
            // Closes the badge row in reverse order of opening: content group, node, then the
            // groups keyed -1323940314 and 693286680.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // Same four closing steps for the header row, which has to be closed before the card
            // column.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // Closes the outer card column last; any extra or missing end here would leave the
            // composer's groups unbalanced.
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            // Ends the trace event started at the top of the body, and only when a trace is in
            // progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // As in EpgStrip, a non-null scope means the runtime can recompose this call alone later,
        // so a restart lambda is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            final class CardEpgHudRestart extends Lambda implements Function2 {
                public CardEpgHudRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer composer2 = (Composer) o;
                    // Re-invokes the card with the captured arguments and the force bit set, so a
                    // restarted card always recomposes rather than skips.
                    EpgStripKt.CardEpgHud(channelName, channelNumber, channelLogo, modifier3, composer2,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new CardEpgHudRestart());
        }
    }
}
