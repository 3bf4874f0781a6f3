/*
 * Defines a one-argument function that appends the ulov value of the holder's vdok() result to the
 * given list. It returns true when something was added and false, leaving the list untouched, when
 * vdok() is null.
 */
package unnamed;

import java.util.List;

public final class ItemCollector extends Lambda implements Function1 {
    public final p63 holder;

    public ItemCollector(p63 holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        p63 holder = this.holder;
        boolean added;
        if (holder.vdok() != null) {
            q73 result = holder.vdok();
            Intrinsics.checkNotNull(result);
            list.add(result.ulov);
            added = true;
        } else {
            added = false;
        }
        return added;
    }
}
