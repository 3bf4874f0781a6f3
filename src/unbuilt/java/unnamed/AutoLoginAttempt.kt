/*
 * Retries login through the view model's login store until it succeeds, the view model's retry
 * count reaches its maximum, or shouldRetry rejects the error, storing each failure in
 * errorHolder.
 */
package unnamed

import com.zallafen.iptv.feature.auth.impl.AuthViewModel
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Very small helper to perform the login loop while exposing the last error to the caller.
 */
class AutoLoginAttempt(
    private val vm: AuthViewModel,
    private val username: String,
    private val password: String,
    private val errorHolder: Ref.ObjectRef<Exception?>
) {
    suspend fun run(): Boolean {
        while (vm.retryCount < vm.maxRetries) {
            try {
                vm.loginStore.login(username, password)
                return true
            } catch (e: Exception) {
                errorHolder.element = e
                vm.retryCount++
                if (!AuthViewModel.shouldRetry(vm, e)) return false
                // No 1500 ms pause follows the last allowed attempt.
                if (vm.retryCount < vm.maxRetries) delay(1500)
            }
        }
        return false
    }
}
