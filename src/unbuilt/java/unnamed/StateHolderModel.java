/*
 * Holds one StateHolder, created with the model and never replaced.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 0
)
public final class StateHolderModel {
   public final StateHolder holder = new StateHolder();
}
