/*
 * A configuration-change callback that does nothing, usable wherever a (Configuration) -> Unit is
 * required.
 */
package unnamed

import android.content.res.Configuration

object IgnoreConfigChange : (Configuration) -> Unit {
    override fun invoke(configuration: Configuration) {

    }
}
