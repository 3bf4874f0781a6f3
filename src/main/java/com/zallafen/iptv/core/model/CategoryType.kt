package com.zallafen.iptv.core.model

/**
 * The name of a constant is the type stored in CategoryEntity ("LIVE", "VOD", "SERIES").
 */
enum class CategoryType { LIVE, VOD, SERIES }
