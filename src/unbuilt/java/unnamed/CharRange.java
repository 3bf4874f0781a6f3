package unnamed;

public final class CharRange extends CharSpan implements ClosedSpan<Character> {
    public CharRange(char start, char endInclusive) {
        super(start, endInclusive);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CharRange) {
            CharRange range = (CharRange) other;
            // Any two empty ranges are equal.
            if (RuntimeChecks.compare(this.first, this.last) > 0 && RuntimeChecks.compare(range.first, range.last) > 0) {
                return true;
            } else {
                return this.first == range.first && this.last == range.last;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return RuntimeChecks.compare(this.first, this.last) > 0 ? -1 : (this.first * 31 + this.last);
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    static {
        new CharRange('\u0001', '\u0000');
    }
}
