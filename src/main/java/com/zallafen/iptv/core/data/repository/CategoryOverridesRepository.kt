/*
 * Keeps per-type category overrides in a StateFlow that is seeded from a JSON file in app storage
 * and then refreshed in the background on a shared IO scope. The panel base URL comes from user
 * preferences, and when it is blank all network work is skipped. A fetched config replaces the
 * flow value, and the raw body is written to the cache file in the same AppConfigResponse shape
 * that loadCache parses. Category lists are posted back to the panel, deduplicated per type by a
 * hash of their id/name pairs.
 */
package com.zallafen.iptv.core.data.repository

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson
import com.zallafen.iptv.core.model.Category
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.UserPreferences

@Singleton
class CategoryOverridesRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val userPreferences: UserPreferences
) {
    // ── Wrapper of the cached config ─────────────────────────────────────────────
    @Keep
    data class AppConfigResponse(
        val ok: Boolean = false,
        val config: Map<String, CategoryTypeOverride> = emptyMap()
    )

    internal val gson = Gson()
    internal val cacheFile = File(context.filesDir, "category_overrides.json")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val httpClient = OkHttpClient.Builder()
        .connectTimeout(6, TimeUnit.SECONDS)
        .readTimeout(6, TimeUnit.SECONDS)
        .build()

    /**
     * Null means neither the cache nor a fetch has supplied a config yet, which consumers can tell
     * apart from an empty map.
     */
    internal val _overrides = MutableStateFlow<Map<String, CategoryTypeOverride>?>(null)
    val overrides: StateFlow<Map<String, CategoryTypeOverride>?> = _overrides.asStateFlow()

    // Deduplicate: only re-send if category names/ids changed since last report
    private val lastReportHashes = ConcurrentHashMap<String, Int>()

    // Throttle: maximum one fetch every 30 seconds
    @Volatile private var lastRefreshTime = 0L

    /**
     * loadCache runs synchronously on the constructing thread, so cached overrides are visible
     * before the throttled background refresh starts.
     */
    init {
        loadCache()
        refreshConfig()
    }

    internal suspend fun getPanelUrl(): String {
        val url = runCatching { userPreferences.getPanelUrlCached() }.getOrNull()
        return (url?.takeIf { !it.isBlank() } ?: "").trimEnd('/')
    }

    private fun loadCache() {
        try {
            if (cacheFile.exists()) {
                val wrapper = gson.fromJson(cacheFile.readText(), AppConfigResponse::class.java)
                _overrides.value = wrapper?.config
            }
        } catch (_: Exception) {}
    }

    fun refreshConfig() {
        val now = System.currentTimeMillis()
        // With the previous call at t=0, a call at 10_000 returns early and one at 30_000
        // proceeds. The timestamp is set before launching, so a failed refresh still blocks
        // retries for 30 s.
        if (now - lastRefreshTime < 30_000L) return
        lastRefreshTime = now
        scope.launch {
            refreshFromConfig()
        }
    }

    private suspend fun fetchConfig() {
        val url = getPanelUrl()
        if (url.isBlank()) return
        try {
            val request = Request.Builder()
                .url("$url/api/app/leopro/config")
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return
                val body = response.body?.string() ?: return
                val wrapper = gson.fromJson(body, AppConfigResponse::class.java) ?: return
                // The flow is updated before the file write, so if the write throws, memory still
                // holds the new config.
                _overrides.value = wrapper.config
                cacheFile.writeText(body)
            }
        } catch (_: Exception) {}
    }

    /**
     * Reports discovered categories to the panel.
     * Deduplicates: only sends if the category list changed since last report.
     */
    fun reportCategories(type: String, cats: List<Category>) {
        if (cats.isEmpty()) return
        val payload = cats.map { mapOf("id" to it.id, "name" to it.name) }
        // List hashes depend on order, so the same categories in a different order count as
        // changed and are sent again.
        val hash = payload.hashCode()
        // Skip if we already reported this exact list
        if (lastReportHashes[type] == hash) return
        // The hash is recorded before sending, so a failed post is not retried until the list
        // changes.
        lastReportHashes[type] = hash
        scope.launch {
            try {
                val url = getPanelUrl()
                if (url.isBlank()) return@launch
                // The JSON body looks like {"<type>": [{"id": ..., "name": ...}, ...]}.
                val body = gson.toJson(mapOf(type to payload)).toRequestBody("application/json; charset=utf-8".toMediaType())
                val request = Request.Builder()
                    .url("$url/api/app/leopro/report-categories")
                    .post(body)
                    .build()
                // The response is only closed, and its status is ignored.
                httpClient.newCall(request).execute().use { /* fire and forget */ }
            } catch (_: Exception) {}
        }
    }
}
