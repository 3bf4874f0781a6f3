/*
 * Adds suppressed exceptions, choosing at runtime between Throwable.addSuppressed and the parent
 * strategy's fallback based on the Android SDK level.
 */
package unnamed;

public class ReflectionSuppressStrategy extends SuppressStrategy {

    public static final class SdkVersion {

        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                // Reflection lets this work off Android: a missing class, missing field or any
                // other Throwable leaves the level unknown.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
            } catch (Throwable unused) {
                num = null;
            }
            // Zero, negative or non-Integer values also count as unknown, so only a positive level
            // is kept.
            sdkInt = num != null && num.intValue() > 0 ? num : null;
        }
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Integer num = SdkVersion.sdkInt;
        // Throwable.addSuppressed appeared in API 19, so only known older levels use the fallback,
        // and an unknown level calls it directly.
        if (num != null && num.intValue() < 19) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }
}
