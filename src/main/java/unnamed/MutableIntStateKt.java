/*
 * Static adapters over Compose's MutableIntState. getValue and setValue give boxed Object access.
 * getInt and setInt give primitive access by going through getBoxedInt and assignInt, which call
 * getIntValue and setIntValue.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty;

public final class MutableIntStateKt {
    public static final Object getValue(MutableIntState mutableIntState) {
        return mutableIntState.getValue();
    }

    public static final void setInt(MutableIntState mutableIntState, int i) {
        assignInt(mutableIntState, i);
    }

    public static final void setValue(MutableIntState mutableIntState, Object obj) {
        // The Object must be a Number: any other type throws ClassCastException and null throws
        // NullPointerException. For example, a Long 7 is stored as int 7.
        mutableIntState.setValue(((Number) obj).intValue());
    }

    public static final int getInt(MutableIntState mutableIntState) {
        return getBoxedInt(mutableIntState);
    }

    @AutoboxingStateValueProperty(preferredPropertyName = "intValue")
    public static final Integer getBoxedInt(MutableIntState mutableIntState) {
        return mutableIntState.getIntValue();
    }

    @AutoboxingStateValueProperty(preferredPropertyName = "intValue")
    public static final void assignInt(MutableIntState mutableIntState, int i) {
        mutableIntState.setIntValue(i);
    }
}
