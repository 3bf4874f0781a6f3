/*
 * Opens the database as DatabaseModule builds it in a Robolectric context and exercises its DAOs.
 * It covers live streams with a sync generation and stale cleanup, observed queries that emit
 * again after writes, and upsert against full replacement. It also covers movies with
 * insert-if-missing against overwrite, categories replaced per type, favourites, EPG entries with
 * cutoff deletion, and reopening with schema checks. db is reassigned by the reopen test, and live
 * is a getter so it always uses the current db. close() closes whichever db is open after every
 * test.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.database.entity.EpgEntryEntity
import com.zallafen.iptv.core.database.entity.FavoriteEntity
import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.core.database.entity.VodStreamEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The database as DatabaseModule builds it, through its DAOs as the repositories call them. */
@RunWith(RobolectricTestRunner::class)
class ZallaFenDatabaseTest {
    /**
     * A var because the schema test closes this database and opens a new one.
     */
    private var db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
    /**
     * A getter, not a stored DAO, so after the reopen at 547 calls go to the new database.
     */
    private val live get() = DatabaseModule.provideLiveStreamDao(db)

    @After
    fun close() = db.close()

    private fun channel(id: Int, category: String, sortOrder: Int, syncGen: Long, cmd: String? = null) =
        LiveStreamEntity(id, "Channel $id", "", "", category, false, false, sortOrder, 0L, syncGen, cmd)

    /**
     * Every movie gets category "7", so getByCategory("7") returns all of them.
     */
    private fun movie(id: Int, name: String, added: String) = VodStreamEntity(id, name, "", "7", "", added, "mkv")

    @Test
    fun liveSyncKeepsItsGenerationAndListsByCategory() = runBlocking {
        live.insertAll(listOf(channel(1, "news", 3, 5L), channel(2, "news", 2, 0L)))
        // LiveStreamsSyncJob: insert this run's rows, then drop the rows of other runs (0 stays).
        live.insertAll(listOf(channel(3, "news", 1, 9L, "ffrt http://h/3"), channel(4, "sport", 4, 9L), channel(5, "news", 0, 9L)))
        // deleteStale(9) removes row 1 (generation 5) but keeps row 2 (generation 0) and this
        // run's rows.
        live.deleteStale(9L)
        // News channels come back by sortOrder ascending: 5 (0), 3 (1), 2 (2).
        assertEquals(listOf(5, 3, 2), live.getByCategory("news").first().map { it.id })
        // Rows 2, 3, 4 and 5 remain.
        assertEquals(4, live.getCount().first())
        assertNull(live.getById(1))
        assertEquals("ffrt http://h/3", live.getById(3)?.stalkerCmd)
        // Id 1 was deleted, so only 5 and 4 are returned.
        assertEquals(listOf(5, 4), live.getByIds(listOf(5, 4, 1)).first().map { it.id })
        // "nel 4" matches inside "Channel 4", so the search finds substrings.
        assertEquals(listOf(4), live.searchByName("nel 4").first().map { it.id })
    }

    @Test
    fun observedQueriesEmitAgainWhenASyncWrites() = runBlocking {
        val count = withTimeout(10_000) {
            // The empty table first emits 0. onEach then inserts a row, and the query must emit
            // again with 1. withTimeout fails the test if that second emission never comes.
            live.getCount().onEach { if (it == 0) live.insertAll(listOf(channel(1, "news", 0, 0L))) }.first { it == 1 }
        }
        assertEquals(1, count)
    }

    @Test
    fun liveUpsertUpdatesInPlaceAndReplaceAllSwapsTheList() = runBlocking {
        live.insertAll(listOf(channel(1, "news", 0, 0L), channel(2, "news", 1, 0L)))
        // Row 2 is updated in place (now "sport" and renamed) and row 3 is added. Sport lists them
        // by sortOrder: Renamed (0), Channel 3 (1).
        live.upsertAll(listOf(channel(2, "sport", 0, 0L).copy(name = "Renamed"), channel(3, "sport", 1, 0L)))
        assertEquals(listOf("Renamed", "Channel 3"), live.getByCategory("sport").first().map { it.name })
        // replaceAll removes rows 1, 2 and 3, leaving only 7.
        live.replaceAll(listOf(channel(7, "kids", 0, 0L)))
        assertEquals(listOf(7), live.getAll().first().map { it.id })
    }

    @Test
    fun vodInsertMissingKeepsStoredRowsWhileUpsertOverwrites() = runBlocking {
        val vod = DatabaseModule.provideVodStreamDao(db)
        vod.insertMissing(listOf(movie(1, "Old", "100"), movie(2, "Two", "300")))
        // Id 1 already exists, so its "Old" row is kept. Id 3 is new and is added.
        vod.insertMissing(listOf(movie(1, "New", "100"), movie(3, "Three", "200")))
        assertEquals("Old", vod.getById(1)?.name)
        vod.upsertAll(listOf(movie(1, "New", "100")))
        assertEquals("New", vod.getById(1)?.name)
        // The newest two by added are 2 ("300") and 3 ("200"). Id 1 ("100") falls outside the
        // limit.
        assertEquals(listOf(2, 3), vod.getLatest(2).first().map { it.id })
        assertEquals(3, vod.getByCategory("7").first().size)
        assertNull(vod.getById(9))
    }

    @Test
    fun categoriesAreReplacedPerType() = runBlocking {
        val categories = DatabaseModule.provideCategoryDao(db)
        categories.replaceByType("LIVE", listOf(CategoryEntity("1", "News", 0, "LIVE"), CategoryEntity("2", "Sport", 0, "LIVE")))
        categories.replaceByType("VOD", listOf(CategoryEntity("10", "Films", 0, "VOD")))
        // Replacing "LIVE" drops categories 1 and 2 but leaves VOD's 10.
        categories.replaceByType("LIVE", listOf(CategoryEntity("3", "Kids", 0, "LIVE", "k.png", 12)))
        // The longer constructor's extra fields ("k.png", 12) round-trip unchanged.
        assertEquals(listOf(CategoryEntity("3", "Kids", 0, "LIVE", "k.png", 12)), categories.getByType("LIVE").first())
        assertEquals(listOf("10"), categories.getByTypeList("VOD").map { it.id })
    }

    @Test
    fun favouritesAreAddedQueriedAndRemoved() = runBlocking {
        val favorites = DatabaseModule.provideFavoriteDao(db)
        favorites.insert(FavoriteEntity(1, "live", 10L))
        favorites.insert(FavoriteEntity(2, "vod", 20L))
        favorites.insert(FavoriteEntity(3, "live", 30L))
        assertTrue(favorites.isFavorite(1).first())
        // Favourite 3 (30L) comes before 1 (10L): with these values, the order follows the third
        // field, highest first.
        assertEquals(listOf(3, 1), favorites.getByType("live").first().map { it.streamId })
        favorites.delete(1)
        assertFalse(favorites.isFavorite(1).first())
        assertEquals(listOf(3, 2), favorites.getAll().first().map { it.streamId })
    }

    @Test
    fun epgUpsertsByChannelAndDropsWhatEndedBeforeTheCutoff() = runBlocking {
        val epg = DatabaseModule.provideEpgDao(db)
        fun show(id: String, title: String, end: String) = EpgEntryEntity(id, "e", title, "en", "2024010108$id", end, "", "bbc")
        epg.upsertAll(listOf(show("1", "Morning", "20240101090000"), show("2", "Noon", "20240101130000")))
        // Id "2" on bbc is overwritten ("Noon" becomes "Lunch"), while the same id on itv is
        // stored as a separate row.
        epg.upsertAll(listOf(show("2", "Lunch", "20240101130000"), show("2", "Other channel", "20240101130000").copy(channelId = "itv")))
        // Morning ends at "20240101090000", before the cutoff, and is removed. Lunch ends at 13:00
        // and stays.
        epg.deleteOlderThan("20240101120000")
        assertEquals(listOf("Lunch"), epg.getByChannelId("bbc").first().map { it.title })
        assertEquals(1, epg.getByChannelId("itv").first().size)
    }

    @Test
    fun schemaValidatesWhenReopenedWithoutItsIdentity() = runBlocking {
        live.insertAll(listOf(channel(1, "news", 0, 0L)))
        // Without room_master_table, Room checks every table against the expected schema on open.
        db.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        db.close()
        // On reopening, Room checks the schema, and the row written before still counts as 1
        // through the new database.
        db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        assertEquals(1, live.getCount().first())
    }
}
