/*
 * Supplies Room with the SQL for a reusable compiled statement that deletes every row of
 * vod_streams, taking no arguments.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class DeleteAllStatement extends SharedSQLiteStatement {
   public DeleteAllStatement(final RoomDatabase __db) {
      super(__db);
   }

   @Override
   public String createQuery() {
      final String _query = "DELETE FROM vod_streams";
      return _query;
   }
}
