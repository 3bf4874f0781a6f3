/*
 * Declares shutdown and a termination query, plus a listener that receives a boolean change.
 */
package unnamed;

public interface Terminable {
   void shutdown();

   boolean isTerminated();

   public interface Listener {
      void onChanged(boolean changed);
   }
}
