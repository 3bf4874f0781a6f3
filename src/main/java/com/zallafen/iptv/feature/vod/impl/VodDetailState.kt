package com.zallafen.iptv.feature.vod.impl

import com.zallafen.iptv.core.model.VodInfo

/** The movie detail screen's state (VodDetailScreen): loading, failed, or the movie's info. */
sealed interface VodDetailState {
    data object Loading : VodDetailState

    data class Error(val message: String? = null) : VodDetailState

    data class Success(val info: VodInfo) : VodDetailState
}
