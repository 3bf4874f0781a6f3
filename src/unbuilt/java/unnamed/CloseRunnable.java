/*
 * Runs a close sequence on db. While holding the lock of db.ivio, it sets dwc to false, calls
 * jvegm.vdok(), and closes ptrflnk if it is non-null. Any Throwable from these steps, including a
 * checked one from close(), propagates to the caller unchanged.
 */
package unnamed;

import java.io.Closeable;

public final class CloseRunnable implements Runnable {
    public final androidx.room.vdok db;

    public CloseRunnable(androidx.room.vdok db) {
        this.db = db;
    }

    @Override
    public final void run() {
        try {
            androidx.room.vdok closeState = this.db;
            // Holding this lock keeps the three steps together with respect to any other code that
            // synchronizes on the same object.
            synchronized (closeState.ivio) {
                closeState.dwc = false;
                closeState.jvegm.vdok();
                Closeable closeable = closeState.ptrflnk;
                if (closeable != null) {
                    closeable.close();
                    Unit unit = Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as IOException from close()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
