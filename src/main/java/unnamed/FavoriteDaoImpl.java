/*
 * Carries out FavoriteDao's writes and reads through Room. Writes are suspend calls through
 * CoroutinesRoom.execute, each in its own transaction, and both deletes share one helper that
 * acquires a reusable statement, binds an optional stream id and releases it. Reads are Flows from
 * CoroutinesRoom.createFlow that watch the favorites table and re-run their query when it changes.
 * The two list queries share one cursor-mapping helper.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements FavoriteDao over the favorites table. Lists come newest first; inserting a stream id
 * again replaces its row.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;
    /**
     * Both delete statements are compiled once and shared, and each use acquires and then releases
     * them, which __execute pairs in a finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FavoriteDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
            @Override
            public String createQuery() {
                // A clash on streamId replaces the whole row, so re-adding stream 7 with a later
                // addedAt moves it to the top of the newest-first lists.
                return "INSERT OR REPLACE INTO `favorites` (`streamId`,`streamType`,`addedAt`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final FavoriteEntity entity) {
                // Indices follow the column order in the INSERT above: 1 streamId, 2 streamType, 3
                // addedAt.
                statement.bindLong(1, entity.getStreamId());
                statement.bindString(2, entity.getStreamType());
                statement.bindLong(3, entity.getAddedAt());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorites WHERE streamId = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorites";
            }
        };
    }

    @Override
    public Object insert(final FavoriteEntity favorite, final Continuation<? super Unit> $completion) {
        // The true argument marks the work as transactional, so Room runs it on its transaction
        // context rather than the plain query one.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the write back.
                    __insertionAdapterOfFavoriteEntity.insert(favorite);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final int streamId, final Continuation<? super Unit> $completion) {
        // The int is boxed to a non-null Integer, so the helper binds it to the query's single
        // placeholder.
        return __execute(__preparedStmtOfDelete, streamId, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // Null leaves the statement unbound, which matches its query because that query has no
        // placeholder.
        return __execute(__preparedStmtOfDeleteAll, null, $completion);
    }

    /**
     * Runs a shared delete in one transaction, binding streamId at index 1 when it is given.
     */
    private Object __execute(final SharedSQLiteStatement statement, final Integer streamId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = statement.acquire();
                if (streamId != null) {
                    _stmt.bindLong(1, streamId);
                }
                // The outer finally returns the statement for sharing even when the delete fails.
                // The inner one ends the transaction and commits only if setTransactionSuccessful
                // ran.
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    statement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<FavoriteEntity>> getAll() {
        return __listFlow(RoomSQLiteQuery.acquire("SELECT * FROM favorites ORDER BY addedAt DESC", 0));
    }

    @Override
    public Flow<List<FavoriteEntity>> getByType(final String type) {
        // The slot count given to acquire must match the placeholders, here one for the type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE streamType = ? ORDER BY addedAt DESC", 1);
        _statement.bindString(1, type);
        return __listFlow(_statement);
    }

    private Flow<List<FavoriteEntity>> __listFlow(final RoomSQLiteQuery _statement) {
        // The query is not transactional. Room watches the named table, and each write to
        // favorites re-runs the query and emits a fresh list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"favorites"}, new Callable<List<FavoriteEntity>>() {
            @Override
            public List<FavoriteEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, and a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
                    // The list is sized to the cursor's row count, so an empty result gives an
                    // empty list, not null.
                    final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new FavoriteEntity(_cursor.getInt(_cursorIndexOfStreamId),
                                _cursor.getString(_cursorIndexOfStreamType), _cursor.getLong(_cursorIndexOfAddedAt)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Every re-run reuses the query, so it is released back to Room's pool only when
                // this callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<Boolean> isFavorite(final int streamId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM favorites WHERE streamId = ?)", 1);
        _statement.bindLong(1, streamId);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"favorites"}, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // EXISTS returns one row holding 0 or 1, and no row at all also counts as not
                    // a favourite.
                    return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
