/*
 * Builds a media3 DefaultAnalyticsCollector from the Clock passed as the function argument, and
 * has a helper that joins three strings.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsCollectorFactory implements Function {
    public static String concat3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    @Override
    public Object apply(Object obj) {
        return new DefaultAnalyticsCollector((Clock) obj);
    }
}
