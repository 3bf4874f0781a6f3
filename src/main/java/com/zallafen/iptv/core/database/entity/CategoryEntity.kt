/*
 * Describes a category keyed by its string id; icon and num default to empty and zero.
 */
package com.zallafen.iptv.core.database.entity

import androidx.room.PrimaryKey

data class CategoryEntity(
    @PrimaryKey val id: String,
    val name: String,
    val parentId: Int,
    val type: String,
    val icon: String = "",
    val num: Int = 0
)
