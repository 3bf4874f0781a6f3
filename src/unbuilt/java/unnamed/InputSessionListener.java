/*
 * Passes input-session events to the editor host. Edit command lists and IME actions go to the
 * host's callbacks, and key events go to its base input connection. A closed connection is removed
 * from the host's list of weak references, and cursor-update flags are written into the host's
 * edit state.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class InputSessionListener implements InputSessionCallback {
    public final EditorHost this$0;

    public InputSessionListener(EditorHost this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onEditCommands(ArrayList edits) {
        ((Function1) this.this$0.onEditCommand).invoke(edits);
    }

    @Override
    public final void sendKeyEvent(KeyEvent keyEvent) {
        BaseInputConnection connection = (BaseInputConnection) this.this$0.baseInputConnection.getValue();
        connection.sendKeyEvent(keyEvent);
    }

    @Override
    public final void onConnectionClosed(TrackedInputConnection listener) {
        EditorHost host = this.this$0;
        // Only the first reference whose referent equals the closed connection is removed.
        // Returning right away stops the loop from reading past the list after it has shrunk.
        int size = host.connections.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(((WeakReference) host.connections.get(i)).get(), listener)) {
                host.connections.remove(i);
                return;
            }
        }
    }

    @Override
    public final void updateCursorState(boolean lastEditForConnection,
                              boolean lastEditForDispatch,
                              boolean verifyDispatchedEdit,
                              boolean allLastEdits,
                              boolean verifyAllEdits,
                              boolean verifyEffect) {
       EditState state = this.this$0.editState;
       state.verifyDispatchedEdit = verifyDispatchedEdit;
       state.allLastEdits = allLastEdits;
       state.verifyAllEdits = verifyAllEdits;
       state.verifyEffect = verifyEffect;

       // Only a request for the last edit marks the update pending. It is flushed at once if a
       // target is set and stays pending otherwise.
       if (lastEditForConnection) {
          state.pending = true;
          if (state.target != null) {
             state.flush();
          }
       }

       // This flag is stored after any flush, so the flush still sees the previous value.
       state.lastEditForDispatch = lastEditForDispatch;
    }

    @Override
    public final void onImeAction(int action) {
        Function1 function1 = this.this$0.onImeActionPerformed;
        // The raw action int is wrapped in ImeAction before the callback receives it.
        ImeAction imeAction = new ImeAction(action);
        function1.invoke(imeAction);
    }
}
