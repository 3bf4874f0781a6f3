/*
 * Stores each item it receives into slot 0 of a caller-supplied array, so after several calls the
 * array holds only the last item.
 */
package unnamed;

public final class ArrayStoreAction extends LambdaBase implements Function1 {
    public final LayoutItem[] targets;

    public ArrayStoreAction(LayoutItem[] targets) {
        super(1);
        this.targets = targets;
    }

    @Override
    public final Object invoke(Object o) {
        LayoutItem target = (LayoutItem) o;
        targets[0] = target;
        return Unit.INSTANCE;
    }
}
