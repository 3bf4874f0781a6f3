package com.zallafen.iptv.feature.vod.impl

import android.util.Log

/** The movie player's log of the viewer's choices: the aspect ratio and the audio and subtitle tracks. */
class PlaybackLogger {
    fun logAspectRatio(mode: String) = Log.d(TAG, "aspect ratio $mode")

    fun logAudioSelection(trackIndex: Int) = Log.d(TAG, "audio track $trackIndex")

    fun logSubtitleSelection(trackIndex: Int) = Log.d(TAG, "subtitle track $trackIndex")

    fun log(resizeMode: String) = Log.d(TAG, "resize mode $resizeMode")

    private companion object {
        const val TAG = "VodPlayer"
    }
}
