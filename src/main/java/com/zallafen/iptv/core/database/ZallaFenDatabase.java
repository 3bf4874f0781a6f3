package com.zallafen.iptv.core.database;

import androidx.room.RoomDatabase;
import unnamed.CategoryDao;
import unnamed.EpgDao;
import unnamed.FavoriteDao;
import unnamed.LiveStreamDao;
import unnamed.SeriesDao;
import unnamed.VodStreamDao;

/**
 * Each accessor is implemented in ZallaFenDatabase_Impl, which creates its DAO once and then
 * reuses it.
 */
public abstract class ZallaFenDatabase extends RoomDatabase {
    public abstract CategoryDao categoryDao();

    public abstract EpgDao epgEntryDao();

    public abstract FavoriteDao favoriteDao();

    public abstract LiveStreamDao liveStreamDao();

    public abstract SeriesDao seriesDao();

    public abstract VodStreamDao vodStreamDao();
}
