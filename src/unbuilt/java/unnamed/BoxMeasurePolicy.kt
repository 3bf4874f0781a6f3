/*
 * Measures a box's children, makes the box as large as its largest child within the constraints,
 * and places every child at the given alignment. One child takes a short path. With several,
 * ordinary children are measured first, and children flagged matchParentSize are then measured
 * against the size the others produced. Unless propagateMinConstraints is set, children get the
 * incoming constraints with both minimums zeroed, so they may come out smaller than the box.
 * Intrinsic queries go to MeasurePolicyDefaults, and equality depends only on the alignment and
 * the flag.
 */
package unnamed

import androidx.compose.ui.node.drw
import kotlin.math.max

/**
 * The [MeasurePolicy] of a box, which places each child inside it by [alignment].
 */
internal class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // With no children the box takes the minimum size, so min 0x0 yields an empty 0x0 layout.
        if (measurables.isEmpty()) {
            return layout(
                constraints.minWidth,
                constraints.minHeight,
                emptyMap()
            ) {}
        }

        // Zeroing the minimums lets a 20x20 child stay 20x20 inside a box whose minimum is
        // 100x100, and the alignment then positions it.
        val contentConstraints =
            if (propagateMinConstraints) {
                constraints
            } else {
                constraints.copy(minWidth = 0, minHeight = 0)
            }

        val result: MeasureResult
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxWidth: Int
            val boxHeight: Int
            val placeable: Placeable
            // A lone matchParentSize child has no siblings to size against, so the box takes its
            // minimum size.
            if ((measurable.parentData as? BoxChildData)?.matchParentSize == true) {
                // A child that matches the parent's size is measured at exactly the minimum constraints
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                placeable = measurable.measure(
                    Constraints.fixed(
                        constraints.minWidth, constraints.minHeight
                    )
                )
            } else {
                placeable = measurable.measure(contentConstraints)
                // The box never drops below its minimum: with minWidth 50 and a 30-wide child, the
                // box is 50 wide.
                boxWidth = max(constraints.minWidth, placeable.width)
                boxHeight = max(constraints.minHeight, placeable.height)
            }
            result = layout(boxWidth, boxHeight, emptyMap()) {
                placeInBox(
                    placeable, measurable, this@measure.layoutDirection, boxWidth, boxHeight, alignment
                )
            }
        } else {
            // The slots line up with measurables by index, so placement keeps the children's order
            // and later children are placed after, and so above, earlier ones.
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            // The running maxima start at the minimum size, so the box is at least that big even
            // when every child is smaller.
            var useMaxWidth = constraints.minWidth
            var useMaxHeight = constraints.minHeight
            var hasMatchParentSizeChildren = false
            val measurablesSize = measurables.size
            for (index in 0 until measurablesSize) {
                val measurable = measurables[index]
                // matchParentSize children are skipped here so they neither affect the box size
                // nor get measured twice.
                if ((measurable.parentData as? BoxChildData)?.matchParentSize == true) {
                    hasMatchParentSizeChildren = true
                } else {
                    val placeable = measurable.measure(contentConstraints)
                    placeables[index] = placeable
                    useMaxWidth = max(useMaxWidth, placeable.width)
                    useMaxHeight = max(useMaxHeight, placeable.height)
                }
            }
            // With max constraints 500x500 and children of 100x40 and 60x80, the box is 100x80,
            // and each matchParentSize child gets Constraints(100, 100, 80, 80), which fixes it at
            // exactly 100x80.
            if (hasMatchParentSizeChildren) {
                // Int.MAX_VALUE, the unbounded value in Constraints, cannot serve as a minimum, so
                // the minimum falls to 0 in that case.
                val minWidth = if (useMaxWidth != Int.MAX_VALUE) useMaxWidth else 0
                val minHeight =
                    if (useMaxHeight != Int.MAX_VALUE) useMaxHeight else 0
                val matchParentSizeConstraints = Constraints(
                    minWidth,
                    useMaxWidth,
                    minHeight,
                    useMaxHeight
                )
                val measurablesSize = measurables.size
                for (index in 0 until measurablesSize) {
                    val measurable = measurables[index]
                    if ((measurable.parentData as? BoxChildData)?.matchParentSize == true) {
                        val placeable = measurable.measure(matchParentSizeConstraints)
                        placeables[index] = placeable
                    }
                }
            }

            // Every slot is filled by this point, because each child went through one of the two
            // loops, so the cast to Placeable holds.
            result = layout(useMaxWidth, useMaxHeight, emptyMap()) {
                placeables.forEachIndexed { index, placeable ->
                    placeInBox(
                        placeable as Placeable,
                        measurables[index],
                        this@measure.layoutDirection,
                        useMaxWidth,
                        useMaxHeight,
                        alignment
                    )
                }
            }
        }
        return result
    }

    /**
     * Each intrinsic query hands this policy and its inputs to MeasurePolicyDefaults and returns
     * that result unchanged.
     */
    override fun maxIntrinsicWidth(
        scope: drw,
        measurables: List<Measurable>,
        dimension: Int
    ) = MeasurePolicyDefaults.maxIntrinsicWidth(this, scope, measurables, dimension)

    override fun maxIntrinsicHeight(
        scope: drw,
        measurables: List<Measurable>,
        dimension: Int
    ) = MeasurePolicyDefaults.maxIntrinsicHeight(this, scope, measurables, dimension)

    override fun minIntrinsicWidth(
        scope: drw,
        measurables: List<Measurable>,
        dimension: Int
    ) = MeasurePolicyDefaults.minIntrinsicWidth(this, scope, measurables, dimension)

    override fun minIntrinsicHeight(
        scope: drw,
        measurables: List<Measurable>,
        dimension: Int
    ) = MeasurePolicyDefaults.minIntrinsicHeight(this, scope, measurables, dimension)

    /**
     * Two policies are equal when both the alignment and the propagateMinConstraints flag match,
     * whatever their identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false

        if (alignment != other.alignment) return false
        if (propagateMinConstraints != other.propagateMinConstraints) return false

        return true
    }

    /**
     * Combines the same two fields as equals with the usual multiplier of 31, so equal policies
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }
}
