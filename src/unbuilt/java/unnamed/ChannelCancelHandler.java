/*
 * A cancellation hook for a wrapped coroutine channel that works in a fixed order: it runs the
 * cancel callback, closes the underlying channel, then drains it. Closing comes before draining,
 * so no new element can be sent once the drain starts, and the loop therefore ends.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelResult;

/** On cancellation closes the channel and hands every element still in it to the undelivered-element callback. */
public final class ChannelCancelHandler extends LambdaBase implements OneArgFunction {
    public final ChannelWrapper<Object> channel;
    public final OneArgFunction<Throwable, UnitValue> onCancel;
    public final TwoArgFunction<Object, Throwable, UnitValue> onUndeliveredElement;

    public ChannelCancelHandler(CancelCallback cancelCallback, ChannelWrapper channelWrapper, UndeliveredElementCallback undeliveredCallback) {
        super(1);
        this.onCancel = cancelCallback;
        this.channel = channelWrapper;
        this.onUndeliveredElement = (TwoArgFunction<Object, Throwable, UnitValue>) (TwoArgFunction) undeliveredCallback;
    }

    @Override
    public final Object invoke(Object cause) {
        Object next;
        Object handled;
        Throwable e = (Throwable) cause;
        // The same cause reaches the cancel callback, the close call and every undelivered-element
        // callback.
        this.onCancel.invoke(e);
        this.channel.delegate.close(e);
        do {
            // tryReceive never suspends; getOrNull yields null when nothing was received, which
            // sets handled to null and ends the loop.
            next = ChannelResult.getOrNull_impl(this.channel.delegate.tryReceive_PtdJZtk());
            if (next == null) {
                handled = null;
            } else {
                this.onUndeliveredElement.invoke(next, e);
                handled = UnitValue.INSTANCE;
            }
        } while (handled != null);
        return UnitValue.INSTANCE;
    }
}
