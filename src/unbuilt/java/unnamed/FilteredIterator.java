/*
 * Lazily yields the elements of source.first that source.second also contains, in first's order.
 * computeNext skips elements that are not in second and sets state to DONE once first is
 * exhausted.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends LookaheadIterator<Object> {
   public final IntersectionView source;
   public final Iterator<Object> sourceIterator;

   public FilteredIterator(IntersectionView source) {
      this.source = source;
      this.sourceIterator = source.first.iterator();
   }

   @Override
   public final Object computeNext() {
      Object candidate;
      do {
         if (!this.sourceIterator.hasNext()) {
            this.state = LookaheadIterator.State.DONE;
            return null;
         }

         candidate = this.sourceIterator.next();
      } while(!this.source.second.contains(candidate));

      return candidate;
   }
}
