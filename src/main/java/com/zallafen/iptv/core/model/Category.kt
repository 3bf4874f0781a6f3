package com.zallafen.iptv.core.model

/**
 * icon is the category's image URL and num its stream count, both as stored in CategoryEntity.
 */
data class Category(
    val id: String,
    val name: String,
    val parentId: Int,
    val icon: String,
    val num: Int
)
