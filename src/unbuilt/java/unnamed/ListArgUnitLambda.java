/*
 * A shared one-argument function that casts its argument to a List and returns Unit, doing nothing
 * else.
 */
package unnamed;

import java.util.List;

public final class ListArgUnitLambda extends Lambda implements Function1 {

    public static final ListArgUnitLambda INSTANCE = new ListArgUnitLambda(1);

    public ListArgUnitLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        return Unit.INSTANCE;
    }
}
