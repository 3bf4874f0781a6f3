/*
 * Pads its child by inset values and shares padding with descendants through InsetsPaddingLocal.
 * When modifier locals update, it reads the parent's value. It combines that value with its own
 * for measuring and publishes the resolved values for children. Measuring shrinks the constraints
 * by the total padding, measures the child, adds the padding back and clamps the result. Until the
 * first update, both states hold only the constructor values.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

internal class WindowInsetsModifier(
    val paddingValues: suukeui
) : LayoutModifier, ModifierLocalProvider<ao3>, ModifierLocalConsumer {

    /**
     * Padding used by measure. It becomes CombinedPaddingValues once the parent local has been
     * read.
     */
    val paddingState: MutableState<ao3> = mutableStateOf(paddingValues)
    /**
     * The value that descendants read through InsetsPaddingLocal.
     */
    val resolvedPaddingState: MutableState<ao3> = mutableStateOf(paddingValues)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val paddingValues = paddingState.value
        val paddingStart = paddingValues.vdok(this@measure, layoutDirection)
        val paddingTop = paddingValues.ulov(this@measure)
        // Horizontal total is start plus the other side, for example start 10 and end 20 give 30.
        val horizontal = paddingValues.vdb(this@measure, layoutDirection) + paddingStart
        val vertical = paddingValues.klgyny(this@measure) + paddingTop

        // With a max width of 300 and a horizontal total of 30, the child gets at most 270. The
        // final width is the child's width plus 30, clamped to the constraints.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)

        return layout(width, height, emptyMap()) {
            // placeRelative mirrors the x offset in right-to-left layouts, matching the
            // direction-aware start value.
            placeable.placeRelative(paddingStart, paddingTop)
        }
    }

    /**
     * Equality and hash use only the constructor padding and ignore the mutable states.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInsetsModifier) return false

        return other.paddingValues == paddingValues
    }

    override fun hashCode(): Int = paddingValues.hashCode()

    /**
     * foldIn and any treat this modifier as a single element.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R {
        return operation(initial, this)
    }

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = predicate(this)

    override val key: ModifierLocal<ao3>
        get() = InsetsPaddingLocal
    override val value: ao3
        get() = resolvedPaddingState.value

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        val parentPaddingValues = with(scope) { InsetsPaddingLocal.current }
        // The parent and own values are passed in opposite orders to the two constructors.
        paddingState.value = CombinedPaddingValues(paddingValues, parentPaddingValues)
        resolvedPaddingState.value =
            ResolvedPaddingValues(parentPaddingValues, paddingValues)
    }
}
