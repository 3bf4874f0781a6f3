package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zallafen.iptv.core.model.Episode;

import java.util.List;
import java.util.Map;

import unnamed.bm0;
import unnamed.h21;
import unnamed.m51;
import unnamed.nd3;
import unnamed.oz0;
import unnamed.rg0;
import unnamed.rm0;
import unnamed.um0;

/* compiled from: SeriesDetailScreen.kt */
public final class EpisodeListItems extends h21 implements um0 {
    public final List<Episode> episodes;
    public final Map<Integer, Float> progressByEpisode;
    public final int selectedEpisodeId;
    public final int focusedIndex;
    public final rg0 focusRequester;
    public final rm0<Integer, Integer, nd3> onEpisodeClick;
    public final int seriesId;

    /**
     * Renders one episode row per lazy-list index. It supplies progress, selection, focus and the
     * click callback for each row.
     */
    public EpisodeListItems(List<Episode> list, Map<Integer, Float> map, int i, int i2, rg0 focusRequester, rm0<? super Integer, ? super Integer, nd3> function2, int i3) {
        super(4);
        this.episodes = list;
        this.progressByEpisode = map;
        this.selectedEpisodeId = i;
        this.focusedIndex = i2;
        this.focusRequester = focusRequester;
        this.onEpisodeClick = (rm0<Integer, Integer, nd3>) function2;
        this.seriesId = i3;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((m51) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return nd3.ulov;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(m51 lazyItemScope, int i, Composer composer, int i2) {
        oz0.lls(lazyItemScope, "$this$items");
        if ((i2 & 112) == 0) {
            // When the caller passed no change bits for the index, they are computed here: 32 if
            // it changed, 16 if not.
            i2 |= composer.changed(i) ? 32 : 16;
        }
        if ((i2 & 721) != 144 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(126750059, i2, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:770)");
            }
            // The index must lie within the episodes list; otherwise get throws.
            Episode episode = (Episode) episodes.get(i);
            Map<Integer, Float> map = progressByEpisode;
            Integer valueOf = Integer.valueOf(episode.getId());
            Float f = map.get(valueOf);
            // Episodes with no entry in the progress map show 0 progress.
            float f2 = 0.0f;
            if (f != null) {
                f2 = f.floatValue();
            }
            androidx.compose.ui.vdok.ulov modifier = androidx.compose.ui.vdok.ulov.vdb;
            // Only the row at focusedIndex carries the focus requester. Selection is matched by
            // episode id, not by position.
            SeriesDetailScreenKt.EpisodeRow(episode, new EpisodeClickAction(onEpisodeClick, seriesId, episode), i == focusedIndex ? androidx.compose.ui.focus.klgyny.ulov(modifier, focusRequester) : modifier, f2, episode.getId() == selectedEpisodeId, composer, 8, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    public static final class EpisodeClickAction extends h21 implements bm0 {
        public final rm0<Integer, Integer, nd3> onEpisodeClick;
        public final int seriesId;
        public final Episode episode;

        public EpisodeClickAction(rm0<? super Integer, ? super Integer, nd3> function2, int i, Episode episode) {
            super(0);
            this.onEpisodeClick = (rm0<Integer, Integer, nd3>) function2;
            this.seriesId = i;
            this.episode = episode;
        }

        @Override
        public final Object invoke() {
            // Arguments go as series id first, then episode id.
            onEpisodeClick.invoke(Integer.valueOf(seriesId), Integer.valueOf(episode.getId()));
            return nd3.ulov;
        }
    }
}
