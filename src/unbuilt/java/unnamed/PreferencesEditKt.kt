package unnamed

import androidx.datastore.preferences.core.toMutablePreferences

/** Aplica [transform] sobre una copia mutable de las preferencias y guarda el resultado. */
suspend fun androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>.edit(
    transform: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit
): androidx.datastore.preferences.core.Preferences {
    // updateData runs this atomically, and the returned copy replaces the stored preferences.
    return updateData { current ->
        val mutable = current.toMutablePreferences()
        transform(mutable)
        // Returning the copy, not current, is what keeps the edits made by transform.
        mutable
    }
}
