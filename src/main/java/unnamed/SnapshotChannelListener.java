/*
 * Each Firestore event is mapped to a list of DeviceActivation entries, one per document that is
 * not marked removed, in the order getDocuments returns them. That list is then offered to the
 * producer's channel. When the snapshot is null, whatever the exception argument holds, an empty
 * list is offered instead, and the exception itself is never read. Missing mode, templateId and
 * loadingMode fields become empty strings, while username, password and portalMac are passed on as
 * null when absent.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.zallafen.iptv.core.network.activation.DeviceActivation;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Firestore listener that turns every query snapshot into a list of DeviceActivation and offers it
 * to the producer's channel.
 */
public final class SnapshotChannelListener implements EventListener<QuerySnapshot> {
    public final ProducerScope producerScope;

    public SnapshotChannelListener(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override
    public final void onEvent(QuerySnapshot querySnapshot, FirebaseFirestoreException firebaseFirestoreException) {
        DeviceActivation entry;
        // Only a non-null snapshot is mapped; the null case falls through to the empty-list offer
        // at the end.
        if (querySnapshot != null) {
            Iterable<DocumentSnapshot> documents = querySnapshot.getDocuments();
            Intrinsics.checkNotNullExpressionValue(documents, "getDocuments(...)");
            ArrayList arrayList = new ArrayList();
            for (DocumentSnapshot snapshot : documents) {
                // Only an explicit true drops the document; a false or missing removedByUser keeps
                // it. For example, three documents with removedByUser true, false and absent yield
                // a list of two entries.
                if (Intrinsics.areEqual(snapshot.getBoolean("removedByUser"), Boolean.TRUE)) {
                    entry = null;
                } else {
                    String id = snapshot.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    String mode = snapshot.getString("mode");
                    // These three fields default to "" when absent, but username, password and
                    // portalMac below are left as whatever getString returns, including null.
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
                    // The document id stands in the mac slot; key, status, host, expiry and
                    // forceLogout keep their defaults.
                    entry = new DeviceActivation(id, "", "pending", mode, templateId, username, password, portalMac, null, null, false, loadingMode);
                }
                if (entry != null) {
                    arrayList.add(entry);
                }
            }
            // offer never suspends and its result is ignored, so a full or closed channel drops
            // this list.
            this.producerScope.offer(arrayList);
            return;
        }
        // With no snapshot, downstream still receives a value, an empty list, rather than nothing.
        this.producerScope.offer(CollectionsKt.emptyList());
    }
}
