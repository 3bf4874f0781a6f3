/*
 * Adapts a two-argument function into a Comparator: compare returns the function's result narrowed
 * to int, and a result that is not a Number throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
   public final Function2 function;

   public FunctionComparator(ComparisonFunction comparatorFunction) {
      super();
      this.function = comparatorFunction;
   }

   @Override
   public final int compare(Object a, Object b) {
      return ((Number) this.function.invoke(a, b)).intValue();
   }
}
