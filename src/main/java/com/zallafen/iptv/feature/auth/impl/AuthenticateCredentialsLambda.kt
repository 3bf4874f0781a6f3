/*
 * Runs a login against the view model's login store and publishes Loading, then Success or Error,
 * to the view model's UI state. It resets and updates the view model's shared retry counter,
 * retrying after a two-second pause while shouldRetry accepts the failure and attempts remain.
 * Successful logins take at least 150 ms.
 */
package com.zallafen.iptv.feature.auth.impl

/** Authenticates user credentials with retry logic and minimum loading time. */
internal class AuthenticateCredentialsLambda(
    private val viewModel: AuthViewModel,
    private val username: String,
    private val password: String,
) {
    /**
     * If maxRetries is zero or less, the loop never runs and the state stays Loading.
     */
    suspend fun authenticate() {
        viewModel._uiState.value = AuthState.Loading.INSTANCE
        viewModel.retryCount = 0

        // Taken once before the loop, so the 150 ms floor counts all attempts and pauses.
        val loginStartTime = System.currentTimeMillis()
        var lastException: Exception? = null

        while (viewModel.retryCount < viewModel.maxRetries) {
            try {
                viewModel.loginStore.login(username, password)
                val loginDuration = System.currentTimeMillis() - loginStartTime
                val minLoadingMs = 150L
                // For example, a login that finishes in 40 ms waits another 110 ms before Success.
                if (loginDuration < minLoadingMs) {
                    val remainingDelay = minLoadingMs - loginDuration
                    kotlinx.coroutines.delay(remainingDelay)
                }

                viewModel._uiState.value = AuthState.Success()
                viewModel.retryCount = 0
                return
            } catch (e: Exception) {
                lastException = e
                viewModel.retryCount++
                if (!viewModel.shouldRetry(e)) {
                    viewModel._uiState.value = AuthState.Error(AuthViewModel.loginErrorMessage(e))
                    return
                }

                // With maxRetries 3, the third retryable failure reports its error instead of
                // pausing again.
                if (viewModel.retryCount >= viewModel.maxRetries) {
                    viewModel._uiState.value = AuthState.Error(AuthViewModel.loginErrorMessage(lastException ?: e))
                    return
                }
                kotlinx.coroutines.delay(2000L)
            }
        }
    }
}
