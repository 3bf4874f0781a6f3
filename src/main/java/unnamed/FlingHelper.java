/*
 * Contract of five methods for fling duration, position, velocity and target, plus reset.
 */
package unnamed;

public interface FlingHelper {
    long durationFor(float f);

    float positionAt(float f, long j);

    void reset();

    float targetFor(float f, float f1);

    float velocityAt(float f, float f1, long j);
}
