/*
 * Abstract rule that evaluates a node key to a value and tests whether a state holder matches it.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class MatchRule {

    public abstract Object evaluate(NodeKey key);

    public abstract boolean matches(StateHolder2<?> holder);
}
