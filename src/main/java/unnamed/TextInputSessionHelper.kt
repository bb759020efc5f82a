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

    val instance = StaticProvidableCompositionLocal<Any?> { null }

    // Starts a session on the owner of an attached node; fails if a session key is already present
    suspend fun establishSession(node: PlatformTextInputModifierNode, scope: suspend PlatformTextInputSessionScope.() -> Nothing): Nothing {
        val attached = node.node.isAttached
        // Checked before the owner and locals are looked up, so an unattached node fails with this
        // message.
        if (!attached) throw IllegalStateException("establishTextInputSession called from an unattached node")
        val owner = node.requireOwner()
        val locals = node.requireLayoutNode().compositionLocalMap as PersistentCompositionLocalMap

        val alreadyPresent = locals.read(instance) != null
        if (!alreadyPresent) {
            TextInputSessionHelper.attachSession(owner, scope)
        } else {
            throw IllegalStateException()
        }
    }

    /**
     * Returns Nothing: it never completes normally.
     */
    suspend fun attachSession(
        owner: Owner,
        block: suspend PlatformTextInputSessionScope.() -> Nothing
    ): Nothing {
        (owner as AndroidComposeView).textInputSession(block)
    }
}
