/*
 * Works out a rectangle for the cursor offset of a text field and hands it to focusRequester.ulov.
 */
package unnamed

private suspend fun CoreTextFocusHandler(
    focusRequester: y6,
    textFieldState: s63,
    layoutResult: p63,
    textLayoutState: q73,
    offsetMapping: dx1
) = run {
    val inputState = layoutResult.ulov
    val textLayoutResult = textLayoutState.ulov
    val offset = offsetMapping.vdb(
        w73.vdok(
            textFieldState.vdb_3
        )
    )
    val rect = if (offset < textLayoutResult.ulov.ulov.dwc.length) {
        textLayoutResult.vdb(offset)
    } else if (offset != 0) {
        textLayoutResult.vdb(offset - 1)
    } else {
        // Empty text: use the height of the default text size for the cursor area.
        val h = f53.vdb(
            inputState.vdb,
            inputState.dwc,
            inputState.ptrflnk
        ) and 0xFFFFFFFFL
        // Only the low 32 bits of the Long are kept as height, giving a one-unit-wide rectangle at
        // the origin.
        nc2(0f, 0f, 1f, h.toInt().toFloat())
    }
    focusRequester.ulov(rect)
}
