/*
 * Click handler for a trailer tile. It builds a search query from the VOD name and the captured
 * label, takes the trailer value from tmdbInfo when there is one, and passes context, query and
 * trailer to TrailerLauncher.launch.
 */
package com.zallafen.iptv.feature.vod.impl;

import android.content.Context;

import com.zallafen.iptv.core.model.TmdbInfo;
import com.zallafen.iptv.core.model.VodInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.TrailerLauncher;
import kotlin.Unit;

public final class PlayTrailerAction extends Lambda implements Function0 {
    public final Context $context;
    public final VodInfo $vodInfo;
    public final String $it;
    public final TmdbInfo $tmdbInfo;

    public PlayTrailerAction(Context context, VodInfo vodInfo, String label, TmdbInfo tmdbInfo) {
        super(0);
        this.$context = context;
        this.$vodInfo = vodInfo;
        this.$it = label;
        this.$tmdbInfo = tmdbInfo;
    }

    @Override
    public final Object invoke() {
        // The query is the name, one space, then the label; for example, name "Night Road" and
        // label "Drama" give "Night Road Drama".
        String query = new StringBuilder(this.$vodInfo.getName()).append(" ").append(this.$it).toString();
        TmdbInfo tmdbInfo = this.$tmdbInfo;
        // With no tmdbInfo, launch receives null for the trailer.
        String youtubeTrailer = tmdbInfo != null ? tmdbInfo.getYoutubeTrailer() : null;
        TrailerLauncher.launch(this.$context, query, youtubeTrailer);
        return Unit.INSTANCE;
    }
}
