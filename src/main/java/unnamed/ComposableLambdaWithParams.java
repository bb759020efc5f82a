package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWithParams implements Function2 {
    public final DropdownState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableTransitionState layoutSpec;
    public final MutableState layoutOptions;
    public final ScrollState shape;
    public final Shape style;
    public final long color;
    public final float elevation;
    public final BorderStroke textAlign;

    public ComposableLambdaWithParams(DropdownState dropdownState, Modifier uiModifier, boolean z, MutableTransitionState layoutSpec, MutableState layoutOptions, ScrollState shapeSpec, Shape containerStyle, long j, float f, BorderStroke textAlign) {
        this.state = dropdownState;
        this.modifier = uiModifier;
        this.enabled = z;
        this.layoutSpec = layoutSpec;
        this.layoutOptions = layoutOptions;
        this.shape = shapeSpec;
        this.style = containerStyle;
        this.color = j;
        this.elevation = f;
        this.textAlign = textAlign;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags arrive as a Number and go through the same bit test as the other lambdas.
        int intValue = ((Number) obj2).intValue();
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        if (composer.shouldExecute(z, i)) {
            DropdownState dropdownState = this.state;
            State primaryState = dropdownState.primaryState;
            State secondaryState = dropdownState.secondaryState;
            // The element is rebuilt on every run from enabled and both dropdown states. It is
            // then appended after the caller's modifier, so the caller's modifier comes first in
            // the chain.
            StateModifierElement element = new StateModifierElement(this.enabled, primaryState, secondaryState);
            Modifier combined = this.modifier.then(element);
            MenuLayouts.render(combined, this.layoutSpec, this.layoutOptions, this.shape, this.style, this.color, this.elevation, this.textAlign, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
