/*
 * Wraps another ThreadFactory: the delegate builds each thread, and this factory then renames it
 * and sets its daemon flag. A null nameFormat or daemon leaves that property as the delegate set
 * it. The AtomicLong counter is read with getAndIncrement, so concurrent newThread calls each get
 * a distinct number.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory
    implements ThreadFactory {
    public final String nameFormat;
    public final Boolean daemon;
    public final AtomicLong threadCount;
    public final ThreadFactory delegate;

    public NamedThreadFactory(
        ThreadFactory delegate,
        String nameFormat,
        AtomicLong threadCount,
        Boolean daemon
    ) {
        this.delegate = delegate;
        this.nameFormat = nameFormat;
        this.threadCount = threadCount;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(
        Runnable runnable
    ) {
        Thread newThread = this.delegate.newThread(
            runnable
        );
        // A delegate that returns null fails here instead of passing the null on to the caller.
        Objects.requireNonNull(newThread);
        String str = this.nameFormat;
        if (str != null) {
            AtomicLong atomicLong =
                    this.threadCount;
            // A nameFormat without a counter fails here. A format therefore always needs a
            // threadCount.
            Objects.requireNonNull(atomicLong);
            // The counter value is the only format argument. For example, "worker-%d" with the
            // counter at 3 names the thread "worker-3" and leaves the counter at 4. Locale.ROOT
            // keeps the digits the same on every device locale.
            Object[] objArr = {
                Long.valueOf(
                    atomicLong.getAndIncrement()
                )
            };
            newThread.setName(
                String.format(
                    Locale.ROOT,
                    str, objArr
                )
            );
        }
        Boolean bool = this.daemon;
        if (bool != null) {
            newThread.setDaemon(
                bool.booleanValue()
            );
        }
        return newThread;
    }
}
