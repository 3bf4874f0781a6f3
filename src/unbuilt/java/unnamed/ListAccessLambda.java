/*
 * Function that reads the list element at the given index, discards it and returns null, so its
 * only effect is List.get's out-of-range exception.
 */
package unnamed;

import java.util.List;

public final class ListAccessLambda extends LambdaBase implements OneArgFunction {
    public final List list;

    public ListAccessLambda(List list) {
        super(1);
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        this.list.get(i);
        return null;
    }
}
