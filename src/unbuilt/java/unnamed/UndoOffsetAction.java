/*
 * During placement, places the given layout item with the stored offset negated.
 */
package unnamed;

public final class UndoOffsetAction extends LambdaBase implements Function1 {
    public final LayoutItem target;
    public final int offset;

    public UndoOffsetAction(LayoutItem target, int offset) {
        super(1);
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object o) {
        LayoutItem.Scope scope = (LayoutItem.Scope) o;
        // Places the target shifted back by the stored offset.
        int i = -offset;
        // Passes 0 and the negated offset, so an offset of 12 places the item at -12.
        LayoutItem.Scope.placeAt(scope, target, 0, i);
        return Unit.INSTANCE;
    }
}
