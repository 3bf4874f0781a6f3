/*
 * Wraps one EpgRepository in a final field so that it can be passed around as a
 * RepositoryProvider.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class EpgRepositoryHolder implements RepositoryProvider {
    public final EpgRepository repository;

    public EpgRepositoryHolder(EpgRepository repository) {
        this.repository = repository;
    }
}
