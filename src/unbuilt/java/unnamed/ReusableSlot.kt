/*
 * Reference-counted slot: the first retain() adds it to its owner's slots and retains the previous
 * slot's handle into contentState; the release() that brings the count to zero removes it and
 * releases that content. Counts and links live in Compose state.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class ReusableSlot(
    override val key: Any?,
    // List that tracks this slot while it is retained
    val owner: SlotOwner
) : ReusableHandle, ReusableHandle.Retained, SlotOwner.Slot {

    val indexState: MutableIntState = mutableIntStateOf(-1)
    override val index get() = indexState.intValue

    // Number of outstanding retain() calls
    val refCountState: MutableIntState = mutableIntStateOf(0)
    val contentState: MutableState<ReusableHandle.Retained?> = mutableStateOf(null)

    val previousSlotState: MutableState<ReusableHandle?> = mutableStateOf(null)


    override fun release() {
        // Releasing at count zero throws IllegalStateException rather than letting the count go
        // negative.
        check(refCountState.intValue > 0) { "Release should only be called once" }

        refCountState.intValue--
        if (refCountState.intValue == 0) {
            owner.slots.remove(this)
            contentState.value?.release()
            contentState.value = null
        }
    }

    override fun retain(): ReusableSlot {
        if (refCountState.intValue == 0) {
            owner.slots.add(this)
            contentState.value = previousSlotState.value?.retain()
        }

        // Two retain() calls then one release() leave the count at 1, keeping the slot listed.
        refCountState.intValue++
        return this
    }
}
