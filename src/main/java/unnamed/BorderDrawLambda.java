package unnamed;

public final class BorderDrawLambda implements Function2 {
    public final long start;
    public final long end;
    public final Brush brush;
    public final int changed;
    public final int defaults;

    public BorderDrawLambda(long start, long end, Brush brush, int changed, int defaults) {
        this.start = start;
        this.end = end;
        this.brush = brush;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Re-runs doDraw with the captured arguments. The low bit of the changed mask is forced on
        // before updateChangedFlags adjusts it.
        int flags = ResultKt.updateChangedFlags(this.changed | 1);
        AchievementUiKt.doDraw(this.start, this.end, this.brush, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
