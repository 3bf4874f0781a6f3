/*
 * Binary searches over the sorted leading part of int and long arrays, along with shared
 * empty-array constants and mutable static flags. The class is also marked as a Hilt module
 * installed in the singleton component.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class ArraySearch {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final java.lang.Object[] EMPTY_OBJECTS = new java.lang.Object[0];

    // Returns the index of the value, or the inverted insertion point when it is absent.
    public static final int binarySearchInt(int size, int value, int[] array) {
        // Only the first size elements are searched, and they must be in ascending order. With
        // size 0 the loop never runs and the result is ~0, which is -1.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // Addition binds tighter than >>>, so this computes (low + high) >>> 1, and the
            // unsigned shift keeps mid right even when the sum overflows.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        // For example, searching 6 in {2, 5, 9} ends with low at 2 and returns ~2 = -3, so callers
        // recover the insertion point with ~result.
        return ~low;
    }

    // Returns the index of the value, or the inverted insertion point when it is absent.
    public static final int binarySearchLong(long[] array, int size, long value) {
        // Same search as binarySearchInt, applied to longs.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    public static int sharedCount = 0;
    public static boolean sharedFlag = false;
    public static boolean featureEnabled;
    public static boolean verboseMode = false;
}
