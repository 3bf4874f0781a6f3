/*
 * Casts its argument to xf0, reads its ulov field and always returns rg0.vdb.
 */
package unnamed;

public final class UnitResultFunction extends h21 implements dm0 {
    public static final UnitResultFunction INSTANCE = new UnitResultFunction(1);

    public UnitResultFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg) {
        int value = ((xf0) arg).ulov;
        return rg0.vdb;
    }
}
