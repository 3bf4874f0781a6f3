/*
 * Picks its work by code: code 0 runs and clears a held resource's pending target, and any other
 * code drives a client object through its service. The target's cast follows the code, so a
 * mismatched pair fails with ClassCastException only when run.
 */
package unnamed;

import android.os.RemoteException;

public final class DeferredRunnable implements Runnable {
    public final int code;
    public final Object target;

    public DeferredRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int code = this.code;
        Object target = this.target;
        switch (code) {
            case 0:
                // The target is cleared only after it runs, so a later run does nothing; if it
                // throws, it stays set.
                ResourceHolder.HeldResource heldResource = (ResourceHolder.HeldResource) target;
                Runnable runnable = heldResource.target;
                if (runnable != null) {
                    runnable.run();
                    heldResource.target = null;
                    return;
                }
                return;
            default:
                androidx.room.lls client = (androidx.room.lls) target;
                Intrinsics.checkNotNullParameter(client, "this$0");
                try {
                    androidx.room.klgyny service = client.lls;
                    // With no service nothing happens.
                    if (service != null) {
                        // The result is stored before the observer check, so it is kept even if
                        // that check throws.
                        client.vdok = service.cv(client.dwc, client.ulov_4);
                        androidx.room.vdok tracker = client.vdb_3;
                        androidx.room.vdok.klgyny observer = client.obltqeai;
                        // An unset observer raises Kotlin's uninitialized-property exception; the
                        // throw null after it is never reached.
                        if (observer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                        tracker.ulov(observer);
                        return;
                    }
                    return;
                } catch (RemoteException unused) {
                    return;
                }
        }
    }
}
