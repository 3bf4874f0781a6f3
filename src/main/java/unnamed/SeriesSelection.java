/*
 * Value class with final fields for a category id, a query string, favorite and recent integer
 * collections, and a fully-loaded flag. It compares field by field, hashes in a way consistent
 * with that comparison, and has a readable string form. The constructor rejects a null query,
 * favorites or recent, but accepts a null category id, and both equals and hashCode handle that
 * null.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesSelection {
    public final String categoryId;
    public final boolean fullyLoaded;
    public final Set<Integer> favorites;
    public final String query;
    public final List<Integer> recent;

    /**
     * The null checks run before any assignment, so a bad argument fails before a half-built
     * object exists; cat is not checked and may be null.
     */
    public SeriesSelection(String cat, String query, Set<Integer> favs, List<Integer> recent, boolean fullyLoaded) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(favs, "favs");
        Intrinsics.checkNotNullParameter(recent, "recent");
        this.categoryId = cat;
        this.query = query;
        this.favorites = favs;
        this.recent = recent;
        this.fullyLoaded = fullyLoaded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesSelection)) {
            return false;
        }
        SeriesSelection other = (SeriesSelection) obj;
        String _categoryId = other.categoryId;
        if (!Intrinsics.areEqual(this.categoryId, _categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, other.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorites, other.favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recent, other.recent)) {
            return false;
        }
        return this.fullyLoaded == other.fullyLoaded;
    }

    @Override
    public final int hashCode() {
        String str = this.categoryId;
        // A null category id contributes 0, which fits equals, where two null ids compare equal.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        int withQuery = HashCodeUtils.combine(this.query, result, 31);
        int withFavorites = (this.favorites.hashCode() + withQuery) * 31;
        // The flag adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses;
        // any field added to equals must also be folded in here.
        return HashCodeUtils.combine(this.recent, withFavorites, 31) + (this.fullyLoaded ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SeriesSel(catId=" + this.categoryId + ", query=" + this.query + ", favs=" + this.favorites + ", recent=" + this.recent + ", fullyLoaded=" + this.fullyLoaded + ")";
    }
}
