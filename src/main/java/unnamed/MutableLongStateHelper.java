/*
 * Static adapters over a Compose MutableLongState that read and write its value as a primitive
 * long, as a boxed Long, or as a plain Object.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty;

public final class MutableLongStateHelper
{
    @AutoboxingStateValueProperty(
            preferredPropertyName = "longValue"
    )
    public static void setLongStateValue(final MutableLongState mutableLongState, final long longValue)
    {
        mutableLongState.setLongValue(longValue);
    }

    public static void setLongStateValueUnboxed(MutableLongState mutableLongState, long arg)
    {
        setLongStateValue(mutableLongState, arg);
    }

    /**
     * Unboxes the Long that getLongStateValue returns, so the value is boxed and then unboxed
     * before it reaches the caller.
     */
    public static long getLongStateValueUnboxed(MutableLongState mutableLongState)
    {
        return getLongStateValue(mutableLongState)
            .longValue();
    }

    @AutoboxingStateValueProperty(
            preferredPropertyName = "longValue"
    )
    public static Long getLongStateValue(final MutableLongState mutableLongState)
    {
        return mutableLongState.getLongValue();
    }

    public static Object getStateValue(MutableLongState obj)
    {
        return obj.getValue();
    }

    /**
     * A null value throws NullPointerException and a non-Number throws ClassCastException; any
     * Number is cut down by longValue, so a Double 2.9 is stored as 2.
     */
    public static void setStateValue(MutableLongState obj, Object value)
    {
        obj.setValue(((Number) value).longValue());
    }
}
