package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Episode;

import java.util.List;

import unnamed.dm0;
import unnamed.h21;

/**
 * Deferred lookup from a list position to an episode id.
 */
public final class EpisodeIdLookup extends h21 implements dm0 {
    public final List<Episode> $episodes;

    public EpisodeIdLookup(List<Episode> episodes) {
        super(1);
        this.$episodes = episodes;
    }

    @Override
    public final Object invoke(Object o) {
        int index = ((Number) o).intValue();
        return this.$episodes.get(index).getId();
    }
}
