package unnamed;

public final class SuspendCallback extends ContinuationImpl {
    public Object result;
    public int state;
    public final Source source;

    public SuspendCallback(Source source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed. Passing it back re-enters emit with null.
        this.state |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
