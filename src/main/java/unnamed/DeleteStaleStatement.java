package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class DeleteStaleStatement extends SharedSQLiteStatement {
   public DeleteStaleStatement(final RoomDatabase __db) {
      super(__db);
   }

   // Removes rows of other sync generations; rows with syncGen 0 are kept
   @Override
   public String createQuery() {
      final String _query = "DELETE FROM vod_streams WHERE syncGen != 0 AND syncGen != ?";
      return _query;
   }
}
