/*
 * When invoked, runs the job at index 2 of the list; any Exception is swallowed, including an
 * IndexOutOfBoundsException from a list shorter than three.
 */
package unnamed;

import java.util.List;

public final class SecondItemRunner extends Lambda implements Function0 {
   public final List<FocusJob> items;

   public SecondItemRunner(List<FocusJob> items) {
      super(0);
      this.items = items;
   }

   @Override
   public final Object invoke() {
      try {
         this.items.get(2).run();
      } catch (Exception ignored) {
         // Failures of the job are ignored.
      }

      return Unit.INSTANCE;
   }
}
