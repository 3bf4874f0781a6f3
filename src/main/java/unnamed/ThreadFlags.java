/*
 * Holds two static AtomicBooleans, both false at start, shared by all threads; each can be read or
 * changed atomically.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Two shared flags, both initially false.
 */
@StabilityInferred(parameters = 0)
public final class ThreadFlags {

    public final static AtomicBoolean started = new AtomicBoolean(false);
    public final static AtomicBoolean disposed = new AtomicBoolean(false);
}
