package unnamed;

public final class ComposableLambda implements SuspendFunction2 {
    public final ContentValue content;
    public final long textStyle;
    public final boolean enabled;
    public final UiModifier shape;
    public final BorderSpec border;

    public ComposableLambda(ContentValue contentValue, long j, boolean z, UiModifier uiModifier, BorderSpec borderSpec) {
        this.content = contentValue;
        this.textStyle = j;
        this.enabled = z;
        this.shape = uiModifier;
        this.border = borderSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composerContext = (ComposerContext) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of the flags equal 2, false is passed. The low bit is passed on
        // its own. If shouldExecute declines, the group is skipped.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerState composerState = (ComposerState) composerContext;
        if (composerState.shouldExecute(i, z)) {
            // The content value is provided around the rendered block, so code inside it reads
            // this.content.
            FlowUtils.provide(CompositionLocals.contentLocal.provides(this.content), ComposableLambdaKt.rememberLambda(1260045569, new ContentBlock(this.textStyle, this.enabled, this.shape, this.border), composerState), composerState, 56);
        } else {
            composerState.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
