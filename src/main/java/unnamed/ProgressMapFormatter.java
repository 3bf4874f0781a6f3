/*
 * Formats one series entry as its integer key, then "=", then the inner episode map joined with
 * ",". Each inner entry is rendered by ProgressEntryFormatter.INSTANCE.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

public final class ProgressMapFormatter extends Lambda<CharSequence> implements Function1<Map.Entry<? extends Integer, ? extends Map<Integer, ? extends Float>>, CharSequence> {
    public static final ProgressMapFormatter INSTANCE = new ProgressMapFormatter(1);

    public ProgressMapFormatter(int arity) {
        super(arity);
    }

    @Override
    public final CharSequence invoke(Map.Entry<? extends Integer, ? extends Map<Integer, ? extends Float>> entry) {
        Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
        // Limit -1 means no limit, so every inner entry is written and the "..." truncation text
        // never appears. An empty inner map leaves just "key=".
        return entry.getKey().intValue() + "=" + CollectionsKt.joinToString((Iterable) entry.getValue().entrySet(), ",", "", "", -1, "...", ProgressEntryFormatter.INSTANCE);
    }
}
