package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

/**
 * Writes all eleven fields of a VodStreamEntity. When a uniqueness constraint is hit, SQLite
 * deletes the stored row and inserts this one.
 */
public final class InsertOrReplaceAdapter extends EntityInsertionAdapter {
   public InsertOrReplaceAdapter(final RoomDatabase __db) {
      super(__db);
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `vod_streams` (`id`,`name`,`streamIcon`,`categoryId`,`rating`,`added`,`containerExtension`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(final SupportSQLiteStatement statement, final Object item) {
      final VodStreamEntity entity = (VodStreamEntity) item;
      // Indices 1 to 11 follow the column list in createQuery. Reordering either side alone binds
      // values to the wrong columns.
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
      // Only stalkerCmd is checked for null. The other strings go to bindString as they are.
      if (entity.getStalkerCmd() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, entity.getStalkerCmd());
      }
   }
}
