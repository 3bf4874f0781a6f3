/*
 * run calls the stored action once and drops its result. Calling start() runs it off the caller's
 * thread.
 */
package unnamed;

public final class ActionThread extends Thread {
    public final Func0<VoidResult> action;

    public ActionThread(Func0<VoidResult> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
