package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for rendering one period item.
 */
public final class ComposableLambdaDelegate implements Function2 {
    public final Period target;
    public final boolean visible;
    public final boolean animate;
    public final Function0 callback;

    public ComposableLambdaDelegate(Period periodItem, boolean z, boolean z2, Function0 noArgFunction, int i) {
        this.target = periodItem;
        this.visible = z;
        this.animate = z2;
        this.callback = noArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This always renders with no skip check. The flags come from ChangedFlags.update(1), not
        // from obj2.
        TimerPartsKt.renderPeriodItem(this.target, this.visible, this.animate, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
