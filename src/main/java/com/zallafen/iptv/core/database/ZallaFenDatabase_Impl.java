/*
 * Room's concrete database for six tables: categories, live, VOD and series streams, EPG entries
 * and favorites. Each DAO accessor builds its DAO on first use under a lock, then returns the same
 * instance from a volatile field. createOpenHelper gives RoomOpenHelper a schema delegate:
 * createAllTables and dropAllTables define the tables, onValidateSchema checks the on-disk schema
 * one table at a time, and onOpen passes the opened database to the invalidation tracker.
 * createInvalidationTracker watches the same six table names. clearAllTables empties all six in
 * one transaction and must not run on the main thread.
 */
package com.zallafen.iptv.core.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CategoryDao;
import unnamed.CategoryDaoImpl;
import unnamed.EpgDao;
import unnamed.EpgEntryDaoImpl;
import unnamed.FavoriteDao;
import unnamed.FavoriteDaoImpl;
import unnamed.LiveStreamDao;
import unnamed.LiveStreamDaoImpl;
import unnamed.SeriesDao;
import unnamed.SeriesDaoImpl;
import unnamed.VodStreamDao;
import unnamed.VodStreamDaoImpl;

public final class ZallaFenDatabase_Impl extends ZallaFenDatabase {
    /**
     * These fields are null until their accessor is first called. They are volatile so the
     * unlocked read in each accessor only sees a DAO after it is fully built, never a half-built
     * one.
     */
    public volatile CategoryDaoImpl _categoryDao;
    public volatile EpgEntryDaoImpl _epgEntryDao;
    public volatile FavoriteDaoImpl _favoriteDao;
    public volatile LiveStreamDaoImpl _liveStreamDao;
    public volatile SeriesDaoImpl _seriesDao;
    public volatile VodStreamDaoImpl _vodStreamDao;

    @Override // com.zallafen.iptv.core.database.ZallaFenDatabase
    public final CategoryDao categoryDao() {
        // The local variable holds the value read under the lock, so the method returns it without
        // reading the volatile field a second time.
        CategoryDaoImpl categoryDaoImpl;
        // Fast path: once the DAO exists, callers get it without taking the lock.
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        // The field is checked again under the lock because another thread may have created the
        // DAO between the first check and getting the lock. Without this second check, two
        // instances could be built and callers would hold different DAOs.
        synchronized (this) {
            if (this._categoryDao == null) {
                this._categoryDao = new CategoryDaoImpl(this);
            }
            categoryDaoImpl = this._categoryDao;
        }
        return categoryDaoImpl;
    }

    @Override // com.zallafen.iptv.core.database.ZallaFenDatabase
    public final EpgDao epgEntryDao() {
        // This uses the same lock-guarded, create-once pattern as categoryDao, for the EPG DAO.
        EpgEntryDaoImpl epgEntryDaoImpl;
        if (this._epgEntryDao != null) {
            return this._epgEntryDao;
        }
        synchronized (this) {
            if (this._epgEntryDao == null) {
                this._epgEntryDao = new EpgEntryDaoImpl(this);
            }
            epgEntryDaoImpl = this._epgEntryDao;
        }
        return epgEntryDaoImpl;
    }

    @Override // com.zallafen.iptv.core.database.ZallaFenDatabase
    public final LiveStreamDao liveStreamDao() {
        // This uses the same create-once pattern, for the live stream DAO.
        LiveStreamDaoImpl liveStreamDaoImpl;
        if (this._liveStreamDao != null) {
            return this._liveStreamDao;
        }
        synchronized (this) {
            if (this._liveStreamDao == null) {
                this._liveStreamDao = new LiveStreamDaoImpl(this);
            }
            liveStreamDaoImpl = this._liveStreamDao;
        }
        return liveStreamDaoImpl;
    }

    @Override // com.zallafen.iptv.core.database.ZallaFenDatabase
    public final SeriesDao seriesDao() {
        // This uses the same create-once pattern, for the series DAO.
        SeriesDaoImpl seriesDaoImpl;
        if (this._seriesDao != null) {
            return this._seriesDao;
        }
        synchronized (this) {
            if (this._seriesDao == null) {
                this._seriesDao = new SeriesDaoImpl(this);
            }
            seriesDaoImpl = this._seriesDao;
        }
        return seriesDaoImpl;
    }

    @Override // com.zallafen.iptv.core.database.ZallaFenDatabase
    public final VodStreamDao vodStreamDao() {
        // This uses the same create-once pattern, for the VOD stream DAO.
        VodStreamDaoImpl vodStreamDaoImpl;
        if (this._vodStreamDao != null) {
            return this._vodStreamDao;
        }
        synchronized (this) {
            if (this._vodStreamDao == null) {
                this._vodStreamDao = new VodStreamDaoImpl(this);
            }
            vodStreamDaoImpl = this._vodStreamDao;
        }
        return vodStreamDaoImpl;
    }

    @Override // com.zallafen.iptv.core.database.ZallaFenDatabase
    public final FavoriteDao favoriteDao() {
        // This uses the same create-once pattern, for the favorites DAO.
        FavoriteDaoImpl favoriteDaoImpl;
        if (this._favoriteDao != null) {
            return this._favoriteDao;
        }
        synchronized (this) {
            if (this._favoriteDao == null) {
                this._favoriteDao = new FavoriteDaoImpl(this);
            }
            favoriteDaoImpl = this._favoriteDao;
        }
        return favoriteDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is declared as schema version 1. The same identity hash is passed as both
        // the identity hash and the legacy hash. RoomOpenHelper compares them with the hash stored
        // in room_master_table to decide whether the on-disk schema matches this code.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                // In categories, id is TEXT and is the only key. The non-unique index on type is
                // the only index on this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `num` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_type` ON `categories` (`type`)");
                // stalkerCmd is the only nullable column in live_streams. It must stay in step
                // with the notNull=false entry in onValidateSchema, or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `live_streams` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `streamIcon` TEXT NOT NULL, `epgChannelId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `tvArchive` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL, `stalkerCmd` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_streams_categoryId` ON `live_streams` (`categoryId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `vod_streams` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `streamIcon` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `rating` TEXT NOT NULL, `added` TEXT NOT NULL, `containerExtension` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL, `stalkerCmd` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_vod_streams_categoryId` ON `vod_streams` (`categoryId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_vod_streams_added` ON `vod_streams` (`added`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `rating` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_series_categoryId` ON `series` (`categoryId`)");
                // epg_entries has a composite key (id, channelId), so the same id may appear once
                // per channel. A second row with the same id and channelId conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `epg_entries` (`id` TEXT NOT NULL, `epgId` TEXT NOT NULL, `title` TEXT NOT NULL, `lang` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `description` TEXT NOT NULL, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`, `channelId`))");
                // favorites is keyed by streamId alone. A favorite with the same streamId but a
                // different streamType therefore collides with the existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`streamId` INTEGER NOT NULL, `streamType` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`streamId`))");
                // Room keeps the schema hash in room_master_table. Row id 42 holds it, and INSERT
                // OR REPLACE keeps that row single even if this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd457699c6b0880b6f07a2a529ba0a5a5')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // room_master_table is not dropped here. No foreign keys are declared between
                // these tables, so the drop order does not matter.
                db.execSQL("DROP TABLE IF EXISTS `categories`");
                db.execSQL("DROP TABLE IF EXISTS `live_streams`");
                db.execSQL("DROP TABLE IF EXISTS `vod_streams`");
                db.execSQL("DROP TABLE IF EXISTS `series`");
                db.execSQL("DROP TABLE IF EXISTS `epg_entries`");
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
            }

            // This is intentionally empty: a new database gets no seed rows beyond the tables
            // built in createAllTables.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialized, because the tracker setup
                // uses this open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each block builds the expected TableInfo, reads the real one with TableInfo.read
                // and compares the two. The first mismatch returns an invalid result naming the
                // table and entity, with both versions in the message. Tables after that one are
                // not checked.
                HashMap hashMap = new HashMap(6);
                // The first int is the column's position in the primary key: 0 for non-key
                // columns, 1 for a single key column. The boolean mirrors NOT NULL.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                hashMap.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
                // The first set holds foreign keys and is empty. The second holds the one
                // non-unique ascending index on type.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_categories_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
                TableInfo categoriesExpected = new TableInfo("categories", hashMap, hashSet, hashSet2);
                TableInfo categoriesFound = TableInfo.read(db, "categories");
                // Example: if the installed database lacked index_categories_type, the TableInfo
                // read from disk would have no indices, equals would be false, and validation
                // would stop here.
                if (!categoriesExpected.equals(categoriesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "categories(com.zallafen.iptv.core.database.entity.CategoryEntity).\n Expected:\n" + categoriesExpected + "\n Found:\n" + categoriesFound);
                }
                HashMap hashMap2 = new HashMap(11);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", true, 0, null, 1));
                hashMap2.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", true, 0, null, 1));
                hashMap2.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                hashMap2.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, 1));
                hashMap2.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", true, 0, null, 1));
                hashMap2.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                hashMap2.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
                hashMap2.put("syncGen", new TableInfo.Column("syncGen", "INTEGER", true, 0, null, 1));
                // notNull is false here to mirror the nullable stalkerCmd column in the CREATE
                // TABLE. This is the only such column in this table.
                hashMap2.put("stalkerCmd", new TableInfo.Column("stalkerCmd", "TEXT", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new TableInfo.Index("index_live_streams_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                TableInfo liveStreamsExpected = new TableInfo("live_streams", hashMap2, hashSet3, hashSet4);
                TableInfo liveStreamsFound = TableInfo.read(db, "live_streams");
                if (!liveStreamsExpected.equals(liveStreamsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "live_streams(com.zallafen.iptv.core.database.entity.LiveStreamEntity).\n Expected:\n" + liveStreamsExpected + "\n Found:\n" + liveStreamsFound);
                }
                HashMap hashMap3 = new HashMap(11);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", true, 0, null, 1));
                hashMap3.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                hashMap3.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, null, 1));
                hashMap3.put("added", new TableInfo.Column("added", "TEXT", true, 0, null, 1));
                hashMap3.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", true, 0, null, 1));
                hashMap3.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                hashMap3.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
                hashMap3.put("syncGen", new TableInfo.Column("syncGen", "INTEGER", true, 0, null, 1));
                hashMap3.put("stalkerCmd", new TableInfo.Column("stalkerCmd", "TEXT", false, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                // The capacity is 2 because vod_streams has two indexes, one on categoryId and one
                // on added.
                HashSet hashSet6 = new HashSet(2);
                hashSet6.add(new TableInfo.Index("index_vod_streams_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                hashSet6.add(new TableInfo.Index("index_vod_streams_added", false, Arrays.asList("added"), Arrays.asList("ASC")));
                TableInfo vodStreamsExpected = new TableInfo("vod_streams", hashMap3, hashSet5, hashSet6);
                TableInfo vodStreamsFound = TableInfo.read(db, "vod_streams");
                if (!vodStreamsExpected.equals(vodStreamsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "vod_streams(com.zallafen.iptv.core.database.entity.VodStreamEntity).\n Expected:\n" + vodStreamsExpected + "\n Found:\n" + vodStreamsFound);
                }
                HashMap hashMap4 = new HashMap(9);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap4.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
                hashMap4.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                hashMap4.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, null, 1));
                hashMap4.put("lastModified", new TableInfo.Column("lastModified", "TEXT", true, 0, null, 1));
                hashMap4.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
                hashMap4.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
                hashMap4.put("syncGen", new TableInfo.Column("syncGen", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(1);
                hashSet8.add(new TableInfo.Index("index_series_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                TableInfo seriesExpected = new TableInfo("series", hashMap4, hashSet7, hashSet8);
                TableInfo seriesFound = TableInfo.read(db, "series");
                if (!seriesExpected.equals(seriesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "series(com.zallafen.iptv.core.database.entity.SeriesEntity).\n Expected:\n" + seriesExpected + "\n Found:\n" + seriesFound);
                }
                HashMap hashMap5 = new HashMap(8);
                hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap5.put("epgId", new TableInfo.Column("epgId", "TEXT", true, 0, null, 1));
                hashMap5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap5.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, 1));
                hashMap5.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, 1));
                hashMap5.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, 1));
                hashMap5.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                // channelId has primary-key position 2 and id has position 1, matching PRIMARY
                // KEY(`id`, `channelId`). Reversing the key order in the DDL would change these
                // positions and fail the comparison.
                hashMap5.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 2, null, 1));
                HashSet hashSet9 = new HashSet(0);
                // epg_entries declares no indexes, so the expected index set is empty.
                HashSet hashSet10 = new HashSet(0);
                TableInfo epgEntriesExpected = new TableInfo("epg_entries", hashMap5, hashSet9, hashSet10);
                TableInfo epgEntriesFound = TableInfo.read(db, "epg_entries");
                if (!epgEntriesExpected.equals(epgEntriesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "epg_entries(com.zallafen.iptv.core.database.entity.EpgEntryEntity).\n Expected:\n" + epgEntriesExpected + "\n Found:\n" + epgEntriesFound);
                }
                HashMap hashMap6 = new HashMap(3);
                hashMap6.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 1, null, 1));
                hashMap6.put("streamType", new TableInfo.Column("streamType", "TEXT", true, 0, null, 1));
                hashMap6.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo favoritesExpected = new TableInfo("favorites", hashMap6, hashSet11, hashSet12);
                TableInfo favoritesFound = TableInfo.read(db, "favorites");
                if (!favoritesExpected.equals(favoritesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorites(com.zallafen.iptv.core.database.entity.FavoriteEntity).\n Expected:\n" + favoritesExpected + "\n Found:\n" + favoritesFound);
                }
                // This point is reached only when all six tables matched their expected shapes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d457699c6b0880b6f07a2a529ba0a5a5", "d457699c6b0880b6f07a2a529ba0a5a5");
        Context context = config.context;
        // This fails fast when the configuration carries no Context, before any helper is built.
        Intrinsics.checkNotNullParameter(context, "context");
        // The helper comes from config's factory, built from the context, config.name and the
        // callback above.
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false));
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the six DAO interfaces maps to an empty list: none of them needs a type
        // converter.
        HashMap hashMap = new HashMap();
        hashMap.put(CategoryDao.class, Collections.emptyList());
        hashMap.put(LiveStreamDao.class, Collections.emptyList());
        hashMap.put(VodStreamDao.class, Collections.emptyList());
        hashMap.put(SeriesDao.class, Collections.emptyList());
        hashMap.put(EpgDao.class, Collections.emptyList());
        hashMap.put(FavoriteDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: the first holds shadow tables, the second views. The tracker
        // watches the six tables by name, so queries that observe them are notified after writes
        // to those tables.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "categories", "live_streams", "vod_streams", "series", "epg_entries", "favorites");
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are supplied, so schema changes have no automatic migration path from
        // this method.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means Room needs no AutoMigrationSpec instances for this database.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // This throws when called on the main thread, unless Room's configuration allows queries
        // there.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every table.
            super.beginTransaction();
            db.execSQL("DELETE FROM `categories`");
            db.execSQL("DELETE FROM `live_streams`");
            db.execSQL("DELETE FROM `vod_streams`");
            db.execSQL("DELETE FROM `series`");
            db.execSQL("DELETE FROM `epg_entries`");
            db.execSQL("DELETE FROM `favorites`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction is in finally so the transaction is closed even when a DELETE fails.
            super.endTransaction();
        }
    }
}
