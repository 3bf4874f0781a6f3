/*
 * Tags a StreamUrl with what it plays: live, VOD or series.
 */
package com.zallafen.iptv.core.model

enum class StreamType { LIVE, VOD, SERIES }
