package com.zallafen.iptv.feature.series.impl;

import android.content.Context;

import com.zallafen.iptv.core.model.SeriesInfo;

import unnamed.ShareHelper;
import unnamed.StringBuilders;
import unnamed.bm0;
import unnamed.h21;
import unnamed.nd3;

public final class ShareSeriesAction extends h21 implements bm0 {
    public final Context context;
    public final SeriesInfo seriesInfo;
    public final String suffix;

    public ShareSeriesAction(Context context, SeriesInfo seriesInfo, String str) {
        super(0);
        this.context = context;
        this.seriesInfo = seriesInfo;
        this.suffix = str;
    }

    @Override
    public final Object invoke() {
        // The shared text is the series name, one space, then the suffix. For example, "Dark" and
        // "on TV" give "Dark on TV".
        ShareHelper.share(this.context, StringBuilders.of(this.seriesInfo.getDetails().getName(), " ").append(this.suffix).toString(), null);
        return nd3.ulov;
    }
}
