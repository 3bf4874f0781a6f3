/*
 * Describes one entry keyed by string id and tied to a channel by channelId; start and end stay
 * plain strings.
 */
package com.zallafen.iptv.core.database.entity

import androidx.room.PrimaryKey

data class EpgEntryEntity(
    @PrimaryKey val id: String,
    val epgId: String,
    val title: String,
    val lang: String,
    val start: String,
    val end: String,
    val description: String,
    val channelId: String
)
