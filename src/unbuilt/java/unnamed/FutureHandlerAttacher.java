/*
 * Registers a handler that runs when the future completes, whether normally or exceptionally; the
 * new stage that handle returns is discarded.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureHandlerAttacher
{
    public static void attachHandler(CompletableFuture future, FutureResultHandler handler)
    {
        future.handle(handler);
    }
}
