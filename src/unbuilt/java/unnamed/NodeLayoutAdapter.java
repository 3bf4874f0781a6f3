/*
 * Alignment-line support that forwards each position, size and line-map query to the given drw
 * node.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Map;

@StabilityInferred(parameters = 1)
public final class NodeLayoutAdapter extends AlignmentLinesBase {
    @Override
    public final int getAlignmentLinePosition(androidx.compose.ui.node.drw node, AlignmentLineKey line) {
        // Uses the node's zwmfdnx for the requested line.
        return node.zwmfdnx(line);
    }

    @Override
    public final long measureSize(androidx.compose.ui.node.drw node, long position) {
        // The packed long argument and result pass through euasg unchanged.
        return node.euasg(position);
    }

    public NodeLayoutAdapter(AlignmentOwner owner) {
        super(owner);
    }

    @Override
    public final Map<AlignmentLineKey, Integer> calculateAlignmentLines(androidx.compose.ui.node.drw node) {
        // Builds the line map by calling vdok on the result of the node's eyzyod.
        return node.eyzyod().vdok();
    }
}
