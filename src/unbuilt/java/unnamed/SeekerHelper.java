/*
 * Takes a BinarySearchSeeker timestamp seeker and does nothing with it.
 */
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;

public final class SeekerHelper {
    public static void configure(BinarySearchSeeker.TimestampSeeker seeker) {
    }
}
