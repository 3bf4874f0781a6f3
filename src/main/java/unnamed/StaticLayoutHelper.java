/*
 * Sets the given text direction heuristic on a StaticLayout builder, passing both arguments
 * straight through.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public final class StaticLayoutHelper {
    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }
}
