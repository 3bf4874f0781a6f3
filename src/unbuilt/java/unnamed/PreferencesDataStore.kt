/*
 * Hands reads straight to the wrapped DataStore and sends each update through it, marking each
 * transform's result frozen before the delegate keeps it.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Wrapper de DataStore que congela las Preferences devueltas por cada transformación.
 */
internal class PreferencesDataStore(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences {
        // The transform must return MutablePreferences; any other Preferences makes the cast throw
        // and the update fail.
        return delegate.updateData { current ->
            val transformed = transform(current)
            (transformed as MutablePreferences).frozen.set(true)
            transformed
        }
    }
}
