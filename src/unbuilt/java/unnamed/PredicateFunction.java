/*
 * Wraps a filter's predicate as a Function1. invoke casts its argument to PointerChange, passes it
 * to filter.predicate and returns the result cast to Boolean.
 */
package unnamed;

public final class PredicateFunction extends Lambda implements Function1 {
    public final DraggableFilter filter;

    public PredicateFunction(final DraggableFilterNode draggablefilter) {
        super(1);
        filter = draggablefilter;
    }

    @Override
    public final Object invoke(Object o) {
        PointerChange change = (PointerChange) o;
        return (Boolean) filter.predicate.invoke(change);
    }
}
