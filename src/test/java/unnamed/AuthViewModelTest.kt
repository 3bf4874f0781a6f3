/*
 * Exercises AuthViewModel sign-in against a panel stub reached through the domain list. The panel
 * reads its JSON from a temporary file, and a test may rewrite that file while the panel runs.
 * model() builds the view model and waits for its start (auto-login from the saved session) to
 * leave Loading. outcome runs one action and waits the same way, so every assertion sees a settled
 * state. Tests cover code and credential sign-in and their reuse at the next start, refusal
 * messages with their retry counts, an unreachable panel, and a start that retries until the panel
 * answers.
 */
package unnamed

import com.zallafen.iptv.feature.auth.impl.AuthState
import com.zallafen.iptv.feature.auth.impl.AuthViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetTestApp.Companion.EXPIRY

/** Signing in from the auth screen against the panel stand-in, reached through the domain list. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }
    /**
     * The panel's data file; rewriting it changes the panel's answers without a restart, as the
     * last test shows.
     */
    private val data by lazy { tmp.newFile() }

    @After
    fun close() = app.close()

    /** An activation code is its account's password: 482913 is active, 775511 has expired. */
    private val accounts = """{"accounts": [{"username": "u1", "password": "482913", "exp_date": "$EXPIRY"},
        {"username": "u2", "password": "775511", "exp_date": "946684800"}]}"""

    /**
     * Starts a panel and makes it both the only domain and the current one.
     */
    private fun startPanel(json: String = accounts) = app.startPanel(json, data).also {
        app.domains.domains = listOf(it)
        app.domains.currentDomain.value = it
    }

    /** A model as Hilt builds it, once its start (the saved session's auto-login) is over. */
    private fun model() = app.owned(AuthViewModel(app.auth, LoginStore(app.auth), app.deviceIds, app.session, "leopro"))
        .also { vm -> runMainLooperUntil { vm.state.value !is AuthState.Loading } }

    /**
     * Runs the action on the view model and returns its state once it is no longer Loading.
     */
    private fun AuthViewModel.outcome(action: AuthViewModel.() -> Unit): AuthState {
        action()
        runMainLooperUntil { state.value !is AuthState.Loading }
        return state.value
    }

    @Test
    fun aCodeSignInStoresTheSessionAndTheNextStartSignsInWithIt() = runBlocking {
        startPanel()
        val vm = model()
        // With no saved session, the start ends Idle.
        assertEquals(AuthState.Idle.INSTANCE, vm.state.value)
        assertEquals(AuthState.Success(), vm.outcome { authenticate("482913") })
        // The session keeps username, the code as password, the device id as mac, the exp date as
        // text and the mode "activecode".
        assertEquals(listOf("u1", "482913", app.deviceIds.getOrCreateDeviceId(), "$EXPIRY", "activecode"),
            listOf(app.session.rawUsernameFlow, app.session.rawPasswordFlow, app.session.rawMacFlow,
                app.session.rawExpDateFlow, app.session.loginModeFlow).map { it.first() })
        // A fresh view model signs in at its start from the saved session.
        assertEquals(AuthState.Success(), model().state.value)
    }

    @Test
    fun aCredentialsSignInIsKeptForTheNextStart() = runBlocking {
        startPanel()
        assertEquals(AuthState.Success(), model().outcome { authenticateCredentials("u1", "482913") })
        // A username and password sign-in is stored with mode "credentials".
        assertEquals("credentials", app.session.loginModeFlow.first())
        assertEquals(AuthState.Success(), model().state.value)
    }

    @Test
    fun refusalsShowTheirMessageWithoutRetryAndStoreNothing() = runBlocking {
        startPanel()
        val vm = model()
        assertEquals(AuthState.Error("Wrong Code!\nThe activation code you entered is incorrect."), vm.outcome { authenticate("000000") })
        // A count of 1 means a single attempt: a wrong code is not retried.
        assertEquals(1, vm.retryCount)
        assertEquals(AuthState.Error("Code Expired!\nYour subscription has expired.\nPlease renew to continue."),
            vm.outcome { authenticate("775511") })
        assertEquals(AuthState.Error("Login Failed!\nWrong username or password."), vm.outcome { authenticateCredentials("u1", "nope") })
        assertEquals(1, vm.retryCount)
        // No refusal wrote a password into the session.
        assertEquals("", app.session.rawPasswordFlow.first())
    }

    @Test
    fun anUnreachablePanelIsTriedThreeTimes() {
        startPanel()
        // The panel is stopped before the view model exists, so its start also finds it down.
        app.panels.single().stop()
        val vm = model()
        assertEquals(AuthState.Error("Something went wrong.\nPlease try again later."), vm.outcome { authenticate("482913") })
        // The unreachable panel gets three attempts before the generic error.
        assertEquals(3, vm.retryCount)
    }

    @Test
    fun theStartRetriesTheSavedCodeUntilThePanelAnswers() = runBlocking {
        // The panel is set to fail every request with status 503, so the saved code's first try
        // fails.
        startPanel("""{"fail_status": 503}""")
        // A saved code session, as an earlier activation leaves it, which the start then tries to
        // sign in with.
        app.session.updatePortalCredentialsFromActivation("u1", "482913", null, "", "", "activecode")
        val vm = app.owned(AuthViewModel(app.auth, LoginStore(app.auth), app.deviceIds, app.session, "leopro"))
        // One failed attempt at the start.
        runMainLooperUntil { vm.retryCount == 1 }
        // The panel now knows the account, so a later retry at the start can succeed.
        data.writeText(accounts)
        runMainLooperUntil { vm.state.value !is AuthState.Loading }
        assertEquals(AuthState.Success(), vm.state.value)
        // The start's retries until success leave retryCount at 1.
        assertEquals(1, vm.retryCount)
    }
}
