/*
 * Passes the handler to CompletionStage.handle and discards the returned stage, so nothing
 * observes the handler's result.
 */
package unnamed;

import java.util.concurrent.CompletionStage;

public final class CompletionStages {
    /**
     * 将BiFuction句柄附加到给定的[CompletionStage]。
     */
    public static void attachHandler(CompletionStage completionStage, CompletionHandler handler) {
        completionStage.handle(handler);
    }
}
