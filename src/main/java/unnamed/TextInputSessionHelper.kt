/*
 * Opens a platform text input session for a modifier node. The node must be attached, and its
 * layout node's composition locals must not provide a non-null localInterceptor. The session then
 * starts on the node's owner, which is cast to AndroidComposeView.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.read
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope

internal object TextInputSessionHelper {

    /**
     * The default is null, so a session is refused only where some composition provides a non-null
     * value.
     */
    val localInterceptor = StaticProvidableCompositionLocal<Any?> { null }

    // Starts a session on the owner of an attached node; fails if an input interceptor is provided
    suspend fun establishSession(node: PlatformTextInputModifierNode, block: suspend PlatformTextInputSessionScope.() -> Nothing): Nothing {
        val attached = node.node.isAttached
        if (!attached) throw IllegalStateException("establishTextInputSession called from an unattached node")
        val owner = node.requireOwner()
        // This cast throws ClassCastException if the map is any other CompositionLocalMap type.
        val locals = node.requireLayoutNode().compositionLocalMap as PersistentCompositionLocalMap

        val intercepted = locals.read(localInterceptor) != null
        if (!intercepted) {
            TextInputSessionHelper.attachSession(owner, block)
        } else {
            throw IllegalStateException()
        }
    }

    /**
     * The Nothing return type means this never returns normally; an Owner that is not an
     * AndroidComposeView fails the cast.
     */
    suspend fun attachSession(
        owner: Owner,
        block: suspend PlatformTextInputSessionScope.() -> Nothing
    ): Nothing {
        (owner as AndroidComposeView).textInputSession(block)
    }
}
