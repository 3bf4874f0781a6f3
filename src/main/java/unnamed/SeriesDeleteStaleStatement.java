/*
 * Supplies a parameterised delete that removes series rows whose syncGen is neither 0 nor the
 * bound generation, so rows with 0 always survive.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class SeriesDeleteStaleStatement extends SharedSQLiteStatement {
  public SeriesDeleteStaleStatement(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM series WHERE syncGen != 0 AND syncGen != ?";
    return _query;
  }
}
