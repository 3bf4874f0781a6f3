/*
 * Models the series browse screen as Loading, Error or Success. Success holds everything the
 * screen shows: categories, the series list, the latest list, the selected category, the search
 * text, favorite ids, locked category ids, recently watched ids, a highlighted category and a
 * full-sync flag. Each variant compares and hashes by content, so a state rebuilt with identical
 * data equals the previous one. Loading is a shared instance and Error has no fields, so all
 * instances of either type compare equal.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.Series;

import java.util.List;
import java.util.Set;

import unnamed.HashCodeUtils;
import kotlin.jvm.internal.Intrinsics;

public interface SeriesUiState {

    @StabilityInferred(parameters = 1)
    public static final class Loading implements SeriesUiState {
        /**
         * Shared instance to reuse; equals still accepts any Loading instance.
         */
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 208010853;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Error implements SeriesUiState {

        /**
         * Every Error equals every other Error, because after the type test the only remaining
         * check compares null with null.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            return true;
        }

        // The message is always null here, so it hashes as 0, consistent with equals.
        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return "Error(message=null)";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Success implements SeriesUiState {
        public final List<Category> categories;
        public final List<Series> series;
        public final List<Series> latest;
        /**
         * May be null; equals treats null as a distinct value and hashCode adds 0 for it.
         */
        public final String selectedCategoryId;
        /**
         * Checked non-null in the constructor, so it is never null.
         */
        public final String searchQuery;
        public final Set<Integer> favoriteIds;
        public final Set<String> lockedCategoryIds;
        public final List<Integer> recentlyWatchedIds;
        /**
         * May be null, handled the same way as selectedCategoryId in equals and hashCode.
         */
        public final String highlightedCategoryId;
        public final boolean isFullSyncing;

        public Success(List<Category> categories, List<Series> series, List<Series> latest, String selectedCategoryId,
                String searchQuery, Set<Integer> favoriteIds, Set<String> lockedCategoryIds,
                List<Integer> recentlyWatchedIds, String highlightedCategoryId, boolean isFullSyncing) {
            // Only these four parameters are null-checked, and a null one throws here. categories
            // is not checked, yet hashCode calls categories.hashCode() directly, so callers must
            // pass a non-null list.
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
            Intrinsics.checkNotNullParameter(lockedCategoryIds, "lockedCategoryIds");
            Intrinsics.checkNotNullParameter(recentlyWatchedIds, "recentlyWatchedIds");
            // Collections are stored as passed, without copying, so later changes to those objects
            // show up in equals, hashCode and toString.
            this.categories = categories;
            this.series = series;
            this.latest = latest;
            this.selectedCategoryId = selectedCategoryId;
            this.searchQuery = searchQuery;
            this.favoriteIds = favoriteIds;
            this.lockedCategoryIds = lockedCategoryIds;
            this.recentlyWatchedIds = recentlyWatchedIds;
            this.highlightedCategoryId = highlightedCategoryId;
            this.isFullSyncing = isFullSyncing;
        }

        public final List<Series> getSeries() {
            return this.series;
        }

        @Override
        public final int hashCode() {
            // Each step adds the next field's hash to the running value and multiplies by 31, in
            // field declaration order, so reordering fields changes every hash.
            int categoriesHash = this.categories.hashCode() * 31;
            int seriesHash = HashCodeUtils.combine(this.series, categoriesHash, 31);
            int latestHash = HashCodeUtils.combine(this.latest, seriesHash, 31);
            String selectedCategoryId = this.selectedCategoryId;
            // A null selected id adds 0 instead of throwing.
            int selectedHash = (latestHash + (selectedCategoryId == null ? 0 : selectedCategoryId.hashCode())) * 31;
            int queryHash = HashCodeUtils.combine(this.searchQuery, selectedHash, 31);
            int favoritesHash = (this.favoriteIds.hashCode() + queryHash) * 31;
            int lockedHash = (this.lockedCategoryIds.hashCode() + favoritesHash) * 31;
            int recentHash = HashCodeUtils.combine(this.recentlyWatchedIds, lockedHash, 31);
            String highlightedCategoryId = this.highlightedCategoryId;
            // The last term adds 1231 for true and 1237 for false, the same values
            // Boolean.hashCode uses, so two states differing only in the sync flag hash 6 apart.
            return (recentHash + (highlightedCategoryId != null ? highlightedCategoryId.hashCode() : 0)) * 31
                    + (this.isFullSyncing ? 1231 : 1237);
        }

        public final List<Series> getLatest() {
            return this.latest;
        }

        public final String getSelectedCategoryId() {
            return this.selectedCategoryId;
        }

        public final List<Integer> getRecentlyWatchedIds() {
            return this.recentlyWatchedIds;
        }

        public final boolean isFullSyncing() {
            return this.isFullSyncing;
        }

        public final List<Category> getCategories() {
            return this.categories;
        }

        public final Set<Integer> getFavoriteIds() {
            return this.favoriteIds;
        }

        public final Set<String> getLockedCategoryIds() {
            return this.lockedCategoryIds;
        }

        /**
         * Fields are compared in declaration order, and the first difference ends the check. Lists
         * must hold equal elements in the same order, while set equality ignores order.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success that = (Success) other;
            if (!Intrinsics.areEqual(this.categories, that.categories)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.series, that.series)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.latest, that.latest)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedCategoryId, that.selectedCategoryId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.searchQuery, that.searchQuery)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.favoriteIds, that.favoriteIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lockedCategoryIds, that.lockedCategoryIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.recentlyWatchedIds, that.recentlyWatchedIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.highlightedCategoryId, that.highlightedCategoryId)) {
                return false;
            }
            // The flag is a primitive, so it is compared with == rather than areEqual.
            return this.isFullSyncing == that.isFullSyncing;
        }

        @Override
        public final String toString() {
            // Lists all ten fields in declaration order, with null ids printed as null.
            return "Success(categories=" + this.categories + ", series=" + this.series + ", latest=" + this.latest
                    + ", selectedCategoryId=" + this.selectedCategoryId + ", searchQuery=" + this.searchQuery
                    + ", favoriteIds=" + this.favoriteIds + ", lockedCategoryIds=" + this.lockedCategoryIds
                    + ", recentlyWatchedIds=" + this.recentlyWatchedIds + ", highlightedCategoryId="
                    + this.highlightedCategoryId + ", isFullSyncing=" + this.isFullSyncing + ")";
        }
    }
}
