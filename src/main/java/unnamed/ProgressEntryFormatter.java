/*
 * Formats one map entry as key and value joined by a colon, so key 7 with value 0.5f gives
 * "7:0.5"; INSTANCE is the shared function object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

public final class ProgressEntryFormatter extends Lambda implements Function1 {
   public static final ProgressEntryFormatter INSTANCE = new ProgressEntryFormatter(1);

   @Override
   public final Object invoke(Object value) {
      Map.Entry entry = (Map.Entry)value;
      Object key = entry.getKey();
      Object progress = entry.getValue();
      return key + ":" + progress;
   }

   public ProgressEntryFormatter(int arity) {
      super(arity);
   }
}
