package unnamed;

import androidx.compose.ui.node.TouchBoundsExpansionKt;

public abstract class TimeDefaults {
    public static final int defaultIndex;
    public static final long defaultTime;

    static {
        defaultIndex = 0;
        defaultTime = TouchBoundsExpansionKt.TouchBoundsExpansion(0, 0, 0, 0);
    }
}
