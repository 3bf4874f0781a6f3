/*
 * Fetches overrides from the panel's config endpoint with a blocking OkHttp call, publishes them
 * to _overrides and stores the raw body as a cache.
 */
package com.zallafen.iptv.core.data.repository

import okhttp3.Request

internal suspend fun CategoryOverridesRepository.refreshFromConfig() {
    try {
        val baseUrl = getPanelUrl()
        if (baseUrl.isBlank()) return

        val url = "$baseUrl/api/app/leopro/config"
        val request = Request.Builder().url(url).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return

            val body = response.body?.string() ?: return
            val config = gson.fromJson(body, CategoryOverridesRepository.AppConfigResponse::class.java)

            // A null parse or an ok flag other than true leaves the current overrides unchanged.
            if (config?.ok == true) {
                _overrides.value = config.config
                // A failed cache write is swallowed after publishing.
                runCatching { cacheFile.writeText(body) }
            }
        }
    } catch (e: Exception) {
        // Failures are ignored; the current overrides stay in place
        e.message
    }
}
