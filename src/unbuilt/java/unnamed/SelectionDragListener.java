/*
 * Drag listener for a text cursor handle. Drag start records a begin point just above the handle
 * and shows the Cursor handle. Each drag adds its delta to a running total, maps the resulting
 * point to a text offset, and collapses the selection there. Release and stop clear the handle and
 * the drag position, while cancel and drag end do nothing.
 */
package unnamed;

public final class SelectionDragListener implements DragListener {

    public final DragState holder;

    public SelectionDragListener(DragState dragState) {
        this.holder = dragState;
    }

    @Override
    public final void onRelease() {
        // Clearing both the handle and the drag position ends the drag state after release.
        DragState.updateHandle(this.holder, null);
        DragState.updateDragPosition(this.holder, null);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDrag(long j) {
        DragState dragState = this.holder;
        // The delta is added even when there is no layout, so later positions stay measured from
        // dragBeginPosition.
        dragState.dragTotalDistance = NestedScrollSource.plus(dragState.dragTotalDistance, j);
        SelectionChangeCallback selectionState = dragState.selectionState;
        if (selectionState != null) {
            TextLayout layout = selectionState.getLayoutResult();
            if (layout != null) {
                // The position is the begin point plus the total distance, not the previous
                // position plus this delta, so small deltas do not drift.
                long position = NestedScrollSource.plus(dragState.dragBeginPosition, dragState.dragTotalDistance);
                dragState.dragPosition.setValue(new NestedScrollSource(position));
                OffsetMapping offsetMapping = dragState.offsetMapping;
                NestedScrollSource dragPosition = dragState.getDragPosition();
                Intrinsics.checkNotNull(dragPosition);
                // The layout offset is in transformed text, so it is mapped back to the original
                // text before the selection is built.
                int offset = offsetMapping.transformedToOriginal(
                        layout.getOffsetForPosition(dragPosition.packedValue, true));
                // Equal start and end make a collapsed selection, which is a cursor at that
                // offset.
                long range = SetUtils.range(offset, offset);
                // Nothing to do when the cursor did not move.
                if (TextRanges.areEqual(range, dragState.getTextValue().selection)) {
                    return;
                }
                SelectionChangeCallback currentState = dragState.selectionState;
                // Feedback fires when no selection state is present, or when its toolbar is
                // visible.
                if (currentState == null || (Boolean) currentState.toolbarVisible.getValue()) {
                    FeedbackPerformer feedback = dragState.feedback;
                    if (feedback != null) {
                        feedback.perform();
                    }
                }
                // The text is kept as it is, and only the selection moves to the new range.
                dragState.onValueChange.invoke(
                        DragState.createTextValue(dragState.getTextValue().text, range));
            }
        }
    }

    @Override
    public final void onDragStart(long j) {
        DragState dragState = this.holder;
        long handlePosition = dragState.getHandlePosition(true);
        float offset = SelectionDefaults.handleOffset;
        long position = OffsetPacking.pack(
                NestedScrollSource.getX(handlePosition), NestedScrollSource.getY(handlePosition) - 1.0f);
        SelectionChangeCallback selectionState = dragState.selectionState;
        if (selectionState != null) {
            TextLayout layout = selectionState.getLayoutResult();
            if (layout != null) {
                long begin = layout.toDecorationPosition(position);
                dragState.dragBeginPosition = begin;
                dragState.dragPosition.setValue(new NestedScrollSource(begin));
                // The total resets so that each drag is measured from the new begin point.
                dragState.dragTotalDistance = NestedScrollSource.ZERO;
                dragState.handleState.setValue(HandleState.Cursor);
                dragState.updateToolbar(false);
            }
        }
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final void onStop() {
        // Same cleanup as release, so an interrupted drag leaves no handle or position behind.
        DragState.updateHandle(this.holder, null);
        DragState.updateDragPosition(this.holder, null);
    }
}
