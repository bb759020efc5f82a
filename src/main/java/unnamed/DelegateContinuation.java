/*
 * Resumption object for DelegateBase.execute's hand-written state machine: it keeps the owner, the
 * step label, one spilled long and the last result, and each resumption calls execute again with
 * itself as continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public long spilledLong;
    public Object result;
    public int label;
    public final DelegateBase owner;

    public DelegateContinuation(DelegateBase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters owner.execute with this object as the
        // continuation.
        this.label |= 0x80000000;
        return this.owner.execute(0L, null, this);
    }
}
