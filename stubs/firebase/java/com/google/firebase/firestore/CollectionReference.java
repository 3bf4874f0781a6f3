// Stand-in for the Firebase SDK (Firestore is not served here), written from the app's calls.
package com.google.firebase.firestore;

import com.google.firebase.standin.FirebaseStore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseStore store, String path) {
        super(store, path, null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(store, path + "/" + documentPath);
    }
}
