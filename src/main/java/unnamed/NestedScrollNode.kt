/*
 * Passes nested scroll and fling amounts up a chain of nodes of this exact class, which
 * findNearestAncestor locates by walking the layout tree. onAttach claims the shared holder and
 * installs a scope factory. onDetach records the nearest ancestor so that preFling can still reach
 * it after detach. Each dispatch method takes its own share, or none, hands the remainder to the
 * ancestor and returns the sum, so every level of the chain adds to one total.
 * nestedCoroutineScope also recurses up the same chain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollableNestedScrollConnection
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Nested scroll node found by tag lookup; it keeps its ancestor link in holder and lastKnownParentNode so
 * it can still forward after detach.
 */
internal class NestedScrollNode(
    val scrollConfig: ScrollableNestedScrollConnection,
    val holder: NestedScrollHolder
) : Modifier.Node(), TraversableNode {

    /**
     * This key, together with the exact-class check, is what findNearestAncestor and
     * traverseAncestors match on.
     */
    override val traverseKey: Any
        get() = NestedScrollNodeTag

    /**
     * Set only in onDetach and cleared in onAttach; preFling uses it while this node is detached.
     */
    var lastKnownParentNode: NestedScrollNode? = null

    override fun onAttach() {
        holder.owner = this
        holder.parent = null
        lastKnownParentNode = null
        // The factory is a lambda, so the ancestor lookup happens each time a scope is requested,
        // not at attach time.
        holder.coroutineScopeFactory = {
            nestedCoroutineScope()
        }
        holder.coroutineScope = coroutineScope
    }

    override fun onDetach() {
        var nearest: NestedScrollNode? = null
        // Returning false stops the walk after the first match, so nearest ends up as the closest
        // matching ancestor or null.
        traverseAncestors {
            nearest = it
            false
        }
        lastKnownParentNode = nearest
        holder.parent = nearest
        // Owner is cleared only if this node still holds it, so a holder already claimed by
        // another node's onAttach keeps that owner.
        if (holder.owner == this) {
            holder.owner = null
        }
    }

    /**
     * Recurses to the root of the chain first. For a chain A, B, C called on C, the result is A's
     * holder scope if it is active, else B's, else C's.
     */
    fun nestedCoroutineScope(): CoroutineScope {
        val parentScope = findNearestAncestor()?.nestedCoroutineScope()
        parentScope?.takeIf { it.isActive }?.let {
            return it
        }
        holder.coroutineScope?.let {
            return it
        }
        // Reached only when no ancestor scope is active and this holder has no scope.
        throw IllegalStateException(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )
    }

    /**
     * Walks up the modifier chains of this node's layout node and its ancestors and returns
     * the nearest node of this class carrying the same tag.
     */
    fun findNearestAncestor(): NestedScrollNode? {
        if (!isAttached) return null
        if (!node.isAttached) {
            throwIllegalStateException("visitAncestors called on an unattached node")
        }
        // Starts at the parent modifier so this node never matches itself; later layout nodes
        // start from their chain tail.
        var current: Modifier.Node? = node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        while (layoutNode != null) {
            // 0x40000 is the kind bit of tagged (traversable) nodes.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x40000) != 0) {
                        var candidate: Modifier.Node? = current
                        var stack: MutableVector<Modifier.Node>? = null
                        // A lone matching delegate is followed in place; when several delegates
                        // match, they are pushed on the stack and visited later.
                        while (candidate != null) {
                            if (candidate is TraversableNode &&
                                traverseKey == candidate.traverseKey &&
                                NestedScrollNode::class.java == candidate.javaClass
                            ) {
                                return candidate as NestedScrollNode
                            }
                            if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                var delegate: Modifier.Node? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Otherwise the next pending delegate from the stack is examined.
                            candidate = stack.pop()
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parent
            current = layoutNode?.nodes?.tail
        }
        return null
    }

    /**
     * Example: available (0, 100) with self consuming (0, 30) passes (0, 70) to the ancestor; if
     * the ancestor takes all of it, (0, 100) is returned.
     */
    suspend fun preFling(available: Velocity, velocity: Velocity): Velocity {
        val consumedSelf = scrollConfig.onPostFling(available, velocity)
        val ancestor =
            if (isAttached) findNearestAncestor()
            else lastKnownParentNode
        val remainingAvailable = available - consumedSelf
        val remainingVelocity = velocity - consumedSelf
        val consumedByAncestor = ancestor?.preFling(remainingAvailable, remainingVelocity) ?: Velocity.Zero
        return consumedSelf + consumedByAncestor
    }

    /**
     * Self takes a share only while enabled and no scroll is in progress: the offset becomes a
     * single float along the axis, is dispatched raw, and the consumed amount is converted back. A
     * detached node forwards nothing.
     */
    fun dispatchPreScroll(source: Int, available: Offset, velocity: Offset): Offset {
        val scrollingLogic = scrollConfig.scrollingLogic as ScrollingLogic
        val consumedSelf = if (scrollConfig.enabled &&
            !scrollingLogic.scrollableState.isScrollInProgress
        ) {
            val scrollPx = scrollingLogic.reverseIfNeeded(scrollingLogic.offsetToFloat(velocity))
            val consumedPx = scrollingLogic.scrollableState.dispatchRawDelta(scrollPx)
            scrollingLogic.floatToOffset(scrollingLogic.reverseIfNeeded(consumedPx))
        } else {
            Offset.Zero
        }
        val ancestor =
            if (isAttached) findNearestAncestor()
            else null
        val remainingAvailable = available - consumedSelf
        val remainingVelocity = velocity - consumedSelf
        val consumedByAncestor = ancestor?.dispatchPreScroll(source, remainingAvailable, remainingVelocity) ?: Offset.Zero
        return consumedSelf + consumedByAncestor
    }

    /**
     * Returns only what the ancestors consume; this node contributes zero.
     */
    suspend fun dispatchPreFling(available: Velocity): Velocity {
        val ancestor =
            if (isAttached) findNearestAncestor()
            else null
        val consumedByAncestor = ancestor?.dispatchPreFling(available) ?: Velocity.Zero
        val remainingAvailable = available - consumedByAncestor
        return consumedByAncestor + Velocity.Zero
    }

    /**
     * Like dispatchPreFling, this node consumes nothing and reports only the ancestors' share.
     */
    fun dispatchPostFling(
        source: Int,
        available: Offset,
    ): Offset {
        val ancestor =
            if (isAttached) findNearestAncestor()
            else null
        val consumedSelf = Offset.Zero
        val consumedByAncestor = ancestor?.dispatchPostFling(source, available) ?: Offset.Zero
        val remainingAvailable = available - consumedByAncestor
        return consumedByAncestor + consumedSelf
    }

    private companion object {
        const val NestedScrollNodeTag: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"
    }
}
