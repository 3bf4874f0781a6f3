// Stand-in for the Firebase SDK (Remote Config and Firestore are not served here), written from
// the app's calls: the store on this machine that the stand-in answers from, and its write API.
package com.google.firebase.standin;

import android.app.Application;
import android.util.AtomicFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The JSON file files/firebase-store.json of the app, read again whenever its time or size
 * changes: {"remoteConfig": {key: value}, "firestore": {"collection/doc/collection/doc": {field:
 * value}}}. A run or a test fills it through the static set and delete methods, which tell the
 * snapshot listeners at once, or by writing the file, which the next read of the store finds and
 * tells them.
 */
public final class FirebaseStore {
    public static final String REMOTE_CONFIG = "remoteConfig";
    public static final String FIRESTORE = "firestore";

    private static FirebaseStore current;

    private final Application application;
    private final AtomicFile file;
    private final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private JSONObject root;
    private long readModified = -1;
    private long readLength = -1;

    private FirebaseStore(Application application) {
        this.application = application;
        this.file = new AtomicFile(new File(application.getFilesDir(), "firebase-store.json"));
    }

    /**
     * The store of the running app, found through the process's current Application: a host
     * that starts a new app (as Robolectric does for each test) gets a new store.
     */
    public static synchronized FirebaseStore get() {
        Application application;
        try {
            application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Firebase stand-in: no current application", e);
        }
        if (application == null) {
            throw new IllegalStateException("Firebase stand-in: the application has not started");
        }
        if (current == null || current.application != application) {
            current = new FirebaseStore(application);
        }
        return current;
    }

    /** Sets a Remote Config value (a String, Boolean or number); null removes it. */
    public static void setConfigValue(String key, Object value) throws IOException, JSONException {
        get().edit(REMOTE_CONFIG, key, value == null ? null : JSONObject.wrap(value));
    }

    /** Sets the Firestore document at path (as "users/id/playlist/p1") to these fields. */
    public static void setDocument(String path, Map<String, ?> fields) throws IOException, JSONException {
        get().edit(FIRESTORE, path, new JSONObject(fields));
    }

    public static void deleteDocument(String path) throws IOException, JSONException {
        get().edit(FIRESTORE, path, null);
    }

    private void edit(String section, String key, Object value) throws IOException, JSONException {
        synchronized (this) {
            reload();
            JSONObject entries = root.optJSONObject(section);
            if (entries == null) {
                entries = new JSONObject();
                root.put(section, entries);
            }
            entries.put(key, value);
            FileOutputStream out = file.startWrite();
            try {
                out.write(root.toString(2).getBytes(StandardCharsets.UTF_8));
                file.finishWrite(out);
            } catch (IOException e) {
                file.failWrite(out);
                throw e;
            }
            readModified = file.getBaseFile().lastModified();
            readLength = file.getBaseFile().length();
        }
        notifyWatchers();
    }

    /** A copy of one section ({@link #REMOTE_CONFIG} or {@link #FIRESTORE}) as the file holds it now. */
    public JSONObject read(String section) throws IOException, JSONException {
        boolean changed;
        JSONObject entries;
        synchronized (this) {
            changed = reload();
            entries = root.optJSONObject(section);
            entries = entries == null ? new JSONObject() : new JSONObject(entries.toString());
        }
        if (changed) {
            notifyWatchers();
        }
        return entries;
    }

    /** Reads the file if it changed since the last read; true when it changed after a first read. */
    private boolean reload() throws IOException, JSONException {
        File base = file.getBaseFile();
        if (root != null && base.lastModified() == readModified && base.length() == readLength) {
            return false;
        }
        long modified = base.lastModified();
        long length = base.length();
        boolean first = root == null;
        root = base.exists() ? new JSONObject(new String(file.readFully(), StandardCharsets.UTF_8)) : new JSONObject();
        readModified = modified;
        readLength = length;
        return !first;
    }

    /** The watcher runs on the changing thread after each change of the store. */
    public void watch(Runnable watcher) {
        watchers.add(watcher);
    }

    public void unwatch(Runnable watcher) {
        watchers.remove(watcher);
    }

    private void notifyWatchers() {
        for (Runnable watcher : watchers) {
            watcher.run();
        }
    }
}
