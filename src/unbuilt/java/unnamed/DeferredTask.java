/*
 * Runnable that defers one of several calls chosen by kind, casting the two stored objects to the
 * types that call needs. A mismatched kind and argument pair fails with ClassCastException when
 * run, not when constructed.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.remote.GrpcCallProvider;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    SearchController owner = (SearchController) first;
                    String query = (String) second;
                    // Fails fast if either stored object is null.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(query, "$query");
                    throw null;
                }
            case 1:
                FirestoreClient.vdb((FirestoreClient) first, (QueryListener) second);
                return;
            // Every kind other than 0 and 1, including negative values, lands here.
            default:
                GrpcCallProvider.dwc((GrpcCallProvider) first, (ChannelHandle) second);
                return;
        }
    }
}
