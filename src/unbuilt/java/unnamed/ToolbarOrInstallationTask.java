/*
 * Runnable that dispatches on kind: 0 calls rehhnxfb on a Toolbar target, 1 requires a non-null
 * PendingOwner target, and any other value passes a FirebaseInstallations target to the static
 * vdb.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.installations.FirebaseInstallations;

public final class ToolbarOrInstallationTask implements Runnable {
    public ToolbarOrInstallationTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // The target is cast to the type for its kind, so a mismatched pair throws
        // ClassCastException.
        switch (kind) {
            case 0:
                Toolbar toolbar = (Toolbar) target;
                toolbar.rehhnxfb();
                return;
            case 1:
                PendingOwner owner = (PendingOwner) target;
                RuntimeChecks.checkNotNullParameter(owner, "this$0");
                throw null;
            default:
                FirebaseInstallations firebaseInstallations = (FirebaseInstallations) target;
                FirebaseInstallations.vdb(firebaseInstallations);
                return;
        }
    }

    public final int kind;
    public final Object target;
}
