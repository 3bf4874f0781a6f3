/*
 * Stores and reads live stream rows in the live_streams table through Room, with coroutine writes
 * and both one-shot and Flow-based reads. insertAll, upsertAll, deleteAll and deleteStale each run
 * in CoroutinesRoom.execute with a begin, setTransactionSuccessful, end bracket, while replaceAll
 * hands its work to RoomDatabaseKt.withTransaction. The SQL for writes comes from nested adapter
 * and shared-statement classes that are created once in the constructor and kept in final fields.
 * Every entity read maps the same eleven columns from a cursor into a LiveStreamEntity, with the
 * two booleans stored as 0/1 integers. The Flow reads re-run their query whenever live_streams is
 * invalidated.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.LiveStreamEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All writes below go through one of five statements built once per instance: INSERT OR REPLACE,
 * plain INSERT, UPDATE by id, DELETE all, and DELETE by syncGen. Each Flow query registers
 * live_streams as its watched table with CoroutinesRoom.createFlow.
 */
public final class LiveStreamDaoImpl implements LiveStreamDao {
    /**
     * The database every statement and query runs against. The adapters receive it in the
     * constructor, and the read callables reach it through a captured reference to this instance.
     */
    public final RoomDatabase __db;
    /**
     * Both delete statements are SharedSQLiteStatement subclasses. Each call acquires the compiled
     * statement and hands it back with release in a finally, so later calls can use the same
     * compiled statement again.
     */
    public final DeleteAllStatement deleteAllStatement;
    public final DeleteStaleStatement deleteStaleStatement;
    /**
     * Pairs InsertAdapter with UpdateAdapter. Room's EntityUpsertionAdapter tries the plain INSERT
     * for each entity and falls back to the UPDATE by id on a unique-constraint conflict. An
     * existing row is therefore changed in place, where INSERT OR REPLACE would delete it and
     * insert a new one.
     */
    public final EntityUpsertionAdapter<LiveStreamEntity> upsertAdapter;
    /**
     * Used by insertAll for its INSERT OR REPLACE writes.
     */
    public final InsertOrReplaceAdapter insertOrReplaceAdapter;

    /**
     * Builds every helper once, bound to the same database, so repeated DAO calls reuse these
     * objects instead of creating new ones.
     */
    public LiveStreamDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.insertOrReplaceAdapter = new InsertOrReplaceAdapter(roomDatabase);
        this.deleteAllStatement = new DeleteAllStatement(roomDatabase);
        this.deleteStaleStatement = new DeleteStaleStatement(roomDatabase);
        this.upsertAdapter = new EntityUpsertionAdapter<>(new InsertAdapter(roomDatabase), new UpdateAdapter(roomDatabase));
    }

    /**
     * Wraps this DAO and the list in a ReplaceAllTransaction and passes it to
     * RoomDatabaseKt.withTransaction. That call runs the block inside one database transaction and
     * suspends the caller until the block finishes or throws.
     */
    @Override
    public final Object replaceAll(List<LiveStreamEntity> list, Continuation<? super Unit> continuation) {
        ReplaceAllTransaction replaceAllTransaction = new ReplaceAllTransaction(this, list);
        return RoomDatabaseKt.withTransaction(this.__db, replaceAllTransaction, continuation);
    }

    /**
     * Runs on Room's coroutine executor with inTransaction set to true. Each entity goes through
     * INSERT OR REPLACE, so an entity whose id already exists replaces the stored row. An empty
     * list binds nothing and commits an unchanged table.
     */
    @Override
    public final Object insertAll(final List<LiveStreamEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                RoomDatabase roomDatabase;
                InsertOrReplaceAdapter insertOrReplaceAdapter;
                roomDatabase = LiveStreamDaoImpl.this.__db;
                RoomDatabase _db = roomDatabase;
                // setTransactionSuccessful is reached only if insert returns without throwing.
                // endTransaction runs in finally either way. A failure partway through the list
                // therefore skips setTransactionSuccessful for the whole batch.
                _db.beginTransaction();
                try {
                    insertOrReplaceAdapter = LiveStreamDaoImpl.this.insertOrReplaceAdapter;
                    insertOrReplaceAdapter.insert(list);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Example: the list holds ids 4 and 9, and the table already has id 4. The plain INSERT for 4
     * conflicts, so 4 is updated through UpdateAdapter. The entity with id 9 is inserted through
     * InsertAdapter. Both happen in the same transaction.
     */
    @Override
    public final Object upsertAll(final List<LiveStreamEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                RoomDatabase roomDatabase;
                EntityUpsertionAdapter<LiveStreamEntity> upsertionAdapter;
                roomDatabase = LiveStreamDaoImpl.this.__db;
                RoomDatabase _db = roomDatabase;
                // This uses the same beginTransaction/setTransactionSuccessful/endTransaction
                // bracket as insertAll, but the rows go through upsertAdapter. Both cover the whole
                // list in one bracket.
                _db.beginTransaction();
                try {
                    upsertionAdapter = LiveStreamDaoImpl.this.upsertAdapter;
                    upsertionAdapter.upsert(list);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes every row of live_streams in one transaction. After the commit, Room's invalidation
     * tracking makes the Flow queries below, such as getAll and getCount, run again and emit the
     * empty result.
     */
    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                RoomDatabase roomDatabase;
                DeleteAllStatement deleteAllStatement;
                roomDatabase = LiveStreamDaoImpl.this.__db;
                RoomDatabase _db = roomDatabase;
                deleteAllStatement = LiveStreamDaoImpl.this.deleteAllStatement;
                // The acquire call sits outside both try blocks. If acquiring throws, no statement
                // is held and no transaction has started, so neither finally has anything to undo.
                SupportSQLiteStatement acquire = deleteAllStatement.acquire();
                Unit unit;
                try {
                    _db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        _db.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        _db.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(acquire);
                }
                return unit;
            }
        }, continuation);
    }

    /**
     * Prunes rows left by earlier syncs: a row stays if its syncGen is 0 or equals gen. Example
     * with gen = 5: rows tagged 5 and rows tagged 0 stay, and rows tagged 3 or 4 are deleted.
     * Passing gen = 0 deletes every row whose syncGen is nonzero.
     */
    @Override
    public final Object deleteStale(final long gen, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                RoomDatabase roomDatabase;
                DeleteStaleStatement deleteStaleStatement;
                roomDatabase = LiveStreamDaoImpl.this.__db;
                RoomDatabase _db = roomDatabase;
                deleteStaleStatement = LiveStreamDaoImpl.this.deleteStaleStatement;
                // The statement is taken before the beginTransaction/endTransaction pair and handed
                // back after it. The nesting of the two finally blocks has to match this order.
                SupportSQLiteStatement acquire = deleteStaleStatement.acquire();
                // Index 1 is the only placeholder in DeleteStaleStatement's SQL. The statement
                // object is shared, so each call binds gen again after acquiring it and before
                // executing.
                acquire.bindLong(1, gen);
                Unit unit;
                try {
                    _db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        _db.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        _db.endTransaction();
                    }
                } finally {
                    // This runs in the outer finally, after endTransaction in the inner one. The
                    // statement is handed back through release even when executeUpdateDelete
                    // throws.
                    deleteStaleStatement.release(acquire);
                }
                return unit;
            }
        }, continuation);
    }

    /**
     * Returns a Flow that runs the SELECT again whenever live_streams is invalidated, with rows
     * ordered by sortOrder ascending. Rows with equal sortOrder have no defined order in SQL. One
     * RoomSQLiteQuery is acquired here and reused for every run.
     */
    @Override
    public final Flow<List<LiveStreamEntity>> getAll() {
        final String sql = "SELECT * FROM live_streams ORDER BY sortOrder ASC";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<LiveStreamEntity> call() {
                RoomDatabase roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                // The cursor is opened fresh on each run of the Flow and closed in the finally
                // once that run's list is built, including when mapping throws.
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    Cursor cursor = query;
                    // Columns are looked up by name rather than by position, so the mapping does
                    // not depend on the column order of SELECT *. If a column is missing,
                    // getColumnIndexOrThrow throws, and the list for that run is never returned.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "stalkerCmd");
                    // Sized from the cursor's row count, so the loop adds one entity per row
                    // without the list growing.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        String string2 = cursor.getString(columnIndexOrThrow3);
                        String string3 = cursor.getString(columnIndexOrThrow4);
                        String string4 = cursor.getString(columnIndexOrThrow5);
                        // Booleans are read as integers compared with zero, matching the 1L/0L
                        // that the adapters bind. Any nonzero stored value reads as true.
                        boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
                        boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                        int i2 = cursor.getInt(columnIndexOrThrow8);
                        long j = cursor.getLong(columnIndexOrThrow9);
                        long j2 = cursor.getLong(columnIndexOrThrow10);
                        // stalkerCmd is the one column given an explicit null check on read. The
                        // adapters likewise write it with bindNull(11) when it is null.
                        String string5 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        arrayList.add(new LiveStreamEntity(i, string, string2, string3, string4, z, z2, i2, j, j2, string5));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // The query is not released after each run, because the Flow uses it again on every
            // re-query. It goes back to Room only when this callable is finalized.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * categoryId is bound once, when the Flow is created, and every re-run uses that same bound
     * value. Filtering by another category needs a new call to this method.
     */
    @Override
    public final Flow<List<LiveStreamEntity>> getByCategory(final String categoryId) {
        final String sql = "SELECT * FROM live_streams WHERE categoryId = ? ORDER BY sortOrder ASC";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        acquire.bindString(1, categoryId);
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<LiveStreamEntity> call() {
                RoomDatabase roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    Cursor cursor = query;
                    // This is the same eleven-column mapping as in getAll. A change to
                    // LiveStreamEntity's fields has to be made in each copy of this block: getAll,
                    // getByCategory, getById, searchByName and getByIds.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "stalkerCmd");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        String string2 = cursor.getString(columnIndexOrThrow3);
                        String string3 = cursor.getString(columnIndexOrThrow4);
                        String string4 = cursor.getString(columnIndexOrThrow5);
                        boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
                        boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                        int i2 = cursor.getInt(columnIndexOrThrow8);
                        long j = cursor.getLong(columnIndexOrThrow9);
                        long j2 = cursor.getLong(columnIndexOrThrow10);
                        String string5 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        arrayList.add(new LiveStreamEntity(i, string, string2, string3, string4, z, z2, i2, j, j2, string5));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * A one-shot suspend read that does not watch the table. inTransaction is false, and the
     * CancellationSignal is passed along with the query.
     */
    @Override
    public final Object getById(int id, Continuation<? super LiveStreamEntity> continuation) {
        final String sql = "SELECT * FROM live_streams WHERE id = ?";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        acquire.bindLong(1, id);
        // A fresh signal is created per call and handed to CoroutinesRoom.execute together with the
        // continuation.
        final CancellationSignal createCancellationSignal = new CancellationSignal();
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return CoroutinesRoom.execute(this.__db, false, createCancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public final LiveStreamEntity call() {
                RoomDatabase roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    Cursor cursor = query;
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "stalkerCmd");
                    LiveStreamEntity liveStreamEntity = null;
                    // Only the first row is read. If no row has the id, moveToFirst returns false
                    // and the method returns null.
                    if (cursor.moveToFirst()) {
                        int i = cursor.getInt(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        String string2 = cursor.getString(columnIndexOrThrow3);
                        String string3 = cursor.getString(columnIndexOrThrow4);
                        String string4 = cursor.getString(columnIndexOrThrow5);
                        boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
                        boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                        int i2 = cursor.getInt(columnIndexOrThrow8);
                        long j = cursor.getLong(columnIndexOrThrow9);
                        long j2 = cursor.getLong(columnIndexOrThrow10);
                        String string5 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        liveStreamEntity = new LiveStreamEntity(i, string, string2, string3, string4, z, z2, i2, j, j2, string5);
                    }
                    return liveStreamEntity;
                } finally {
                    query.close();
                    // Unlike the Flow reads, this query runs exactly once, so it is released right
                    // away in the finally together with the cursor.
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Substring match. For example, q = "news" builds the pattern '%news%', which matches "World
     * News HD" because SQLite's LIKE ignores ASCII case by default. Percent or underscore
     * characters in q are not escaped, so they act as wildcards. At most 500 rows come back, the
     * lowest sortOrder first.
     */
    @Override
    public final Flow<List<LiveStreamEntity>> searchByName(final String q) {
        final String sql = "SELECT * FROM live_streams WHERE name LIKE '%' || ? || '%' ORDER BY sortOrder ASC LIMIT 500";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        acquire.bindString(1, q);
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<LiveStreamEntity> call() {
                RoomDatabase roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    Cursor cursor = query;
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "stalkerCmd");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        String string2 = cursor.getString(columnIndexOrThrow3);
                        String string3 = cursor.getString(columnIndexOrThrow4);
                        String string4 = cursor.getString(columnIndexOrThrow5);
                        boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
                        boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                        int i2 = cursor.getInt(columnIndexOrThrow8);
                        long j = cursor.getLong(columnIndexOrThrow9);
                        long j2 = cursor.getLong(columnIndexOrThrow10);
                        String string5 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        arrayList.add(new LiveStreamEntity(i, string, string2, string3, string4, z, z2, i2, j, j2, string5));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Emits the row count again each time live_streams changes. COUNT(*) always yields one row, so
     * the 0 fallback below is reached only if moveToFirst fails.
     */
    @Override
    public final Flow<Integer> getCount() {
        final String sql = "SELECT COUNT(*) FROM live_streams";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 0);
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Integer call() {
                RoomDatabase roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    Cursor cursor = query;
                    // The cursor is closed on each path separately: before each return, and in the
                    // catch before rethrowing. Together these cover every exit the way a finally
                    // would.
                    if (cursor.moveToFirst()) {
                        Integer valueOf = Integer.valueOf(cursor.getInt(0));
                        query.close();
                        return valueOf;
                    }
                    query.close();
                    return 0;
                } catch (Throwable th) {
                    query.close();
                    throw th;
                }
            }

            // The count query is reused on every emission and released only when the callable is
            // finalized, as in the other Flow reads.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * The IN list is built to match the list's size. Example: [7, 12, 30] gives size 3, the text
     * "IN (?,?,?)", and the values 7, 12 and 30 bound at indices 1, 2 and 3. A repeated id adds
     * another placeholder, but a matching row is still returned once. A null element throws at
     * intValue.
     */
    @Override
    public final Flow<List<LiveStreamEntity>> getByIds(List<Integer> list) {
        final StringBuilder sbNewStringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM live_streams WHERE id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(sbNewStringBuilder, size);
        sbNewStringBuilder.append(") ORDER BY sortOrder ASC");
        String string = sbNewStringBuilder.toString();
        // The argument count passed here must equal the number of placeholders appended above. The
        // loop below then fills indices 1 to size in list order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(string, size);
        int i = 1;
        for (Integer num : list) {
            acquire.bindLong(i, num.intValue());
            i++;
        }
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<LiveStreamEntity> call() {
                RoomDatabase roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    Cursor cursor = query;
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "syncGen");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "stalkerCmd");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i2 = cursor.getInt(columnIndexOrThrow);
                        String string2 = cursor.getString(columnIndexOrThrow2);
                        String string3 = cursor.getString(columnIndexOrThrow3);
                        String string4 = cursor.getString(columnIndexOrThrow4);
                        String string5 = cursor.getString(columnIndexOrThrow5);
                        boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
                        boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                        int i3 = cursor.getInt(columnIndexOrThrow8);
                        long j = cursor.getLong(columnIndexOrThrow9);
                        long j2 = cursor.getLong(columnIndexOrThrow10);
                        String string6 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        arrayList.add(new LiveStreamEntity(i2, string2, string3, string4, string5, z, z2, i3, j, j2, string6));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Binds all eleven columns at indices 1 to 11, in the order of the column list in createQuery,
     * with the booleans as 1L/0L. Because the SQL is INSERT OR REPLACE, an id conflict removes the
     * old row and inserts the new values.
     */
    public static final class InsertOrReplaceAdapter extends EntityInsertionAdapter {
        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
            LiveStreamEntity liveStreamEntity = (LiveStreamEntity) o;
            supportSQLiteStatement.bindLong(1, liveStreamEntity.getId());
            supportSQLiteStatement.bindString(2, liveStreamEntity.getName());
            supportSQLiteStatement.bindString(3, liveStreamEntity.getStreamIcon());
            supportSQLiteStatement.bindString(4, liveStreamEntity.getEpgChannelId());
            supportSQLiteStatement.bindString(5, liveStreamEntity.getCategoryId());
            supportSQLiteStatement.bindLong(6, liveStreamEntity.isAdult() ? 1L : 0L);
            supportSQLiteStatement.bindLong(7, liveStreamEntity.getTvArchive() ? 1L : 0L);
            supportSQLiteStatement.bindLong(8, liveStreamEntity.getSortOrder());
            supportSQLiteStatement.bindLong(9, liveStreamEntity.getLastUpdated());
            supportSQLiteStatement.bindLong(10, liveStreamEntity.getSyncGen());
            // A null stalkerCmd goes through bindNull, while the other string fields always go
            // through bindString.
            if (liveStreamEntity.getStalkerCmd() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, liveStreamEntity.getStalkerCmd());
            }
        }

        /**
         * Room compiles this SQL and binds it once per entity. The column list must keep the same
         * order as the bind indices above.
         */
        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `live_streams` (`id`,`name`,`streamIcon`,`epgChannelId`,`categoryId`,`isAdult`,`tvArchive`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }

        public InsertOrReplaceAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }

    /**
     * SQL with no placeholders, so deleteAll executes it straight after acquiring it, without
     * binding anything.
     */
    public static final class DeleteAllStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM live_streams";
        }

        public DeleteAllStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }

    /**
     * The syncGen != 0 test keeps rows whose syncGen is 0 out of every prune, whatever gen is
     * bound to the single placeholder.
     */
    public static final class DeleteStaleStatement extends SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM live_streams WHERE syncGen != 0 AND syncGen != ?";
        }

        public DeleteStaleStatement(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }

    /**
     * Binds exactly as InsertOrReplaceAdapter does, and differs only in its SQL. A column change
     * has to be made in the bind method and the SQL of all three adapters, and in every read
     * mapping.
     */
    public static final class InsertAdapter extends EntityInsertionAdapter {
        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
            LiveStreamEntity liveStreamEntity = (LiveStreamEntity) o;
            supportSQLiteStatement.bindLong(1, liveStreamEntity.getId());
            supportSQLiteStatement.bindString(2, liveStreamEntity.getName());
            supportSQLiteStatement.bindString(3, liveStreamEntity.getStreamIcon());
            supportSQLiteStatement.bindString(4, liveStreamEntity.getEpgChannelId());
            supportSQLiteStatement.bindString(5, liveStreamEntity.getCategoryId());
            supportSQLiteStatement.bindLong(6, liveStreamEntity.isAdult() ? 1L : 0L);
            supportSQLiteStatement.bindLong(7, liveStreamEntity.getTvArchive() ? 1L : 0L);
            supportSQLiteStatement.bindLong(8, liveStreamEntity.getSortOrder());
            supportSQLiteStatement.bindLong(9, liveStreamEntity.getLastUpdated());
            supportSQLiteStatement.bindLong(10, liveStreamEntity.getSyncGen());
            if (liveStreamEntity.getStalkerCmd() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, liveStreamEntity.getStalkerCmd());
            }
        }

        @Override
        public final String createQuery() {
            // This is a plain INSERT with no conflict clause, unlike InsertOrReplaceAdapter. A
            // uniqueness conflict here fails the statement rather than replacing the row. It is
            // paired with UpdateAdapter in the EntityUpsertionAdapter built in the constructor.
            return "INSERT INTO `live_streams` (`id`,`name`,`streamIcon`,`epgChannelId`,`categoryId`,`isAdult`,`tvArchive`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }

        public InsertAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }

    /**
     * Binds twelve values: the eleven SET columns at indices 1 to 11, then the id again at index
     * 12 for the WHERE clause. If no row has that id, the UPDATE changes nothing.
     */
    public static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
            LiveStreamEntity liveStreamEntity = (LiveStreamEntity) o;
            supportSQLiteStatement.bindLong(1, liveStreamEntity.getId());
            supportSQLiteStatement.bindString(2, liveStreamEntity.getName());
            supportSQLiteStatement.bindString(3, liveStreamEntity.getStreamIcon());
            supportSQLiteStatement.bindString(4, liveStreamEntity.getEpgChannelId());
            supportSQLiteStatement.bindString(5, liveStreamEntity.getCategoryId());
            supportSQLiteStatement.bindLong(6, liveStreamEntity.isAdult() ? 1L : 0L);
            supportSQLiteStatement.bindLong(7, liveStreamEntity.getTvArchive() ? 1L : 0L);
            supportSQLiteStatement.bindLong(8, liveStreamEntity.getSortOrder());
            supportSQLiteStatement.bindLong(9, liveStreamEntity.getLastUpdated());
            supportSQLiteStatement.bindLong(10, liveStreamEntity.getSyncGen());
            if (liveStreamEntity.getStalkerCmd() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, liveStreamEntity.getStalkerCmd());
            }
            // the WHERE clause matches on the same id
            supportSQLiteStatement.bindLong(12, liveStreamEntity.getId());
        }

        /**
         * The SET list includes id itself, assigned the same value it is matched on, so the key of
         * the updated row does not change.
         */
        @Override
        public final String createQuery() {
            return "UPDATE `live_streams` SET `id` = ?,`name` = ?,`streamIcon` = ?,`epgChannelId` = ?,`categoryId` = ?,`isAdult` = ?,`tvArchive` = ?,`sortOrder` = ?,`lastUpdated` = ?,`syncGen` = ?,`stalkerCmd` = ? WHERE `id` = ?";
        }

        public UpdateAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }
    }
}
