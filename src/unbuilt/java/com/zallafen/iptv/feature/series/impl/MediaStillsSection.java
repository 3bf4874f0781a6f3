/*
 * Renders a stills block for a lazy list item: a column spaced 6 apart holds a "Media Still
 * Photos" heading and a horizontal lazy row, spaced 12, with one entry per string in the captured
 * list. The column's layout node is built by hand, then the heading and the row are emitted as its
 * children. Each row entry is built by ao2 from the same list together with the click callback, so
 * the count and the entries line up by index.
 */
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

import unnamed.a81;
import unnamed.ac3;
import unnamed.ao2;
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
import unnamed.qd;
import unnamed.rdfakc;
import unnamed.t31;
import unnamed.tm0;
import unnamed.w21;
import unnamed.wi;
import unnamed.wi$ulov$ulov;
import unnamed.yn2;
import unnamed.zi0;
import unnamed.zl;
import unnamed.zn2;

public final class MediaStillsSection extends h21 implements tm0 {
    /**
     * Passed unchanged to ao2 for the row entries; this class never invokes it.
     */
    public final dm0<String, nd3> $onStillClick;
    /**
     * Stored as given; its size sets how many entries the row has.
     */
    public final List<String> $stills;

    public MediaStillsSection(List<String> list, dm0<? super String, nd3> onStillClick) {
        super(3);
        this.$stills = list;
        this.$onStillClick = (dm0<String, nd3>) onStillClick;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the changed flags, forwards them to Content and returns nd3.ulov whatever was
        // drawn.
        Content((m51) scope, (Composer) composer, ((Number) changed).intValue());
        return nd3.ulov;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(m51 item, Composer composer, int i) {
        oz0.lls(item, "$this$item");
        // When the changed flags match this pattern and the composer may skip, the earlier output
        // is kept and nothing below runs.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-489689721, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:571)");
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
        // On first composition a new node is created from the factory; on recomposition the
        // existing one is reused.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, measurePolicy, wi.ulov.lls);
        Updater.set_impl_2(updater, currentCompositionLocalMap, wi.ulov.obltqeai_3);
        wi$ulov$ulov keyHashSetter = wi.ulov.dwc;
        // The key hash is written only when inserting or when it differs from the remembered
        // value.
        if (updater.getInserting() || !oz0.ulov(updater.rememberedValue(), currentCompositeKeyHash)) {
            jdz.klgyny(currentCompositeKeyHash, updater, currentCompositeKeyHash, keyHashSetter);
        }
        // Runs the column's modifier materializer before the heading and row are emitted.
        byzcqrhv.dwc(0, columnContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        k73.klgyny("Media Still Photos", null, qd.klgyny(qd.klgyny, 0.6f), l83.klgyny(13), null, zi0.rd, composer.consume(ac3.lls), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
        // Copied to final locals so that the anonymous row builder can capture them.
        final List<String> stills = this.$stills;
        final dm0<String, nd3> onClick = this.$onStillClick;
        // Horizontal row with one entry per still image
        t31.vdok(null, null, null, false, rdfakc.jvegm(12), null, null, false, new dm0() {
            @Override
            public final Object invoke(Object obj) {
                a81 lazyRow = (a81) obj;
                oz0.lls(lazyRow, "$this$LazyRow");
                List<String> rowItems = stills;
                // Entries are addressed by index, so duplicate strings still give separate
                // entries, and an empty list gives none while the heading stays. zn2 and ao2
                // receive the same list, so index n refers to the same string in both.
                lazyRow.ulov(rowItems.size(), null, new zn2(rowItems, yn2.dwc), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ao2(rowItems, onClick)));
                return nd3.ulov;
            }
        }, composer, 24576, 239);
        // traceEventEnd runs only when this call returns true, pairing with the traceEventStart
        // above.
        if (hp.vdb(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
