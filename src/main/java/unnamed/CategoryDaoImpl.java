/*
 * Stores and reads the categories table through Room. Writes either upsert a list, delete every
 * row of one type, or replace one type's rows inside a single transaction through a callback.
 * Reads come either once as a list or as a Flow that queries again whenever the table changes.
 * Both reads share one cursor mapper that builds a CategoryEntity from each row.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements CategoryDao over the categories table. Rows of one type come back in the order they
 * were written, which replaceByType keeps as the server's order.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Every statement, transaction and observed query in this class runs on this database.
     */
    public final RoomDatabase __db;
    /**
     * acquire hands out the shared statement when it is free and a new one otherwise, and release
     * gives it back, so concurrent deletes never share bound arguments.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByType;
    /**
     * Each item is tried as an insert first. On a unique-key conflict, such as an existing id, the
     * item goes to the update adapter instead.
     */
    public final EntityUpsertionAdapter<CategoryEntity> __upsertionAdapterOfCategoryEntity;

    public CategoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM categories WHERE type = ?";
            }
        };
        this.__upsertionAdapterOfCategoryEntity = new EntityUpsertionAdapter<CategoryEntity>(new EntityInsertionAdapter<CategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // The INSERT has no conflict clause, so a duplicate id raises the constraint error
                // that sends the upsertion to the update statement.
                return "INSERT INTO `categories` (`id`,`name`,`parentId`,`type`,`icon`,`num`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getName());
                // parentId and num are bound as longs but read back with getInt in
                // __readCategories.
                statement.bindLong(3, entity.getParentId());
                statement.bindString(4, entity.getType());
                statement.bindString(5, entity.getIcon());
                statement.bindLong(6, entity.getNum());
            }
        }, new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE `categories` SET `id` = ?,`name` = ?,`parentId` = ?,`type` = ?,`icon` = ?,`num` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindLong(3, entity.getParentId());
                statement.bindString(4, entity.getType());
                statement.bindString(5, entity.getIcon());
                statement.bindLong(6, entity.getNum());
                // The seventh argument binds the id again for the WHERE clause, so an update
                // matches the row by its key and sets the id to the same value.
                statement.bindString(7, entity.getId());
            }
        });
    }

    @Override
    public Object upsertAll(final List<CategoryEntity> items, final Continuation<? super Unit> $completion) {
        // Passing true runs the callable on Room's transaction dispatcher.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All items share one transaction. If any upsert throws, endTransaction runs
                // without setTransactionSuccessful and every item rolls back. An empty list
                // commits with no change.
                __db.beginTransaction();
                try {
                    __upsertionAdapterOfCategoryEntity.upsert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByType(final String type, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound before the transaction opens. The outer finally releases
                // it even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
                _stmt.bindString(1, type);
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
                    __preparedStmtOfDeleteByType.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Inside the one transaction, readers see either the type's old rows or its new ones, never
     * the gap between them.
     */
    @Override
    public Object replaceByType(final String type, final List<CategoryEntity> items, final Continuation<? super Unit> $completion) {
        // The interface's default body runs inside one transaction.
        return RoomDatabaseKt.withTransaction(__db, new ReplaceByTypeCallback(this, type, items), $completion);
    }

    @Override
    public Flow<List<CategoryEntity>> getByType(final String type) {
        // The statement is bound once per Flow and reused for each re-query. finalize releases it
        // when the callable is discarded.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE type = ?", 1);
        _statement.bindString(1, type);
        // Any write to the categories table re-runs the query, including writes to rows of another
        // type.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"categories"}, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                return __readCategories(DBUtil.query(__db, _statement, false, null));
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getByTypeList(final String type, final Continuation<? super List<CategoryEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE type = ?", 1);
        _statement.bindString(1, type);
        // The signal lets a cancelled coroutine abort the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                try {
                    return __readCategories(DBUtil.query(__db, _statement, false, null));
                } finally {
                    // A one-shot read never reuses its statement, so the statement is released
                    // right after the cursor is read.
                    _statement.release();
                }
            }
        }, $completion);
    }

    static List<CategoryEntity> __readCategories(final Cursor _cursor) {
        try {
            // Columns are found by name, so their order in SELECT * does not matter. A missing
            // column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            // An empty result gives an empty list, never null.
            final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new CategoryEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                        _cursor.getInt(_cursorIndexOfParentId), _cursor.getString(_cursorIndexOfType),
                        _cursor.getString(_cursorIndexOfIcon), _cursor.getInt(_cursorIndexOfNum)));
            }
            return _result;
        } finally {
            // The cursor closes even when a column lookup or a row read throws.
            _cursor.close();
        }
    }
}
