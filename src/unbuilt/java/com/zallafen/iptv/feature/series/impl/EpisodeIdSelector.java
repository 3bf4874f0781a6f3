/*
 * Single shared function object that returns the id of the Episode it is given; any other argument
 * type makes the cast throw ClassCastException.
 */
package com.zallafen.iptv.feature.series.impl;

import com.zallafen.iptv.core.model.Episode;

import unnamed.dm0;
import unnamed.h21;
import unnamed.oz0;

public final class EpisodeIdSelector extends h21 implements dm0 {
    public static final EpisodeIdSelector INSTANCE = new EpisodeIdSelector(1);

    public EpisodeIdSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        Episode episode = (Episode) o;
        oz0.lls(episode, "it");
        return episode.getId();
    }
}
