/*
 * Defines the Room table live_streams, one row per stream_id, with an index on category_id so
 * queries filtering by category can use it instead of scanning every row.
 */
package com.zallafen.iptv.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "live_streams",
    indices = [Index("category_id")]
)
/**
 * lastUpdated defaults to construction time in epoch milliseconds, syncGen starts at zero, and
 * stalkerCmd stays null unless it is set.
 */
data class LiveStreamEntity(
    @PrimaryKey @ColumnInfo(name = "stream_id") val id: Int,
    val name: String,
    @ColumnInfo(name = "stream_icon") val streamIcon: String,
    @ColumnInfo(name = "epg_channel_id") val epgChannelId: String,
    @ColumnInfo(name = "category_id") val categoryId: String,
    @ColumnInfo(name = "is_adult") val isAdult: Boolean,
    @ColumnInfo(name = "tv_archive") val tvArchive: Boolean = false,
    val sortOrder: Int = 0,
    @ColumnInfo(name = "last_updated") val lastUpdated: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "sync_gen") val syncGen: Long = 0L,
    @ColumnInfo(name = "stalker_cmd") val stalkerCmd: String? = null
)
