/*
 * Callback that adds a batch of count items, each with key, span, content-type functions and
 * composable content.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

public interface ItemContentComposable {

   void composeItem(int count, Function1 key, TwoArgFunction span, Function1 contentType, ComposableLambda itemContent);
}
