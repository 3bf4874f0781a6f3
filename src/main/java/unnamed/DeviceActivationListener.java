/*
 * Turns Firestore document snapshots into DeviceActivation values and pushes each one into a
 * coroutine producer channel, so the listener feeds a stream of activation updates. onEvent reads
 * the document's fields, fills in defaults for missing ones and offers the result. A missing or
 * nonexistent document is offered as null. The exception argument is never read.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zallafen.iptv.core.network.activation.DeviceActivation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProducerScope;

public final class DeviceActivationListener implements EventListener<DocumentSnapshot> {

    public final ProducerScope producerScope;
    public final ActivationMapper mapper;
    /**
     * Used as the MAC whenever the document has no "mac" field.
     */
    public final String defaultMac;

    public DeviceActivationListener(ProducerScope producerScope, ActivationMapper mapper, String defaultMac) {
        this.producerScope = producerScope;
        this.mapper = mapper;
        this.defaultMac = defaultMac;
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException exception) {
        ProducerScope producerScope = this.producerScope;
        // A null snapshot, which Firestore passes when the event carries an error, and a document
        // that does not exist both go to the null branch.
        if (snapshot != null && snapshot.exists()) {
            String storedMac = snapshot.getString("mac");
            String mac = storedMac == null ? this.defaultMac : storedMac;
            // Throws if the document lacks "mac" and defaultMac is also null.
            Intrinsics.checkNotNull(mac);
            String storedKey = snapshot.getString("key");
            String key = storedKey == null ? "" : storedKey;
            String storedStatus = snapshot.getString("status");
            // A missing status counts as "pending", and a missing key or mode as an empty string.
            // The other string fields and expiry stay null when absent.
            String status = storedStatus == null ? "pending" : storedStatus;
            String storedMode = snapshot.getString("mode");
            String mode = storedMode == null ? "" : storedMode;
            String templateId = snapshot.getString("templateId");
            String username = snapshot.getString("username");
            String password = snapshot.getString("password");
            String portalMac = snapshot.getString("portalMac");
            Long expiry = snapshot.getLong("expiry");
            Boolean storedForceLogout = snapshot.getBoolean("forceLogout");
            // A missing forceLogout is read as false.
            boolean forceLogout = storedForceLogout == null ? Boolean.FALSE : storedForceLogout;
            // host (9th) and loadingMode (12th) keep their defaults, null and "".
            DeviceActivation activation = new DeviceActivation(mac, key, status, mode, templateId, username, password, portalMac, null, expiry,
                    forceLogout, "");
            // offer does not suspend and its result is ignored, so an update the channel refuses
            // is dropped.
            producerScope.offer(activation);
        } else {
            // Consumers receive null when there is no document, including on errors.
            producerScope.offer(null);
        }
    }
}
