/*
 * Holds the state for the suspending keepRowVisible function. On each resume it stores the result,
 * sets label's sign bit, and calls keepRowVisible again with null and zero arguments and this
 * continuation.
 */
package unnamed;

import com.zallafen.iptv.feature.series.impl.SeriesScreenKt;

@DebugMetadata(
   c = "com.zallafen.iptv.feature.series.impl.SeriesScreenKt",
   f = "SeriesScreen.kt",
   l = {851, 861},
   m = "keepRowVisible"
)
public final class KeepRowVisibleContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SeriesScreenKt.keepRowVisible(null, 0, 0, this);
   }

   public KeepRowVisibleContinuation() {
      super(null);
      throw null;
   }

   public KeepRowVisibleContinuation(Continuation completion) {
      super(completion);
   }
}
