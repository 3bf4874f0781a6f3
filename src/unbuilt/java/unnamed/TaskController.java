/*
 * Contract for queuing a request with a cancellation token and start, success and failure
 * callbacks, plus cancel and a status query.
 */
package unnamed;

public interface TaskController {
    void cancel();

    void enqueue(Rect2 requestArgs,
                 CancellationToken cancellationSignal,
                 StartCallback startedCallback,
                 SuccessCallback successCallback,
                 FailureCallback failureCallback);

    TaskStatus getStatus();
}
