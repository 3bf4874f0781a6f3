/*
 * Implements the EPG DAO over one RoomDatabase with three writes and one read. The writes upsert a
 * list, delete rows by an end cutoff, or delete every row, and the read watches one channel's
 * entries. The constructor builds the two shared delete statements and pairs the insert and update
 * adapters into one upsertion adapter, and every method works through that same database. Each
 * write takes a Continuation and hands its Callable to CoroutinesRoom.execute. The read instead
 * returns a Flow that runs its query again whenever epg_entries changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.EpgEntryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the epg_entries table. Writes run through CoroutinesRoom.execute and wrap their
 * statements in a transaction.
 */
public final class EpgEntryDaoImpl implements EpgDao {
  public final RoomDatabase __db;

  /**
   * Each call acquires this shared statement and releases it afterwards, so the same compiled SQL
   * is reused from one call to the next.
   */
  public final DeleteOlderThanStatement __preparedStmtOfDeleteOlderThan;

  public final EpgEntryDeleteAllStatement __preparedStmtOfDeleteAll;

  /**
   * Each upsert first tries the insert adapter and, if that hits a unique-constraint conflict,
   * falls back to the update adapter for that entity.
   */
  public final EntityUpsertionAdapter<EpgEntryEntity> __upsertionAdapterOfEpgEntryEntity;

  public EpgEntryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteOlderThan = new DeleteOlderThanStatement(__db);
    this.__preparedStmtOfDeleteAll = new EpgEntryDeleteAllStatement(__db);
    this.__upsertionAdapterOfEpgEntryEntity = new EntityUpsertionAdapter<EpgEntryEntity>(new EpgEntryInsertionAdapter(__db), new EpgEntryUpdateAdapter(__db));
  }

  @Override
  public Object upsertAll(final List<EpgEntryEntity> items,
      final Continuation<? super Unit> $completion) {
    // The true argument marks this work as transactional, so Room runs the Callable on its
    // transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction: if any item throws, endTransaction runs
        // without setTransactionSuccessful and every item in the batch rolls back.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfEpgEntryEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<EpgEntryEntity>> getByChannelId(final String channelId) {
    // Rows come back for the one given channel only, in ascending order of start.
    final String _sql = "SELECT * FROM epg_entries WHERE channelId = ? ORDER BY start ASC";
    // The pooled query has one argument slot. It is released only in the Callable's finalize,
    // because the Flow may run the query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    // The false argument means the read is not wrapped in a transaction. The table list tells Room
    // which invalidations should make the Flow emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"epg_entries"}, new Callable<List<EpgEntryEntity>>() {
      @Override
      public List<EpgEntryEntity> call() throws Exception {
        // The cursor is read directly, without being copied first, and is closed in the finally
        // block after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, and a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          // The list is sized to the row count; a channel with no rows yields an empty list, not
          // null.
          final List<EpgEntryEntity> _result = new ArrayList<EpgEntryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EpgEntryEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpEpgId;
            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLang;
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item = new EpgEntryEntity(_tmpId,_tmpEpgId,_tmpTitle,_tmpLang,_tmpStart,_tmpEnd,_tmpDescription,_tmpChannelId);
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

  @Override
  public Object deleteOlderThan(final String timestamp,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and its timestamp bound before the transaction opens. The
        // outer finally releases it even if the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, timestamp);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded, and deleting zero rows still completes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This follows the same acquire, transaction and release order as deleteOlderThan, except
        // that no argument is bound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }
}
