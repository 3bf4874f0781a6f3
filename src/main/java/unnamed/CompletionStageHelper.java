/*
 * Registers the callback on the completion stage through handle and drops the stage that handle
 * returns.
 */
package unnamed;

import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;

public final class CompletionStageHelper {
    public static void handle(CompletionStage cs, BiFunction fn) {
        cs.handle(fn);
    }
}
