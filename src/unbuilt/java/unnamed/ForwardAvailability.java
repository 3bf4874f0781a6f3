/*
 * Reports whether forward scrolling is possible, which is true while the scroll value is below its
 * maximum.
 */
package unnamed;

public final class ForwardAvailability extends Lambda implements Function0 {
    public final ScrollState scrollState;

    public ForwardAvailability(ScrollState scrollState) {
        super(0);
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        ScrollState scrollState = this.scrollState;
        // For example, value 40 with maximum 40 gives false.
        return Boolean.valueOf(scrollState.value.getFloatValue() < scrollState.maxValue.getFloatValue());
    }
}
