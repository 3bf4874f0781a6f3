/*
 * Holds a null-or-empty string check, a zero flags constant and a class logger.
 */
package unnamed;

import java.util.logging.Logger;

public final class StringUtil {
    public static final int DEFAULT_FLAGS = 0;
    private static final Logger logger = Logger.getLogger(StringUtil.class.getName());

    /**
     * Returns true for null or a zero-length string; a string of only spaces returns false.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
