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
    public final long textStyle;
    public final boolean enabled;
    public final Modifier shape;
    public final OffsetProvider border;

    public ComposableLambda(ViewConfiguration contentValue, long j, boolean z, Modifier uiModifier, OffsetProvider borderSpec) {
        this.content = contentValue;
        this.textStyle = j;
        this.enabled = z;
        this.shape = uiModifier;
        this.border = borderSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of the flags equal 2, false is passed. The low bit is passed on
        // its own. If shouldExecute declines, the group is skipped.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        if (composer.shouldExecute(z, i)) {
            // The content value is provided around the rendered block, so code inside it reads
            // this.content.
            CompositionLocalKt.CompositionLocalProvider(CompositionLocalsKt.getLocalViewConfiguration().provides(this.content), (Function2) ComposableLambdaKt.rememberComposableLambda(1260045569, true, new ContentBlock(this.textStyle, this.enabled, this.shape, this.border), composer, 54), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
