/*
 * Describes the live screen's load state: a Loading singleton, an Error with no payload, and a
 * Success snapshot holding the category and stream lists, the current selection and queries,
 * favorite and locked id sets, and the adult-mode flag. Success behaves as a value: toString,
 * hashCode and equals each cover all ten fields in the same order, so snapshots with equal
 * contents compare equal and hash alike. Adding a field means extending all three methods to keep
 * that contract.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.LiveStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ListHashUtils;
import unnamed.HashCodeUtils;
import kotlin.jvm.internal.Intrinsics;

public interface LiveState {
    /**
     * Has no fields; every Error equals every other and hashes to 0.
     */
    @StabilityInferred(parameters = 1)
    public final class Error implements LiveState {
        @Override
        public final String toString() {
            return "Error(message=null)";
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            return Intrinsics.areEqual((Object) null, null);
        }
    }

    @StabilityInferred(parameters = 1)
    public final class Loading implements LiveState {
        /**
         * Shared instance; any Loading compares equal by type alone.
         */
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof Loading);
        }

        @Override
        public final int hashCode() {
            return -1920223045;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    /**
     * Snapshot of a loaded screen; the constructor stores the given lists and sets by reference.
     */
    @StabilityInferred(parameters = 0)
    public final class Success implements LiveState {
        public final List<Category> categories;
        public final List<LiveStream> streams;
        public final String selectedCategoryId;
        public final String searchQuery;
        public final String streamsQuery;
        public final String streamsCategoryId;
        public final Set<Integer> favoriteIds;
        public final Set<String> lockedCategoryIds;
        public final String highlightedCategoryId;
        public final boolean adultMode;

        public final List<Category> getCategories() {
            return this.categories;
        }

        public final List<LiveStream> getStreams() {
            return this.streams;
        }

        public final String getStreamsQuery() {
            return this.streamsQuery;
        }

        public final String getSelectedCategoryId() {
            return this.selectedCategoryId;
        }

        public final String getHighlightedCategoryId() {
            return this.highlightedCategoryId;
        }

        public Success(ArrayList<Category> categories, List<LiveStream> streams, String selectedCategoryId, String searchQuery, String streamsQuery, Set<Integer> favoriteIds, Set<String> lockedCategoryIds, String highlightedCategoryId, boolean adultMode) {
            // Throws before any field is set if either set is null; both sets are later hashed
            // with no null check.
            Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
            Intrinsics.checkNotNullParameter(lockedCategoryIds, "lockedCategoryIds");
            this.categories = categories;
            this.streams = streams;
            this.selectedCategoryId = selectedCategoryId;
            this.searchQuery = searchQuery;
            this.streamsQuery = streamsQuery;
            // Not a constructor argument: it is set the same way for every instance, so it never
            // tells two snapshots apart in equals.
            this.streamsCategoryId = "";
            this.favoriteIds = favoriteIds;
            this.lockedCategoryIds = lockedCategoryIds;
            this.highlightedCategoryId = highlightedCategoryId;
            this.adultMode = adultMode;
        }

        public Success() {
            throw null;
        }

        @Override
        public final String toString() {
            return "Success(categories=" + this.categories + ", streams=" + this.streams + ", selectedCategoryId=" + this.selectedCategoryId + ", searchQuery=" + this.searchQuery + ", streamsQuery=" + this.streamsQuery + ", streamsCategoryId=" + this.streamsCategoryId + ", favoriteIds=" + this.favoriteIds + ", lockedCategoryIds=" + this.lockedCategoryIds + ", highlightedCategoryId=" + this.highlightedCategoryId + ", adultMode=" + this.adultMode + ")";
        }

        @Override
        public final int hashCode() {
            // Folds fields in declaration order with multiplier 31, starting from categories and
            // then streams; the nullable selected and highlighted ids add 0 when null.
            int result = ListHashUtils.combine(this.streams, this.categories.hashCode() * 31, 31);
            String str = this.selectedCategoryId;
            result = (result + (str == null ? 0 : str.hashCode())) * 31;
            result = HashCodeUtils.combine(this.searchQuery, result, 31);
            result = HashCodeUtils.combine(this.streamsQuery, result, 31);
            result = HashCodeUtils.combine(this.streamsCategoryId, result, 31);
            result = (this.favoriteIds.hashCode() + result) * 31;
            result = (this.lockedCategoryIds.hashCode() + result) * 31;
            String highlighted = this.highlightedCategoryId;
            // The boolean adds 1231 for true and 1237 for false, the standard Boolean hash values,
            // after the last multiply.
            return (result + (highlighted != null ? highlighted.hashCode() : 0)) * 31 + (this.adultMode ? 1231 : 1237);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            // Compares every field, the references with areEqual and adultMode directly; this is
            // the same field set hashCode uses, so equal snapshots always hash alike.
            return Intrinsics.areEqual(this.categories, success.categories) && Intrinsics.areEqual(this.streams, success.streams) && Intrinsics.areEqual(this.selectedCategoryId, success.selectedCategoryId) && Intrinsics.areEqual(this.searchQuery, success.searchQuery) && Intrinsics.areEqual(this.streamsQuery, success.streamsQuery) && Intrinsics.areEqual(this.streamsCategoryId, success.streamsCategoryId) && Intrinsics.areEqual(this.favoriteIds, success.favoriteIds) && Intrinsics.areEqual(this.lockedCategoryIds, success.lockedCategoryIds) && Intrinsics.areEqual(this.highlightedCategoryId, success.highlightedCategoryId) && this.adultMode == success.adultMode;
        }
    }
}
