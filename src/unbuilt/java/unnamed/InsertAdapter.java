package unnamed;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

/**
 * Plain INSERT with no conflict clause. An entity that breaks a uniqueness constraint makes SQLite
 * raise a constraint error instead of replacing the row.
 */
public final class InsertAdapter extends i80 {
   public InsertAdapter(final ch2 __db) {
      super(__db);
   }

   @Override
   public String klgyny() {
      return "INSERT INTO `vod_streams` (`id`,`name`,`streamIcon`,`categoryId`,`rating`,`added`,`containerExtension`,`sortOrder`,`lastUpdated`,`syncGen`,`stalkerCmd`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void obltqeai(final x13 statement, final Object item) {
      final VodStreamEntity entity = (VodStreamEntity) item;
      // Bind order 1 to 11 must match the column list in klgyny. The other two insert adapters use
      // the same order.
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
