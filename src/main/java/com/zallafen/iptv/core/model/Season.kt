package com.zallafen.iptv.core.model

/** A season as the series detail lists it: its number, its name ("" shows it as S and the number) and its episode count. */
data class Season(val number: Int, val name: String, val episodeCount: Int)
