/*
 * Builds the UPDATE half of VodStreamDaoImpl's upsert adapter, which EntityUpsertionAdapter runs
 * for an entity whose plain insert hit a uniqueness conflict. bind fills the eleven SET
 * placeholders in the same column order as the insert adapters, then a twelfth placeholder for the
 * WHERE clause.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public UpdateAdapter(final RoomDatabase __db) {
      super(__db);
   }

   @Override
   public String createQuery() {
      return "UPDATE `vod_streams` SET `id` = ?,`name` = ?,`streamIcon` = ?,`categoryId` = ?,`rating` = ?,`added` = ?,`containerExtension` = ?,`sortOrder` = ?,`lastUpdated` = ?,`syncGen` = ?,`stalkerCmd` = ? WHERE `id` = ?";
   }

   @Override
   public void bind(final SupportSQLiteStatement statement, final Object item) {
      final VodStreamEntity entity = (VodStreamEntity) item;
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
      // The WHERE id takes the entity's own id, so SET id rewrites the same value; for id 42 both
      // index 1 and index 12 get 42. When no row has that id, the update changes nothing.
      statement.bindLong(12, entity.getId());
   }
}
