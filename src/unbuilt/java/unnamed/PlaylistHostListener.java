/*
 * Firestore listener that turns each query snapshot into a map from document id to its "host"
 * field and publishes that map to the view model's templateUrls. A null snapshot is ignored, and
 * the exception argument is never read.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel;

import java.util.LinkedHashMap;

public final class PlaylistHostListener implements EventListener {
    public final PlaylistsViewModel viewModel;

    public PlaylistHostListener(PlaylistsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        if (snapshot != null) {
            Iterable iterable = snapshot.getDocuments();
            Intrinsics.checkNotNullExpressionValue(iterable, "getDocuments(...)");
            // The capacity is whatever MapCapacity.forSize returns for the document count, raised
            // to at least 16; for example, a small result still gets 16.
            int capacity = MapCapacity.forSize(CollectionSizes.sizeOf(iterable));
            if (capacity < 16) {
                capacity = 16;
            }
            // Maps each document id to its "host" value, empty when absent.
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            for (DocumentSnapshot documentSnapshot : (Iterable<DocumentSnapshot>) iterable) {
                String id = documentSnapshot.getId();
                String str = documentSnapshot.getString("host");
                if (str == null) {
                    str = "";
                }
                // LinkedHashMap keeps the snapshot's document order; a repeated id would overwrite
                // its earlier entry.
                linkedHashMap.put(id, str);
            }
            // Each event replaces the whole published map, so documents that were removed drop
            // out.
            this.viewModel.templateUrls.setValue(linkedHashMap);
        }
    }
}
