package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Firestore listener that turns every query snapshot into a list of Activations.Entry and offers
 * it to the producer's channel.
 */
public final class SnapshotChannelListener implements EventListener {
    public final ProducerScope producerScope;

    public SnapshotChannelListener(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        Activations.Entry entry;
        QuerySnapshot querySnapshot = (QuerySnapshot) obj;
        // A null snapshot, as Firestore delivers alongside an error, sends an empty list instead;
        // the exception itself is never forwarded.
        if (querySnapshot != null) {
            Iterable<DocumentSnapshot> documents = querySnapshot.getDocuments();
            Intrinsics.checkNotNullExpressionValue(documents, "getDocuments(...)");
            ArrayList arrayList = new ArrayList();
            for (DocumentSnapshot snapshot : documents) {
                // Only an explicit true drops the document; a missing or false flag keeps it.
                if (Intrinsics.areEqual(snapshot.getBoolean("removedByUser"), Boolean.TRUE)) {
                    entry = null;
                } else {
                    String id = snapshot.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    String mode = snapshot.getString("mode");
                    // mode, templateId and loadingMode fall back to "", while username, password
                    // and portalMac may stay null.
                    if (mode == null) {
                        mode = "";
                    }
                    String templateId = snapshot.getString("templateId");
                    if (templateId == null) {
                        templateId = "";
                    }
                    String username = snapshot.getString("username");
                    String password = snapshot.getString("password");
                    String portalMac = snapshot.getString("portalMac");
                    String loadingMode = snapshot.getString("loadingMode");
                    if (loadingMode == null) {
                        loadingMode = "";
                    }
                    entry = new Activations.Entry(id, mode, templateId, username, password, portalMac, loadingMode);
                }
                if (entry != null) {
                    arrayList.add(entry);
                }
            }
            // trySend never suspends and its result is ignored, so a full or closed channel drops
            // this list.
            this.producerScope.trySend_JP2dKIU(arrayList);
            return;
        }
        this.producerScope.trySend_JP2dKIU(EmptyList.INSTANCE);
    }
}
