/*
 * Lets Java-shaped callers run composable code and layout-node updates against a Composer they
 * already hold. withComposer casts a composable lambda to its (Composer, Int) form and invokes it
 * with changed value 1; rememberLambda here and stringOf in the UI helpers route their composable
 * calls through it. updaterSet and updaterReconcile each wrap the Composer in an Updater for a
 * single update, and setKeyHashAndReconcile chains the two in a fixed order.
 */
package unnamed

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Runs [content] in [composer]: the Java shape of a composable call (no changed or default ints). */
@Suppress("UNCHECKED_CAST")
fun <T> withComposer(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 1)

/** `Updater.set(value, block)` of an expanded layout-node block (`Updater.set-impl`). */
@Suppress("UNCHECKED_CAST")
fun updaterSet(composer: Composer, block: Function2<*, *, Unit>, value: Any?) =
    Updater<Any?>(composer).set(value, block as Function2<Any?, Any?, Unit>)

/** `Updater.reconcile(block)` (`Updater.reconcile-impl`), with ComposeUiNode.ApplyOnDeactivatedNodeAssertion. */
@Suppress("UNCHECKED_CAST")
fun updaterReconcile(composer: Composer, block: Function1<*, Unit>) = Updater<Any?>(composer).reconcile(block as Function1<Any?, Unit>)

/** A layout-node block: `set(compositeKeyHash, SetCompositeKeyHash)`, then `reconcile(ApplyOnDeactivatedNodeAssertion)`. */
@Suppress("UNUSED_PARAMETER")
fun <T> setKeyHashAndReconcile(hash: Int, composer: Composer, setHash: Function2<T, Int, Unit>, sameComposer: Composer, reconcile: Function1<T, Unit>) {
    // sameComposer is never read; both steps go through composer. Updater.set runs setHash only
    // while the node is being inserted or when the stored hash differs from the new one.
    updaterSet(composer, setHash, hash)
    // Unlike set, reconcile applies its block on every recomposition, so the block runs even when
    // the hash is unchanged.
    updaterReconcile(composer, reconcile)
}

/** `rememberComposableLambda(key, tracked = true, block)` in the shape its Java callers use. */
fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    withComposer(composer) { rememberComposableLambda(key, true, block) }
