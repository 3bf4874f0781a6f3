/*
 * Provides pointer-input helpers that run inside a FlingScope. observeScrollStop waits for a press
 * that stays within touch slop and reports drag, then stop or cancel, to a listener.
 * awaitStableItems keeps reading main-pass events until all of their changes have settled.
 * handleItemSelection counts nearby, quick taps into a level and passes it to a rate limiter.
 */
package unnamed

import kotlinx.coroutines.CancellationException

internal suspend fun FlingScope.observeScrollStop(listener: DragListener, firstEvent: PointerEventHolder) {
    try {
        val startChange = firstEvent.changes.last()
        // A null sample ends the function without notifying the listener.
        val tapTimeout = TimeoutHelpers.awaitSample(this, startChange.timeoutMillis) ?: return
        // Only a pointer still within touch slop of its start reaches the listener; a larger move
        // reports nothing.
        if (OffsetHelper.getDistance(OffsetHelper.minus(startChange.position, tapTimeout.position)) < viewConfiguration.touchSlop) {
            listener.onDrag(tapTimeout.position)
            if (TimeoutHelpers.collectWithin(this, tapTimeout.timeoutMillis, DragListenerLambda(listener))) {
                lastEvent().changes.forEach { change -> if (ChangeHelpers.isConsumable(change)) change.consume() }
                listener.onStop()
            } else {
                listener.onCancel()
            }
        }
    } catch (e: CancellationException) {
        // A cancelled coroutine still tells the listener onCancel, and the exception is rethrown
        // so that cancellation goes ahead.
        listener.onCancel()
        throw e
    }
}

internal suspend fun FlingScope.awaitStableItems(): PointerEventHolder {
    var event = awaitEventOn(EventPass.Main)
    // Keep waiting until every change in the event has settled
    while (event.changes.any { !ChangeHelpers.isSettled(it) }) {
        event = awaitEventOn(EventPass.Main)
    }
    return event
}

internal suspend fun FlingScope.handleItemSelection(limiter: RateLimiter, state: StateHolder3, event: PointerEventHolder) {
    val prevEvent = state.state
    val firstChange = event.changes[0]
    // A tap soon after and close to the previous one extends the tap sequence
    if (prevEvent != null &&
        firstChange.timestamp - prevEvent.timestamp < state.config.doubleTapTimeoutMillis() &&
        OffsetHelper.getDistance(OffsetHelper.minus(firstChange.position, prevEvent.position)) < 100.0
    ) {
        // Example: a tap 50 px from the previous one and within the double-tap timeout raises
        // count from 1 to 2, while a farther or later tap resets it to 1.
        state.count++
    } else {
        state.count = 1
    }
    // The tap is recorded only after the comparison, so the next event is measured against this
    // one.
    state.state = firstChange

    val lastChange = event.changes[0]
    val level = when (state.count) {
        1    -> RefundLevel.Single
        2    -> RefundLevel.Double
        else -> RefundLevel.Many
    }

    // When the limiter refuses, the function returns at once and limiter.reset() is skipped.
    if (!limiter.tryRefund(lastChange.position, level)) return

    if (TimeoutHelpers.collectWithin(this, lastChange.timeoutMillis, RefundAction(limiter, level))) {
        lastEvent().changes.forEach { change ->
            if (ChangeHelpers.isConsumable(change)) change.consume()
        }
    }
    // Reached whether or not the collection finished in time, but only after tryRefund has
    // accepted.
    limiter.reset()
}

internal fun allItemsVisible(event: PointerEventHolder): Boolean =
    event.changes.all { SampleTypes.isKind(it.type, 2) }
