/*
 * Composable lambda that renders one period item again with the period, selection, enabled state
 * and click handler captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDelegate implements Function2 {
    public final Period period;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;

    public ComposableLambdaDelegate(Period period, boolean selected, boolean enabled, Function0 onClick, int changed) {
        this.period = period;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is never read; renderPeriodItem always gets the value of
        // updateChangedFlags(1) computed here instead.
        TimerPartsKt.renderPeriodItem(this.period, this.selected, this.enabled, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
