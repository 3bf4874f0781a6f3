/*
 * Maps a list position to the id of the episode at that position in the captured episode list.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Episode;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EpisodeIdLookup extends Lambda implements Function1 {
    public final List<Episode> $episodes;

    public EpisodeIdLookup(List<Episode> episodes) {
        super(1);
        this.$episodes = episodes;
    }

    @Override
    public final Object invoke(Object o) {
        // The boxed position is cast to Number, so a non-numeric argument throws, and a position
        // outside the list makes get throw.
        int index = ((Number) o).intValue();
        return this.$episodes.get(index).getId();
    }
}
