/*
 * Gives Hilt's singleton component the Room database and one provider per DAO. The database
 * provider is scoped @Singleton, so it is built once. The DAO providers are unscoped, so Dagger
 * may call them on each injection, but each reads its DAO from that single database.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.zallafen.iptv.core.database.ZallaFenDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One Room database for the app; Room finds ZallaFenDatabase_Impl by name. Each DAO comes from it.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The database is stored under the file name given here, and a different name would open a
     * separate, empty database.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): ZallaFenDatabase =
        Room.databaseBuilder(context, ZallaFenDatabase::class.java, "zallafen.db").build()

    @Provides
    fun provideCategoryDao(db: ZallaFenDatabase): CategoryDao = db.categoryDao()

    @Provides
    fun provideLiveStreamDao(db: ZallaFenDatabase): LiveStreamDao = db.liveStreamDao()

    @Provides
    fun provideVodStreamDao(db: ZallaFenDatabase): VodStreamDao = db.vodStreamDao()

    @Provides
    fun provideSeriesDao(db: ZallaFenDatabase): SeriesDao = db.seriesDao()

    @Provides
    fun provideEpgDao(db: ZallaFenDatabase): EpgDao = db.epgEntryDao()

    @Provides
    fun provideFavoriteDao(db: ZallaFenDatabase): FavoriteDao = db.favoriteDao()
}
