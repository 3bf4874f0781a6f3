/*
 * Broadcasts drag events through a shared flow with no replay and 16 buffer slots, dropping the
 * oldest event when full.
 */
package unnamed

import androidx.compose.runtime.Stable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@Stable
class SharedEventEmitter : DragEventSource {
  public override val sharedFlow: MutableSharedFlow<DragEvent3> = MutableSharedFlow(
    extraBufferCapacity = 16,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )

  /**
   * With DROP_OLDEST overflow, tryEmit always returns true and emit never suspends.
   */
  public override fun tryEmit(event: DragEvent3): Boolean = sharedFlow.tryEmit(event)

  public override suspend fun emit(event: DragEvent3) {
    sharedFlow.emit(event)
  }
}
