/*
 * Immutable value record for one entry with a kind, id, title, count, icon and locked flag;
 * equals, hashCode and toString all cover the same six fields, so entries with identical fields
 * are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VodEntry {
    public final String kind;
    public final String id;
    public final String title;
    public final int count;
    public final String icon;
    public final boolean locked;

    /**
     * Title and icon must not be null, or checkNotNullParameter throws before any field is set;
     * kind and id may be null.
     */
    public VodEntry(String kind, String id, String title, int count, String icon, boolean locked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(icon, "icon");

        this.kind = kind;
        this.id = id;
        this.title = title;
        this.count = count;
        this.icon = icon;
        this.locked = locked;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VodEntry)) {
            return false;
        }
        final VodEntry vodSbEntry = (VodEntry)o;
        // Intrinsics.areEqual treats two nulls as equal, so two entries that both lack a kind or
        // an id can still match.
        if (!Intrinsics.areEqual(this.kind, vodSbEntry.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, vodSbEntry.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, vodSbEntry.title)) {
            return false;
        }
        if (this.count != vodSbEntry.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, vodSbEntry.icon)) {
            return false;
        }
        if (this.locked != vodSbEntry.locked) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null kind contributes 0 to the hash, like id.
        final int hashCode = this.kind == null ? 0 : this.kind.hashCode();
        final String id = this.id;
        int hashCode2;
        if (id == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = id.hashCode();
        }
        // Fields are folded in declaration order with a multiplier of 31; with null kind and id,
        // the seed handed to combine for the title is (0 * 31 + 0) * 31 = 0.
        final int titleHash = HashCodeUtils.combine(this.title, (hashCode * 31 + hashCode2) * 31, 31);
        final int count = this.count;
        final int iconHash = HashCodeUtils.combine(this.icon, (titleHash + count) * 31, 31);
        int lockedHash;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        if (this.locked) {
            lockedHash = 1231;
        }
        else {
            lockedHash = 1237;
        }
        return iconHash + lockedHash;
    }

    @Override
    public final String toString() {
        return "VodSbEntry(kind=" + this.kind + ", id=" + this.id + ", title=" + this.title + ", count=" + this.count + ", icon=" + this.icon + ", locked=" + this.locked + ")";
    }
}
