/*
 * Finds whole-word ranges before or after a text offset, where a word is a run of letter or digit
 * code points and candidate positions come from a BreakIterator. setText must run first and needs
 * breakIterator to be assigned already. Otherwise any lookup that reaches the iterator throws the
 * uninitialized-property exception named impl.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.text.BreakIterator;

@StabilityInferred(parameters = 0)
public final class TextBoundaryFinder extends TextSegmentIterator {
    public static TextBoundaryFinder instance;
    public BreakIterator breakIterator;

    public final boolean isWordChar(int index) {
        // Indexes are UTF-16 char positions; an index out of range counts as a non-word character
        // rather than throwing.
        if (index < 0 || index >= this.getText().length()) {
            return false;
        }
        final int codePoint = this.getText().codePointAt(index);
        return Character.isLetterOrDigit(codePoint);
    }

    public final boolean isWordEnd(int index) {
        return index > 0 && this.isWordChar(index - 1) && (index == this.getText().length() || !this.isWordChar(index));
    }

    public final void setText(final String text) {
        // The text is stored before the iterator check, so a missing iterator leaves the new text
        // in place when the exception is thrown.
        this.text = text;
        BreakIterator breakIterator = this.breakIterator;
        if (breakIterator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
        }
        breakIterator.setText(text);
    }

    @Override
    public final int[] following(int offset) {
        if (this.getText().length() <= 0) {
            return null;
        }
        if (offset >= this.getText().length()) {
            return null;
        }
        int start = offset;
        if (offset < 0) {
            start = 0;
        }
        // Steps forward through break boundaries until start sits on a word character; running out
        // of boundaries yields null.
        while (!this.isWordChar(start)) {
            if (this.isWordChar(start)
                    && (start == 0
                    || !this.isWordChar(start - 1))) {
                break;
            }
            BreakIterator breakIterator = this.breakIterator;
            if (breakIterator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("impl");
                throw null;
            }
            start = breakIterator.following(start);
            if (start == -1) {
                return null;
            }
        }
        BreakIterator breakIterator2 = this.breakIterator;
        if (breakIterator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
        }
        final int end = breakIterator2.following(start);
        // In "hi there" from offset 2, with boundaries at 3 and 8, start moves to 3, end is 8 and
        // the range 3..8 is returned; an end that does not close a word gives null.
        if (end != -1 && this.isWordEnd(end)) {
            return this.getRange(start, end);
        }
        return null;
    }

    @Override
    public final int[] preceding(int offset) {
        final int length = this.getText().length();
        if (length <= 0) {
            return null;
        }
        if (offset <= 0) {
            return null;
        }
        int end = offset;
        if (offset > length) {
            end = length;
        }
        // Steps back through boundaries until the character before end is a word character.
        while (end > 0 && !this.isWordChar(end - 1)) {
            if (this.isWordEnd(end)) {
                break;
            }
            final BreakIterator breakIterator = this.breakIterator;
            if (breakIterator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("impl");
                throw null;
            }
            end = breakIterator.preceding(end);
            if (end == -1) {
                return null;
            }
        }
        final BreakIterator breakIterator2 = this.breakIterator;
        if (breakIterator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
        }
        final int start = breakIterator2.preceding(end);
        // The range is returned only when start opens a word, meaning it is a word character at 0
        // or after a non-word one; for "hi there" at offset 8 with a boundary at 3, that gives
        // 3..8.
        if (start != -1 && this.isWordChar(start) && (start == 0 || !this.isWordChar(start - 1))) {
            return this.getRange(start, end);
        }
        return null;
    }
}
