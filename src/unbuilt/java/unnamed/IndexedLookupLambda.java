/*
 * Zero-argument function that returns owner.items at a fixed index, reading the field at call time
 * so later changes are seen.
 */
package unnamed;

public final class IndexedLookupLambda extends LambdaBase implements ZeroArgFunction {
    public final int index;
    public final ListOwner owner;

    public IndexedLookupLambda(ListOwner listOwner, int i) {
        super(0);
        this.owner = listOwner;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        return this.owner.items.get(this.index);
    }
}
