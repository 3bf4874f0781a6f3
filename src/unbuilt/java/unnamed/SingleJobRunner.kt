/*
 * Pairs an atomically swappable owner-and-job entry, initially null, with a coroutine Mutex; Entry
 * ties a job to its owner.
 */
package unnamed

import androidx.compose.runtime.Stable
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference

@Stable
class SingleJobRunner {
    val current = AtomicReference<Entry?>(null)
    val mutex = Mutex()

    class Entry(val owner: JobOwner, val job: Job)
}
