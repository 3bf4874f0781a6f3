package com.zallafen.iptv.core.database;

import android.content.Context;

import androidx.room.vdok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import unnamed.eh2;
import unnamed.g33;
import unnamed.oq;
import unnamed.oz0;
import unnamed.sl0;
import unnamed.u13;

/**
 * Implements the DAO accessors, the schema creation and validation callback, and the table and DAO
 * lists that the superclass requests.
 */
public final class ZallaFenDatabase_Impl extends ZallaFenDatabase {
    /**
     * Volatile so that a DAO assigned inside the lock is seen fully constructed by threads taking
     * the unlocked fast path.
     */
    public volatile CategoryDaoImpl _categoryDao;
    public volatile EpgEntryDaoImpl _epgEntryDao;
    public volatile FavoriteDaoImpl _favoriteDao;
    public volatile LiveStreamDaoImpl _liveStreamDao;
    public volatile SeriesDaoImpl _seriesDao;
    public volatile VodStreamDaoImpl _vodStreamDao;

    @Override // com.zallafen.iptv.core.database.ZallaFenDatabase
    public final CategoryDao categoryDao() {
        CategoryDaoImpl categoryDaoImpl;
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        synchronized (this) {
            if (this._categoryDao == null) {
                this._categoryDao = new CategoryDaoImpl(this);
            }
            // Read back inside the lock so the returned value is the one that won any race.
            categoryDaoImpl = this._categoryDao;
        }
        return categoryDaoImpl;
    }

    @Override // com.zallafen.iptv.core.database.ZallaFenDatabase
    public final EpgDao epgEntryDao() {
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

    @Override // unnamed.ch2
    public final u13 vdok(oq config) {
        eh2 callback = new eh2(config, new eh2.ulov() {
            @Override // unnamed.eh2.ulov
            public final void ulov(sl0 db) {
                // IF NOT EXISTS makes each statement a no-op when the table or index is already
                // present. Each table is created before its indexes.
                db.hrjrbb("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `type` TEXT NOT NULL, `icon` TEXT NOT NULL, `num` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.hrjrbb("CREATE INDEX IF NOT EXISTS `index_categories_type` ON `categories` (`type`)");
                // stalkerCmd is the only nullable column here. Validation expects exactly that
                // (false at the stalkerCmd entry below).
                db.hrjrbb("CREATE TABLE IF NOT EXISTS `live_streams` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `streamIcon` TEXT NOT NULL, `epgChannelId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `isAdult` INTEGER NOT NULL, `tvArchive` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL, `stalkerCmd` TEXT, PRIMARY KEY(`id`))");
                db.hrjrbb("CREATE INDEX IF NOT EXISTS `index_live_streams_categoryId` ON `live_streams` (`categoryId`)");
                db.hrjrbb("CREATE TABLE IF NOT EXISTS `vod_streams` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `streamIcon` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `rating` TEXT NOT NULL, `added` TEXT NOT NULL, `containerExtension` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL, `stalkerCmd` TEXT, PRIMARY KEY(`id`))");
                db.hrjrbb("CREATE INDEX IF NOT EXISTS `index_vod_streams_categoryId` ON `vod_streams` (`categoryId`)");
                db.hrjrbb("CREATE INDEX IF NOT EXISTS `index_vod_streams_added` ON `vod_streams` (`added`)");
                db.hrjrbb("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `rating` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `syncGen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.hrjrbb("CREATE INDEX IF NOT EXISTS `index_series_categoryId` ON `series` (`categoryId`)");
                // Composite key: the same id may appear once per channelId, so rows differing only
                // in channelId coexist.
                db.hrjrbb("CREATE TABLE IF NOT EXISTS `epg_entries` (`id` TEXT NOT NULL, `epgId` TEXT NOT NULL, `title` TEXT NOT NULL, `lang` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `description` TEXT NOT NULL, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`, `channelId`))");
                // Keyed by streamId alone, so a stream id has at most one row whatever its
                // streamType.
                db.hrjrbb("CREATE TABLE IF NOT EXISTS `favorites` (`streamId` INTEGER NOT NULL, `streamType` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`streamId`))");
                db.hrjrbb("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 overwrites instead of adding rows when
                // run again. Keep this hash in step with the statements above.
                db.hrjrbb("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd457699c6b0880b6f07a2a529ba0a5a5')");
            }

            @Override // unnamed.eh2.ulov
            public final eh2.vdb vdb(sl0 db) {
                HashMap hashMap = new HashMap(6);
                // The leading int is the column's position in the primary key: 0 for non-key
                // columns, 1 for a single key column. The boolean mirrors NOT NULL.
                hashMap.put("id", new g33.ulov(1, "id", "TEXT", null, true, 1));
                hashMap.put("name", new g33.ulov(0, "name", "TEXT", null, true, 1));
                hashMap.put("parentId", new g33.ulov(0, "parentId", "INTEGER", null, true, 1));
                hashMap.put("type", new g33.ulov(0, "type", "TEXT", null, true, 1));
                hashMap.put("icon", new g33.ulov(0, "icon", "TEXT", null, true, 1));
                hashMap.put("num", new g33.ulov(0, "num", "INTEGER", null, true, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // Non-unique (false), matching the plain CREATE INDEX above, on type in ascending
                // order.
                hashSet2.add(new g33.vdok("index_categories_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
                g33 categoriesExpected = new g33("categories", hashMap, hashSet, hashSet2);
                // Read from the live database; compared by equals against the expected
                // description.
                g33 categoriesFound = g33.ulov(db, "categories");
                if (!categoriesExpected.equals(categoriesFound)) {
                    // Carries both descriptions so a failing check shows exactly which column or
                    // index differs.
                    return new eh2.vdb("categories(com.zallafen.iptv.core.database.entity.CategoryEntity).\n Expected:\n" + categoriesExpected + "\n Found:\n" + categoriesFound, false);
                }
                HashMap hashMap2 = new HashMap(11);
                hashMap2.put("id", new g33.ulov(1, "id", "INTEGER", null, true, 1));
                hashMap2.put("name", new g33.ulov(0, "name", "TEXT", null, true, 1));
                hashMap2.put("streamIcon", new g33.ulov(0, "streamIcon", "TEXT", null, true, 1));
                hashMap2.put("epgChannelId", new g33.ulov(0, "epgChannelId", "TEXT", null, true, 1));
                hashMap2.put("categoryId", new g33.ulov(0, "categoryId", "TEXT", null, true, 1));
                hashMap2.put("isAdult", new g33.ulov(0, "isAdult", "INTEGER", null, true, 1));
                hashMap2.put("tvArchive", new g33.ulov(0, "tvArchive", "INTEGER", null, true, 1));
                hashMap2.put("sortOrder", new g33.ulov(0, "sortOrder", "INTEGER", null, true, 1));
                hashMap2.put("lastUpdated", new g33.ulov(0, "lastUpdated", "INTEGER", null, true, 1));
                hashMap2.put("syncGen", new g33.ulov(0, "syncGen", "INTEGER", null, true, 1));
                // False here matches the missing NOT NULL on stalkerCmd in the CREATE statement.
                hashMap2.put("stalkerCmd", new g33.ulov(0, "stalkerCmd", "TEXT", null, false, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new g33.vdok("index_live_streams_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                g33 liveStreamsExpected = new g33("live_streams", hashMap2, hashSet3, hashSet4);
                g33 liveStreamsFound = g33.ulov(db, "live_streams");
                if (!liveStreamsExpected.equals(liveStreamsFound)) {
                    return new eh2.vdb("live_streams(com.zallafen.iptv.core.database.entity.LiveStreamEntity).\n Expected:\n" + liveStreamsExpected + "\n Found:\n" + liveStreamsFound, false);
                }
                HashMap hashMap3 = new HashMap(11);
                hashMap3.put("id", new g33.ulov(1, "id", "INTEGER", null, true, 1));
                hashMap3.put("name", new g33.ulov(0, "name", "TEXT", null, true, 1));
                hashMap3.put("streamIcon", new g33.ulov(0, "streamIcon", "TEXT", null, true, 1));
                hashMap3.put("categoryId", new g33.ulov(0, "categoryId", "TEXT", null, true, 1));
                hashMap3.put("rating", new g33.ulov(0, "rating", "TEXT", null, true, 1));
                hashMap3.put("added", new g33.ulov(0, "added", "TEXT", null, true, 1));
                hashMap3.put("containerExtension", new g33.ulov(0, "containerExtension", "TEXT", null, true, 1));
                hashMap3.put("sortOrder", new g33.ulov(0, "sortOrder", "INTEGER", null, true, 1));
                hashMap3.put("lastUpdated", new g33.ulov(0, "lastUpdated", "INTEGER", null, true, 1));
                hashMap3.put("syncGen", new g33.ulov(0, "syncGen", "INTEGER", null, true, 1));
                hashMap3.put("stalkerCmd", new g33.ulov(0, "stalkerCmd", "TEXT", null, false, 1));
                HashSet hashSet5 = new HashSet(0);
                // Both vod_streams indexes must be present and match for the check to pass.
                HashSet hashSet6 = new HashSet(2);
                hashSet6.add(new g33.vdok("index_vod_streams_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                hashSet6.add(new g33.vdok("index_vod_streams_added", false, Arrays.asList("added"), Arrays.asList("ASC")));
                g33 vodStreamsExpected = new g33("vod_streams", hashMap3, hashSet5, hashSet6);
                g33 vodStreamsFound = g33.ulov(db, "vod_streams");
                if (!vodStreamsExpected.equals(vodStreamsFound)) {
                    return new eh2.vdb("vod_streams(com.zallafen.iptv.core.database.entity.VodStreamEntity).\n Expected:\n" + vodStreamsExpected + "\n Found:\n" + vodStreamsFound, false);
                }
                HashMap hashMap4 = new HashMap(9);
                hashMap4.put("id", new g33.ulov(1, "id", "INTEGER", null, true, 1));
                hashMap4.put("name", new g33.ulov(0, "name", "TEXT", null, true, 1));
                hashMap4.put("cover", new g33.ulov(0, "cover", "TEXT", null, true, 1));
                hashMap4.put("categoryId", new g33.ulov(0, "categoryId", "TEXT", null, true, 1));
                hashMap4.put("rating", new g33.ulov(0, "rating", "TEXT", null, true, 1));
                hashMap4.put("lastModified", new g33.ulov(0, "lastModified", "TEXT", null, true, 1));
                hashMap4.put("sortOrder", new g33.ulov(0, "sortOrder", "INTEGER", null, true, 1));
                hashMap4.put("lastUpdated", new g33.ulov(0, "lastUpdated", "INTEGER", null, true, 1));
                hashMap4.put("syncGen", new g33.ulov(0, "syncGen", "INTEGER", null, true, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(1);
                hashSet8.add(new g33.vdok("index_series_categoryId", false, Arrays.asList("categoryId"), Arrays.asList("ASC")));
                g33 seriesExpected = new g33("series", hashMap4, hashSet7, hashSet8);
                g33 seriesFound = g33.ulov(db, "series");
                if (!seriesExpected.equals(seriesFound)) {
                    return new eh2.vdb("series(com.zallafen.iptv.core.database.entity.SeriesEntity).\n Expected:\n" + seriesExpected + "\n Found:\n" + seriesFound, false);
                }
                HashMap hashMap5 = new HashMap(8);
                // Position 1 of the composite key (id, channelId).
                hashMap5.put("id", new g33.ulov(1, "id", "TEXT", null, true, 1));
                hashMap5.put("epgId", new g33.ulov(0, "epgId", "TEXT", null, true, 1));
                hashMap5.put("title", new g33.ulov(0, "title", "TEXT", null, true, 1));
                hashMap5.put("lang", new g33.ulov(0, "lang", "TEXT", null, true, 1));
                hashMap5.put("start", new g33.ulov(0, "start", "TEXT", null, true, 1));
                hashMap5.put("end", new g33.ulov(0, "end", "TEXT", null, true, 1));
                hashMap5.put("description", new g33.ulov(0, "description", "TEXT", null, true, 1));
                // Position 2 of the key; swapping it with id's position would fail against PRIMARY
                // KEY(`id`, `channelId`).
                hashMap5.put("channelId", new g33.ulov(2, "channelId", "TEXT", null, true, 1));
                HashSet hashSet9 = new HashSet(0);
                // epg_entries has no secondary index, so an empty set is expected.
                HashSet hashSet10 = new HashSet(0);
                g33 epgEntriesExpected = new g33("epg_entries", hashMap5, hashSet9, hashSet10);
                g33 epgEntriesFound = g33.ulov(db, "epg_entries");
                if (!epgEntriesExpected.equals(epgEntriesFound)) {
                    return new eh2.vdb("epg_entries(com.zallafen.iptv.core.database.entity.EpgEntryEntity).\n Expected:\n" + epgEntriesExpected + "\n Found:\n" + epgEntriesFound, false);
                }
                HashMap hashMap6 = new HashMap(3);
                hashMap6.put("streamId", new g33.ulov(1, "streamId", "INTEGER", null, true, 1));
                hashMap6.put("streamType", new g33.ulov(0, "streamType", "TEXT", null, true, 1));
                hashMap6.put("addedAt", new g33.ulov(0, "addedAt", "INTEGER", null, true, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                g33 favoritesExpected = new g33("favorites", hashMap6, hashSet11, hashSet12);
                g33 favoritesFound = g33.ulov(db, "favorites");
                if (!favoritesExpected.equals(favoritesFound)) {
                    return new eh2.vdb("favorites(com.zallafen.iptv.core.database.entity.FavoriteEntity).\n Expected:\n" + favoritesExpected + "\n Found:\n" + favoritesFound, false);
                }
                // Reached only when all six tables match.
                return new eh2.vdb(null, true);
            }
        });
        Context context = config.ulov;
        oz0.lls(context, "context");
        // The helper comes from config's factory, built from the context, config.vdb and the
        // callback above.
        return config.klgyny.ulov(new u13.vdb(context, config.vdb, callback));
    }

    @Override // unnamed.ch2
    public final Map<Class<?>, List<Class<?>>> jvegm() {
        HashMap hashMap = new HashMap();
        hashMap.put(CategoryDao.class, Collections.emptyList());
        hashMap.put(LiveStreamDao.class, Collections.emptyList());
        hashMap.put(VodStreamDao.class, Collections.emptyList());
        hashMap.put(SeriesDao.class, Collections.emptyList());
        hashMap.put(EpgDao.class, Collections.emptyList());
        hashMap.put(FavoriteDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // unnamed.ch2
    public final vdok klgyny() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Two empty maps plus the six table names. The names must match the tables created above
        // exactly.
        return new vdok(this, hashMap, hashMap2, "categories", "live_streams", "vod_streams", "series", "epg_entries", "favorites");
    }

    @Override // unnamed.ch2
    public final List lls(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override // unnamed.ch2
    public final Set<Class<Object>> ptrflnk() {
        return new HashSet();
    }
}
