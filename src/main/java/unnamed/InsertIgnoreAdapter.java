/*
 * Builds the INSERT OR IGNORE statement that VodStreamDaoImpl.insertMissing runs over a list:
 * createQuery gives SQL with eleven placeholders and bind fills them from one VodStreamEntity per
 * row. When a row would break a uniqueness constraint, SQLite skips that row without an error and
 * keeps the stored one, so only non-clashing entities are added.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

public final class InsertIgnoreAdapter extends EntityInsertionAdapter {
   public InsertIgnoreAdapter(final RoomDatabase __db) {
      super(__db);
   }

   @Override
   public String createQuery() {
      // Example: if an incoming entity with id 5 clashes with a stored row, inserting entities 5
      // and 6 adds only 6, and the stored row keeps its old name and syncGen.
      return "INSERT OR IGNORE INTO `vod_streams` (`id`,`name`,`streamIcon`,`categoryId`,`rating`,`added`,`containerExtension`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(final SupportSQLiteStatement statement, final Object item) {
      final VodStreamEntity entity = (VodStreamEntity) item;
      // Bindings are identical to InsertOrReplaceAdapter; only the conflict clause in createQuery
      // differs.
      statement.bindLong(1, entity.getId());
      statement.bindString(2, entity.getName());
      statement.bindString(3, entity.getStreamIcon());
      statement.bindString(4, entity.getCategoryId());
      statement.bindString(5, entity.getRating());
      statement.bindString(6, entity.getAdded());
      statement.bindString(7, entity.getContainerExtension());
      statement.bindLong(8, entity.getSortOrder());
      statement.bindLong(9, entity.getLastUpdated());
      statement.bindLong(10, entity.getSyncGen());
      if (entity.getStalkerCmd() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, entity.getStalkerCmd());
      }
   }
}
