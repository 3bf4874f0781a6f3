package unnamed

import android.os.CancellationSignal
import kotlinx.coroutines.Job

/** Completion handler that cancels both the optional signal and the job. */
internal class CancellationHandler(
    private val cancellationSignal: CancellationSignal?,
    private val job: Job
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // Cause is ignored, so even normal completion cancels both signal and job.
        cancellationSignal?.cancel()
        job.cancel()
    }
}
