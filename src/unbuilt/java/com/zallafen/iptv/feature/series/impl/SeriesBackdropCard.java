package com.zallafen.iptv.feature.series.impl;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import com.zallafen.iptv.core.model.SeriesInfo;

import unnamed.ac3;
import unnamed.byzcqrhv;
import unnamed.c5;
import unnamed.d6;
import unnamed.dg;
import unnamed.e42;
import unnamed.fc;
import unnamed.g7;
import unnamed.h21;
import unnamed.i70;
import unnamed.it0;
import unnamed.j03;
import unnamed.jdz;
import unnamed.jh1;
import unnamed.k73;
import unnamed.l83;
import unnamed.nd3;
import unnamed.oz0;
import unnamed.pc2;
import unnamed.ph2;
import unnamed.q6;
import unnamed.qd;
import unnamed.ql;
import unnamed.qlfwexru;
import unnamed.ri0;
import unnamed.tm0;
import unnamed.w21;
import unnamed.wi;
import unnamed.wi$ulov$ulov;
import unnamed.wi$ulov$vdb;
import unnamed.wi$ulov$vdok;
import unnamed.yv2;
import unnamed.zi0;
import unnamed.zl;

/**
 * Card body for the series detail screen. It shows a backdrop image, a "TRAILER" label, a bordered
 * icon box with rounded corners, and a caption box holding the title. The super(3) argument
 * matches the three arguments that invoke takes.
 */
public final class SeriesBackdropCard extends h21 implements tm0 {
    public final SeriesInfo $seriesInfo;
    public final String $title;

    public SeriesBackdropCard(SeriesInfo seriesInfo, String str) {
        super(3);
        this.$seriesInfo = seriesInfo;
        this.$title = str;
    }

    /**
     * Unboxes the changed flags from Number and always returns nd3.ulov, whatever was drawn.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Content((dg) scope, (Composer) composer, ((Number) changed).intValue());
        return nd3.ulov;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(dg card, Composer composer, int i) {
        oz0.lls(card, "$this$Card");
        // When the changed bits report no argument change and the composer allows skipping, the
        // whole body is skipped. Nothing below runs then, including the trace calls.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // A trace section is opened only while tracing is on. The matching end is at the bottom of
        // this method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-937643354, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:440)");
        }
        androidx.compose.ui.vdok.ulov modifier = androidx.compose.ui.vdok.ulov.vdb;
        FillElement fillElement = androidx.compose.foundation.layout.obltqeai.klgyny;
        c5 baseAlignment = ((zl.ulov) null).ulov;
        // These groups are opened with fixed keys in a fixed order. Changing a key or the order
        // makes recomposition treat this as different content.
        composer.startReplaceableGroup(733328855);
        jh1 measurePolicy = q6.vdok(baseAlignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        wi.ulov_4.getClass();
        obltqeai$ulov nodeFactory = wi.ulov.vdb_3;
        ComposableLambda boxContent = w21.obltqeai(fillElement);
        // Any other applier type is reported as invalid before a node is created.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is built from nodeFactory only on first insertion. On recomposition the
        // existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        wi$ulov$vdb measurePolicySetter = wi.ulov.lls;
        Updater.set_impl_2(updater, measurePolicy, measurePolicySetter);
        wi$ulov$vdok localMapSetter = wi.ulov.obltqeai_3;
        Updater.set_impl_2(updater, currentCompositionLocalMap, localMapSetter);
        wi$ulov$ulov keyHashSetter = wi.ulov.dwc;
        // The key hash is written only on first insertion or when it differs from the remembered
        // one, which spares a write on every recomposition.
        if (updater.getInserting() || !oz0.ulov(updater.rememberedValue(), currentCompositeKeyHash)) {
            jdz.klgyny(currentCompositeKeyHash, updater, currentCompositeKeyHash, keyHashSetter);
        }
        byzcqrhv.dwc(0, boxContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        androidx.compose.foundation.layout.vdb boxScope = androidx.compose.foundation.layout.vdb.ulov;
        // Fall back to the cover image when there is no backdrop
        String backdrop = this.$seriesInfo.getDetails().getBackdrop();
        if (j03.ewvkmd(backdrop)) {
            backdrop = this.$seriesInfo.getDetails().getCover();
        }
        // The image sits in its own group so the slot layout stays consistent whether or not the
        // image is emitted.
        composer.startReplaceableGroup(1431249818);
        // When both backdrop and cover fail the j03.ewvkmd check, no image is drawn and the
        // overlays sit on the bare card.
        if (!j03.ewvkmd(backdrop)) {
            yv2.ulov(backdrop, null, fillElement, null, null, null, ql.ulov.ulov, 0.0f, null, 0, composer, 1573296, 952);
        }
        composer.endReplaceableGroup();
        long onSurface = qd.vdok;
        zi0 textWeight = zi0.rd;
        long labelSize = l83.klgyny(8);
        k73.klgyny("TRAILER", boxScope.ulov(androidx.compose.foundation.layout.vdok.dwc(modifier, 6), baseAlignment), onSurface, labelSize, null, textWeight, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        androidx.compose.ui.vdok iconSize = androidx.compose.foundation.layout.obltqeai.ivio(modifier, 28);
        // The clip and the border below both take ph2.vdb(cornerRadius), so they keep the same
        // outline. Change the radius here rather than in only one of the calls.
        float cornerRadius = 14;
        androidx.compose.ui.vdok clipped = fc.ulov(iconSize, ph2.vdb(cornerRadius));
        androidx.compose.ui.vdok withBackground = androidx.compose.foundation.klgyny.vdb(clipped, qd.klgyny(qd.vdb, 0.5f), pc2.ulov);
        // foregroundColor is shared by the icon border, the icon and the title text, so changing
        // it moves all three together.
        long foregroundColor = qd.klgyny;
        androidx.compose.ui.vdok bordered = d6.ulov(withBackground, 1, foregroundColor, ph2.vdb(cornerRadius));
        c5 iconAlignment = ((zl.ulov) null).obltqeai;
        androidx.compose.ui.vdok iconBoxModifier = boxScope.ulov(bordered, iconAlignment);
        // nodeFactory and the three setters from the first box are reused for this box and for the
        // caption box.
        composer.startReplaceableGroup(733328855);
        jh1 iconMeasurePolicy = q6.vdok(iconAlignment, false, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        tm0 iconBoxContent = w21.obltqeai(iconBoxModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer iconUpdater = ri0.klgyny(composer, iconMeasurePolicy, measurePolicySetter, currentCompositionLocalMap2, localMapSetter);
        if (iconUpdater.getInserting() || !oz0.ulov(iconUpdater.rememberedValue(), currentCompositeKeyHash2)) {
            jdz.klgyny(currentCompositeKeyHash2, iconUpdater, currentCompositeKeyHash2, keyHashSetter);
        }
        iconBoxContent.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        it0.vdb(e42.ulov(), null, androidx.compose.foundation.layout.obltqeai.ivio(modifier, 16), foregroundColor, composer, 3504, 0);
        // Closed in reverse of the opening order: the content group first, then the node, then the
        // two outer groups.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        final String str = this.$title;
        // The caption box fills the width and gets a background built from a two-entry qd array,
        // qd.lls then qd.vdb at 0.8f. It is aligned with ((zl.ulov) null).dwc inside the card.
        androidx.compose.ui.vdok captionModifier = boxScope.ulov(androidx.compose.foundation.layout.vdok.dwc(androidx.compose.foundation.klgyny.ulov(androidx.compose.foundation.layout.obltqeai.obltqeai(modifier, 1.0f), g7.ulov.klgyny(i70.ptrflnk(new qd[]{new qd(qd.lls), new qd(qd.klgyny(qd.vdb, 0.8f))}))), 6), ((zl.ulov) null).dwc);
        composer.startReplaceableGroup(733328855);
        jh1 captionMeasurePolicy = q6.vdok(baseAlignment, false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        ComposableLambda captionContent = w21.obltqeai(captionModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer captionUpdater = ri0.klgyny(composer, captionMeasurePolicy, measurePolicySetter, currentCompositionLocalMap3, localMapSetter);
        if (captionUpdater.getInserting() || !oz0.ulov(captionUpdater.rememberedValue(), currentCompositeKeyHash3)) {
            jdz.klgyny(currentCompositeKeyHash3, captionUpdater, currentCompositeKeyHash3, keyHashSetter);
        }
        byzcqrhv.dwc(0, captionContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // composer.consume(ac3.lls) reads the current value of that composition local here, so the
        // title follows whatever an enclosing provider supplies.
        k73.klgyny(str, null, foregroundColor, l83.klgyny(9), null, textWeight, composer.consume(ac3.lls), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130962);
        if (qlfwexru.vdb(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
