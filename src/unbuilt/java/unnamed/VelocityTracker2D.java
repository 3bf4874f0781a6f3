/*
 * Tracks two-dimensional pointer velocity with one single-axis tracker per coordinate. addPosition
 * splits a packed position into x and y samples, and calculateVelocity asks each tracker for its
 * speed under that axis's limit and combines the two results.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class VelocityTracker2D {
    public long lastEventTime;
    public final AxisVelocityTracker xTracker = new AxisVelocityTracker();
    public final AxisVelocityTracker yTracker = new AxisVelocityTracker();
    public long lastPosition = PackedOffset.UNSPECIFIED;

    /**
     * Clears both trackers' samples and lastEventTime; lastPosition is left as it is.
     */
    public final void resetTracking() {
        AxisVelocityTracker tracker = this.xTracker;
        VelocityTrackerUtil.clearArray(tracker.dataPoints, null);
        tracker.dataSize = 0;
        AxisVelocityTracker tracker2 = this.yTracker;
        VelocityTrackerUtil.clearArray(tracker2.dataPoints, null);
        tracker2.dataSize = 0;
        this.lastEventTime = 0L;
    }

    public final void addPosition(long timeMillis, long position) {
        this.xTracker.addDataPoint(timeMillis, PackedOffset.getX(position));
        this.yTracker.addDataPoint(timeMillis, PackedOffset.getY(position));
    }

    public final long calculateVelocity(long maximumVelocity) {
        // Both limits must be above zero; e.g. limits of (0, 100) throw IllegalStateException
        // naming the given value, while (100, 100) compute.
        if (PackedVelocity.getX(maximumVelocity) > 0.0f && PackedVelocity.getY(maximumVelocity) > 0.0f) {
            return VelocityCombiner.combine(this.xTracker.calculateVelocity(PackedVelocity.getX(maximumVelocity)), this.yTracker.calculateVelocity(PackedVelocity.getY(maximumVelocity)));
        }
        throw new IllegalStateException(("maximumVelocity should be a positive value. You specified=" + PackedVelocity.asString(maximumVelocity)).toString());
    }
}
