package unnamed;

/**
 * Holds the arguments for rendering one period item.
 */
public final class ComposableLambdaDelegate implements SuspendFunction2 {
    public final PeriodItem target;
    public final boolean visible;
    public final boolean animate;
    public final NoArgFunction callback;

    public ComposableLambdaDelegate(PeriodItem periodItem, boolean z, boolean z2, NoArgFunction noArgFunction, int i) {
        this.target = periodItem;
        this.visible = z;
        this.animate = z2;
        this.callback = noArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This always renders with no skip check. The flags come from ChangedFlags.update(1), not
        // from obj2.
        AchievementUiKt.renderPeriodItem(this.target, this.visible, this.animate, this.callback, (ComposerContext) obj, ChangedFlags.update(1));
        return UnitValue.INSTANCE;
    }
}
