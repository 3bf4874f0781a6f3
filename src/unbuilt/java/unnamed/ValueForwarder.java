/*
 * One-argument lambda that takes a NestedScrollSource, reads its packed long value and passes it
 * to the listener's onDrag. It always returns Unit.
 */
package unnamed;

public final class ValueForwarder extends Lambda implements Function1 {
    public final DragListener target;

    public ValueForwarder(DragListener listener) {
        super(1);
        this.target = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = ((NestedScrollSource) obj).packedValue;
        this.target.onDrag(j);
        return Unit.INSTANCE;
    }
}
