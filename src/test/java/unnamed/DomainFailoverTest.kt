package unnamed

import com.google.firebase.standin.FirebaseStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetTestApp.Companion.CATALOGUE

/**
 * A session without a server goes through the domains of the Activity1 list (Remote Config), and
 * moves on from a domain that answers 5xx.
 */
@RunWith(RobolectricTestRunner::class)
class DomainFailoverTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    @Test
    fun a5xxDomainIsLeftForTheNextOne() = runBlocking {
        val down = app.startPanel("""{"fail_status": 503}""")
        val upData = tmp.newFile()
        val up = app.startPanel(CATALOGUE, upData)
        val list = tmp.newFile().apply { writeText("$down\n$up\n") }
        // The encrypted key has no decoder here (NativeCrypto), so the plain one is read.
        FirebaseStore.setConfigValue("Activity1_enc", "AAAA")
        FirebaseStore.setConfigValue("Activity1", list.toURI().toString())
        // A session of the panel's account that names no server of its own.
        app.session.updatePortalCredentialsFromActivation("user", "pass", "00:1A:79:00:00:01", "", "", "activecode")

        assertEquals(ConnectionState.OK, app.live.checkConnection())
        assertEquals(listOf(down, up), app.domains.domains)
        assertEquals(up, app.domains.currentDomain.value)

        // Once every domain fails, even after the list is read again, the call fails.
        upData.writeText("""{"fail_status": 502}""")
        assertEquals(ConnectionState.UNREACHABLE, app.live.checkConnection())
    }
}
