/*
 * Looks up the value of a keyed entry, but only when the caller supplies that entry's exact key
 * object.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class KeyMatcher extends MatchRule {
    public KeyedEntry<?> target;

    @Override
    public final Object evaluate(NodeKey key) {
        // The key is compared by identity, so an equal but distinct key still fails the check. The
        // target must be set before this is called.
        if (key != this.target.getKey()) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return this.target.getValue();
    }

    @Override
    public final boolean hasKey(StateHolder2<?> stateHolder2) {
        return stateHolder2 == this.target.getKey();
    }
}
