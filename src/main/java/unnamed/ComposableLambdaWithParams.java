package unnamed;

public final class ComposableLambdaWithParams implements SuspendFunction2 {
    public final DropdownState state;
    public final UiModifier modifier;
    public final boolean enabled;
    public final LayoutSpec layoutSpec;
    public final LayoutOptions layoutOptions;
    public final ShapeSpec shape;
    public final ContainerStyle style;
    public final long color;
    public final float elevation;
    public final TextAlign textAlign;

    public ComposableLambdaWithParams(DropdownState dropdownState, UiModifier uiModifier, boolean z, LayoutSpec layoutSpec, LayoutOptions layoutOptions, ShapeSpec shapeSpec, ContainerStyle containerStyle, long j, float f, TextAlign textAlign) {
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
        ComposerContext composerContext = (ComposerContext) obj;
        // The flags arrive as a Number and go through the same bit test as the other lambdas.
        int intValue = ((Number) obj2).intValue();
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerState composerState = (ComposerState) composerContext;
        if (composerState.shouldExecute(i, z)) {
            DropdownState dropdownState = this.state;
            StateHolder primaryState = dropdownState.primaryState;
            StateHolder secondaryState = dropdownState.secondaryState;
            // The element is rebuilt on every run from enabled and both dropdown states. It is
            // then appended after the caller's modifier, so the caller's modifier comes first in
            // the chain.
            StateModifierElement element = new StateModifierElement(this.enabled, primaryState, secondaryState);
            UiModifier combined = Modifiers.then(this.modifier, element);
            MenuLayouts.render(combined, this.layoutSpec, this.layoutOptions, this.shape, this.style, this.color, this.elevation, this.textAlign, composerState, 384);
        } else {
            composerState.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
