package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

/**
 * androidx.compose.ui.layout.LayoutKt's modifier materializer for the decompiled Java layouts,
 * which hold it as the ComposableLambda it is. It is published API that Kotlin code cannot call.
 */
public final class LayoutKt {
    public static ComposableLambda modifierMaterializerOf(Modifier modifier) {
        return (ComposableLambda) (Object) androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifier);
    }
}
