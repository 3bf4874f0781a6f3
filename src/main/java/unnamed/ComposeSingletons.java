/*
 * Holds one shared ComposableLambda per composable body. Each is built once at class load with
 * tracking turned off and with a fixed key that matches the trace key inside that body. Three of
 * the five have static getters; AnimatedVisibilityLambda and ItemLambda are read directly as
 * fields.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeSingletons {
    /**
     * Key 475190193 is the same number AnimatedVisibilityComposable passes to traceEventStart.
     */
    public static final ComposableLambda AnimatedVisibilityLambda = ComposableLambdaKt.composableLambdaInstance(475190193, false, AnimatedVisibilityComposable.Instance);
    public static final ComposableLambda ItemLambda = ComposableLambdaKt.composableLambdaInstance(-149564011, false, ItemComposable.Instance);
    public static final ComposableLambda SearchLabelLambda = ComposableLambdaKt.composableLambdaInstance(-308894323, false, SearchLabelComposable.Instance);
    public static final ComposableLambda SearchTextLambda = ComposableLambdaKt.composableLambdaInstance(1507824626, false, SearchTextComposable.Instance);
    public static final ComposableLambda EmojiIconLambda = ComposableLambdaKt.composableLambdaInstance(-1325659242, false, EmojiIconComposable.Instance);

    public static ComposableLambda getEmojiIconLambda() {
        return EmojiIconLambda;
    }

    public static ComposableLambda getSearchLabelLambda() {
        return SearchLabelLambda;
    }

    public static ComposableLambda getSearchTextLambda() {
        return SearchTextLambda;
    }
}
