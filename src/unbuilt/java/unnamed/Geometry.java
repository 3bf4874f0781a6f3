package unnamed;

/**
 * A shape that reports its path length and can be hit-tested against pointer coordinates through a
 * HitListener.
 */
public interface Geometry {

    /**
     * Returns the length of the path that would represent the geometry.
     *
     * @return The length of the path that would represent the geometry.
     */
    float getLength();

    /**
     * Tests whether the geometry is hit by the given pointer coordinates.
     *
     * @param x Pointer x-coordinate.
     * @param y Pointer y-coordinate.
     * @param listener The hit test callback.
     * @return {@code true} when the hit test was successful, {@code false} otherwise.
     */
    boolean hitTest(float x, float y, HitListener listener);

    /**
     * Removes the given listener.
     *
     * @param listener The listener to remove.
     */
    void removeListener(HitListener listener);
}
