/*
 * Shared constants plus an intersection helper that keeps the order of the first array and returns
 * a String array when every match is a String.
 */
package unnamed;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ArrayUtils {
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * For each element of elements1, the first equal element of elements2 is kept, so duplicates
     * in elements1 repeat: {"a","b","a"} with {"a"} gives {"a","a"}. A null element in elements1
     * throws NullPointerException.
     */
    public static Object[] intersection(Object[] elements1, Object[] elements2) {
        ArrayList newArrayList = new ArrayList();
        for (Object element1 : elements1) {
            for (Object obj : elements2) {
                if (element1.equals(obj)) {
                    newArrayList.add(obj);
                    break;
                }
            }
        }
        // An empty result keeps String.class and yields a String[0].
        Class<?> componentType = String.class;
        for (Object element : newArrayList) {
            if (!(element instanceof String)) {
                componentType = Object.class;
                break;
            }
        }
        return newArrayList.toArray((Object[]) Array.newInstance(componentType, newArrayList.size()));
    }
}
