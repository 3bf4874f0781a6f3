/*
 * Forwards text field value changes to a platform input service. It does so only while the owner's
 * current session is this holder.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ScopedStateHolder {

    public final InputSessionOwner source;

    public final PlatformInputService sink;

    public ScopedStateHolder(InputSessionOwner source, PlatformInputService sink) {
        this.source = source;
        this.sink = sink;
    }

    public final void onValueChange(TextFieldValue old, TextFieldValue newValue) {
        // Compares by reference to the session the owner currently holds. Once another session
        // replaces this one, its changes are dropped rather than sent to the service.
        if (Intrinsics.areEqual(this.source.currentSession.get(), this)) {
            this.sink.updateState(old, newValue);
        }
    }
}
