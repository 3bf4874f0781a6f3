/*
 * Modifier node that acts as a nested scroll connection and places itself under a shared local
 * key, so nested nodes below it can find it as their parent. Before scroll and fling, the parent
 * is offered the delta first and the child gets what is left. After them, the child goes first and
 * the parent gets the running consumed and remaining amounts. Each method returns the sum of both.
 * Attach and detach wire the dispatcher holder to this node and its coroutine scope.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
internal class NestedScrollNode(
    var childNode: NestedScrollConnection,
    nestedScrollState: NestedScrollDispatcherHolder?
) : Modifier.Node(), SeriesProvider, NestedScrollConnection {

    /**
     * A null holder is replaced with a fresh one, so the property is never null.
     */
    var nestedScrollState: NestedScrollDispatcherHolder = nestedScrollState ?: NestedScrollDispatcherHolder()
    val coroutineNode: NestedScrollCoroutineHost

    init {
        // Provide this node under the nested scroll key so descendants can find it.
        val key = NestedScrollKeys.localNestedScrollNode
        val localMap = NestedScrollCoroutineHost(key)
        // Guards that the map was built under the same key object that lookups use.
        check(key === localMap.key)
        localMap.valueState.value = this
        coroutineNode = localMap
    }

    override val config: MatchRule
        get() = coroutineNode

    override fun onPreScroll(source: Int, available: Long): Long {
        // With available (0,10) and a parent taking (0,4), the child is offered (0,6). If it takes
        // all of that, (0,10) is returned.
        val parentOffset = findParentNode()?.onPreScroll(source, available) ?: OffsetHelper.zero
        val childOffset = childNode.onPreScroll(source, OffsetHelper.minus(available, parentOffset))
        return OffsetHelper.plus(parentOffset, childOffset)
    }

    val nestedCoroutineScope: CoroutineScope
        get() {
            // A parent's result wins, so the scope comes from the outermost node in the chain.
            val parent = if (isAttached) {
                ObjectUtil.lookup(this, NestedScrollKeys.localNestedScrollNode) as NestedScrollNode?
            } else {
                null
            }
            return parent?.nestedCoroutineScope ?: this.nestedScrollState.scope ?: throw IllegalStateException(
                "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
            )
        }

    override fun <T> findNode(key: NodeKey<T>): T = ObjectUtil.lookup(this, key)

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        val currentConsumed = childNode.onPostScroll(source, consumed, available)
        // The parent sees the total consumed so far, including the child's share, and only what
        // the child left.
        val parentConsumed = findParentNode()?.onPostScroll(
            source,
            OffsetHelper.plus(consumed, currentConsumed),
            OffsetHelper.minus(available, currentConsumed)
        ) ?: OffsetHelper.zero
        return OffsetHelper.plus(currentConsumed, parentConsumed)
    }

    override suspend fun onPostFling(consumed: Long, available: Long): Velocity {
        val childVelocity = childNode.onPostFling(consumed, available)
        val parent = findParentNode()
        val parentVelocity = if (parent != null) {
            parent.onPostFling(
                Velocity.plus(consumed, childVelocity.packedValue),
                Velocity.minus(available, childVelocity.packedValue)
            ).packedValue
        } else {
            Velocity.zero
        }
        return Velocity(Velocity.plus(childVelocity.packedValue, parentVelocity))
    }

    override suspend fun onPreFling(available: Long): Velocity {
        val parentVelocity = findParentNode()?.onPreFling(available)?.packedValue ?: Velocity.zero
        val childVelocity = childNode.onPreFling(Velocity.minus(available, parentVelocity))
        return Velocity(Velocity.plus(parentVelocity, childVelocity.packedValue))
    }

    /**
     * The provider is a lambda, so the scope is resolved when it is called rather than at attach
     * time.
     */
    override fun onAttach() {
        nestedScrollState.node = this
        nestedScrollState.scopeProvider = { nestedCoroutineScope }
        nestedScrollState.scope = coroutineScope
    }

    override fun onDetach() {
        // The holder may already point at another node, so it is only cleared if it still refers
        // to this one.
        if (nestedScrollState.node === this) {
            nestedScrollState.node = null
        }
    }

    fun findParentNode(): NestedScrollConnection? {
        // Lookups only run while attached. A detached node acts as if it had no parent.
        return if (isAttached) {
            ObjectUtil.lookup(this, NestedScrollKeys.localNestedScrollNode) as NestedScrollConnection?
        } else {
            null
        }
    }
}
