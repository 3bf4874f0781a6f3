/*
 * Compose-stable contract for lazily built items: the item count, composing the item at an index,
 * and mapping between indexes, keys and content types.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Stable;

@Stable
public interface LazyItemProvider {

    int getItemCount();

    @Composable
    void Item(int i, Object obj, Composer composer, int i2);

    Object getKey(int index);

    Object getContentType(int i);

    int getIndex(Object obj);
}
