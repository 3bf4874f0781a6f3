package com.zallafen.iptv.core.data.repository

import androidx.annotation.Keep

// ── Config models ────────────────────────────────────────────────────────────

@Keep
data class CategoryTypeOverride(
    val order: List<String> = emptyList(),
    val items: Map<String, CategoryItemOverride> = emptyMap()
)
