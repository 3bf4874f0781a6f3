/*
 * Runs an activation-code sign-in, writing Loading, Success or Error into the view model's
 * _uiState and counting attempts in its shared retryCount. Retries follow the view model's
 * shouldRetry and maxRetries, with a 2 s pause and no overall timeout.
 */
package com.zallafen.iptv.feature.auth.impl

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Runs the authentication retry loop for an activation code.
 */
internal class AuthenticateCoroutine(private val viewModel: AuthViewModel, private val code: String) {
    suspend fun run() {
        viewModel._uiState.value = AuthState.Loading.INSTANCE
        viewModel.retryCount = 0

        val startTime = System.currentTimeMillis()

        while (viewModel.retryCount < viewModel.maxRetries) {
            try {
                viewModel.authRepository.login(code, viewModel.loadBalancingKey)
                val elapsed = System.currentTimeMillis() - startTime
                // Same 150 ms minimum as autoLogin.
                if (elapsed < 150) delay(150 - elapsed)
                viewModel._uiState.value = AuthState.Success()
                viewModel.retryCount = 0
                return
            } catch (e: Exception) {
                viewModel.retryCount++

                val shouldRetry = viewModel.shouldRetry(e)
                // Non-retryable errors, such as a wrong code, are shown after one attempt.
                if (!shouldRetry) {
                    viewModel._uiState.value = AuthState.Error(AuthViewModel.errorMessageFor(e))
                    return
                }

                if (viewModel.retryCount >= viewModel.maxRetries) {
                    Log.e("AuthVM", "authenticate FAILED after ${viewModel.retryCount} attempts in ${System.currentTimeMillis() - startTime}ms: ${e.javaClass.simpleName}")
                    viewModel._uiState.value = AuthState.Error(AuthViewModel.errorMessageFor(e))
                    // After the error is set, continue re-checks the loop condition, which now
                    // fails, so run returns without the 2 s delay.
                    continue
                }

                delay(2_000L)
            }
        }
    }
}
