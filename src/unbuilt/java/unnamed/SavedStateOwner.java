/*
 * An Owner that also exposes a StateRegistry for saved state.
 */
package unnamed;

public interface SavedStateOwner extends Owner {
    StateRegistry getSavedStateRegistry();
}
