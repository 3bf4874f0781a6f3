// Stand-in for the Firebase SDK (Firestore is not served here), written from the app's calls.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.standin.FirebaseStore;

import org.json.JSONObject;

/**
 * One snapshot listener: it gets the current snapshot on the main thread when it is added, and a
 * new one after each change of the store that changes its snapshot. A store that cannot be read
 * sends null and the error, and ends the listening.
 */
final class SnapshotRegistration<T> implements ListenerRegistration, Runnable {
    interface Source<T> {
        T snapshot(JSONObject documents);
    }

    private final FirebaseStore store;
    private final Source<T> source;
    private final EventListener<T> listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String delivered;
    private volatile boolean removed;

    SnapshotRegistration(FirebaseStore store, Source<T> source, EventListener<T> listener) {
        this.store = store;
        this.source = source;
        this.listener = listener;
        store.watch(this);
        run();
    }

    @Override
    public void run() {
        T snapshot = null;
        FirebaseFirestoreException error = null;
        try {
            snapshot = source.snapshot(store.read(FirebaseStore.FIRESTORE));
        } catch (Exception e) {
            error = new FirebaseFirestoreException("Could not read the store", e);
        }
        String state = String.valueOf(snapshot);
        synchronized (this) {
            if (removed || (error == null && state.equals(delivered))) {
                return;
            }
            delivered = state;
        }
        if (error != null) {
            store.unwatch(this);
        }
        T value = snapshot;
        FirebaseFirestoreException exception = error;
        mainThread.post(() -> {
            if (!removed) {
                listener.onEvent(value, exception);
            }
        });
    }

    @Override
    public void remove() {
        removed = true;
        store.unwatch(this);
    }
}
