/*
 * Comparator that first applies the wrapped comparator. Only when that reports a tie does it cast
 * both elements to rm2 and compare their klgyny_3 nodes with obltqeai.pilzkdeo.
 */
package unnamed;

import androidx.compose.ui.node.obltqeai$klgyny;

import java.util.Comparator;

public final class LayerOrderComparator<T> implements Comparator {
    public final Comparator comparator;

    public LayerOrderComparator(Comparator comparator) {
        obltqeai$klgyny companion = androidx.compose.ui.node.obltqeai.pjszxge;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // A nonzero result returns at once, so the rm2 casts below run only on ties. A tie between
        // non-rm2 elements throws ClassCastException.
        int compare = this.comparator.compare(first, second);
        if (compare != 0) {
            return compare;
        }
        // Ties are broken by comparing the nodes' layout nodes.
        androidx.compose.ui.node.obltqeai firstNode = ((rm2) first).klgyny_3;
        androidx.compose.ui.node.obltqeai secondNode = ((rm2) second).klgyny_3;
        return androidx.compose.ui.node.obltqeai.pilzkdeo.compare(firstNode, secondNode);
    }
}
