/*
 * Maps a SeriesEntity into an UPDATE of every column of the series row whose id matches, and
 * serves as the update half of the DAO's upsert. If no row has that id, nothing changes and
 * nothing is inserted.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.SeriesEntity;

public final class SeriesUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public SeriesUpdateAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "UPDATE `series` SET `id` = ?,`name` = ?,`cover` = ?,`categoryId` = ?,`rating` = ?,`lastModified` = ?,`sortOrder` = ?,`lastUpdated` = ?,`syncGen` = ? WHERE `id` = ?";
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
    // The tenth placeholder is the WHERE id, and both it and placeholder 1 come from getId, so id
    // 7 sets id = 7 WHERE id = 7.
    statement.bindLong(10, entity.getId());
  }
}
