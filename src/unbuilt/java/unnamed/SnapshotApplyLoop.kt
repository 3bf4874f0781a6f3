/*
 * For each Unit received on the channel, sets gp0.vdb to false and then sends snapshot apply
 * notifications. It suspends until the channel is closed.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class SnapshotApplyLoop(private val channel: Channel<Unit>) {
    suspend operator fun invoke() {
        channel.consumeEach {
            gp0.vdb.set(false)
            Snapshot.sendApplyNotifications()
        }
    }
}
