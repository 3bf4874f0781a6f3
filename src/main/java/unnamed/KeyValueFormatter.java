/*
 * Formats one integer map entry as "key:value", so key 12 with value 3 gives "12:3". The shared
 * INSTANCE is used as the element formatter when the last-episode map is joined.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

public final class KeyValueFormatter extends Lambda<CharSequence> implements Function1<Map.Entry<? extends Integer, ? extends Integer>, CharSequence> {
    public static final KeyValueFormatter INSTANCE = new KeyValueFormatter(1);

    public KeyValueFormatter(int arity) {
        super(arity);
    }

    @Override
    public final CharSequence invoke(Map.Entry<? extends Integer, ? extends Integer> entry) {
        // A null entry fails this check before any formatting.
        Intrinsics.checkNotNullParameter(entry, "it");
        return entry.getKey() + ":" + entry.getValue();
    }
}
