// Stand-in for the Firebase SDK (Firestore is not served here), written from the app's calls.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/** A field of another type than the one asked for reads as null, like a missing one. */
public class DocumentSnapshot {
    private final String id;
    @Nullable
    private final JSONObject fields;

    DocumentSnapshot(String id, @Nullable JSONObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return fields != null;
    }

    @Nullable
    public String getString(String field) {
        Object value = get(field);
        return value instanceof String ? (String) value : null;
    }

    @Nullable
    public Boolean getBoolean(String field) {
        Object value = get(field);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    @Nullable
    public Long getLong(String field) {
        Object value = get(field);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    @Nullable
    public Object get(String field) {
        return fields == null ? null : fields.opt(field);
    }

    /** Id and fields, which tell a changed document from an unchanged one. */
    @Override
    public String toString() {
        return id + "=" + fields;
    }
}
