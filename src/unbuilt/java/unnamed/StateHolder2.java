/*
 * Stable base class holding a value provider; the no-argument constructor always throws
 * NullPointerException, so subclasses must use the constructor that takes a provider.
 */
package unnamed;

import androidx.compose.runtime.Stable;

@Stable
public abstract class StateHolder2<T> {
    public final Function0<T> provider;

    public StateHolder2(final Function0<T> provider) {
        this.provider = provider;
    }

    public StateHolder2() {
        throw null;
    }
}
