/*
 * Comparator that orders Category objects by the integer each category's id maps to in the
 * supplied map.
 */
package unnamed;

import com.zallafen.iptv.core.model.Category;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CategoryOrderComparator<T> implements Comparator {

    public final Map order;

    public CategoryOrderComparator(LinkedHashMap linkedHashMap) {
        this.order = linkedHashMap;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Integer num = (Integer) this.order.get(((Category) obj).getId());
        // Every compared category's id must be a key in the map; a missing id fails this check
        // instead of sorting last.
        Intrinsics.checkNotNull(num);
        Integer num2 = (Integer) this.order.get(((Category) obj2).getId());
        Intrinsics.checkNotNull(num2);
        return CompareUtils.compareNullable(num, num2);
    }
}
