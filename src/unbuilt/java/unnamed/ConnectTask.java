/*
 * Runs a connection request while holding the owner's lock. It records the request's completion
 * source as pending, attaches a listener that cleans up when that task completes, and increments
 * the shared connection count. A count already above zero before the increment only adds a log
 * line; the pending task is enqueued on the owner either way.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends ConnectionTask {

  public final BinderConnectionState owner;
  public final TaskCompletionSource taskSource;
  public final ConnectionTask pendingTask;

  public ConnectTask(
      BinderConnectionState owner,
      TaskCompletionSource source,
      TaskCompletionSource taskSource,
      ConnectionTask pendingTask) {
    super(source);
    this.owner = owner;
    this.taskSource = taskSource;
    this.pendingTask = pendingTask;
  }

  @Override
  public final void execute() {
    synchronized (owner.lock) {
      TaskCompletionSource source = taskSource;
      owner.pendingTasks.add(source);
      Task task = this.taskSource.getTask();
      task.addOnCompleteListener( new TaskCleanupListener(owner,taskSource))
  ;
      if (owner.connectionCount.getAndIncrement() > 0) {
        owner.logger.debug("Already connected to the service.");
      }
      BinderConnectionState.enqueue(owner, pendingTask);
    }
  }
}
