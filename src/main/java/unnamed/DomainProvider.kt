package unnamed

import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The domains that DomainFailoverInterceptor fails over between when the session names no
 * server. FirebaseConfigManager loads them from the list at the Activity1 URL.
 */
@Singleton
class DomainProvider @Inject constructor() {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    @Volatile var domains: List<String> = emptyList()

    val currentDomain = MutableStateFlow("")

    /** Moves since the last successful answer; the interceptor resets it. */
    @Volatile var refreshCount = 0

    /**
     * With a url: reads the domain list there (every http(s) URL in its text, so one a line or a
     * JSON array) and starts again at its first domain; a list that can't be read changes
     * nothing. Without: moves to the next domain. Returns the new current domain, or null when
     * the list gave none or every domain has been tried since the last successful answer.
     */
    suspend fun refreshDomains(url: String? = null): String? = withContext(dispatcher) {
        if (url != null) {
            val list = runCatching { Regex("https?://[^\\s\"',\\]]+").findAll(URL(url).readText()).map { it.value.trimEnd('/') }.distinct().toList() }
                .getOrDefault(emptyList())
            if (list.isEmpty()) return@withContext null
            domains = list
            refreshCount = 0
            currentDomain.value = list.first()
            return@withContext list.first()
        }
        if (++refreshCount >= domains.size) return@withContext null
        domains[(domains.indexOf(currentDomain.value) + 1) % domains.size].also { currentDomain.value = it }
    }
}

/** After a successful answer through domain: it stays the current domain, whatever a concurrent refresh chose. */
internal fun probeDomain(domain: String, provider: DomainProvider) {
    provider.currentDomain.value = domain
}
