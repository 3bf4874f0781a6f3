/*
 * Estimates how far and how long a fling travels from its starting velocity. The constructor fixes
 * a density-dependent coefficient once. computeDeceleration takes the log of the scaled speed over
 * friction times that coefficient. getFlingInfo feeds that log into two exponentials, one for
 * distance and one for duration, and returns them with the velocity in an immutable FlingInfo.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FlingCalculator {

    public final float friction;
    public final Density displayMetrics;
    public final float physicalCoefficient;

    public FlingCalculator(float friction, Density displayMetrics) {
        this.friction = friction;
        this.displayMetrics = displayMetrics;
        float density = displayMetrics.getDensity();
        float decelerationRate = FlingConstants.DECELERATION_RATE;
        this.physicalCoefficient = density * 386.0878f * 160.0f
                * 0.84f;
    }

    public final FlingInfo getFlingInfo(float initialVelocity) {
        // Only the speed's magnitude reaches the formulas, so velocities of -500 and 500 give the
        // same distance and duration; the sign survives only in initialVelocity.
        double deceleration = computeDeceleration(initialVelocity);
        double decelerationRate = FlingConstants.DECELERATION_RATE;
        double decelerationRateMinusOne = decelerationRate - 1.0d;
        double scale = friction * physicalCoefficient;
        // The same friction times coefficient scale that divides the speed in computeDeceleration
        // multiplies the exponential back here.
        float distance = (float) (Math.exp(decelerationRate / decelerationRateMinusOne * deceleration) * scale);
        // The exponential is scaled by 1000 and truncated toward zero by the long cast.
        return new FlingInfo(initialVelocity, distance, (long) (Math.exp(deceleration / decelerationRateMinusOne) * 1000.0d));
    }

    public final double computeDeceleration(float velocity) {
        float[] splinePositions = FlingSpline.SPLINE_POSITIONS;
        float scale = friction * physicalCoefficient;
        // Speed is multiplied by 0.35 before dividing by friction times the coefficient; a larger
        // friction or density therefore lowers this log value.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / scale);
    }

    @StabilityInferred(parameters = 1)
    public static final class FlingInfo {

        public final float initialVelocity;
        public final float distance;
        public final long duration;

        public FlingInfo(float initialVelocity, float distance, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FlingInfo)) return false;
            FlingInfo flingInfo = (FlingInfo) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the
            // == operator.
            if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0) return false;
            if (Float.compare(this.distance, flingInfo.distance) != 0) return false;
            if (this.duration != flingInfo.duration) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return HashCodes.floatHash(this.distance, Float.hashCode(this.initialVelocity) * 31, 31)
                    + Long.hashCode(this.duration);
        }

        @Override
        public final String toString() {
            return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
        }
    }
}
