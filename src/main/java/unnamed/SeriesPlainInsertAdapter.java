/*
 * Maps a SeriesEntity into a plain INSERT with no conflict clause, so a duplicate key raises a
 * constraint error. The DAO only pairs it with SeriesUpdateAdapter in an upsertion adapter, which
 * catches that error and updates the row instead.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.SeriesEntity;

public final class SeriesPlainInsertAdapter extends EntityInsertionAdapter {
  public SeriesPlainInsertAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "INSERT INTO `series` (`id`,`name`,`cover`,`categoryId`,`rating`,`lastModified`,`sortOrder`,`lastUpdated`,`syncGen`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement,
      final Object item) {
    final SeriesEntity entity = (SeriesEntity) item;
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getCover());
    statement.bindString(4, entity.getCategoryId());
    statement.bindString(5, entity.getRating());
    statement.bindString(6, entity.getLastModified());
    statement.bindLong(7, entity.getSortOrder());
    statement.bindLong(8, entity.getLastUpdated());
    statement.bindLong(9, entity.getSyncGen());
  }
}
