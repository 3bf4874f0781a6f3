/*
 * Reports the text cursor's rectangle, in root coordinates, to the input session's sink. It does
 * nothing when the field has no focus. The rectangle is sent only while the given state is still
 * the service's current session.
 */
package unnamed;

public final class FocusScrollHelper {

    public static void scrollToFocus(TextFieldValue currentValue,
                                      TextDelegate textLayoutInput,
                                      TextLayoutResult textLayoutResult,
                                      StateObserver layoutCoordinates,
                                      ScopedStateHolder state,
                                      boolean hasFocus,
                                      OffsetMapping offsetMapping) {
        if (!hasFocus) {
            return;
         }

        // The larger end of the selection is mapped through the offset mapping into a position in
        // the transformed text.
        int cursorOffset = offsetMapping.toTransformed(TextRanges.max(currentValue.selection));
        Rect2 cursorRect;

        if (cursorOffset < textLayoutResult.layoutInput.annotatedText.text.length()) {
            Rect2 rect = textLayoutResult.getCursorRect(cursorOffset);
            cursorRect = rect;
        } else if (cursorOffset != 0) {
            Rect2 rect2 = textLayoutResult.getCursorRect(cursorOffset - 1);
            cursorRect = rect2;
         } else {
            // When the text is empty, the cursor becomes a rect 1 wide and as tall as the height
            // measured for the default style.
            long textSize = TextMeasurer.measureDefault(
               textLayoutInput.style,
               textLayoutInput.density,
               textLayoutInput.fontResolver
            );
            // The mask keeps the low 32 bits of the packed measured size, which this code reads as
            // the height.
            int textHeight = (int) (textSize & 4294967295L);
            cursorRect = new Rect2(0.0f, 0.0f, 1.0f, (float) textHeight);
         }

         long pos = StringFormatter.offset(cursorRect.left, cursorRect.top);
         // Only the top-left corner is moved into root coordinates; the width and height carry
         // over unchanged.
         long cursorPosition = layoutCoordinates.localToRoot(pos);
         Rect2 clampedRect = Rects.fromOffsetAndSize(
            StringFormatter.offset(
               NestedScrollSource.getX(cursorPosition),
               NestedScrollSource.getY(cursorPosition)
            ),
            OffsetKt.Offset(cursorRect.getWidth(), cursorRect.getHeight())
         );

         // Only the session that is still current may report the focused rect
         if (Intrinsics.areEqual((ScopedStateHolder) state.service.currentSession.get(), state)) {
            state.sink.notifyFocusedRect(clampedRect);
         }
    }
}
