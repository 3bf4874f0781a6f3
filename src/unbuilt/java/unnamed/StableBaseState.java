/*
 * Abstract base that holds one mutable observer field and carries a Compose stability annotation.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 0
)
public abstract class StableBaseState {
   public StateObserver observer;
}
