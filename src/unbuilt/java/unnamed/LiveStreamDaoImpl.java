package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zallafen.iptv.core.database.entity.LiveStreamEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * All writes below go through one of five statements built once per instance: INSERT OR REPLACE,
 * plain INSERT, UPDATE by id, DELETE all, and DELETE by syncGen. Each Flow query registers
 * live_streams as its watched table with hu1.vdb.
 */
public final class LiveStreamDaoImpl implements LiveStreamDao {
    public final ch2 __db;
    public final DeleteAllStatement deleteAllStatement;
    public final DeleteStaleStatement deleteStaleStatement;
    public final k80<LiveStreamEntity> upsertAdapter;
    public final InsertOrReplaceAdapter insertOrReplaceAdapter;

    public LiveStreamDaoImpl(ch2 roomDatabase) {
        this.__db = roomDatabase;
        this.insertOrReplaceAdapter = new InsertOrReplaceAdapter(roomDatabase);
        this.deleteAllStatement = new DeleteAllStatement(roomDatabase);
        this.deleteStaleStatement = new DeleteStaleStatement(roomDatabase);
        // upsertAdapter is built from a plain INSERT adapter and an UPDATE-by-id adapter.
        // insertOrReplaceAdapter instead uses a single INSERT OR REPLACE statement, so insertAll
        // and upsertAll write through different SQL.
        this.upsertAdapter = new k80<>(new InsertAdapter(roomDatabase), new UpdateAdapter(roomDatabase));
    }

    @Override
    public final Object replaceAll(List<LiveStreamEntity> list, bm<? super nd3> continuation) {
        ReplaceAllTransaction replaceAllTransaction = new ReplaceAllTransaction(this, list);
        return androidx.room.dwc.ulov(this.__db, replaceAllTransaction, continuation);
    }

    @Override
    public final Object insertAll(final List<LiveStreamEntity> list, bm<? super nd3> continuation) {
        return hu1.vdok(this.__db, new Callable() {
            @Override // java.util.concurrent.Callable
            public final nd3 call() {
                ch2 roomDatabase;
                InsertOrReplaceAdapter insertOrReplaceAdapter;
                roomDatabase = LiveStreamDaoImpl.this.__db;
                ch2 _db = roomDatabase;
                // ewvkmd is reached only if lls returns without throwing. obltqeai runs in finally
                // either way. A failure partway through the list therefore skips ewvkmd for the
                // whole batch.
                _db.vdb();
                try {
                    insertOrReplaceAdapter = LiveStreamDaoImpl.this.insertOrReplaceAdapter;
                    insertOrReplaceAdapter.lls(list);
                    _db.ewvkmd();
                    return nd3.ulov;
                } finally {
                    _db.obltqeai();
                }
            }
        }, continuation);
    }

    @Override
    public final Object upsertAll(final List<LiveStreamEntity> list, bm<? super nd3> continuation) {
        return hu1.vdok(this.__db, new Callable() {
            @Override // java.util.concurrent.Callable
            public final nd3 call() {
                ch2 roomDatabase;
                k80<LiveStreamEntity> upsertionAdapter;
                roomDatabase = LiveStreamDaoImpl.this.__db;
                ch2 _db = roomDatabase;
                // This uses the same vdb/ewvkmd/obltqeai bracket as insertAll, but the rows go
                // through upsertAdapter. Both cover the whole list in one bracket.
                _db.vdb();
                try {
                    upsertionAdapter = LiveStreamDaoImpl.this.upsertAdapter;
                    upsertionAdapter.ulov(list);
                    _db.ewvkmd();
                    return nd3.ulov;
                } finally {
                    _db.obltqeai();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(bm<? super nd3> continuation) {
        return hu1.vdok(this.__db, new Callable() {
            @Override // java.util.concurrent.Callable
            public final nd3 call() {
                ch2 roomDatabase;
                DeleteAllStatement deleteAllStatement;
                roomDatabase = LiveStreamDaoImpl.this.__db;
                ch2 _db = roomDatabase;
                deleteAllStatement = LiveStreamDaoImpl.this.deleteAllStatement;
                x13 acquire = deleteAllStatement.ulov();
                nd3 unit;
                try {
                    // DELETE FROM with no WHERE clause removes every row, including those with
                    // syncGen 0 that deleteStale keeps.
                    _db.vdb();
                    try {
                        acquire.ivio();
                        _db.ewvkmd();
                        unit = nd3.ulov;
                    } finally {
                        _db.obltqeai();
                    }
                } finally {
                    deleteAllStatement.vdok(acquire);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public final Object deleteStale(final long gen, bm<? super nd3> continuation) {
        return hu1.vdok(this.__db, new Callable() {
            @Override // java.util.concurrent.Callable
            public final nd3 call() {
                ch2 roomDatabase;
                DeleteStaleStatement deleteStaleStatement;
                roomDatabase = LiveStreamDaoImpl.this.__db;
                ch2 _db = roomDatabase;
                deleteStaleStatement = LiveStreamDaoImpl.this.deleteStaleStatement;
                // The statement is taken before the vdb/obltqeai pair and handed back after it.
                // The nesting of the two finally blocks has to match this order.
                x13 acquire = deleteStaleStatement.ulov();
                // The single placeholder in the DELETE is 1-based, so gen binds at index 1.
                // Rebinding here on every call is what lets one reused statement serve each gen
                // value.
                acquire.wwb(1, gen);
                nd3 unit;
                try {
                    _db.vdb();
                    try {
                        acquire.ivio();
                        _db.ewvkmd();
                        unit = nd3.ulov;
                    } finally {
                        _db.obltqeai();
                    }
                } finally {
                    // This runs in the outer finally, after obltqeai in the inner one. The
                    // statement is handed back through vdok even when ivio throws.
                    deleteStaleStatement.vdok(acquire);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public final Flow<List<LiveStreamEntity>> getAll() {
        // Rows with equal sortOrder come back in no order that SQL guarantees.
        final String sql = "SELECT * FROM live_streams ORDER BY sortOrder ASC";
        final fh2 acquire = fh2.vdok(0, sql);
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return hu1.vdb(this.__db, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<LiveStreamEntity> call() {
                ch2 roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = yo.ulov(roomDatabase, acquire);
                try {
                    Cursor cursor = query;
                    int columnIndexOrThrow = vo.ulov("id", cursor);
                    int columnIndexOrThrow2 = vo.ulov("name", cursor);
                    int columnIndexOrThrow3 = vo.ulov("streamIcon", cursor);
                    int columnIndexOrThrow4 = vo.ulov("epgChannelId", cursor);
                    int columnIndexOrThrow5 = vo.ulov("categoryId", cursor);
                    int columnIndexOrThrow6 = vo.ulov("isAdult", cursor);
                    int columnIndexOrThrow7 = vo.ulov("tvArchive", cursor);
                    int columnIndexOrThrow8 = vo.ulov("sortOrder", cursor);
                    int columnIndexOrThrow9 = vo.ulov("lastUpdated", cursor);
                    int columnIndexOrThrow10 = vo.ulov("syncGen", cursor);
                    int columnIndexOrThrow11 = vo.ulov("stalkerCmd", cursor);
                    // The list is presized to the cursor's row count, so the loop adds without
                    // regrowing the backing array.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        String string2 = cursor.getString(columnIndexOrThrow3);
                        String string3 = cursor.getString(columnIndexOrThrow4);
                        String string4 = cursor.getString(columnIndexOrThrow5);
                        // Booleans are stored as 1 or 0 by the adapters. Here any nonzero value
                        // reads as true.
                        boolean z = cursor.getInt(columnIndexOrThrow6) != 0;
                        boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                        int i2 = cursor.getInt(columnIndexOrThrow8);
                        long j = cursor.getLong(columnIndexOrThrow9);
                        long j2 = cursor.getLong(columnIndexOrThrow10);
                        // stalkerCmd is the one column given an explicit null check on read. The
                        // adapters likewise write it with gtseqnp(11) when it is null.
                        String string5 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        arrayList.add(new LiveStreamEntity(i, string, string2, string3, string4, z, z2, i2, j, j2, string5));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            // The bound statement is shared by every run of this Callable, so call() only closes
            // the cursor. The statement is released here, once, instead of after each run.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public final Flow<List<LiveStreamEntity>> getByCategory(final String categoryId) {
        // categoryId is compared for equality, so with = a null categoryId matches no row in SQL.
        final String sql = "SELECT * FROM live_streams WHERE categoryId = ? ORDER BY sortOrder ASC";
        final fh2 acquire = fh2.vdok(1, sql);
        acquire.zoeukd(1, categoryId);
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return hu1.vdb(this.__db, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<LiveStreamEntity> call() {
                ch2 roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = yo.ulov(roomDatabase, acquire);
                try {
                    Cursor cursor = query;
                    int columnIndexOrThrow = vo.ulov("id", cursor);
                    int columnIndexOrThrow2 = vo.ulov("name", cursor);
                    int columnIndexOrThrow3 = vo.ulov("streamIcon", cursor);
                    int columnIndexOrThrow4 = vo.ulov("epgChannelId", cursor);
                    int columnIndexOrThrow5 = vo.ulov("categoryId", cursor);
                    int columnIndexOrThrow6 = vo.ulov("isAdult", cursor);
                    int columnIndexOrThrow7 = vo.ulov("tvArchive", cursor);
                    int columnIndexOrThrow8 = vo.ulov("sortOrder", cursor);
                    int columnIndexOrThrow9 = vo.ulov("lastUpdated", cursor);
                    int columnIndexOrThrow10 = vo.ulov("syncGen", cursor);
                    int columnIndexOrThrow11 = vo.ulov("stalkerCmd", cursor);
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

    @Override
    public final Object getById(int id, bm<? super LiveStreamEntity> continuation) {
        final String sql = "SELECT * FROM live_streams WHERE id = ?";
        final fh2 acquire = fh2.vdok(1, sql);
        acquire.wwb(1, id);
        // A fresh signal is created per call and handed to hu1.klgyny together with the
        // continuation.
        final CancellationSignal createCancellationSignal = new CancellationSignal();
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return hu1.klgyny(this.__db, createCancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public final LiveStreamEntity call() {
                ch2 roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = yo.ulov(roomDatabase, acquire);
                try {
                    Cursor cursor = query;
                    int columnIndexOrThrow = vo.ulov("id", cursor);
                    int columnIndexOrThrow2 = vo.ulov("name", cursor);
                    int columnIndexOrThrow3 = vo.ulov("streamIcon", cursor);
                    int columnIndexOrThrow4 = vo.ulov("epgChannelId", cursor);
                    int columnIndexOrThrow5 = vo.ulov("categoryId", cursor);
                    int columnIndexOrThrow6 = vo.ulov("isAdult", cursor);
                    int columnIndexOrThrow7 = vo.ulov("tvArchive", cursor);
                    int columnIndexOrThrow8 = vo.ulov("sortOrder", cursor);
                    int columnIndexOrThrow9 = vo.ulov("lastUpdated", cursor);
                    int columnIndexOrThrow10 = vo.ulov("syncGen", cursor);
                    int columnIndexOrThrow11 = vo.ulov("stalkerCmd", cursor);
                    LiveStreamEntity liveStreamEntity = null;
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
                    // getById runs its Callable once, so the statement is released right after the
                    // cursor closes. This differs from the Flow queries, which release theirs in
                    // finalize.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow<List<LiveStreamEntity>> searchByName(final String q) {
        // Matches any name that contains q. A % or _ inside q acts as a LIKE wildcard because
        // nothing escapes it. An empty q matches every non-null name, and LIMIT 500 caps the list
        // at the first 500 by sortOrder.
        final String sql = "SELECT * FROM live_streams WHERE name LIKE '%' || ? || '%' ORDER BY sortOrder ASC LIMIT 500";
        final fh2 acquire = fh2.vdok(1, sql);
        // Because q is bound rather than spliced into the SQL text, quotes in q are matched
        // literally.
        acquire.zoeukd(1, q);
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return hu1.vdb(this.__db, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<LiveStreamEntity> call() {
                ch2 roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = yo.ulov(roomDatabase, acquire);
                try {
                    Cursor cursor = query;
                    int columnIndexOrThrow = vo.ulov("id", cursor);
                    int columnIndexOrThrow2 = vo.ulov("name", cursor);
                    int columnIndexOrThrow3 = vo.ulov("streamIcon", cursor);
                    int columnIndexOrThrow4 = vo.ulov("epgChannelId", cursor);
                    int columnIndexOrThrow5 = vo.ulov("categoryId", cursor);
                    int columnIndexOrThrow6 = vo.ulov("isAdult", cursor);
                    int columnIndexOrThrow7 = vo.ulov("tvArchive", cursor);
                    int columnIndexOrThrow8 = vo.ulov("sortOrder", cursor);
                    int columnIndexOrThrow9 = vo.ulov("lastUpdated", cursor);
                    int columnIndexOrThrow10 = vo.ulov("syncGen", cursor);
                    int columnIndexOrThrow11 = vo.ulov("stalkerCmd", cursor);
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

    @Override
    public final Flow<Integer> getCount() {
        final String sql = "SELECT COUNT(*) FROM live_streams";
        final fh2 acquire = fh2.vdok(0, sql);
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return hu1.vdb(this.__db, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Integer call() {
                ch2 roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = yo.ulov(roomDatabase, acquire);
                try {
                    Cursor cursor = query;
                    // When there is no first row, the count falls back to 0 rather than null.
                    // Every path closes the cursor before it returns or rethrows.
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

            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public final Flow<List<LiveStreamEntity>> getByIds(List<Integer> list) {
        final StringBuilder sbNewStringBuilder = ha.ulov("SELECT * FROM live_streams WHERE id IN (");
        int size = list.size();
        // This expands to one placeholder per element, and the binding loop below fills them in
        // order.
        d03.ulov(size, sbNewStringBuilder);
        // Rows come back ordered by sortOrder, not by the order of ids in the list. An id repeated
        // in the list still yields at most one row per matching record, because IN tests
        // membership.
        sbNewStringBuilder.append(") ORDER BY sortOrder ASC");
        String string = sbNewStringBuilder.toString();
        // The statement is created with exactly size arguments, matching the number of list
        // elements bound below.
        final fh2 acquire = fh2.vdok(size, string);
        // SQLite bind indices start at 1. For example, ids [7, 9] bind 7 at index 1 and 9 at index
        // 2, giving a statement with size = 2 arguments.
        int i = 1;
        for (Integer num : list) {
            acquire.wwb(i, num.intValue());
            i++;
        }
        final LiveStreamDaoImpl liveStreamDaoImpl = this;
        return hu1.vdb(this.__db, new String[]{"live_streams"}, new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<LiveStreamEntity> call() {
                ch2 roomDatabase;
                roomDatabase = liveStreamDaoImpl.__db;
                Cursor query = yo.ulov(roomDatabase, acquire);
                try {
                    Cursor cursor = query;
                    int columnIndexOrThrow = vo.ulov("id", cursor);
                    int columnIndexOrThrow2 = vo.ulov("name", cursor);
                    int columnIndexOrThrow3 = vo.ulov("streamIcon", cursor);
                    int columnIndexOrThrow4 = vo.ulov("epgChannelId", cursor);
                    int columnIndexOrThrow5 = vo.ulov("categoryId", cursor);
                    int columnIndexOrThrow6 = vo.ulov("isAdult", cursor);
                    int columnIndexOrThrow7 = vo.ulov("tvArchive", cursor);
                    int columnIndexOrThrow8 = vo.ulov("sortOrder", cursor);
                    int columnIndexOrThrow9 = vo.ulov("lastUpdated", cursor);
                    int columnIndexOrThrow10 = vo.ulov("syncGen", cursor);
                    int columnIndexOrThrow11 = vo.ulov("stalkerCmd", cursor);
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

    public static final class InsertOrReplaceAdapter extends i80 {
        @Override
        public final void obltqeai(x13 supportSQLiteStatement, Object o) {
            LiveStreamEntity liveStreamEntity = (LiveStreamEntity) o;
            supportSQLiteStatement.wwb(1, liveStreamEntity.getId());
            supportSQLiteStatement.zoeukd(2, liveStreamEntity.getName());
            supportSQLiteStatement.zoeukd(3, liveStreamEntity.getStreamIcon());
            supportSQLiteStatement.zoeukd(4, liveStreamEntity.getEpgChannelId());
            supportSQLiteStatement.zoeukd(5, liveStreamEntity.getCategoryId());
            // Booleans are written as 1L and 0L, which the read paths turn back into booleans with
            // != 0.
            supportSQLiteStatement.wwb(6, liveStreamEntity.isAdult() ? 1L : 0L);
            supportSQLiteStatement.wwb(7, liveStreamEntity.getTvArchive() ? 1L : 0L);
            supportSQLiteStatement.wwb(8, liveStreamEntity.getSortOrder());
            supportSQLiteStatement.wwb(9, liveStreamEntity.getLastUpdated());
            supportSQLiteStatement.wwb(10, liveStreamEntity.getSyncGen());
            // A null stalkerCmd goes through gtseqnp, while the other string fields always go
            // through zoeukd.
            if (liveStreamEntity.getStalkerCmd() == null) {
                supportSQLiteStatement.gtseqnp(11);
            } else {
                supportSQLiteStatement.zoeukd(11, liveStreamEntity.getStalkerCmd());
            }
        }

        @Override
        public final String klgyny() {
            // With OR REPLACE, a row that violates a uniqueness constraint is deleted and the new
            // row is inserted in its place. An insertAll of an existing id therefore overwrites
            // that row instead of failing.
            return "INSERT OR REPLACE INTO `live_streams` (`id`,`name`,`streamIcon`,`epgChannelId`,`categoryId`,`isAdult`,`tvArchive`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }

        public InsertOrReplaceAdapter(ch2 roomDatabase) {
            super(roomDatabase);
        }
    }

    public static final class DeleteAllStatement extends rs2 {
        @Override
        public final String klgyny() {
            return "DELETE FROM live_streams";
        }

        public DeleteAllStatement(ch2 roomDatabase) {
            super(roomDatabase);
        }
    }

    public static final class DeleteStaleStatement extends rs2 {
        @Override
        public final String klgyny() {
            // Rows with syncGen 0 are never deleted, whatever gen is. Every other row survives
            // only if its syncGen equals gen. For example, gen = 5 deletes rows with syncGen 3 or
            // 4 and keeps rows with 0 or 5.
            return "DELETE FROM live_streams WHERE syncGen != 0 AND syncGen != ?";
        }

        public DeleteStaleStatement(ch2 roomDatabase) {
            super(roomDatabase);
        }
    }

    public static final class InsertAdapter extends i80 {
        @Override
        public final void obltqeai(x13 supportSQLiteStatement, Object o) {
            LiveStreamEntity liveStreamEntity = (LiveStreamEntity) o;
            supportSQLiteStatement.wwb(1, liveStreamEntity.getId());
            supportSQLiteStatement.zoeukd(2, liveStreamEntity.getName());
            supportSQLiteStatement.zoeukd(3, liveStreamEntity.getStreamIcon());
            supportSQLiteStatement.zoeukd(4, liveStreamEntity.getEpgChannelId());
            supportSQLiteStatement.zoeukd(5, liveStreamEntity.getCategoryId());
            supportSQLiteStatement.wwb(6, liveStreamEntity.isAdult() ? 1L : 0L);
            supportSQLiteStatement.wwb(7, liveStreamEntity.getTvArchive() ? 1L : 0L);
            supportSQLiteStatement.wwb(8, liveStreamEntity.getSortOrder());
            supportSQLiteStatement.wwb(9, liveStreamEntity.getLastUpdated());
            supportSQLiteStatement.wwb(10, liveStreamEntity.getSyncGen());
            if (liveStreamEntity.getStalkerCmd() == null) {
                supportSQLiteStatement.gtseqnp(11);
            } else {
                supportSQLiteStatement.zoeukd(11, liveStreamEntity.getStalkerCmd());
            }
        }

        @Override
        public final String klgyny() {
            // This is a plain INSERT with no conflict clause, unlike InsertOrReplaceAdapter. A
            // uniqueness conflict here fails the statement rather than replacing the row. It is
            // paired with UpdateAdapter in the k80 built in the constructor.
            return "INSERT INTO `live_streams` (`id`,`name`,`streamIcon`,`epgChannelId`,`categoryId`,`isAdult`,`tvArchive`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }

        public InsertAdapter(ch2 roomDatabase) {
            super(roomDatabase);
        }
    }

    public static final class UpdateAdapter extends h80 {
        @Override
        public final void obltqeai(x13 supportSQLiteStatement, Object o) {
            LiveStreamEntity liveStreamEntity = (LiveStreamEntity) o;
            supportSQLiteStatement.wwb(1, liveStreamEntity.getId());
            supportSQLiteStatement.zoeukd(2, liveStreamEntity.getName());
            supportSQLiteStatement.zoeukd(3, liveStreamEntity.getStreamIcon());
            supportSQLiteStatement.zoeukd(4, liveStreamEntity.getEpgChannelId());
            supportSQLiteStatement.zoeukd(5, liveStreamEntity.getCategoryId());
            supportSQLiteStatement.wwb(6, liveStreamEntity.isAdult() ? 1L : 0L);
            supportSQLiteStatement.wwb(7, liveStreamEntity.getTvArchive() ? 1L : 0L);
            supportSQLiteStatement.wwb(8, liveStreamEntity.getSortOrder());
            supportSQLiteStatement.wwb(9, liveStreamEntity.getLastUpdated());
            supportSQLiteStatement.wwb(10, liveStreamEntity.getSyncGen());
            if (liveStreamEntity.getStalkerCmd() == null) {
                supportSQLiteStatement.gtseqnp(11);
            } else {
                supportSQLiteStatement.zoeukd(11, liveStreamEntity.getStalkerCmd());
            }
            // the WHERE clause matches on the same id
            supportSQLiteStatement.wwb(12, liveStreamEntity.getId());
        }

        @Override
        public final String klgyny() {
            // The SET list writes id back as well. Parameter 1 and parameter 12 both carry
            // getId(), so the row's id never changes through this statement.
            return "UPDATE `live_streams` SET `id` = ?,`name` = ?,`streamIcon` = ?,`epgChannelId` = ?,`categoryId` = ?,`isAdult` = ?,`tvArchive` = ?,`sortOrder` = ?,`lastUpdated` = ?,`syncGen` = ?,`stalkerCmd` = ? WHERE `id` = ?";
        }

        public UpdateAdapter(ch2 roomDatabase) {
            super(roomDatabase);
        }
    }
}
