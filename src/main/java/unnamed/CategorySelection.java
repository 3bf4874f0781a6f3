/*
 * Immutable value that bundles an optional category id with a query string, a set and a list of
 * integer ids, and a loaded flag, and gives it value-based equality, hashing and a readable
 * string. The constructor rejects a null query, favs or recent, but catId may be null. equals and
 * hashCode read the same five fields, so two selections that are equal also hash alike.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class CategorySelection {
    public final List<Integer> recent;
    public final Set<Integer> favs;
    public final String query;
    public final String catId;
    public final boolean fullyLoaded;

    /**
     * Intrinsics.checkNotNullParameter throws when its argument is null, so only catId can arrive
     * as null. The collections are stored as given.
     */
    public CategorySelection(
        String catId,
        String query,
        Set<Integer> favs,
        List<Integer> recent,
        boolean fullyLoaded
    ) {
        Intrinsics.checkNotNullParameter(
            query, "query"
        );
        Intrinsics.checkNotNullParameter(favs, "favs");
        Intrinsics.checkNotNullParameter(
            recent, "recent"
        );
        this.catId = catId;
        this.query = query;
        this.favs = favs;
        this.recent = recent;
        this.fullyLoaded = fullyLoaded;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        // Intrinsics.areEqual treats two nulls as equal, so two selections that both lack a catId
        // can still match.
        if (other instanceof CategorySelection) {
            CategorySelection categorySelection =
                    (CategorySelection) other;
            return Intrinsics.areEqual(
                this.catId,
                categorySelection.catId
            )
                && Intrinsics.areEqual(
                query,
                categorySelection.query
            )
                && Intrinsics.areEqual(
                this.favs, categorySelection.favs
            )
                && Intrinsics.areEqual(
                this.recent, categorySelection.recent
            )
                && this.fullyLoaded
                == categorySelection.fullyLoaded;
        }
        return false;
    }

    public final int hashCode() {
        String str = this.catId;
        // A null catId adds 0 to the hash, in the same way equals accepts two null ids.
        int hashCode = str == null
            ? 0 : str.hashCode();
        // Each field's hash is folded in through a running value that is multiplied by 31 between
        // fields, in the order catId, query, favs, recent, fullyLoaded.
        int hashCode2 = (
            (HashCodeUtils.combine(
                this.query, hashCode * 31, 31
            ) + this.favs.hashCode())
        ) * 31;
        List<Integer> list = this.recent;
        return HashCodeUtils.combine(
            list, hashCode2, 31
        )
            + (
            this.fullyLoaded ?
                1231 : 1237
        );
    }

    public final String toString() {
        return "CatSel(catId="
            + this.catId
            + ", query=" + this.query
            + ", favs=" + this.favs
            + ", recent=" + this.recent
            + ", fullyLoaded=" + this.fullyLoaded
            + ")";
    }
}
