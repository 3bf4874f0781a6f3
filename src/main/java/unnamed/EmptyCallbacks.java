/*
 * Supplies a static method that does nothing when it is called.
 */
package unnamed;

public final class EmptyCallbacks {
   public static void noOp() {
   }
}
