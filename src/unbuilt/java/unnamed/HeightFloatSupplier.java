/*
 * Supplier that reads the host's heightValue integer on each call and returns it boxed as a Float.
 */
package unnamed;

public final class HeightFloatSupplier extends Lambda implements Function0 {
    public final DimensionState host;

    public HeightFloatSupplier(DimensionState dimensionState) {
        super(0);
        this.host = dimensionState;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.host.heightValue.getIntValue());
    }
}
