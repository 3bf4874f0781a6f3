package unnamed

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf

/**
 * createComposeRule() hosts its content in androidx.activity.ComponentActivity, which Gradle's
 * ui-test-manifest would declare; here it is registered with Robolectric's package manager first.
 * Once the activity and its composition are gone, the main looper runs what they left queued:
 * Robolectric empties it for the next test, and a dispatch of Compose's UI dispatcher dropped there
 * would leave that dispatcher waiting for it, and snapshot changes unapplied, in every later test.
 */
fun ComposeContentTestRule.inHost(): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }

    override fun after() = shadowOf(Looper.getMainLooper()).idle()
}).around(this)

