/*
 * Exposes Compose library values as static JVM fields, so Java code reads them directly without
 * Kotlin accessors. The file-level suppression lets ComposeUiNodes reach ComposeUiNode members
 * that other modules cannot see. Those function objects create a UI node and set its measure
 * policy, resolved locals, modifier and key hash. The other objects hold fill modifiers, a
 * horizontal alignment, and the Material3 typography and colour-scheme locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/** Library values the Java UI reads as static fields. */
internal object ComposeUiNodes {
    @JvmField val constructor: Function0<Any> = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy: Function2<*, *, Unit> = ComposeUiNode.SetMeasurePolicy
    @JvmField val setResolvedCompositionLocals: Function2<*, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setModifier: Function2<*, *, Unit> = ComposeUiNode.SetModifier
    @JvmField val setCompositeKeyHash: Function2<*, *, Unit> = ComposeUiNode.SetCompositeKeyHash
    @JvmField val applyOnDeactivatedNodeAssertion: Function1<*, Unit> = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
}

object Modifiers {
    /**
     * Built once when the object initialises, so every read returns the same Modifier instance.
     */
    @JvmField val fillMaxSize = Modifier.fillMaxSize()
    @JvmField val fillMaxWidth = Modifier.fillMaxWidth()
}

object Alignments {
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
}

object Material3Locals {
    @JvmField val typography = LocalTypography
    @JvmField val colorScheme = LocalColorScheme
}
