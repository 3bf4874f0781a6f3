package unnamed;

public final class DeleteStaleStatement extends rs2 {
   public DeleteStaleStatement(final ch2 __db) {
      super(__db);
   }

   // Removes rows of other sync generations; rows with syncGen 0 are kept
   @Override
   public String klgyny() {
      final String _query = "DELETE FROM vod_streams WHERE syncGen != 0 AND syncGen != ?";
      return _query;
   }
}
