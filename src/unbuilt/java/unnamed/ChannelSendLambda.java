/*
 * Pointer-input callback that adds every change to a velocity tracker. For a change not yet
 * consumed, it consumes the change and sends its position delta on a channel as a drag event,
 * negating the delta when the direction is reversed.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

public final class ChannelSendLambda extends Lambda implements Function1 {
    public final VelocityTracker2D $stateHolder;
    public final SendChannel<DragEvent> $channel;
    public final boolean $reverseDirection;

    public ChannelSendLambda(VelocityTracker2D stateHolder,
                              Channel channel,
                              boolean reverseDirection) {
        super(1);
        this.$stateHolder = stateHolder;
        this.$channel = channel;
        this.$reverseDirection = reverseDirection;
    }

    @Override
    public final Object invoke(Object input) {
        PointerInputChange event = (PointerInputChange) input;
        // Tracking runs before the consumed check, so changes that are already consumed still
        // update the tracker.
        VelocityTrackerKt.addPointerInputChange(this.$stateHolder, event);
        boolean isConsumed = PointerEvents.isConsumed(event);
        if (!isConsumed) {
            long totalDelta = PointerEvents.positionChange(event, false);
            // The change is consumed before sending, so a later call with the same change sees it
            // as consumed and sends nothing.
            event.consume();
            long vector;
            if (this.$reverseDirection) {
                // Scaling by -1 flips both axes, so a delta of (3, -5) becomes (-3, 5).
                vector = NestedScrollSource.times(totalDelta, -1.0f);
            } else {
                vector = totalDelta;
            }
            DragEvent.DragDelta sendValue = new DragEvent.DragDelta(vector);
            SendChannel<DragEvent> channel = this.$channel;
            // trySend never suspends; if the channel can't take the value, the value is dropped.
            channel.trySend_JP2dKIU(sendValue);
        }
        return Unit.INSTANCE;
    }
}
