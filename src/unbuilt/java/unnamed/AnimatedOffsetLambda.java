/*
 * Function that takes an AnimateScope and asks the scope's source for the segment between the
 * states at startIndex and endIndex. It offsets that segment vertically by scope.top and appends
 * it to the shared composite path at the origin.
 */
package unnamed;

public final class AnimatedOffsetLambda extends Lambda implements Function1 {
   public final int startIndex;
   public final CompositePath path;
   public final int endIndex;

   public AnimatedOffsetLambda(CompositePath path, int startIndex, int endIndex) {
      super(1);
      this.path = path;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final Object invoke(Object value) {
      AnimateScope scope = (AnimateScope)value;
      SegmentPath segment = scope.source.segmentPath(scope.stateAt(this.startIndex), scope.stateAt(this.endIndex));
      // Packs x as 0 and y as top, so only the vertical position changes.
      segment.offsetBy(Offsets.pack(0.0F, scope.top));
      long origin = OffsetValues.ORIGIN;
      this.path.append(segment, origin);
      return Unit.INSTANCE;
   }
}
