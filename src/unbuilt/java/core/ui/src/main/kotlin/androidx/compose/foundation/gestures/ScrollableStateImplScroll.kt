package androidx.compose.foundation.gestures

/**
 * Runs [block] in [scope] while setting [isScrollingState] to true, resetting it afterwards.
 */
internal suspend fun DefaultScrollableState.scrollWithInProgress(
    scope: ScrollScope,
    block: suspend ScrollScope.() -> Unit,
) {
    isScrollingState.value = true
    try {
        scope.block()
    } finally {
        isScrollingState.value = false
    }
}
