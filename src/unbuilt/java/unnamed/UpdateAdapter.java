package unnamed;

import com.zallafen.iptv.core.database.entity.VodStreamEntity;

/**
 * Matches the stored row by id and rewrites all eleven columns, id included, with the entity's
 * values. If no row has that id, nothing is written.
 */
public final class UpdateAdapter extends h80 {
   public UpdateAdapter(final ch2 __db) {
      super(__db);
   }

   @Override
   public String klgyny() {
      return "UPDATE `vod_streams` SET `id` = ?,`name` = ?,`streamIcon` = ?,`categoryId` = ?,`rating` = ?,`added` = ?,`containerExtension` = ?,`sortOrder` = ?,`lastUpdated` = ?,`syncGen` = ?,`stalkerCmd` = ? WHERE `id` = ?";
   }

   @Override
   public void obltqeai(final x13 statement, final Object item) {
      final VodStreamEntity entity = (VodStreamEntity) item;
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
      // Index 12 fills the WHERE id. It gets the same value as index 1, so the row's id never
      // changes here.
      statement.wwb(12, entity.getId());
   }
}
