/*
 * Writes the held activation key under deviceActivationKey in the preferences being edited.
 */
package unnamed

// === DATASTORE: device activation key write ===
class DeviceActivationKeyCreator(private val preferences: UserPreferences, private val activationKey: String) {
    suspend operator fun invoke(scope: MutablePreferences) {
        scope[preferences.deviceActivationKey] = activationKey
    }
}
