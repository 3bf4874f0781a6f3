package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator

/**
 * A node of the semantics tree, backed by a [LayoutNode].
 *
 * @param unmergedConfig the modifier node behind this node
 * @param mergingEnabled true if this [SemanticsNode] may merge the configuration
 * of its descendants.
 * @param layoutNode the [LayoutNode] that owns this [SemanticsNode]
 * @param config the node's own configuration; see [getConfigForMerge] for the
 * merged one.
 */
class SemanticsNode(
    val unmergedConfig: androidx.compose.ui.vdok.klgyny,

    val mergingEnabled: Boolean,

    val layoutNode: LayoutNode,

    val config: SemanticsConfig,
) {
    /** Unique identifier for the node.*/
    val id: Int = layoutNode.ptrflnk

    /**
     * Set only by fakeNode here; when present, getMergingParent returns it without searching the
     * layout tree.
     */
    var parent: SemanticsNode? = null

    /**
     * Indicate this node is a fake [SemanticsNode].
     */
    var isFake: Boolean = false

    /**
     * Returns a list of semantics node children.
     *
     * @param includeReplaced whether to include the replaced children
     * @param includeFake whether to include the fake nodes
     */
    fun getChildren(
        includeReplaced: Boolean,
        includeFake: Boolean
    ): List<SemanticsNode> {
        // A clearing node reports no children unless replaced children are requested; includeFake
        // has no effect on the merging branch.
        return if (!includeReplaced && config.isClearingSemantics) {
            emptyList()
        } else if (isMergingSemantics) {
            mutableListOf<SemanticsNode>().also { addMergingChildrenTo(it) }
        } else {
            getUnmergedChildren(includeFake)
        }
    }

    /**
     * Whether the node is merging descendants' semantics.
     */
    val isMergingSemantics: Boolean get() = mergingEnabled && config.isMergingSemanticsOfDescendants

    /** Returns unmerged children of this node */
    fun getUnmergedChildren(includeFake: Boolean): List<SemanticsNode> {
        // Fake nodes always report no unmerged children.
        if (isFake) return emptyList()
        val result = ArrayList<SemanticsNode>()
        collectMergedLayoutNodes(layoutNode, result)
        if (includeFake) {
            // Fake children are only added to a merging node that has children.
            val nodeToBeMerged = getOrNull(config, SemanticsKeys.role)
            // The role child is added only when this node merges descendants and has at least one
            // real child.
            if (nodeToBeMerged != null &&
                config.isMergingSemanticsOfDescendants &&
                result.isNotEmpty()
            ) {
                result.add(
                    fakeNode(nodeToBeMerged, copyRoleBlock(nodeToBeMerged))
                )
            }

            if (config.props.containsKey(SemanticsKeys.contentDescription) &&
                result.isNotEmpty() &&
                config.isMergingSemanticsOfDescendants
            ) {

                // Only the first description is used; inserting at index 0 puts it before the real
                // children and the role child.
                getOrNull(config, SemanticsKeys.contentDescription)
                    ?.firstOrNull()
                    ?.let {
                        result.add(
                            0, fakeNode(null, contentDescriptionBlock(it))
                        )
                    }
            }
        }
        return result
    }

    /**
     * Returns the parent semantics node: the closest merging ancestor when
     * [mergingEnabled], else the closest ancestor with semantics.
     */
    fun getMergingParent(): SemanticsNode? {
        parent?.let { return it }

        // With merging enabled, the nearest ancestor whose config merges descendants wins;
        // otherwise the nearest passing the vdok(8) check used in collectMergedLayoutNodes.
        val parentLayoutNode = if (mergingEnabled) {
            findClosestParent(layoutNode) { it.drw()?.isMergingSemanticsOfDescendants == true }
        } else null

        val foundParent = parentLayoutNode ?: findClosestParent(layoutNode) { node ->
            node.gtseqnp.vdok(8)
        }

        return foundParent?.let {
            // A new SemanticsNode is built on every call and is not stored in parent.
            createSemanticsNode(
                it,
                mergingEnabled,
            )
        }
    }

    fun getNodeCoordinator(): NodeCoordinator? {
        if (isFake) {
            // A fake node takes the coordinator of the node that created it, so its bounds match
            // its creator's.
            return getMergingParent()?.getNodeCoordinator()
        } else {
            return (findNodeCoordinator(layoutNode) ?: unmergedConfig).requireCoordinator(8)
        }
    }

    fun boundsInRoot(): BoundsRect {
        val coordinates = getNodeCoordinator()
        // BoundsRect.Zero when there is no coordinator or its wwb flag is false.
        return if (coordinates == null || !coordinates.xlislxkj().wwb) BoundsRect.Zero else boundsInRootOf(coordinates)
    }

    fun boundsInWindow(): BoundsRect {
        val coordinates = getNodeCoordinator()
        if (coordinates == null || !coordinates.xlislxkj().wwb) return BoundsRect.Zero
        val root = findRootCoordinates(coordinates)
        return root.localBoundingBoxOf(coordinates, true) ?: BoundsRect.Zero
    }

    /** The configuration that is available to this node after merging. */
    fun getConfigForMerge(): SemanticsConfig {
        if (!isMergingSemantics) {
            return config
        }

        val newConfig = SemanticsConfig()
        // Own flags and props are copied first so each mergePolicy sees this node's value as the
        // current one.
        newConfig.isMergingSemanticsOfDescendants = config.isMergingSemanticsOfDescendants
        newConfig.isClearingSemantics = config.isClearingSemantics

        newConfig.props.putAll(config.props)
        mergeDescendantsInto(newConfig)
        return newConfig
    }

    /** Returns a fake child of this node. */
    fun fakeNode(
        value: SemanticsRole?,
        role: PropertyReceiver.() -> Unit

    ): SemanticsNode {
        val config = SemanticsConfig()
        config.isMergingSemanticsOfDescendants = false
        config.isClearingSemantics = false
        role.invoke(config)

        // The id offset keeps fake ids apart from real ones: id 5 gives 1_000_000_005 with a role,
        // else 2_000_000_005; ids above 147_483_647 wrap with the second offset.
        val node = SemanticsNode(
            object : androidx.compose.ui.vdok.klgyny(), SemanticsProvider {
                override fun clearsDescendantSemantics(): Boolean = false

                override fun mergesDescendantSemantics(): Boolean = false
                override fun applySemantics(
                    target: SemanticsConfig
                ) {
                    role.invoke(target)
                }
            },
            mergingEnabled = false,
            LayoutNode(
                true,
                id + if (value != null) 1_000_000_000
                else 2_000_000_000
            ),
            config,
        )

        node.isFake = true

        node.parent = this@SemanticsNode
        return node
    }

    /**
     * Fills in the list with all merged-semantics children of the node. This may
     * add this node if Merge Descendants == true.
     */
    fun addMergingChildrenTo(list: MutableList<SemanticsNode>) {
        val children = getUnmergedChildren(false)
        for (i in children.indices) {
            val it = children[i]
            // Merging children are added whole; the rest are flattened, and clearing ones
            // contribute nothing.
            if (it.isMergingSemantics) {
                list.add(it)
            } else {
                if (!it.config.isClearingSemantics) {
                    it.addMergingChildrenTo(list)
                }
            }
        }
    }

    /**
     * Fills [list] with the attached descendant layout nodes of [node] that have
     * semantics and are not enclosed by another descendant with semantics.
     */
    fun collectMergedLayoutNodes(
        node: LayoutNode,
        list: ArrayList<SemanticsNode>
    ) {
        node.sufukrvb().forEach {
            if (it.ia()) {
                // Descent stops at the first node passing vdok(8); nodes failing ia() are skipped
                // with their whole subtree.
                if (it.gtseqnp.vdok(8)) {
                    list.add(
                        createSemanticsNode(
                            it,
                            mergingEnabled,
                        )
                    )
                } else {
                    collectMergedLayoutNodes(it, list)
                }
            }
        }
    }

    /**
     * Merges the properties of the non-merging descendants into [newConfig] with
     * each key's merge policy. Does nothing for a node that clears semantics.
     */
    fun mergeDescendantsInto(newConfig: SemanticsConfig) {
        if (!config.isClearingSemantics) {
            val children = getUnmergedChildren(false)
            for (i in children.indices) {
                val child = children[i]
                // Merging children keep their properties to themselves; non-merging ones are
                // folded in depth-first.
                if (!child.isMergingSemantics) {
                    for ((key, value) in child.config.props) {
                        val currentValue = newConfig.props[key]
                        @Suppress("UNCHECKED_CAST")
                        val mergedValue = (key as PropertyKey<Any?>).mergePolicy(currentValue, value)
                        // A null from mergePolicy leaves the existing entry unchanged.
                        if (mergedValue != null) {
                            newConfig.props[key] = mergedValue
                        }
                    }
                    child.mergeDescendantsInto(newConfig)
                }
            }
        }
    }
}
