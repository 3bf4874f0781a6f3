package unnamed

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One repository of each kind for the app: their sync guards and caches are shared by every caller.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    @Singleton
    abstract fun bindLiveRepository(repository: OfflineFirstLiveRepository): LiveRepository

    @Binds
    @Singleton
    abstract fun bindVodRepository(repository: OfflineFirstVodRepository): VodRepository

    @Binds
    @Singleton
    abstract fun bindSeriesRepository(repository: OfflineFirstSeriesRepository): SeriesRepository

    @Binds
    abstract fun bindCacheCleaner(cleaner: ContentCacheCleaner): CacheCleaner

    @Binds
    abstract fun bindPortalBinder(binder: ActivationPortalBinder): PortalBinder
}
