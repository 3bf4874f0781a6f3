/*
 * Models the VOD list screen as one of three states: Error, Loading, or Success. Success carries
 * everything the list shows. Loading is a shared singleton and Error carries no data. Success is
 * an immutable value whose equals and hashCode cover all eleven fields in declaration order, so
 * two snapshots with the same content compare equal. A state holder can use that equality to drop
 * a repeated emission.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.VodStream;

import java.util.List;
import java.util.Set;

import unnamed.HashCodeUtils;
import kotlin.jvm.internal.Intrinsics;

public interface VodListState {

    /**
     * Every Error equals every other Error and hashes to 0, so errors cannot be told apart by
     * value. toString always reports a null message.
     */
    @StabilityInferred(parameters = 1)
    final class Error implements VodListState {
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VodListState.Error)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "Error(message=null)";
        }
    }

    @StabilityInferred(parameters = 1)
    final class Loading implements VodListState {
        /**
         * A single shared instance. equals still accepts any other Loading object, since it checks
         * only the type.
         */
        public static final VodListState.Loading INSTANCE = new VodListState.Loading();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VodListState.Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash, which keeps hashCode consistent with all Loading objects being equal.
            return -1296796237;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    @StabilityInferred(parameters = 0)
    final class Success implements VodListState {
        public final List<Category> categories;
        public final List<VodStream> streams;
        public final List<VodStream> latest;
        /**
         * Nullable. Both equals and hashCode treat null as a value, and null hashes to 0.
         */
        public final String selectedCategoryId;
        public final String searchQuery;
        public final Set<Integer> favoriteIds;
        public final Set<String> lockedCategoryIds;
        public final List<Integer> recentlyWatchedIds;
        /**
         * Nullable in the same way as selectedCategoryId.
         */
        public final String highlightedCategoryId;
        public final boolean isSyncingCategory;
        public final boolean isFullSyncing;

        public Success(List<Category> categories, List<VodStream> streams, List<VodStream> latest,
                String selectedCategoryId, String searchQuery, Set<Integer> favoriteIds,
                Set<String> lockedCategoryIds, List<Integer> recentlyWatchedIds, String highlightedCategoryId,
                boolean isSyncingCategory, boolean isFullSyncing) {
            this.categories = categories;
            this.streams = streams;
            this.latest = latest;
            this.selectedCategoryId = selectedCategoryId;
            this.searchQuery = searchQuery;
            this.favoriteIds = favoriteIds;
            this.lockedCategoryIds = lockedCategoryIds;
            this.recentlyWatchedIds = recentlyWatchedIds;
            this.highlightedCategoryId = highlightedCategoryId;
            this.isSyncingCategory = isSyncingCategory;
            this.isFullSyncing = isFullSyncing;
        }

        @Override
        public final int hashCode() {
            // Uses the usual 31-multiplier chain in field order: each step folds in one field and
            // multiplies by 31. categories, favoriteIds and lockedCategoryIds have their hashCode
            // called with no null check, so they must be non-null.
            int result = categories.hashCode() * 31;
            int withStreams = HashCodeUtils.combine(streams, result, 31);
            int withLatest = HashCodeUtils.combine(latest, withStreams, 31);
            String selectedCategoryId = this.selectedCategoryId;
            // Example: with a null selectedCategoryId this step gives withLatest * 31.
            int withSelected = (withLatest + (selectedCategoryId == null ? 0 : selectedCategoryId.hashCode())) * 31;
            int withQuery = HashCodeUtils.combine(searchQuery, withSelected, 31);
            int withFavorites = (favoriteIds.hashCode() + withQuery) * 31;
            int withLocked = (lockedCategoryIds.hashCode() + withFavorites) * 31;
            int withRecent = HashCodeUtils.combine(recentlyWatchedIds, withLocked, 31);
            String highlightedCategoryId = this.highlightedCategoryId;
            // The booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode
            // uses.
            return ((withRecent + (highlightedCategoryId != null ? highlightedCategoryId.hashCode() : 0)) * 31
                    + (isSyncingCategory ? 1231 : 1237)) * 31 + (isFullSyncing ? 1231 : 1237);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VodListState.Success)) {
                return false;
            }
            // Fields are compared in declaration order, stopping at the first difference.
            // Intrinsics.areEqual treats two nulls as equal.
            VodListState.Success other = (VodListState.Success) o;
            List<Category> otherCategories = other.categories;
            if (!Intrinsics.areEqual(categories, otherCategories)) {
                return false;
            }
            if (!Intrinsics.areEqual(streams, other.streams)) {
                return false;
            }
            if (!Intrinsics.areEqual(latest, other.latest)) {
                return false;
            }
            if (!Intrinsics.areEqual(selectedCategoryId, other.selectedCategoryId)) {
                return false;
            }
            if (!Intrinsics.areEqual(searchQuery, other.searchQuery)) {
                return false;
            }
            if (!Intrinsics.areEqual(favoriteIds, other.favoriteIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(lockedCategoryIds, other.lockedCategoryIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(recentlyWatchedIds, other.recentlyWatchedIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(highlightedCategoryId, other.highlightedCategoryId)) {
                return false;
            }
            if (isSyncingCategory != other.isSyncingCategory) {
                return false;
            }
            return isFullSyncing == other.isFullSyncing;
        }

        @Override
        public final String toString() {
            // Lists every field in declaration order.
            return "Success(categories=" + categories + ", streams=" + streams + ", latest=" + latest
                    + ", selectedCategoryId=" + selectedCategoryId + ", searchQuery=" + searchQuery + ", favoriteIds="
                    + favoriteIds + ", lockedCategoryIds=" + lockedCategoryIds + ", recentlyWatchedIds="
                    + recentlyWatchedIds + ", highlightedCategoryId=" + highlightedCategoryId + ", isSyncingCategory="
                    + isSyncingCategory + ", isFullSyncing=" + isFullSyncing + ")";
        }
    }
}
