/*
 * Class with no members that implements DragEvent3 and is annotated StabilityInferred.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StabilityMarker implements DragEvent3{
}
