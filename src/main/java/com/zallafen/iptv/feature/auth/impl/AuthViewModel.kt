/*
 * Drives the sign-in screen state: init sets Loading, waits for the device ID, reads the saved
 * token and login mode, then either drops to Idle or starts one of two auto-login loops.
 * UI-started code and credential sign-ins run in viewModelScope through helper classes. autoLogin,
 * autoLoginCredentials and AuthenticateCoroutine each set Loading, reset retryCount, retry
 * failures that shouldRetry accepts with a 2 s pause up to maxRetries attempts, and end in Success
 * or an Error built by the companion's message mappers.
 */
package com.zallafen.iptv.feature.auth.impl

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AnalyticsLogger
import unnamed.AuthRepository
import unnamed.DeviceIdManager
import unnamed.LoginStore
import unnamed.SessionManager

/**
 * ViewModel for authentication feature.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    internal val loginStore: LoginStore,
    private val deviceIdManager: DeviceIdManager,
    private val sessionManager: SessionManager,
    @LoadBalancingKey internal val loadBalancingKey: String
) : ViewModel() {

    companion object {
        private const val TAG = "AuthVM"

        /**
         * Maps exceptions to user-friendly error messages with styled format:
         * "Error Title!\nDescription"
         */
        fun errorMessageFor(e: Exception?): String {
            val msg = e?.message?.lowercase() ?: ""
            return when {
                msg.contains("wrong_code") -> "Wrong Code!\nThe activation code you entered is incorrect."
                msg.contains("account_inactive") -> {
                    // The reason is the original message up to the first colon, or the whole
                    // message if there is none, then lowercased; e.g. "Expired: account_inactive"
                    // gives "expired" and Code Expired, while "account_inactive" alone falls to
                    // the generic inactive text.
                    val reason = e?.message?.substringBefore(":")?.lowercase() ?: ""
                    when {
                        reason.contains("expire") -> "Code Expired!\nYour subscription has expired.\nPlease renew to continue."
                        reason.contains("ban") || reason.contains("disable") -> "Code Already Used!\nThis activation code is already bound to another device."
                        else -> "Account Inactive!\nThis account is not active.\nPlease contact your provider."
                    }
                }
                // Branches are tested top to bottom, so the earliest match wins: a message with
                // both "401" and "timeout" maps to Wrong Code, and "connect" is only reached after
                // the timeout and DNS checks.
                msg.contains("404") -> "Service is under maintenance.\nPlease try again later."
                msg.contains("401") || msg.contains("403") -> "Wrong Code!\nThe activation code you entered is incorrect."
                msg.contains("timeout") || msg.contains("timed out") -> "Server is not responding.\nPlease check your internet connection."
                msg.contains("no password") -> "Activation service unavailable.\nPlease try again later."
                msg.contains("unable to resolve") || msg.contains("no address") -> "No Internet Connection!\nPlease check your network and try again."
                msg.contains("connect") -> "Unable to reach server.\nPlease try again later."
                msg.contains("json") || msg.contains("parse") || msg.contains("expected") -> "Wrong Code!\nThe activation code you entered is incorrect."
                else -> "Something went wrong.\nPlease try again later."
            }
        }

        /** Login-specific error message for credentials auth mode. */
        fun loginErrorMessage(e: Exception?): String {
            val msg = e?.message?.lowercase() ?: ""
            return when {
                // Code-related and parse failures become a bad username or password; everything
                // else, including account_inactive reasons, uses the activation-code mapping.
                msg.contains("wrong_code") || msg.contains("401") || msg.contains("403") ||
                msg.contains("json") || msg.contains("parse") || msg.contains("expected") -> "Login Failed!\nWrong username or password."
                else -> errorMessageFor(e)
            }
        }
    }

    /** Exceptions that are transient and worth retrying. */
    internal fun shouldRetry(e: Exception): Boolean {
        // Permanent markers are checked first, so wrong_code or account_inactive is never retried,
        // even when it arrives as an IOException.
        val msg = e.message?.lowercase() ?: ""
        val isPermanent = msg.contains("wrong_code") ||
                          msg.contains("account_inactive")
        if (isPermanent) return false

        // Otherwise any IOException retries, as does any exception whose message mentions a
        // timeout, DNS failure or failed connection; e.g. IllegalStateException("timeout")
        // retries, RuntimeException("boom") does not.
        return e is IOException ||
               e is SocketTimeoutException ||
               e is ConnectException ||
               e is UnknownHostException ||
               msg.contains("timeout") || msg.contains("unable to resolve") ||
               msg.contains("failed to connect")
    }

    /**
     * Internal so AuthenticateCoroutine can publish states directly; the UI reads only the
     * read-only state.
     */
    internal val _uiState = MutableStateFlow<AuthState>(AuthState.Idle.INSTANCE)
    val state: StateFlow<AuthState> = _uiState.asStateFlow()

    /** Device ID flow for UI display. */
    val deviceId: StateFlow<String> = deviceIdManager.deviceIdFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** Session token flow - used to detect login. */
    val sessionPassword: StateFlow<String> = sessionManager.rawPasswordFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /**
     * One count shared by every login loop; each loop resets it to 0 when it starts.
     */
    internal var retryCount = 0
    /**
     * Counts total attempts, not extra retries: the loops stop after the third failure.
     */
    internal val maxRetries = 3

    init {
        // Loading is set before the coroutine starts, so the UI does not show the sign-in form
        // while the stored session is read.
        _uiState.value = AuthState.Loading.INSTANCE
        viewModelScope.launch {
            // Make sure the device ID is available before reading the session.
            deviceIdManager.getOrCreateDeviceId()

            // Read session token and login mode once
            val token = sessionManager.rawPasswordFlow.first()
            val mode = sessionManager.loginModeFlow.first()
            // Tokens shorter than four characters, including an empty one, count as no saved
            // session.
            if (token.length < 4) {
                _uiState.value = AuthState.Idle.INSTANCE
                return@launch
            }

            // Only "credentials" is handled separately; any other mode value goes to code-based
            // autoLogin with the token.
            if (mode == "credentials") {
                // In credentials mode the stored token is the password; the username is stored
                // beside it.
                val username = sessionManager.rawUsernameFlow.first()
                val password = token
                autoLoginCredentials(username, password)
                return@launch
            }

            // Any other mode: auto-login with the saved session token
            autoLogin(token)
        }
    }

    /**
     * Auto-login using saved username and password (credentials mode).
     * Retry policy:
     * - 30s overall timeout (withTimeoutOrNull)
     * - Up to 3 retries with 2s delay between attempts
     */
    suspend fun autoLoginCredentials(username: String, password: String) {
        AnalyticsLogger.log(
            3,
            username
        )
        _uiState.value = AuthState.Loading.INSTANCE
        retryCount = 0

        // Keeps the last failure outside the timeout block so the error message can be built after
        // it returns.
        val lastError = object { var exception: Exception? = null }
        // withTimeoutOrNull yields null after 30 s, which the result == true check treats as
        // failure; if no attempt has failed by then, lastError stays null and the generic
        // Something went wrong text is shown.
        val result = withTimeoutOrNull(30_000L) {
            AutoLoginAttempt@ while (retryCount < maxRetries) {
                try {
                    authRepository.validateCredentials(username, password)
                    return@withTimeoutOrNull true
                } catch (e: Exception) {
                    Log.e(TAG, "autoLoginCredentials attempt " + (retryCount + 1) + "/" + maxRetries + " failed", e)
                    lastError.exception = e
                    retryCount++

                    if (!shouldRetry(e)) {
                        // A non-retryable failure ends the loop at once, so a wrong password costs
                        // one request.
                        return@withTimeoutOrNull false
                    }

                    if (retryCount >= maxRetries) {
                        return@withTimeoutOrNull false
                    }

                    // Example: three timeouts fail at about 0 s, 2 s and 4 s plus request time;
                    // the third failure returns false without waiting.
                    delay(2_000L)
                }
            }
            // Fallback result if the loop condition fails without an inner return.
            false
        }

        if (result == true) {
            _uiState.value = AuthState.Success()
        } else {
            Log.e(TAG, "autoLoginCredentials FAILED", lastError.exception)
            // The login-specific mapping makes 401/403 read as wrong username or password rather
            // than wrong code.
            _uiState.value = AuthState.Error(loginErrorMessage(lastError.exception))
        }
    }

    /**
     * Auto-login with retry — called on app start.
     * Retry policy:
     * - 2s delay between retries for transient errors
     * - No retry for a wrong code or an inactive account
     * - Max 3 retries, 30s total timeout
     */
    suspend fun autoLogin(password: String) {
        AnalyticsLogger.log(
            4,
            ""
        )
        _uiState.value = AuthState.Loading.INSTANCE
        retryCount = 0

        val lastError = object { var exception: Exception? = null }
        val startTime = System.currentTimeMillis()
        val result = withTimeoutOrNull(30_000L) {
            AutoLoginRetryBlock@ while (retryCount < maxRetries) {
                try {
                    // Same retry rules and 30 s cap as autoLoginCredentials, but the saved token
                    // is sent with loadBalancingKey.
                    authRepository.login(password, loadBalancingKey)
                    return@withTimeoutOrNull true
                } catch (e: Exception) {
                    Log.e(TAG, "autoLogin attempt " + (retryCount + 1) + "/" + maxRetries + " failed: " + e.javaClass.simpleName + ": " + e.message)
                    lastError.exception = e
                    retryCount++

                    if (!shouldRetry(e)) {
                        return@withTimeoutOrNull false
                    }

                    if (retryCount >= maxRetries) {
                        return@withTimeoutOrNull false
                    }

                    // Wait 2s before retrying
                    delay(2_000L)
                }
            }
            false
        }

        if (result == true) {
            val elapsed = System.currentTimeMillis() - startTime
            // Success waits until at least 150 ms after startTime; a 40 ms login waits 110 ms
            // more, a 300 ms login is not delayed.
            if (elapsed < 150) delay(150 - elapsed)
            _uiState.value = AuthState.Success()
        } else {
            Log.e(TAG, "autoLogin FAILED after $retryCount attempts in ${System.currentTimeMillis() - startTime}ms: ${lastError.exception?.javaClass?.simpleName}")
            // On a timeout with no failed attempt, the exception is null and the generic message
            // is shown.
            _uiState.value = AuthState.Error(errorMessageFor(lastError.exception))
        }
    }

    /** Signs in with an activation code (AuthenticateCoroutine). */
    fun authenticate(code: String) {
        // Each call launches a new coroutine in viewModelScope without cancelling earlier ones;
        // clearing the ViewModel cancels it.
        viewModelScope.launch { AuthenticateCoroutine(this@AuthViewModel, code).run() }
    }

    /** Signs in with a username and password (AuthenticateCredentialsLambda). */
    fun authenticateCredentials(username: String, password: String) {
        viewModelScope.launch { AuthenticateCredentialsLambda(this@AuthViewModel, username, password).authenticate() }
    }
}
