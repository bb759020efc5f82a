/*
 * Carries a suspended SuspendOwner.run call. On resume it stores the incoming value in result and
 * calls owner.run again with itself, so run can continue from the state kept here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public ResumeContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the continuation as resumed before re-entering the owner
        label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
