/*
 * Holds one shared layout parameter set with wrap-content width and height, exposed as a static
 * field for Java callers.
 */
package unnamed

import android.view.ViewGroup

/** activity-compose's private DefaultActivityContentLayoutParams, used by MainActivity's inlined setContent. */
object ActivityContentDefaults {
    @JvmField
    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
