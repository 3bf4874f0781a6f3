package unnamed;

import androidx.compose.runtime.Immutable;

/**
 * Creates a [Layout] from a packed long value, [Constraints] and a [Scope].
 */
@Immutable
public interface LayoutFactory {
    Layout create(long id, Constraints constraints, Scope owner);
}
