// Stand-in for the Firebase SDK (Firestore is not served here), written from the app's calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.standin.FirebaseStore;

import org.json.JSONObject;

public class DocumentReference {
    private final FirebaseStore store;
    private final String path;

    DocumentReference(FirebaseStore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(store, path + "/" + collectionPath);
    }

    /** The document as stored now; a missing one gives a snapshot that does not exist. */
    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(snapshot(store.read(FirebaseStore.FIRESTORE)));
        } catch (Exception e) {
            return Tasks.forException(new FirebaseFirestoreException("Could not read the store", e));
        }
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return new SnapshotRegistration<>(store, this::snapshot, listener);
    }

    private DocumentSnapshot snapshot(JSONObject documents) {
        return new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), documents.optJSONObject(path));
    }
}
