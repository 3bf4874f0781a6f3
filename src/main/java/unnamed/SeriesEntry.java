/*
 * Immutable holder for one series entry. Equality compares all six fields, the hash combines all
 * six, and toString prints them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** One series entry with its kind, id, title, item count, icon and lock state. */
public final class SeriesEntry {
    public final String type;
    public final String id;
    public final String title;
    public final int count;
    public final String icon;
    public final boolean locked;

    public SeriesEntry(String type, String id, String title, int count, String icon, boolean locked) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.count = count;
        this.icon = icon;
        this.locked = locked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesEntry)) return false;
        SeriesEntry that = (SeriesEntry) other;
        // Intrinsics.areEqual accepts nulls, so equals works even when string fields are null.
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.count != that.count) return false;
        if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
        return this.locked == that.locked;
    }

    @Override
    public int hashCode() {
        // Only id is null-checked here; a null type, title or icon throws NullPointerException.
        // The boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        return ((((((this.type.hashCode() * 31 + (this.id == null ? 0 : this.id.hashCode())) * 31
                + this.title.hashCode()) * 31 + this.count) * 31
                + this.icon.hashCode()) * 31) + (this.locked ? 1231 : 1237));
    }

    @Override
    public String toString() {
        return "SeriesSbEntry(kind=" + this.type + ", id=" + this.id + ", title=" + this.title
                + ", count=" + this.count + ", icon=" + this.icon + ", locked=" + this.locked + ")";
    }
}
