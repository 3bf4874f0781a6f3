/*
 * Immutable value holding keyboard settings for text input: single-line mode, capitalization,
 * auto-correct, keyboard type and IME action. The three int codes are compared and printed through
 * their own helper classes.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class ImeOptions {
    /**
     * Default settings: multi-line, capitalization code 0, auto-correct on, and keyboard type and
     * action codes of 1.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1);
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImeOptions)) {
            return false;
        }
        ImeOptions imeOptions = (ImeOptions) obj;
        // Int codes are compared through each code's equal helper rather than with ==.
        if (this.singleLine != imeOptions.singleLine || !CapitalizationModes.equal(this.capitalization, imeOptions.capitalization) || this.autoCorrect != imeOptions.autoCorrect || !KeyboardTypes.equal(this.keyboardType, imeOptions.keyboardType) || !ImeActions.equal(this.imeAction, imeOptions.imeAction)) {
            return false;
        }
        imeOptions.getClass();
        // Platform-specific options are always null, compared for completeness.
        if (!ObjectChecks.areEqual(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237, and the final multiply by 31 adds a zero term for the
        // platform options. For DEFAULT the product reaches 35450933500, which wraps in int
        // arithmetic to 1091195132.
        return (((((((((this.singleLine ? 1231 : 1237) * 31) + this.capitalization) * 31) + (this.autoCorrect ? 1231 : 1237)) * 31) + this.keyboardType) * 31) + this.imeAction) * 31;
    }

    @Override
    public final String toString() {
        // Codes are printed through the describe helpers, and platformImeOptions always prints as
        // null.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + CapitalizationModes.describe(this.capitalization) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + KeyboardTypes.describe(this.keyboardType) + ", imeAction=" + ImeActions.describe(this.imeAction) + ", platformImeOptions=" + ((Object) null) + ')';
    }
}
