/*
 * Composes one lazy-list item that shows a "Trailer" heading above a horizontal row with one entry
 * for each string in the genres list. The item lays out a column with a spacing of 6 and start
 * alignment, and it reads the Android Context from LocalContext. The context, the genre list and
 * the series info go to RowContent, which builds the row. Each row entry is drawn by
 * SeriesItemContent2 with those same three values.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.Arrangements;
import unnamed.ColorPalette;
import unnamed.ComposerGroups;
import unnamed.CompositeKeyHashes;
import unnamed.ContentMaterializer;
import unnamed.LayoutKt;
import unnamed.ListContentType;
import unnamed.SeriesItemContent2;
import unnamed.SkippableUpdater;
import unnamed.TextComponent;
import unnamed.ThemedContentKt;
import unnamed.Updater;

import android.content.Context;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zallafen.iptv.core.model.SeriesInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/* compiled from: SeriesDetailScreen.kt */
public final class SeriesTrailerSection extends Lambda implements Function3 {
    /**
     * One row entry is created per element, so an empty list leaves only the heading with an empty
     * row.
     */
    public final List<String> genres;
    public final SeriesInfo seriesInfo;

    public SeriesTrailerSection(List<String> list, SeriesInfo seriesInfo) {
        super(3);
        this.genres = list;
        this.seriesInfo = seriesInfo;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((LazyItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The mask 81 selects the force bit and the flag bits checked here. The body is skipped
        // only when they equal 16 and the composer allows skipping.
        if ((i & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1628242357, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:403)");
            }
            // Read during composition so that the Context can be captured by the row builder
            // below.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(6);
            // Groups started here must be matched by ends in the same order, or the composer's
            // slot table no longer lines up on recomposition.
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda content = LayoutKt.modifierMaterializerOf(modifier);
            // A column node needs the UI applier, so any other applier fails here before a node is
            // emitted.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The first composition creates the layout node, and later recompositions reuse the
            // existing one.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Writes the column's measure policy and the current composition locals into the node.
            Composer constructor_impl = Updater.constructor_impl(composer);
            Updater.set_impl_2(constructor_impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(constructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed only on insertion or when it differs from the remembered
            // value, which avoids a write on every recomposition.
            if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                CompositeKeyHashes.update(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
            }
            ContentMaterializer.materialize(0, content, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            // The heading is white at 0.6 alpha, 13 sp and semibold, in the font family supplied
            // by LocalAppFontFamily.
            TextComponent.text("Trailer", null, ColorPalette.withAlpha(ColorPalette.WHITE, 0.6f), TextUnitKt.getSp(13), null, FontWeight.Companion.getSemiBold(), composer.consume(ThemedContentKt.getLocalAppFontFamily()), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
            // The row spaces its entries by 12. A new RowContent is built on each composition, so
            // it always captures the current list, context and series info.
            LazyDslKt.LazyRow(null, null, null, false, Arrangements.spacedBy(12), null, null, false, new RowContent(genres, context, seriesInfo), composer, 24576, 239);
            // traceEventEnd is called only when endContentGroups returns true.
            if (ComposerGroups.endContentGroups(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Content builder for the LazyRow, which registers one item per genre string.
     */
    public static final class RowContent extends Lambda implements Function1 {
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
            LazyListScope lazyRow = (LazyListScope) obj;
            Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
            List<String> list = genres;
            // No key is passed, so items are identified by their position. ListContentType, built
            // from the same list, supplies the content type, and the composable lambda created
            // with key -1091073711 draws each entry.
            lazyRow.items(list.size(), null, new ListContentType(list), (Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new SeriesItemContent2(list, context, seriesInfo)));
            return Unit.INSTANCE;
        }
    }
}
