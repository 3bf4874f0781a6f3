/*
 * Ordering that reverses a wrapped ordering by swapping the arguments of each comparison. reverse
 * returns the wrapped ordering itself, so reversing twice adds no layer.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering<T> extends OrderingBase<T> implements Serializable {
   public final OrderingBase<? super T> forward;

   public ReverseOrdering(OrderingBase<? super T> forward) {
      // Fails fast on a null ordering.
      forward.getClass();
      this.forward = forward;
   }

   @Override
   public final int compare(T left, T right) {
      // Swapping rather than negating keeps the result correct when the wrapped compare returns
      // Integer.MIN_VALUE.
      return this.forward.compare(right, left);
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof ReverseOrdering) {
         ReverseOrdering reversed = (ReverseOrdering)other;
         return this.forward.equals(reversed.forward);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Equal reversals wrap equal orderings, so their negated hashes match.
      return -this.forward.hashCode();
   }

   @Override
   public final <S extends T> OrderingBase<S> reverse() {
      return (OrderingBase<S>) this.forward;
   }

   @Override
   public final String toString() {
      return this.forward + ".reverse()";
   }
}
