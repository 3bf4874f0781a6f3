/*
 * Immutable value holding keyboard settings: capitalization, auto-correct, keyboard type and IME
 * action, built from two ints and a flag mask. equals, hashCode and toString read the same four
 * fields. equals and toString pass the int fields to the KeyboardCapitalization, KeyboardType and
 * ImeAction helpers.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class KeyboardOptions {

    /**
     * Flags 31 set bits 2, 4 and 8, so Default has autoCorrect true, keyboardType 1, imeAction 1
     * and capitalization 0.
     */
    public static final KeyboardOptions Default = new KeyboardOptions(0, 0, 31);

    public final int capitalization;

    public final boolean autoCorrect;

    public final int keyboardType;

    public final int imeAction;

    // flags: bit 2 turns autoCorrect on, bits 4 and 8 replace keyboardType and imeAction with 1
    public KeyboardOptions(int keyboardType, int imeAction, int flags) {
        boolean autoCorrect = (flags & 2) != 0;
        if ((flags & 4) != 0) {
            keyboardType = 1;
        }
        if ((flags & 8) != 0) {
            imeAction = 1;
        }
        // No constructor argument reaches capitalization, so every instance holds 0.
        this.capitalization = 0;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardOptions)) {
            return false;
        }
        KeyboardOptions w = (KeyboardOptions) other;

        int vw = w.capitalization;
        if (!KeyboardCapitalization.equalsImpl(this.capitalization, vw)) {
            return false;
        }
        if (this.autoCorrect != w.autoCorrect) {
            return false;
        }
        if (!KeyboardType.equalsImpl(this.keyboardType, w.keyboardType)) {
            return false;
        }
        if (!ImeAction.equalsImpl(this.imeAction, w.imeAction)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier and uses 1231 or 1237 for the boolean,
        // as Boolean.hashCode does. For Default the steps are 0, then (0*31+1231)*31 = 38161, then
        // (38161+1)*31 = 1183022, then (1183022+1)*31 = 36673713.
        int result = this.capitalization;

        if (result != 0) {
            result = Integer.hashCode(result);
        }
        int i3 = ((result * 31) + (this.autoCorrect ? 1231 : 1237)) * 31;
        int i4 = this.keyboardType;

        if (i4 != 0) {
            i4 = Integer.hashCode(i4);
        }
        result = (i3 + i4) * 31;
        i4 = this.imeAction;

        if (i4 == 0) {
            i4 = 0;
        } else {
            i4 = Integer.hashCode(i4);
        }
        return (result + i4) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("KeyboardOptions(capitalization=");
        stringBuilder.append(KeyboardCapitalization.toStringImpl(this.capitalization));
        stringBuilder.append(", autoCorrect=");
        stringBuilder.append(this.autoCorrect);
        stringBuilder.append(", keyboardType=");
        stringBuilder.append(KeyboardType.toStringImpl(this.keyboardType));
        stringBuilder.append(", imeAction=");
        stringBuilder.append(ImeAction.toStringImpl(this.imeAction));
        stringBuilder.append(", platformImeOptions=");
        // Appending a null String writes the text null, so platformImeOptions always prints as
        // null.
        stringBuilder.append((String) null);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
