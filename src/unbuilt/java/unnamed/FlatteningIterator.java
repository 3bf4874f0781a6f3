/*
 * Yields every item of each group in a grouped collection, one group after another. It keeps an
 * inner iterator over the current group and takes the next group from the outer iterator when that
 * runs out.
 */
package unnamed;

public final class FlatteningIterator extends ReadOnlyIterator<Object> {
   public final ReadOnlyIterator outerIterator;

   public ReadOnlyIterator innerIterator;

   public FlatteningIterator(GroupedCollection collection) {
      this.outerIterator = collection.groups.values().itemIterator();
      // Starts empty, so the first next call fetches the first group.
      this.innerIterator = EmptyCollection.INSTANCE.emptyIterator;
   }

   @Override
   public final boolean hasNext() {
      return this.innerIterator.hasNext() || this.outerIterator.hasNext();
   }

   @Override
   public final Object next() {
      if (!this.innerIterator.hasNext()) {
         this.innerIterator = ((ItemGroup)this.outerIterator.next()).itemIterator();
      }

      return this.innerIterator.next();
   }
}
