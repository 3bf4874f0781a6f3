package unnamed

import android.view.MotionEvent

object ComposeHelpers {

    /**
     * Throws a [RequirementException] with a message built from [errorMessage] and [value] if
     * [requirement] is false.
     *
     * @param value the value that was tested
     * @param errorMessage message for the exception
     * @param requirement the result of the test applied to the value
     */
    fun require(value: Any?, errorMessage: String, requirement: Boolean) {
        if (!requirement) {
            throw RequirementException(format(errorMessage, value))
        }
    }
    /**
     * Fills a new instance with each element, index by index.
     */
    fun AnimVector.copyVector(): AnimVector {
        val copy = newVectorInstance()
        for (i in 0 until copy.getSize()) {
            copy.set(get(i), i)
        }
        return copy
    }

    /**
     * The event is moved by -offset, and set to ACTION_CANCEL if cancel, only while block runs.
     * After block returns, location and action are restored.
     */
    fun dispatchPointerEvent(holder: PointerEventHolder, offset: Long, block: (MotionEvent) -> Unit, cancel: Boolean) {
        // Throws IllegalArgumentException when no MotionEvent is attached.
        val motionEvent = requireNotNull(holder.change?.event?.motionEvent) { "The PointerEvent receiver cannot have a null MotionEvent." }
        val action = motionEvent.action
        if (cancel) {
            motionEvent.action = MotionEvent.ACTION_CANCEL
        }
        motionEvent.offsetLocation(-Offset.x(offset), -Offset.y(offset))
        block(motionEvent)
        motionEvent.offsetLocation(Offset.x(offset), Offset.y(offset))
        motionEvent.action = action
    }
}
