/*
 * Resumes StateOwner.resumeSuspend with this continuation after storing the result and flagging
 * label's top bit; saved can carry a StateOwner across suspension.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithState extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateOwner owner;
    public StateOwner saved;

    public ContinuationWithState(StateOwner owner, ContinuationImpl completion) {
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
