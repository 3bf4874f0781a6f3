/*
 * Sequence helpers: map and mapNotNull wrap a source in transforming or filtering sequences, first
 * pulls a single element through a filtering iterator, and toList drains an iterator into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequencesKt extends SequencesBase {
   public static TransformingSequence map(ObjectCollection sequence, Function1 transform) {
      Intrinsics.checkNotNullParameter((Object)sequence, "<this>");
      return new TransformingSequence(sequence, transform);
   }

   public static Object first(FilteringSequence sequence) {
      FilteringSequence.FilteringIterator iterator = new FilteringSequence.FilteringIterator(sequence);
      // An empty sequence yields null, so null here cannot be told apart from a null first
      // element.
      return !iterator.hasNext() ? null : iterator.next();
   }

   public static <T> List<T> toList(ObjectCollection<? extends T> sequence) {
      Intrinsics.checkNotNullParameter((Object)sequence, "<this>");
      Iterator<? extends T> iterator = sequence.iterator();
      // Zero elements return the shared EmptyLists instance and one element returns a listOf list;
      // only two or more elements allocate a new ArrayList, so callers should not assume the
      // result is mutable.
      if (!iterator.hasNext()) {
         return EmptyLists.INSTANCE;
      } else {
         T head = iterator.next();
         if (!iterator.hasNext()) {
            return CollectionsKt.listOf(head);
         } else {
            ArrayList<T> list = new ArrayList<>();
            list.add(head);

            while(iterator.hasNext()) {
               list.add(iterator.next());
            }

            return list;
         }
      }
   }

   public static FilteringSequence mapNotNull(ObjectCollection sequence, Function1 transform) {
      Intrinsics.checkNotNullParameter((Object)transform, "transform");
      // Each element is transformed first and then filtered. For example, transform results 1,
      // null, 3 come out as 1 and 3.
      TransformingSequence mapped = new TransformingSequence(sequence, transform);
      NullPredicate predicate = NullPredicate.INSTANCE;
      Intrinsics.checkNotNullParameter((Object)predicate, "predicate");
      // Keeps only the elements for which the null check is false.
      return new FilteringSequence(mapped, false, predicate);
   }
}
