package unnamed;

import android.net.http.UrlRequest;

/** Helper: allows a `UrlRequest.Builder` to use a direct executor. */
public final class UrlRequestUtils {
    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        // With this set, callbacks may run inline on the network thread, so they must not block.
        return builder.setDirectExecutorAllowed(true);
    }
}
