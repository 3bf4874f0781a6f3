/*
 * Provides a static configure method that takes a load-error policy and a duration, and whose body
 * is empty.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class LoadPolicyUtils {
    public static void configure(LoadErrorHandlingPolicy policy, long durationMs) {}
}
