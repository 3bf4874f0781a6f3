/*
 * Attempts login repeatedly and returns true on success, or false once an error is not retryable
 * or retryCount reaches maxRetries, waiting 1.5 seconds between tries.
 */
package unnamed

import com.zallafen.iptv.feature.auth.impl.AuthViewModel
import kotlinx.coroutines.delay

class AutoLoginRetryBlock(
    private val viewModel: AuthViewModel,
    private val username: String,
    private val timeoutMillis: Long,
    private val errorHolder: ErrorHolder<Exception>
) {
    suspend fun run(): Boolean {
        // retryCount is view model state and is not reset here, so a count already at maxRetries
        // means no attempt is made.
        while (viewModel.retryCount < viewModel.maxRetries) {
            try {
                viewModel.authRepository.login(username, viewModel.loadBalancingKey)
                return true
            } catch (e: Exception) {
                // Keeps the latest failure so the caller can read it when false is returned.
                errorHolder.value = e
                viewModel.retryCount++

                if (!viewModel.shouldRetry(e)) return false

                if (viewModel.retryCount < viewModel.maxRetries) {
                    delay(1500)
                }
            }
        }
        return false
    }
}
