/*
 * Builds two composable lambdas once, at class load, wrapping the INSTANCE of Lambda1 and of
 * DoneButtonLambda, each under its own fixed integer key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(804971787, false, Lambda1.INSTANCE);
    public static final ComposableLambda doneButtonLambda = ComposableLambdaKt.composableLambdaInstance(-78966281, false, DoneButtonLambda.INSTANCE);
}
