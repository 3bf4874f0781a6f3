/*
 * Renders one row of an episode list inside a lazy list and is called once per item index with
 * that item's scope and the composer. For the index it finds the episode and its watch progress in
 * the shared map, using 0 when there is none. It also works out whether this is the selected
 * episode and whether the row gets the screen's focus requester, then hands drawing to EpisodeRow.
 * A click on the row goes through EpisodeClickAction, which reports the series id and the episode
 * id to the caller's callback.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zallafen.iptv.core.model.Episode;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/* compiled from: SeriesDetailScreen.kt */
public final class EpisodeListItems extends Lambda implements Function4 {
    /**
     * Read by the lazy list's item index, so every index passed in must lie within this list.
     */
    public final List<Episode> episodes;
    /**
     * Progress is keyed by episode id, and ids missing from the map show as 0.
     */
    public final Map<Integer, Float> progressByEpisode;
    public final int selectedEpisodeId;
    public final int focusedIndex;
    public final FocusRequester focusRequester;
    public final Function2<Integer, Integer, Unit> onEpisodeClick;
    public final int seriesId;

    public EpisodeListItems(List<Episode> list, Map<Integer, Float> map, int i, int i2, FocusRequester focusRequester, Function2<? super Integer, ? super Integer, Unit> function2, int i3) {
        super(4);
        this.episodes = list;
        this.progressByEpisode = map;
        this.selectedEpisodeId = i;
        this.focusedIndex = i2;
        this.focusRequester = focusRequester;
        this.onEpisodeClick = (Function2<Integer, Integer, Unit>) function2;
        this.seriesId = i3;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // When the caller has not reported whether the index changed, the composer is asked, and
        // 32 (changed) or 16 (unchanged) is recorded in those flag bits.
        if ((i2 & 112) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // The body is skipped only when the flag bits show nothing relevant changed and the
        // composer allows skipping. Otherwise the row is emitted again.
        if ((i2 & 721) != 144 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(126750059, i2, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:770)");
            }
            Episode episode = episodes.get(i);
            Map<Integer, Float> map = progressByEpisode;
            Integer valueOf = Integer.valueOf(episode.getId());
            Float f = map.get(valueOf);
            float f2 = 0.0f;
            // Example: with a map of {5: 0.4}, episode 5 gets 0.4 and episode 6 keeps 0.0.
            if (f != null) {
                f2 = f.floatValue();
            }
            Modifier.Companion modifier = Modifier.Companion;
            // Only the row at focusedIndex gets the focus requester, so a focus request lands on
            // that row. For example, focusedIndex 2 attaches it to the third row only. Selection
            // compares episode ids, not indexes.
            SeriesDetailScreenKt.EpisodeRow(episode, new EpisodeClickAction(onEpisodeClick, seriesId, episode), i == focusedIndex ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focusRequester) : modifier, f2, episode.getId() == selectedEpisodeId, composer, 8, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * Captures one episode so that a click reports its id together with the series id.
     */
    public static final class EpisodeClickAction extends Lambda implements Function0 {
        public final Function2<Integer, Integer, Unit> onEpisodeClick;
        public final int seriesId;
        public final Episode episode;

        public EpisodeClickAction(Function2<? super Integer, ? super Integer, Unit> function2, int i, Episode episode) {
            super(0);
            this.onEpisodeClick = (Function2<Integer, Integer, Unit>) function2;
            this.seriesId = i;
            this.episode = episode;
        }

        @Override
        public final Object invoke() {
            onEpisodeClick.invoke(Integer.valueOf(seriesId), Integer.valueOf(episode.getId()));
            return Unit.INSTANCE;
        }
    }
}
