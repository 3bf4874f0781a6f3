// Stand-in for the Firebase SDK (Firestore is not served here), written from the app's calls.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

import com.google.firebase.standin.FirebaseStore;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The documents right under one collection path, by id or by one field. */
public class Query {
    final FirebaseStore store;
    final String path;
    @Nullable
    private final String orderField;

    Query(FirebaseStore store, String path, @Nullable String orderField) {
        this.store = store;
        this.path = path;
        this.orderField = orderField;
    }

    /** Ascending by the field, then by id; as in Firestore, documents without it are left out. */
    public Query orderBy(String field) {
        return new Query(store, path, field);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return new SnapshotRegistration<>(store, this::snapshot, listener);
    }

    private QuerySnapshot snapshot(JSONObject documents) {
        String prefix = path + "/";
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Iterator<String> paths = documents.keys(); paths.hasNext(); ) {
            String documentPath = paths.next();
            JSONObject fields = documents.optJSONObject(documentPath);
            if (fields != null && documentPath.startsWith(prefix) && documentPath.indexOf('/', prefix.length()) < 0) {
                DocumentSnapshot document = new DocumentSnapshot(documentPath.substring(prefix.length()), fields);
                if (orderField == null || document.get(orderField) != null) {
                    found.add(document);
                }
            }
        }
        found.sort((a, b) -> {
            int order = orderField == null ? 0 : compareValues(a.get(orderField), b.get(orderField));
            return order != 0 ? order : a.getId().compareTo(b.getId());
        });
        return new QuerySnapshot(found);
    }

    /** Firestore's order across types: null, booleans, numbers, strings, then the rest as text. */
    private static int compareValues(Object a, Object b) {
        int order = Integer.compare(typeRank(a), typeRank(b));
        if (order != 0) {
            return order;
        } else if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        } else if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int typeRank(Object value) {
        return value == JSONObject.NULL ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }
}
