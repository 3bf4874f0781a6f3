/*
 * Cancels the view model's load job if there is one, then sets its refreshing flag to false.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

internal class CancelJobAndHideAction(
    private val model: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        model.loadJob?.cancel()
        model._refreshing.value = false
    }
}
