/*
 * Reports whether backward scrolling is possible, which is true once the scroll value is above
 * zero.
 */
package unnamed;

public final class BackwardAvailability extends Lambda implements Function0 {
    public final ScrollState scrollState;

    public BackwardAvailability(ScrollState scrollState) {
        super(0);
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        // At value 0 the result is false.
        return Boolean.valueOf(scrollState.value.getFloatValue() > 0.0f);
    }
}
