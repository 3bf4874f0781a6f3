package com.zallafen.iptv.feature.series.impl;

import android.content.Context;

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

import com.zallafen.iptv.core.model.SeriesInfo;

import java.util.List;

import unnamed.CompositeKeyHash;
import unnamed.ListContentType;
import unnamed.NodeCloser;
import unnamed.NodeContent;
import unnamed.SeriesItemContent2;
import unnamed.a81;
import unnamed.ac3;
import unnamed.cg;
import unnamed.dm0;
import unnamed.h21;
import unnamed.ilmw;
import unnamed.jh1;
import unnamed.k73;
import unnamed.l83;
import unnamed.m51;
import unnamed.nd3;
import unnamed.oz0;
import unnamed.qd;
import unnamed.rdfakc;
import unnamed.t31;
import unnamed.th0;
import unnamed.tm0;
import unnamed.w21;
import unnamed.wi;
import unnamed.wi$ulov$ulov;
import unnamed.zi0;
import unnamed.zl;

/* compiled from: SeriesDetailScreen.kt */
public final class SeriesTrailerSection extends h21 implements tm0 {
    public final List<String> genres;
    public final SeriesInfo seriesInfo;

    public SeriesTrailerSection(List<String> list, SeriesInfo seriesInfo) {
        super(3);
        this.genres = list;
        this.seriesInfo = seriesInfo;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((m51) o, (Composer) o1, ((Number) o2).intValue());
        return nd3.ulov;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(m51 lazyItemScope, Composer composer, int i) {
        oz0.lls(lazyItemScope, "$this$item");
        // The body re-runs unless the change bits show nothing changed and the composer allows
        // skipping. Otherwise the whole group is skipped.
        if ((i & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1628242357, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:403)");
            }
            // Context is read here, within composition, so RowContent can hand it to each genre
            // item.
            Context context = (Context) composer.consume(ilmw.vdb_3);
            rdfakc.ptrflnk arrangement = rdfakc.jvegm(6);
            // The groups opened here must be closed by the NodeCloser.close call below, or the
            // composer's group structure goes out of balance.
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.vdok.ulov modifier = androidx.compose.ui.vdok.ulov.vdb;
            jh1 measurePolicy = cg.vdb(arrangement, zl.ulov.ewvkmd, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            obltqeai$ulov constructor = wi.ulov.vdb_3;
            ComposableLambda content = w21.obltqeai(modifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // A node is created on first composition and reused on recomposition.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl(composer);
            Updater.set_impl_2(constructor_impl, measurePolicy, wi.ulov.lls);
            Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, wi.ulov.obltqeai_3);
            wi$ulov$ulov setCompositeKeyHash = wi.ulov.dwc;
            // The composite key hash is written only on insertion or when the remembered value
            // differs, which avoids redundant updates.
            if (constructor_impl.getInserting() || !oz0.ulov(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                CompositeKeyHash.update(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
            }
            NodeContent.start(0, content, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            // Fixed heading placed above the genre row.
            k73.klgyny("Trailer", null, qd.klgyny(qd.klgyny, 0.6f), l83.klgyny(13), null, zi0.rd, (th0) composer.consume(ac3.lls), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
            // Horizontal row of genres. RowContent fills it from the same list and SeriesInfo.
            t31.vdok(null, null, null, false, rdfakc.jvegm(12), null, null, false, new RowContent(genres, context, seriesInfo), composer, 24576, 239);
            if (NodeCloser.close(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    public static final class RowContent extends h21 implements dm0 {
        public final List<String> genres;
        public final Context context;
        public final SeriesInfo seriesInfo;

        public RowContent(List<String> list, Context context, SeriesInfo seriesInfo) {
            super(1);
            this.genres = list;
            this.context = context;
            this.seriesInfo = seriesInfo;
        }

        @Override
        public final Object invoke(Object obj) {
            a81 lazyRow = (a81) obj;
            oz0.lls(lazyRow, "$this$LazyRow");
            List<String> list = genres;
            // One item per genre, so the count equals the list size. An empty list yields a row
            // with no items.
            lazyRow.ulov(list.size(), null, new ListContentType(list), ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new SeriesItemContent2(list, context, seriesInfo)));
            return nd3.ulov;
        }
    }
}
