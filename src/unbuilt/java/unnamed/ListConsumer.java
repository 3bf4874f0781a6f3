/*
 * Shared one-argument function that casts its argument to a List, does nothing with it, and
 * returns Unit.
 */
package unnamed;

import java.util.List;

public final class ListConsumer extends Lambda implements Function1 {
    public static final ListConsumer INSTANCE = new ListConsumer(1);

    public ListConsumer(int p0) {
        super(p0);
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        return Unit.INSTANCE;
    }
}
