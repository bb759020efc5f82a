/*
 * Shared constants: index 0 and a touch bounds expansion of zero on all four sides.
 */
package unnamed;

import androidx.compose.ui.node.TouchBoundsExpansionKt;

public abstract class TimeDefaults {
    public static final int defaultIndex;
    public static final long noTouchBoundsExpansion;

    static {
        defaultIndex = 0;
        noTouchBoundsExpansion = TouchBoundsExpansionKt.TouchBoundsExpansion(0, 0, 0, 0);
    }
}
