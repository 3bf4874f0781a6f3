/*
 * When the task finishes, whatever the outcome, removes this listener's completion source from the
 * state's pending collection.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Once the task completes, removes its [TaskCompletionSource] from the state's
 * pending collection while holding the state's lock.
 */
public final class TaskCleanupListener implements OnCompleteListener {
    public final BinderConnectionState state;
    public final TaskCompletionSource completionSource;

    public TaskCleanupListener(BinderConnectionState state, TaskCompletionSource completionSource) {
        this.state = state;
        this.completionSource = completionSource;
    }

    @Override
    public void onComplete(Task task) {
        BinderConnectionState binderConnectionState = this.state;
        TaskCompletionSource completionSource = this.completionSource;

        // Holding the state's lock orders this removal against other code that locks the same
        // object while using pending.
        synchronized (binderConnectionState.lock) {
            binderConnectionState.pending.remove(completionSource);
        }
    }
}
