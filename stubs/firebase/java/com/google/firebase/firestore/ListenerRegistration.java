// Stand-in for the Firebase SDK (Firestore is not served here), written from the app's calls.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Detaches the listener: no snapshot reaches it afterwards. */
    void remove();
}
