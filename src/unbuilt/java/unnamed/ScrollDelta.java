/*
 * Applies a scroll delta to a ScrollState. It adds the delta to the value, clamps the result
 * between zero and the maximum, and returns the delta that was actually applied.
 */
package unnamed;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;

public final class ScrollDelta extends Lambda implements Function1 {
    public final ScrollState scrollState;

    public ScrollDelta(ScrollState scrollState) {
        super(1);
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object input) {
        float delta = ((Number) input).floatValue();
        ScrollState scrollState = this.scrollState;
        float newValue = scrollState.value.getFloatValue() + delta;
        FloatState maxValueState = scrollState.maxValue;
        float maxValue = maxValueState.getFloatValue();
        MutableFloatState valueState = scrollState.value;
        // Clamp the delta so the value stays within [0, maxValue].
        if (newValue > maxValue) {
            // For example, value 90, maximum 100 and delta 25 would give 115, so the delta becomes
            // 10 and the value ends at 100.
            delta = maxValueState.getFloatValue() - valueState.getFloatValue();
        } else if (newValue < 0.0f) {
            // For example, value 30 with delta -50 gives delta -30, so the value lands on 0.
            delta = -valueState.getFloatValue();
        }
        valueState.setFloatValue(valueState.getFloatValue() + delta);
        // The applied delta is returned boxed as a Float.
        return delta;
    }
}
