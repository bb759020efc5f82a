/*
 * Composable body that provides its stored ViewConfiguration as LocalViewConfiguration. Inside
 * that scope it renders a ContentBlock built from the size, side flag, modifier and offset
 * provider it captured. invoke receives the Composer and the changed-flags int as boxed arguments
 * of a Function2.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final ViewConfiguration content;
    public final long size;
    public final boolean isLeft;
    public final Modifier modifier;
    public final OffsetProvider offsetProvider;

    public ComposableLambda(ViewConfiguration viewConfiguration, long size, boolean isLeft, Modifier modifier, OffsetProvider offsetProvider) {
        this.content = viewConfiguration;
        this.size = size;
        this.isLeft = isLeft;
        this.modifier = modifier;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two bits of the changed flags decide whether the body must run. A value of 2 in
        // those bits, as in flags 6, lets the composer skip the body; 0, 1 or 3 mark it to run.
        boolean shouldRender = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        if (composer.shouldExecute(shouldRender, forceFlag)) {
            // The inner lambda is remembered under a fixed key, so recomposition keeps the same
            // lambda and updates it with a newly built ContentBlock.
            CompositionLocalKt.CompositionLocalProvider(CompositionLocalsKt.getLocalViewConfiguration().provides(this.content), (Function2) ComposableLambdaKt.rememberComposableLambda(1260045569, true, new ContentBlock(this.size, this.isLeft, this.modifier, this.offsetProvider), composer, 54), composer, 56);
        } else {
            // Skipping leaves the content composed earlier in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
