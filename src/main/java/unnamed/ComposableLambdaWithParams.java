/*
 * Composable body for a dropdown menu. When the composer lets it run, it appends a
 * StateModifierElement to the given modifier. The element is built from the anchor-width flag and
 * the dropdown state's two State objects. That modifier then goes to MenuLayouts.render together
 * with the stored transition, transform origin, scroll, shape, color, elevation and border values.
 * Otherwise the body skips to the end of its group.
 */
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
    public final boolean matchAnchorWidth;
    public final MutableTransitionState expandedState;
    public final MutableState transformOriginState;
    public final ScrollState scrollState;
    public final Shape shape;
    public final long color;
    public final float elevation;
    public final BorderStroke border;

    public ComposableLambdaWithParams(DropdownState dropdownState, Modifier modifier, boolean matchAnchorWidth, MutableTransitionState expandedState, MutableState transformOriginState, ScrollState scrollState, Shape shape, long color, float elevation, BorderStroke border) {
        this.state = dropdownState;
        this.modifier = modifier;
        this.matchAnchorWidth = matchAnchorWidth;
        this.expandedState = expandedState;
        this.transformOriginState = transformOriginState;
        this.scrollState = scrollState;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.border = border;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Reading the flags through Number accepts any boxed numeric type.
        int intValue = ((Number) obj2).intValue();
        // Flags whose low two bits equal 2 may be skipped; any other value makes the body run.
        boolean shouldRender = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        if (composer.shouldExecute(shouldRender, forceFlag)) {
            DropdownState dropdownState = this.state;
            // The State objects themselves are handed on, so their current values are not read
            // here.
            State primaryState = dropdownState.primaryState;
            State secondaryState = dropdownState.secondaryState;
            StateModifierElement element = new StateModifierElement(this.matchAnchorWidth, primaryState, secondaryState);
            // then places the element after the caller's modifier in the chain.
            Modifier combined = this.modifier.then(element);
            MenuLayouts.render(combined, this.expandedState, this.transformOriginState, this.scrollState, this.shape, this.color, this.elevation, this.border, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
