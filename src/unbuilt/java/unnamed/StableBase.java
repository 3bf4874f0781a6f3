/*
 * Abstract TextStyleHolder subtype with no members; it carries only a Compose stability
 * annotation.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 1
)
public abstract class StableBase extends TextStyleHolder {
}
