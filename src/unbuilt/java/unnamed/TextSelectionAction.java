/*
 * Applies a selection drag to a text field. Given two offsets and a flag, it checks the new range
 * against the current selection and the text length, updates handle visibility on selectionState,
 * and reports the new value. invoke returns false when nothing is being selected, or when the
 * range is unchanged or out of bounds. It returns true after sending a TextFieldValue with the new
 * range through selectionChange.onValueChange.
 */
package unnamed;

public final class TextSelectionAction extends Lambda implements TriFunction {

    public final OffsetMapping offsetMapping;

    public final boolean isSelecting;

    public final TextFieldValue textFieldValue;

    public final DragState selectionState;

    public final SelectionChangeCallback selectionChange;

    public TextSelectionAction(OffsetMapping offsetMapping, boolean isSelecting, TextFieldValue textFieldValue, DragState dragState, SelectionChangeCallback selectionChange) {
        super(3);
        this.offsetMapping = offsetMapping;
        this.isSelecting = isSelecting;
        this.textFieldValue = textFieldValue;
        this.selectionState = dragState;
        this.selectionChange = selectionChange;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int startOffset = ((Number) o).intValue();
        int endOffset = ((Number) o1).intValue();
        boolean isStartHandle = (Boolean) o2;
        // With the flag false, both offsets are mapped from transformed back to original positions
        // through offsetMapping; with it true they are used as given.
        int selectionStart = isStartHandle ? startOffset : this.offsetMapping.transformedToOriginal(startOffset);
        int selectionEnd = isStartHandle ? endOffset : this.offsetMapping.transformedToOriginal(endOffset);
        if (!this.isSelecting) {
            return false;
        }
        // The current selection is packed into one long, with the start in the high 32 bits and
        // the end in the low 32. For example, start 1 and end 3 is (1 << 32) | 3, so offsets 1 and
        // 3 return false.
        long selection = textFieldValue.selection;
        int start = TextRangeConstants.DEFAULT;
        if (selectionStart == ((int) (selection >> 32)) && selectionEnd == ((int) (selection & 4294967295L))) {
            return false;
        }
        int minOffset = Math.min(selectionStart, selectionEnd);
        HandleMode handle = HandleMode.None;

        // With text of length 5, offsets 2 and 7 fail here because 7 > 5. The cursor handle is
        // hidden, the handle mode is reset to None, and false is returned.
        if (minOffset < 0 || Math.max(selectionStart, selectionEnd) > textFieldValue.annotatedString.text.length()) {
            this.selectionState.setShowCursorHandle(false);
            this.selectionState.setHandleMode(handle);
            return false;
        }
        // Only a non-collapsed range with the flag false shows selection handles. Otherwise the
        // cursor handle is hidden and the mode is set to None.
        if (!isStartHandle && selectionStart != selectionEnd) {
            this.selectionState.setShowSelectionHandles(true);
        } else {
            this.selectionState.setShowCursorHandle(false);
            this.selectionState.setHandleMode(handle);
        }
        // The new value keeps the annotated string, carries the packed new range, and passes null
        // as its third argument.
        selectionChange.onValueChange.invoke(
                new TextFieldValue(
                        textFieldValue.annotatedString,
                        TextRanges.pack(selectionStart, selectionEnd),
                        null
                )
        );
        return true;
    }
}
