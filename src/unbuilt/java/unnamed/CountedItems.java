/*
 * Declares per-cw counts as a map, a size, a total and a reset.
 */
package unnamed;

import java.util.Map;

public interface CountedItems {
    Map<cw, Integer> getCounts();

    int getSize();

    int getTotal();

    void reset();
}
