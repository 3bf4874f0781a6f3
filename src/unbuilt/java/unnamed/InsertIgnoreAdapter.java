package unnamed;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

/**
 * When a uniqueness constraint is hit, SQLite skips only that entity and keeps the stored row. The
 * remaining entities are still inserted.
 */
public final class InsertIgnoreAdapter extends i80 {
   public InsertIgnoreAdapter(final ch2 __db) {
      super(__db);
   }

   @Override
   public String klgyny() {
      return "INSERT OR IGNORE INTO `vod_streams` (`id`,`name`,`streamIcon`,`categoryId`,`rating`,`added`,`containerExtension`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void obltqeai(final x13 statement, final Object item) {
      final VodStreamEntity entity = (VodStreamEntity) item;
      // Bindings are identical to InsertOrReplaceAdapter; only the conflict clause in klgyny
      // differs.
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
      if (entity.getStalkerCmd() == null) {
         statement.gtseqnp(11);
      } else {
         statement.zoeukd(11, entity.getStalkerCmd());
      }
   }
}
