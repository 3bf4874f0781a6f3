package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import com.zallafen.iptv.feature.auth.impl.LoadBalancingKey
import javax.inject.Named
import javax.inject.Singleton

// The store that SessionManager, DeviceIdManager and UserPreferences share.
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * DataStore allows only one active instance per file, so this stays inside the singleton.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile("unnamed_playback_prefs") })

    /** The key an activation-code login sends: the name the panel knows the app by. */
    @Provides
    @LoadBalancingKey
    fun provideLoadBalancingKey(@Named("appName") appName: String): String = appName
}
