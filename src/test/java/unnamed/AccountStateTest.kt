/*
 * Checks that checkConnection turns the panel's answer to the signed-in credentials into the
 * matching ConnectionState, and that getPortalExpiry follows the last check. One test starts a
 * panel with the shared catalogue and, through a local helper, signs in and checks in turn. Each
 * check comes right after its signIn, so it reads the session just stored. Stopping the panel at
 * the end gives the unreachable case on the same server URL.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetTestApp.Companion.CATALOGUE
import unnamed.NetTestApp.Companion.EXPIRY

/** The account state that checkConnection reads from the panel's answer to the session's credentials. */
@RunWith(RobolectricTestRunner::class)
class AccountStateTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    @Test
    fun eachAccountStateIsTold() = runBlocking {
        val base = app.startPanel(CATALOGUE)
        // The defaults sign in with password "pass" on the started panel, so each call changes
        // only what it names.
        suspend fun stateOf(user: String, pass: String = "pass", server: String = base): ConnectionState {
            app.signIn(server, user, pass)
            return app.live.checkConnection()
        }
        assertEquals(ConnectionState.OK, stateOf("user"))
        // EXPIRY is in seconds and getPortalExpiry in milliseconds, hence the factor of 1000.
        assertEquals(EXPIRY * 1000, app.live.getPortalExpiry())
        // "old" and "off" are accounts of the shared catalogue that the test expects to read as
        // expired and disabled.
        assertEquals(ConnectionState.EXPIRED, stateOf("old"))
        assertEquals(ConnectionState.DISABLED, stateOf("off"))
        assertEquals(ConnectionState.WRONG_CREDENTIALS, stateOf("user", "wrong"))
        // The panel is stopped but the server URL is kept, so the next check cannot reach it.
        app.panels.first().stop()
        assertEquals(ConnectionState.UNREACHABLE, stateOf("user"))
        // After an unreachable check the expiry reads null, not the value from the last good
        // answer.
        assertEquals(null, app.live.getPortalExpiry())
    }
}
