/*
 * Composable content for one cell of a series grid, called with the item scope, the cell position,
 * the composer and change bits. It chooses which shared focus requester to attach: the selection
 * requester for the selected cell, or the first-item requester for cell 0 when nothing is
 * selected. It also attaches a per-position requester kept in a shared map, looks up the series'
 * progress, and draws the poster through SeriesScreenKt.posterCard. The click and long-press
 * callbacks it creates are bound to the cell's position and write the captured selection states.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Series;

import java.util.List;
import java.util.Map;

import unnamed.dm0;
import unnamed.h21;
import unnamed.n41;
import unnamed.nd3;
import unnamed.oz0;
import unnamed.rg0;
import unnamed.um0;

public final class SeriesGridItem extends h21 implements um0 {
    public final Map<Integer, Float> $episodeProgress;
    public final Map<Integer, rg0> $focusRequesters;
    public final rg0 $requester;
    public final rg0 $firstItemRequester;
    public final List<Series> $series;
    public final MutableState<Boolean> $userSelectedIndex$delegate;
    public final dm0<Integer, nd3> $onSeriesClick;
    public final dm0<Series, nd3> $onSeriesLongPress;
    public final MutableIntState $selectedIndex;
    public final MutableIntState $selectedSeriesIndex;

    public SeriesGridItem(MutableIntState selectedIndex, MutableIntState selectedSeriesIndex,
            MutableState userSelectedIndex, rg0 requester, rg0 firstItemRequester, List series, Map episodeProgress,
            Map focusRequesters, dm0 onSeriesClick, dm0 onSeriesLongPress) {
        super(4);
        this.$selectedIndex = selectedIndex;
        this.$selectedSeriesIndex = selectedSeriesIndex;
        this.$userSelectedIndex$delegate = userSelectedIndex;
        this.$requester = requester;
        this.$firstItemRequester = firstItemRequester;
        this.$series = series;
        this.$episodeProgress = episodeProgress;
        this.$focusRequesters = focusRequesters;
        this.$onSeriesClick = onSeriesClick;
        this.$onSeriesLongPress = onSeriesLongPress;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // Generic four-argument entry point; it unboxes the position and change bits and forwards
        // to the typed overload.
        invoke((n41) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return nd3.ulov;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(n41 itemScope, final int index, Composer composer, int changed) {
        int i;
        androidx.compose.ui.vdok focusModifier;
        oz0.lls(itemScope, "$this$items");
        // If the caller left the index's change bits unset (mask 112), the composer is asked
        // whether index changed since the last composition, and 32 is recorded for changed or 16
        // for unchanged.
        if ((changed & 112) == 0) {
            i = changed | (composer.changed(index) ? 32 : 16);
        } else {
            i = changed;
        }
        // The cell is skipped only when the masked bits report nothing relevant changed and the
        // composer allows skipping; otherwise it recomposes.
        if ((i & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1138690282, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesScreen.kt:684)");
        }
        androidx.compose.ui.vdok base = androidx.compose.ui.vdok.ulov.vdb;
        // The selected item, or the first one when nothing is selected, gets the shared requesters.
        if (index == this.$selectedIndex.getIntValue()) {
            focusModifier = androidx.compose.ui.focus.klgyny.ulov(base, this.$requester);
        } else if (index == 0 && this.$selectedIndex.getIntValue() < 0) {
            focusModifier = androidx.compose.ui.focus.klgyny.ulov(base, this.$firstItemRequester);
        } else {
            focusModifier = base;
        }
        Series series = this.$series.get(index);
        Integer key = index;
        // Requesters are created once per position and reused in later compositions. Because the
        // map is keyed by position rather than series id, a reordered list gives an existing
        // requester to whichever series now sits at that position.
        rg0 itemRequester = this.$focusRequesters.get(key);
        if (itemRequester == null) {
            itemRequester = new rg0();
            this.$focusRequesters.put(key, itemRequester);
        }
        // The shared requester, if any, is chained with the per-position one, so the selected cell
        // carries two.
        final androidx.compose.ui.vdok modifier = focusModifier.obltqeai(androidx.compose.ui.focus.klgyny.ulov(base, itemRequester));
        Integer seriesId = this.$series.get(index).getId();
        Float f = this.$episodeProgress.get(seriesId);
        // A series with no entry in the progress map is drawn with progress 0.
        float progress = f != null ? f.floatValue() : 0.0f;
        SeriesScreenKt.posterCard(series, modifier, progress, new SeriesClickAction(index, this.$onSeriesClick, this.$series, this.$selectedIndex, this.$userSelectedIndex$delegate), new SeriesLongPressAction(index, this.$onSeriesLongPress, this.$series, this.$selectedSeriesIndex), composer, 8, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
