/*
 * Restart callback for a composable: it keeps the arguments of one TimerPartsKt.TimerProgress call
 * and, when invoked with a Composer, calls TimerProgress again with exactly those values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderDrawLambda implements Function2 {
    public final long start;
    public final long end;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public BorderDrawLambda(long start, long end, Modifier modifier, int changed, int defaults) {
        this.start = start;
        this.end = end;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit is ORed into the saved change flags before updateChangedFlags normalises
        // them. The second invoke argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TimerPartsKt.TimerProgress(this.start, this.end, this.modifier, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
