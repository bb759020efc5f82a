/*
 * Continuation that stores the outcome of a suspended step and then calls owner.resume again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendingContinuation(SuspendOwner suspendOwner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit but keeps the low bits of label, so the stored state number
        // survives.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(0L, this);
    }
}
