// Stand-in for the Firebase SDK (Remote Config is not served here), written from the app's calls:
// its "server" is the remoteConfig section of the local store (com.google.firebase.standin).
package com.google.firebase.remoteconfig;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.standin.FirebaseStore;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A fetch copies the stored values, at most once per minimum fetch interval; activation makes the
 * fetched values what the getters answer. A key without an active value answers its default from
 * setDefaultsAsync, else "" or false.
 */
public class FirebaseRemoteConfig {
    static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 3600;

    private static FirebaseRemoteConfig instance;

    private final FirebaseStore store;
    private long minimumFetchIntervalInSeconds = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private long fetchedAt;
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig(FirebaseStore store) {
        this.store = store;
    }

    /** One instance per app start, as the SDK keeps one per app. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseStore store = FirebaseStore.get();
        if (instance == null || instance.store != store) {
            instance = new FirebaseRemoteConfig(store);
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults; each value is kept in its text form, as the getters read it. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> texts = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            texts.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        this.defaults = texts;
        return Tasks.forResult(null);
    }

    /** Answers true when this call activated newly fetched values, false when they were active. */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = SystemClock.elapsedRealtime();
        if (fetched == null || now - fetchedAt >= minimumFetchIntervalInSeconds * 1000) {
            try {
                JSONObject values = store.read(FirebaseStore.REMOTE_CONFIG);
                Map<String, String> texts = new HashMap<>();
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    texts.put(key, String.valueOf(values.get(key)));
                }
                fetched = texts;
                fetchedAt = now;
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        if (fetched == active) {
            return Tasks.forResult(false);
        }
        active = fetched;
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }
}
