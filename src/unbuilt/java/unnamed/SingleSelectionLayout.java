/*
 * Describes a selection that spans exactly one SelectionInfo, together with which handle is being
 * laid out; its bounds come straight from that info.
 */
package unnamed;

public final class SingleSelectionLayout implements HandleLayout {
    public final boolean isStartHandle;
    public final SelectionInfo info;
    /**
     * Both limits are fixed at 1 for every instance, matching the single info held.
     */
    public final int maxSelected = 1;
    public final int minSelected = 1;
    public final Selection selection;

    public SingleSelectionLayout(boolean isStartHandle, Selection selection, SelectionInfo selectionInfo) {
        this.isStartHandle = isStartHandle;
        this.selection = selection;
        this.info = selectionInfo;
    }

    @Override
    public String toString() {
        boolean startHandle = this.isStartHandle;
        SelectionInfo selectionInfo = this.info;
        // The value printed after crossed= is the info's bounds, the same value that getBounds
        // returns.
        return "SingleSelectionLayout(isStartHandle=" + startHandle + ", crossed=" + selectionInfo.getBounds() + ", info=\n\t" + selectionInfo + ")";
    }

    @Override // unnamed.HandleLayout
    public Rect getBounds() {
        return this.info.getBounds();
    }

    @Override // unnamed.HandleLayout
    public boolean isStartHandle() {
        return this.isStartHandle;
    }
}
