/*
 * Disposal result that removes its key from the registry's entries map, which undoes the
 * registration when the effect leaves composition.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class MapEntryDisposable implements DisposableEffectResult {
   public final Registry registry;
   public final Registry.Key key;

   public MapEntryDisposable(Registry registry, Registry.Key key) {
      this.registry = registry;
      this.key = key;
   }

   @Override
   public final void dispose() {
      this.registry.entries.remove(this.key);
   }
}
