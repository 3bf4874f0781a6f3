// Stand-in for the Firebase SDK (Firestore is not served here), written from the app's calls.
// Its documents are the firestore section of the local store (com.google.firebase.standin).
package com.google.firebase.firestore;

import com.google.firebase.standin.FirebaseStore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final FirebaseStore store;

    private FirebaseFirestore(FirebaseStore store) {
        this.store = store;
    }

    /** One instance per app start, as the SDK keeps one per app. */
    public static synchronized FirebaseFirestore getInstance() {
        FirebaseStore store = FirebaseStore.get();
        if (instance == null || instance.store != store) {
            instance = new FirebaseFirestore(store);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(store, collectionPath);
    }
}
