/*
 * Zero-argument function that runs the fifth focus job in its list and returns Unit; any
 * exception, including one from a list that is too short, is ignored.
 */
package unnamed;

import java.util.List;

public final class ListItemRunner extends Lambda implements Function0 {
    public final List<FocusJob> items;

    public ListItemRunner(List<FocusJob> list) {
        super(0);
        items = list;
    }

    @Override
    public final Object invoke() {
        try {
            items.get(4).execute();
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
