// Stand-in for the Firebase SDK (Firestore is not served here), written from the app's calls.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

/** Gets a snapshot, or null and the error that ended the listening. */
public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
