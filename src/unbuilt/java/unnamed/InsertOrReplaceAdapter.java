package unnamed;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

/**
 * Writes all eleven fields of a VodStreamEntity. When a uniqueness constraint is hit, SQLite
 * deletes the stored row and inserts this one.
 */
public final class InsertOrReplaceAdapter extends i80 {
   public InsertOrReplaceAdapter(final ch2 __db) {
      super(__db);
   }

   @Override
   public String klgyny() {
      return "INSERT OR REPLACE INTO `vod_streams` (`id`,`name`,`streamIcon`,`categoryId`,`rating`,`added`,`containerExtension`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void obltqeai(final x13 statement, final Object item) {
      final VodStreamEntity entity = (VodStreamEntity) item;
      // Indices 1 to 11 follow the column list in klgyny. Reordering either side alone binds
      // values to the wrong columns.
      statement.wwb(1, entity.getId());
      statement.zoeukd(2, entity.getName());
      statement.zoeukd(3, entity.getStreamIcon());
      statement.zoeukd(4, entity.getCategoryId());
      statement.zoeukd(5, entity.getRating());
      statement.zoeukd(6, entity.getAdded());
      statement.zoeukd(7, entity.getContainerExtension());
      statement.wwb(8, entity.getSortOrder());
      statement.wwb(9, entity.getLastUpdated());
      statement.wwb(10, entity.getSyncGen());
      // Only stalkerCmd is checked for null. The other strings go to zoeukd as they are.
      if (entity.getStalkerCmd() == null) {
         statement.gtseqnp(11);
      } else {
         statement.zoeukd(11, entity.getStalkerCmd());
      }
   }
}
