/*
 * Holds the outcome of a security check: a safe flag, a list of threat strings and a clone flag.
 * It has value-style equality, hashing and text form. The fields are set once by the constructor,
 * which takes threats first.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SecurityResult {
    public final boolean safe;
    public final List<String> threats;
    public final boolean isClone;

    public SecurityResult(List<String> threats, boolean safe, boolean isClone) {
        this.safe = safe;
        this.threats = threats;
        this.isClone = isClone;
    }

    /**
     * Equal only when safe, threats and isClone all match; threats goes through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecurityResult)) {
            return false;
        }
        SecurityResult other = (SecurityResult) o;
        if (safe != other.safe) {
            return false;
        }
        if (!Intrinsics.areEqual(threats, other.threats)) {
            return false;
        }
        return isClone == other.isClone;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, matching Boolean.hashCode. The safe
        // value is scaled by 31 and combined with threats through HashCodeUtils.combine, and then
        // the isClone value is added.
        int result = (safe ? 1231 : 1237) * 31;
        return HashCodeUtils.combine(threats, result, 31) + (isClone ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SecurityResult(safe=" + safe + ", threats=" + threats + ", isClone=" + isClone + ")";
    }
}
