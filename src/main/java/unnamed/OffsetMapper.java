/*
 * Declares offset mapping in both directions, plus in-place transformation of point arrays.
 */
package unnamed;

public interface OffsetMapper {
    long transformOffset(long offset);

    long inverseTransformOffset(long offset);

    void transformPoints(float[] points);
}
