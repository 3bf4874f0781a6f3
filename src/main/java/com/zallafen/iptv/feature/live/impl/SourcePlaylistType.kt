package com.zallafen.iptv.feature.live.impl

/** A playlist document's playlistType: "portalcrm" (the default) or any other value. */
enum class SourcePlaylistType { PORTALCRM, XTREME }

/** How a playlist of each type signs in. */
enum class SourceAuthMode { CRM_OE_AUTH, XTREAM_HOST }
