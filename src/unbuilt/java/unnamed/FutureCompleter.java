/*
 * Completes the future with the given Unit; a future that is already complete keeps its earlier
 * value.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureCompleter {
    public static void complete(CompletableFuture future, Unit unit) {
        future.complete(unit);
    }
}
