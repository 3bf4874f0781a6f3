/*
 * Hilt wiring for playback: one app-wide StreamUrlFactory built from the session, the domain
 * provider and the app name bound as "appName", and StreamPlayer handed out wherever a
 * PlayerController is injected.
 */
package unnamed

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PlayerModule {
    @Provides
    @Singleton
    fun provideStreamUrlFactory(
        sessionManager: SessionManager,
        domainProvider: DomainProvider,
        @Named("appName") appName: String,
    ): StreamUrlFactory = StreamUrlFactory(sessionManager, domainProvider, appName)

    @Provides
    fun providePlayerController(player: StreamPlayer): PlayerController = player
}
