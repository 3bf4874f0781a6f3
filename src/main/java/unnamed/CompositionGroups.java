/*
 * findGroup ignores both arguments and always returns null, so no group is ever found.
 */
package unnamed;

import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.runtime.tooling.CompositionGroup;

public final class CompositionGroups {
    public static CompositionGroup findGroup(CompositionData compositionData, Object node) {
        return null;
    }
}
