package unnamed

object TextInputSessionHelper {

    val instance = i62(mt.x)

    // Starts a session on the owner of an attached node; fails if a session key is already present
    suspend fun establishSession(node: yw0, scope: z8): Nothing {
        val attached = node.e.r
        // Checked before the owner and locals are looked up, so an unattached node fails with this
        // message.
        if (!attached) throw IllegalStateException("establishTextInputSession called from an unattached node")
        val owner = os.T(node)
        val locals = os.S(node).E as gf1

        val alreadyPresent = cm.G(locals, instance) != null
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
        owner: xc1,
        block: ag0
    ): Nothing {
        (owner as u6).I(block)
    }
}
