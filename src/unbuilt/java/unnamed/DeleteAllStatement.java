package unnamed;

/**
 * No placeholders, so deleteAll binds nothing before running it.
 */
public final class DeleteAllStatement extends rs2 {
   public DeleteAllStatement(final ch2 __db) {
      super(__db);
   }

   @Override
   public String klgyny() {
      final String _query = "DELETE FROM vod_streams";
      return _query;
   }
}
