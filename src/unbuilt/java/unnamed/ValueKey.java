/*
 * Wraps a ConstraintSizePair as a value source whose equality and hash follow the wrapped pair.
 * valueFor ignores its context and returns that pair.
 */
package unnamed;

public final class ValueKey implements ValueSource {
    public final ConstraintSizePair key;

    public ValueKey(ConstraintSizePair key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o instanceof ValueKey) {
            ConstraintSizePair other = ((ValueKey) o).key;
            // Intrinsics.areEqual handles null on either side, then falls back to the pair's
            // equals.
            if (Intrinsics.areEqual(this.key, other)) {
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final Object valueFor(LookupContext context) {
        return key;
    }
}
