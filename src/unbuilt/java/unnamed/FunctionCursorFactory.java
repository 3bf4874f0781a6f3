/*
 * Adapts a four-argument function to SQLiteDatabase's cursor factory. Each newCursor call passes
 * the database, driver, edit table and query to the stored function and casts its result to
 * Cursor. A null stored function throws at call time.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class FunctionCursorFactory implements SQLiteDatabase.CursorFactory {
    public final Function4 factory;

    public FunctionCursorFactory(sl0$ulov factory) {
        this.factory = factory;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        Function4 factory = this.factory;
        Intrinsics.checkNotNullParameter(factory, "$tmp0");
        return (Cursor) factory.invoke(database, driver, editTable, query);
    }
}
