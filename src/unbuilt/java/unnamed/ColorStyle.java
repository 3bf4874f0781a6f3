/*
 * Wraps one long value as a u63 style and throws IllegalArgumentException when the value equals
 * qd.dwc. ulov returns the stored value. vdok and toString derive their results from it through
 * qd, equality compares two values with qd.vdok, and hashCode comes from ed3.dwc.
 */
package unnamed;

public final class ColorStyle implements u63 {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        if (value == qd.dwc) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.".toString());
        }
    }

    @Override
    public long ulov() {
        return this.value;
    }

    @Override
    public float vdok() {
        return qd.obltqeai(this.value);
    }

    @Override
    public g7 obltqeai() {
        // Always returns null for this style.
        return null;
    }

    @Override
    public u63 vdb(u63 other) {
        return dx.ulov(this, other);
    }

    @Override
    public u63 klgyny(Function0 fallback) {
        // Returns this style unless it equals u63.vdb.ulov, in which case fallback is invoked and
        // its result is returned instead.
        return !Intrinsics.areEqual(this, u63.vdb.ulov) ? this : (u63) fallback.invoke();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStyle)) {
            return false;
        }
        return qd.vdok(this.value, ((ColorStyle) obj).value);
    }

    public int hashCode() {
        int i = qd.ptrflnk;
        return ed3.dwc(this.value);
    }

    public String toString() {
        return "ColorStyle(value=" + qd.hrjrbb(this.value) + ')';
    }
}
