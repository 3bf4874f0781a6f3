/*
 * Implements the series data access object on top of Room. Write methods run through
 * CoroutinesRoom.execute on Room's transaction path and wrap their adapter or shared-statement
 * call in begin, commit and end. Read methods build a pooled RoomSQLiteQuery and bind its
 * arguments. getById runs that query once; the other reads hand it to CoroutinesRoom.createFlow,
 * which reruns it whenever the series table changes. Every row-returning read maps cursor rows to
 * SeriesEntity by looking up the same nine column names. All state is the final fields set by the
 * constructor, which share one RoomDatabase and reuse compiled SQL across calls.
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

import com.zallafen.iptv.core.database.entity.SeriesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class SeriesDaoImpl implements SeriesDao {
  /**
   * Database handed to every adapter and statement, and used for each transaction and query below.
   */
  public final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so an item whose id already exists replaces the stored row;
   * used by insertAll.
   */
  public final SeriesInsertAdapter __insertAdapter;

  /**
   * Writes with INSERT OR IGNORE, so an item whose id already exists is skipped and the stored row
   * kept; used by insertMissing.
   */
  public final SeriesInsertIgnoreAdapter __insertIgnoreAdapter;

  /**
   * Tries a plain INSERT per item and, on a uniqueness conflict, falls back to an UPDATE keyed on
   * id, so existing rows are changed in place rather than deleted and reinserted as REPLACE does.
   */
  public final EntityUpsertionAdapter<SeriesEntity> __upsertionAdapterOfSeriesEntity;

  /**
   * Shared DELETE of the whole series table; each use pairs acquire with release so the compiled
   * statement can be reused.
   */
  public final SeriesClearStatement __clearStatement;

  /**
   * Shared DELETE of rows from other sync generations, with one parameter that deleteStale binds
   * on each call.
   */
  public final SeriesDeleteStaleStatement __deleteStaleStatement;

  /**
   * Builds every adapter and statement against the same database; the upsertion adapter is
   * assembled from a plain insert adapter and an update adapter so it can switch between them per
   * item.
   */
  public SeriesDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new SeriesInsertAdapter(__db);
    this.__insertIgnoreAdapter = new SeriesInsertIgnoreAdapter(__db);
    this.__upsertionAdapterOfSeriesEntity = new EntityUpsertionAdapter<SeriesEntity>(new SeriesPlainInsertAdapter(__db), new SeriesUpdateAdapter(__db));
    this.__clearStatement = new SeriesClearStatement(__db);
    this.__deleteStaleStatement = new SeriesDeleteStaleStatement(__db);
  }

  @Override
  public Object insertAll(final List<SeriesEntity> items,
      final Continuation<? super Unit> $completion) {
    // true runs the callable on Room's transaction dispatcher, off the caller's thread; the call
    // suspends until it finishes and then resumes $completion with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction: if any insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls every row back; an empty list commits an empty
        // transaction.
        __db.beginTransaction();
        try {
          // Binds each item's nine fields into the INSERT OR REPLACE statement and executes it
          // once per item.
          __insertAdapter.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even when the insert throws, so the transaction is always closed; it commits only
          // if setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMissing(final List<SeriesEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Items whose id is already stored are skipped without error, so within one batch the
          // first copy of a duplicate id wins, and an already stored row beats all copies.
          __insertIgnoreAdapter.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertAll(final List<SeriesEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // For each item an INSERT is attempted and a unique-constraint failure switches to the
          // update adapter; e.g. ids 1 and 7 where only 1 is stored updates row 1 and inserts row
          // 7, all in this one transaction.
          __upsertionAdapterOfSeriesEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceAll(final List<SeriesEntity> items,
      final Continuation<? super Unit> $completion) {
    // Hands ReplaceAllAction this DAO and the list and runs it inside one suspending Room
    // transaction, so the DAO calls it makes commit together or roll back together if any of them
    // throws.
    return RoomDatabaseKt.withTransaction(__db, new ReplaceAllAction(this, items), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // compiled statement goes back for reuse whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __clearStatement.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row; the flows built by the read methods below see series invalidated
            // and re-query, emitting empty lists and a count of 0.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __clearStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStale(final long currentGen,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __deleteStaleStatement.acquire();
        // The generation fills the single placeholder before executing; e.g. currentGen 5 against
        // rows with syncGen 0, 4 and 5 deletes only the row with 4, since the WHERE clause spares
        // both 0 and the current generation.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, currentGen);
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
          __deleteStaleStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SeriesEntity>> getAll() {
    // Reads the whole table ordered by sortOrder ascending; rows sharing a sortOrder come back in
    // no guaranteed relative order.
    final String _sql = "SELECT * FROM series ORDER BY sortOrder ASC";
    // Zero arguments; the pooled query object lives as long as the flow and goes back to the pool
    // only in finalize below, because every re-emission runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction; naming series as the observed table makes
    // any committed write to it rerun call and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"series"}, new Callable<List<SeriesEntity>>() {
      @Override
      public List<SeriesEntity> call() throws Exception {
        // No copy into memory and no cancellation signal; the cursor is read directly and closed
        // in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run rather than per row; getColumnIndexOrThrow
          // throws IllegalArgumentException if the result lacks a named column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          // Presized to the row count; an empty table gives an empty list, never null.
          final List<SeriesEntity> _result = new ArrayList<SeriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeriesEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final long _tmpSyncGen;
            _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
            // Arguments follow the SeriesEntity constructor order, id through syncGen; the same
            // mapping is repeated in each row-returning query below, so a column change must be
            // made in every copy.
            _item = new SeriesEntity(_tmpId,_tmpName,_tmpCover,_tmpCategoryId,_tmpRating,_tmpLastModified,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Called by the garbage collector, not when the flow is cancelled, so the pooled query stays
      // held until this callable becomes unreachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<SeriesEntity>> getByCategory(final String categoryId) {
    // Exact equality on categoryId, then the same sortOrder ordering as getAll.
    final String _sql = "SELECT * FROM series WHERE categoryId = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once before the flow starts; every rerun of the flow reuses this same category value.
    _statement.bindString(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"series"}, new Callable<List<SeriesEntity>>() {
      @Override
      public List<SeriesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final List<SeriesEntity> _result = new ArrayList<SeriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeriesEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final long _tmpSyncGen;
            _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
            _item = new SeriesEntity(_tmpId,_tmpName,_tmpCover,_tmpCategoryId,_tmpRating,_tmpLastModified,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen);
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
  public Object getById(final int id, final Continuation<? super SeriesEntity> $completion) {
    final String _sql = "SELECT * FROM series WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means a single read outside a transaction; unlike the flows it runs once and resumes
    // $completion with the entity or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SeriesEntity>() {
      @Override
      public SeriesEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final SeriesEntity _result;
          // Only the first row is read; an empty result yields null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final long _tmpSyncGen;
            _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
            _result = new SeriesEntity(_tmpId,_tmpName,_tmpCover,_tmpCategoryId,_tmpRating,_tmpLastModified,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in finalize because this query runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SeriesEntity>> getByIds(final List<Integer> ids) {
    // The SQL is built on each call because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM series WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated placeholder per id, e.g. three ids give SELECT * FROM series
    // WHERE id IN (?,?,?); an empty list leaves IN () with no arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids to placeholders 1 through n in list order; unboxing each Integer means a null
    // element throws NullPointerException before the flow is created.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No ORDER BY, so rows come back in SQLite's order rather than the order of ids, and an id
    // listed twice still matches its row only once.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"series"}, new Callable<List<SeriesEntity>>() {
      @Override
      public List<SeriesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final List<SeriesEntity> _result = new ArrayList<SeriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeriesEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final long _tmpSyncGen;
            _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
            _item_1 = new SeriesEntity(_tmpId,_tmpName,_tmpCover,_tmpCategoryId,_tmpRating,_tmpLastModified,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen);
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

  @Override
  public Flow<List<SeriesEntity>> searchByName(final String query) {
    // Substring match: the bound text is wrapped in % on both sides, so query arb matches the name
    // Old Harbor. % or _ inside the query act as LIKE wildcards, an empty query matches every
    // non-null name, and at most 200 rows return, in sortOrder.
    final String _sql = "SELECT * FROM series WHERE name LIKE '%' || ? || '%' ORDER BY sortOrder ASC LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"series"}, new Callable<List<SeriesEntity>>() {
      @Override
      public List<SeriesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final List<SeriesEntity> _result = new ArrayList<SeriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeriesEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final long _tmpSyncGen;
            _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
            _item = new SeriesEntity(_tmpId,_tmpName,_tmpCover,_tmpCategoryId,_tmpRating,_tmpLastModified,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen);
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
  public Flow<Integer> getCount() {
    // COUNT(*) always yields one row, so the else branch returning 0 only guards an empty cursor;
    // the flow re-emits on every change to series.
    final String _sql = "SELECT COUNT(*) FROM series";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"series"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the only column of the COUNT result.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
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

  @Override
  public Flow<List<SeriesEntity>> getLatest(final int limit) {
    // Newest first by lastModified, which this code binds and reads as a string, so order follows
    // text comparison of the stored values; e.g. limit 10 returns at most 10 rows, and SQLite
    // treats a negative LIMIT as no limit.
    final String _sql = "SELECT * FROM series ORDER BY lastModified DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"series"}, new Callable<List<SeriesEntity>>() {
      @Override
      public List<SeriesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSyncGen = CursorUtil.getColumnIndexOrThrow(_cursor, "syncGen");
          final List<SeriesEntity> _result = new ArrayList<SeriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeriesEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpLastModified;
            _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final long _tmpSyncGen;
            _tmpSyncGen = _cursor.getLong(_cursorIndexOfSyncGen);
            _item = new SeriesEntity(_tmpId,_tmpName,_tmpCover,_tmpCategoryId,_tmpRating,_tmpLastModified,_tmpSortOrder,_tmpLastUpdated,_tmpSyncGen);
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
