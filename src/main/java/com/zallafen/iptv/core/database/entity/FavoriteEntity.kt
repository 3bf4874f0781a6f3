/*
 * Records one favorite per streamId; addedAt defaults to construction time in epoch milliseconds.
 */
package com.zallafen.iptv.core.database.entity

import androidx.room.PrimaryKey

data class FavoriteEntity(
    @PrimaryKey val streamId: Int,
    val streamType: String,
    val addedAt: Long = System.currentTimeMillis()
)
