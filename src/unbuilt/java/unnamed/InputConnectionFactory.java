/*
 * Builds a new BaseInputConnection on the owner's view each time it is invoked.
 */
package unnamed;

import android.view.inputmethod.BaseInputConnection;

public final class InputConnectionFactory extends Lambda implements Function0 {
    public final EditorHost owner;

    public InputConnectionFactory(EditorHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Passing false marks the connection as not being a full editor.
        return new BaseInputConnection(this.owner.view, false);
    }
}
