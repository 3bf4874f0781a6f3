package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class SeriesClearStatement extends SharedSQLiteStatement {
  public SeriesClearStatement(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // Removes every row in series and takes no parameters.
    final String _query = "DELETE FROM series";
    return _query;
  }
}
