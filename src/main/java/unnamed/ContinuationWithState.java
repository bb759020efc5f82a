package unnamed;

public final class ContinuationWithState extends SuspendFrame {
    public Object result;
    public int label;
    public final StateOwner owner;
    public StateOwner saved;

    public ContinuationWithState(StateOwner owner, SuspendFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return StateOwner.resumeSuspend(this.owner, null, this);
    }
}
