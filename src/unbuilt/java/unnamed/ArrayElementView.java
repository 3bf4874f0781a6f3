/*
 * Inner vdb of ng whose ulov(index) reads that slot of the array the bound ng's hrjrbb() returns;
 * an out-of-range index throws.
 */
package unnamed;

public final class ArrayElementView extends ng<Object, Object>.vdb<Object> {
    public final ng elements;

    public ArrayElementView(ng elements) {
        elements.super();
        this.elements = elements;
    }

    @Override
    public final Object ulov(int index) {
        return this.elements.hrjrbb()[index];
    }
}
