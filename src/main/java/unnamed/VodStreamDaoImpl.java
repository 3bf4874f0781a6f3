/*
 * Reads and writes VodStreamEntity rows in the vod_streams table for coroutine callers. Writes use
 * one of the statement objects built in the constructor, all tied to the same RoomDatabase, and
 * run each batch inside one transaction, so a failure part way leaves the table as it was. Reads
 * bind their arguments into a RoomSQLiteQuery up front, then a Callable maps each cursor row into
 * a VodStreamEntity using column indexes looked up by name. The Flow reads re-run that Callable
 * whenever vod_streams changes, so a write through any method here makes their collectors receive
 * fresh results.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements VodStreamDao over the vod_streams table. Every write wraps its Callable in
 * CoroutinesRoom.execute with __db. Each Flow read goes through CoroutinesRoom.createFlow with the
 * single table name vod_streams. getById alone uses CoroutinesRoom.execute with its own
 * CancellationSignal.
 */
public final class VodStreamDaoImpl implements VodStreamDao {
    /**
     * Shared by every adapter and statement below and by each query; all transactions in this
     * class begin and end on it.
     */
    public final RoomDatabase __db;

    /**
     * Used by insertAll: INSERT OR REPLACE, so an entity clashing with a stored row replaces that
     * row.
     */
    public final InsertOrReplaceAdapter __insertionAdapterOfVodStreamEntity;
    /**
     * Used by insertMissing: INSERT OR IGNORE, so clashing entities are skipped and stored rows
     * keep their values.
     */
    public final InsertIgnoreAdapter __insertionAdapterOfVodStreamEntity_1;
    /**
     * Compiled DELETE of all rows, acquired and released around each deleteAll call.
     */
    public final DeleteAllStatement __preparedStmtOfDeleteAll;
    /**
     * Compiled DELETE whose one argument is the sync generation to keep, used by deleteStale.
     */
    public final DeleteStaleStatement __preparedStmtOfDeleteStale;
    public final EntityUpsertionAdapter<VodStreamEntity> __upsertionAdapterOfVodStreamEntity;

    /**
     * Each adapter and statement receives the same __db; no SQL runs here, only when a DAO method
     * is called.
     */
    public VodStreamDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVodStreamEntity = new InsertOrReplaceAdapter(__db);
        this.__insertionAdapterOfVodStreamEntity_1 = new InsertIgnoreAdapter(__db);
        this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
        this.__preparedStmtOfDeleteStale = new DeleteStaleStatement(__db);
        // The upsert adapter pairs the plain InsertAdapter with UpdateAdapter; upsertAll is its
        // only user.
        this.__upsertionAdapterOfVodStreamEntity = new EntityUpsertionAdapter<>(new InsertAdapter(__db), new UpdateAdapter(__db));
    }

    /**
     * Inserts the whole list with INSERT OR REPLACE in one transaction; if any row fails, the rows
     * already written in this call are rolled back, so the list lands whole or not at all. An
     * empty list commits an empty transaction.
     */
    @Override
    public Object insertAll(final List<VodStreamEntity> streams,
            final Continuation<? super Unit> $completion) {
        // true makes Room run the Callable on its transaction dispatcher, or directly when a
        // transaction is already open on this thread; the caller suspends until it returns.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Every write here keeps the same order: beginTransaction, the write,
                // setTransactionSuccessful, then endTransaction in finally. If the write throws,
                // setTransactionSuccessful is skipped but endTransaction still runs.
                __db.beginTransaction();
                try {
                    // EntityInsertionAdapter.insert binds and executes one row per element of
                    // streams, reusing the statement it acquired for the batch.
                    __insertionAdapterOfVodStreamEntity.insert(streams);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Adds the entities in one transaction. Unlike insertAll, a clashing entity is skipped rather
     * than written over the stored row, and the clash raises no error.
     */
    @Override
    public Object insertMissing(final List<VodStreamEntity> streams,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfVodStreamEntity_1.insert(streams);
                    // Rows skipped by OR IGNORE do not fail the batch, so this line is reached
                    // unless some other error is thrown.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Empties vod_streams in one transaction; on an already empty table it deletes nothing and
     * still commits.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // _stmt is taken from acquire here and handed back through release in the outer
                // finally. It is returned only after endTransaction, whether executeUpdateDelete
                // succeeds or throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows removed; the count is
                        // dropped, so callers only learn that the delete finished.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Pairs with the acquire above, so the shared statement becomes available to
                    // the next deleteAll.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Example: with rows at syncGen 0, 3, 6, 7 and 9 and gen 7, the rows at 3, 6 and 9 are deleted
     * while 0 and 7 stay; 9 goes too because the test is inequality, not less-than. Passing gen 0
     * reduces the WHERE to syncGen != 0, so every row outside generation 0 is deleted.
     */
    @Override
    public Object deleteStale(final long gen, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStale.acquire();
                // gen is bound on every call, so a value left on the reused statement by an
                // earlier call is always overwritten before it runs.
                _stmt.bindLong(1, gen);
                try {
                    __db.beginTransaction();
                    try {
                        // A gen that no row carries still matches every non-zero row; for gen 99
                        // with no rows at 99, everything except generation 0 is removed.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteStale.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Runs EntityUpsertionAdapter.upsert over streams inside the same beginTransaction,
     * setTransactionSuccessful and endTransaction bracket as the inserts.
     */
    @Override
    public Object upsertAll(final List<VodStreamEntity> streams,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // For each entity the adapter runs InsertAdapter first and runs UpdateAdapter
                    // only when that insert fails on a uniqueness conflict; other exceptions
                    // propagate and the transaction rolls back. Unlike insertAll's REPLACE, the
                    // update path changes the stored row in place through UPDATE ... WHERE id.
                    __upsertionAdapterOfVodStreamEntity.upsert(streams);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * withTransaction suspends until the block finishes. Writes this DAO makes from inside the
     * block run within that same transaction instead of opening their own, so they commit
     * together, or all roll back if the block throws.
     */
    @Override
    public Object replaceAll(final List<VodStreamEntity> streams,
            final Continuation<? super Unit> $completion) {
        // Runs the interface's default replaceAll inside one transaction
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
            // VodStreamDaoImpl.this is the receiver, so calls the default body makes on the DAO
            // reach this class's methods.
            final java.lang.Object _result = VodStreamDao.DefaultImpls.replaceAll(VodStreamDaoImpl.this, streams, __cont);
            return _result;
        }, $completion);
    }

    /**
     * Emits every row ordered by sortOrder ascending, then a new full list each time vod_streams
     * changes; an empty table gives an empty list, not null.
     */
    @Override
    public Flow<List<VodStreamEntity>> getAll() {
        final String _sql = "SELECT * FROM vod_streams ORDER BY sortOrder ASC";
        // No arguments. The query object comes from RoomSQLiteQuery's pool and is handed back in
        // finalize, not after each run, because the Flow re-runs call on every change and needs
        // the query until the Callable is discarded.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false: each run is a plain read, not wrapped in a transaction; the table array names the
        // table whose invalidations re-trigger call.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
            @Override
            public List<VodStreamEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up once per run by column name, so the loop below does
                    // not depend on the column order of SELECT *; a missing column throws before
                    // any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    // getCount sizes the list up front, so it does not grow while rows are added.
                    final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VodStreamEntity _item;
                        final int _tmpId;
                        // id and sortOrder are read with getInt, lastUpdated and syncGen with
                        // getLong; the other string columns use getString without a null check.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final String _tmpRating;
                        _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        final String _tmpAdded;
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                        final String _tmpContainerExtension;
                        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        // stalkerCmd is the only column checked with isNull. This matches the
                        // writers, which send a null stalkerCmd through bindNull instead of
                        // bindString.
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        // The arguments follow the entity constructor's parameter order, which is
                        // the same column order the insert adapters bind.
                        _item = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, even when mapping throws; the query
                    // object stays open for the next run.
                    _cursor.close();
                }
            }

            // Runs only when the JVM garbage collects this Callable, so the pooled query returns
            // to the pool at that time, not when a collector stops.
            @Override
            public void finalize() {
                // Returns the query object to RoomSQLiteQuery's pool; after this it may be handed
                // to an unrelated query, so it must not run again.
                _statement.release();
            }
        });
    }

    /**
     * Same mapping as getAll, limited to rows whose categoryId equals the argument exactly; for
     * "12", only rows stored with categoryId "12" come back, ordered by sortOrder.
     */
    @Override
    public Flow<List<VodStreamEntity>> getByCategory(final String categoryId) {
        final String _sql = "SELECT * FROM vod_streams WHERE categoryId = ? ORDER BY sortOrder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // categoryId is bound once here, so every later re-run of the Flow uses this same value.
        _statement.bindString(_argIndex, categoryId);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
            @Override
            public List<VodStreamEntity> call() throws Exception {
                // Each run re-executes the query with the categoryId bound above; the column
                // lookup and row mapping match getAll exactly.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VodStreamEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final String _tmpRating;
                        _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        final String _tmpAdded;
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                        final String _tmpContainerExtension;
                        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        _item = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                        _result.add(_item);
                    }
                    return _result;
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

    /**
     * Substring search on name: the pattern is '%' || query || '%', so "man" matches "Batman" and
     * "Manhattan". SQLite's LIKE ignores ASCII case by default, % and _ typed in query still act
     * as wildcards, and an empty query matches every non-null name.
     */
    @Override
    public Flow<List<VodStreamEntity>> searchByName(final String query) {
        // LIMIT 200 caps each emission after sorting by sortOrder, so with 350 matches only the
        // 200 with the lowest sortOrder values are returned.
        final String _sql = "SELECT * FROM vod_streams WHERE name LIKE '%' || ? || '%' ORDER BY sortOrder ASC LIMIT 200";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, query);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
            @Override
            public List<VodStreamEntity> call() throws Exception {
                // Each change to vod_streams re-runs the whole LIKE query and mapping for the
                // bound query text.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VodStreamEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final String _tmpRating;
                        _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        final String _tmpAdded;
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                        final String _tmpContainerExtension;
                        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        _item = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                        _result.add(_item);
                    }
                    return _result;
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

    /**
     * Reads one row by id a single time, not as a Flow, and resumes with null when no row matches;
     * if several rows share the id, only the first one the cursor returns is mapped.
     */
    @Override
    public Object getById(final int id, final Continuation<? super VodStreamEntity> $completion) {
        final String _sql = "SELECT * FROM vod_streams WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // A new CancellationSignal is made for each call and passed to CoroutinesRoom.execute with
        // the Callable.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false: a single read, so no transaction is opened for it.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VodStreamEntity>() {
            @Override
            public VodStreamEntity call() throws Exception {
                // The cursor is opened inside the Callable, on the thread execute chose, not on
                // the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    final VodStreamEntity _result;
                    // moveToFirst is false on an empty result, which selects the null branch
                    // below.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final String _tmpRating;
                        _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        final String _tmpAdded;
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                        final String _tmpContainerExtension;
                        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        _result = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after its only run, unlike the Flow queries that release in
                    // finalize; the query object must not be used after this.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Emits the number of rows in vod_streams and emits it again after each change to the table;
     * for an empty table the count is 0.
     */
    @Override
    public Flow<Integer> getCount() {
        final String _sql = "SELECT COUNT(*) FROM vod_streams";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same Flow wiring as getAll, with a Callable that yields an Integer instead of a list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        // Column 0 holds the single COUNT(*) value, read as an int.
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        // Falls back to 0 when the cursor has no row at all.
                        _result = 0;
                    }
                    return _result;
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

    /**
     * Builds the IN list to fit ids: for [5, 9, 12] the SQL ends "IN (?,?,?)" and indexes 1, 2 and
     * 3 get 5, 9 and 12. The list is read once here, so later changes to ids do not reach the
     * Flow.
     */
    @Override
    public Flow<List<VodStreamEntity>> getByIds(final List<Integer> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM vod_streams WHERE id IN (");
        final int _inputSize = ids.size();
        // appendPlaceholders writes _inputSize question marks separated by commas; an empty ids
        // gives "IN ()" with zero arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per id; nothing else in the SQL takes an argument.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each Integer is unboxed to int, so a null element throws NullPointerException here; a
        // duplicate id gets its own placeholder, but a matching row still appears once.
        for (int _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The SQL has no ORDER BY, so rows arrive in whatever order SQLite returns, not in the
        // order of ids.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
            @Override
            public List<VodStreamEntity> call() throws Exception {
                // Ids absent from the table are simply missing from the list; no placeholder
                // entity is added for them.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VodStreamEntity _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final String _tmpRating;
                        _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        final String _tmpAdded;
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                        final String _tmpContainerExtension;
                        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        _item_1 = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                        _result.add(_item_1);
                    }
                    return _result;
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

    /**
     * Emits at most limit rows sorted by added, descending, and emits again on each change; limit
     * 0 gives an empty list, and in SQLite a negative limit removes the cap.
     */
    @Override
    public Flow<List<VodStreamEntity>> getLatest(final int limit) {
        // added is the only sort key, so rows with equal added values may come back in any order.
        final String _sql = "SELECT * FROM vod_streams ORDER BY added DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // limit is bound once, as a long, so every re-run of the Flow uses the same cap.
        _statement.bindLong(_argIndex, limit);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_streams"}, new Callable<List<VodStreamEntity>>() {
            @Override
            public List<VodStreamEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
                    final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
                    final int _cursorIndexOfStalkerCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "stalkerCmd");
                    final List<VodStreamEntity> _result = new ArrayList<VodStreamEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VodStreamEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamIcon;
                        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        final String _tmpRating;
                        _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        final String _tmpAdded;
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                        final String _tmpContainerExtension;
                        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                        final int _tmpSortOrder;
                        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final long _tmpSyncGen;
                        _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
                        final String _tmpStalkerCmd;
                        if (_cursor.isNull(_cursorIndexOfStalkerCmd)) {
                            _tmpStalkerCmd = null;
                        } else {
                            _tmpStalkerCmd = _cursor.getString(_cursorIndexOfStalkerCmd);
                        }
                        _item = new VodStreamEntity(_tmpId,_tmpName,_tmpStreamIcon,_tmpCategoryId,_tmpRating,_tmpAdded,_tmpContainerExtension,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen,_tmpStalkerCmd);
                        _result.add(_item);
                    }
                    return _result;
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
