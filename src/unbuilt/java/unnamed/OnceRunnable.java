/*
 * Starts the host's pending work only if it is not already running; setting the flag first makes
 * nested runs return at once.
 */
package unnamed;

public final class OnceRunnable implements Runnable {
    public final TaskHost owner;

    public OnceRunnable(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskHost host = this.owner;
        if (!host.running) {
            host.running = true;
            TaskHost.runPending(host);
        }
    }
}
