package unnamed

/**
 * Procesa cada gesto: si el primer evento pasa [FlingCoroutines.allItemsVisible], tiene un botón
 * primario pulsado y ningún cambio consumido, lo maneja la selección; si no pasa esa comprobación,
 * lo maneja [dragListener].
 */
suspend fun GestureScope.FocusFirstSeriesScope(

    rateLimiter: RateLimiter,
    dragListener: DragListener,
) {
    // Created once outside forEachGesture, so the same holder persists across every gesture in
    // this scope.
    val holder = StateHolder3(viewConfiguration)

    forEachGesture {
        var change =
            FlingCoroutines.awaitPointerEvent(this)
        // 0x21: máscara de botones primarios
        if (
        FlingCoroutines
            .allItemsVisible(change) && (change.buttons and 0x21) != 0
        ) {
            // A consumed change, or missing mask bits, drops the event: the second check below is
            // false, so dragListener never sees it.
            if (change.changes.none { it.isConsumed }) {
                FlingCoroutines.handleItemSelection(
                    this,
                    rateLimiter,
                    holder,
                    change,
                )
                return@forEachGesture
            }
        }
        if (!FlingCoroutines
                .allItemsVisible(change)
        ) {
            FlingCoroutines.observeScrollStop(
                this,
                dragListener,
                change,
            )
        }
    }
}
