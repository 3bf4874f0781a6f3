package com.zallafen.iptv.feature.series.impl;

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
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.obltqeai$ulov;

import java.util.List;
import java.util.Map;

import unnamed.a81;
import unnamed.ac3;
import unnamed.byzcqrhv;
import unnamed.cg;
import unnamed.dm0;
import unnamed.h21;
import unnamed.hp;
import unnamed.jdz;
import unnamed.jh1;
import unnamed.k73;
import unnamed.l83;
import unnamed.m51;
import unnamed.nd3;
import unnamed.oz0;
import unnamed.pd;
import unnamed.qd;
import unnamed.rdfakc;
import unnamed.t31;
import unnamed.tm0;
import unnamed.vn2;
import unnamed.w21;
import unnamed.wi;
import unnamed.wi$ulov$ulov;
import unnamed.wn2;
import unnamed.xn2;
import unnamed.zi0;
import unnamed.zl;

/**
 * Cast block for the series detail screen: a "Cast" header above a horizontal row built from the
 * $cast map.
 */
public final class CastSection extends h21 implements tm0 {
    public final Map<String, String> $cast;

    public CastSection(Map<String, String> map) {
        super(3);
        this.$cast = map;
    }

    /**
     * Unboxes the changed flags from Number and always returns nd3.ulov.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Content((m51) scope, (Composer) composer, ((Number) changed).intValue());
        return nd3.ulov;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(m51 item, Composer composer, int i) {
        oz0.lls(item, "$this$item");
        // Same skip rule as the other cards: no argument change plus a skipping composer ends the
        // call here.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1953802224, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:498)");
        }
        rdfakc.ptrflnk arrangement = rdfakc.jvegm(6);
        composer.startReplaceableGroup(-483455358);
        androidx.compose.ui.vdok.ulov modifier = androidx.compose.ui.vdok.ulov.vdb;
        jh1 measurePolicy = cg.vdb(arrangement, ((zl.ulov) null).ewvkmd, composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        wi.ulov_4.getClass();
        obltqeai$ulov nodeFactory = wi.ulov.vdb_3;
        ComposableLambda columnContent = w21.obltqeai(modifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, measurePolicy, wi.ulov.lls);
        Updater.set_impl_2(updater, currentCompositionLocalMap, wi.ulov.obltqeai_3);
        wi$ulov$ulov keyHashSetter = wi.ulov.dwc;
        if (updater.getInserting() || !oz0.ulov(updater.rememberedValue(), currentCompositeKeyHash)) {
            jdz.klgyny(currentCompositeKeyHash, updater, currentCompositeKeyHash, keyHashSetter);
        }
        byzcqrhv.dwc(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // The header is drawn before the row is built, so it still shows when the map is empty and
        // the row has zero items.
        k73.klgyny("Cast", null, qd.klgyny(qd.klgyny, 0.6f), l83.klgyny(13), null, zi0.rd, composer.consume(ac3.lls), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
        // Held in a final local because the anonymous row builder below reads it when the row
        // content runs.
        final Map<String, String> map = this.$cast;
        // Horizontal row with one entry per cast key
        t31.vdok(null, null, null, false, rdfakc.jvegm(12), null, null, false, new dm0() {
            @Override
            public final Object invoke(Object obj) {
                a81 lazyRow = (a81) obj;
                oz0.lls(lazyRow, "$this$LazyRow");
                Map<String, String> map2 = map;
                // Item order follows the key set's iteration order. Map keys are unique, so the
                // row never repeats a key.
                List keys = pd.wynpw(map2.keySet());
                // The item count is keys.size(). The item content receives both the key list and
                // the map.
                lazyRow.ulov(keys.size(), null, new wn2(keys, vn2.dwc), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new xn2(keys, map2)));
                return nd3.ulov;
            }
        }, composer, 24576, 239);
        if (hp.vdb(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
