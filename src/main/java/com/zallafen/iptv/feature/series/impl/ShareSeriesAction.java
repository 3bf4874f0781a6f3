/*
 * Shares text made of the series name, one space and the captured suffix through ShareHelper,
 * using the captured Context. For a name "Dark" and a suffix "Season 1", the shared text is "Dark
 * Season 1". The name comes from the series details, and the third argument to share is null.
 */
package com.zallafen.iptv.feature.series.impl;

import android.content.Context;

import com.zallafen.iptv.core.model.SeriesInfo;

import unnamed.ShareHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShareSeriesAction extends Lambda implements Function0 {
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
        ShareHelper.share(this.context, new StringBuilder(this.seriesInfo.getDetails().getName()).append(" ").append(this.suffix).toString(), null);
        return Unit.INSTANCE;
    }
}
