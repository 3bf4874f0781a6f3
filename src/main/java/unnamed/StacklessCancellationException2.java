/*
 * A single shared cancellation exception that skips stack-trace capture, so throwing it stays
 * cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException2 extends CancellationException {
    public static final StacklessCancellationException2 instance = new StacklessCancellationException2();

    // Skips capturing a stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        // Storing an empty array makes getStackTrace report no frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
