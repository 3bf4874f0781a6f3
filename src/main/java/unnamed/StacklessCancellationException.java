/*
 * A CancellationException that records no stack trace: fillInStackTrace, which Throwable's
 * constructor calls, sets an empty trace instead of capturing one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StacklessCancellationException extends CancellationException {
    public StacklessCancellationException(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return (Throwable) this;
    }
}
