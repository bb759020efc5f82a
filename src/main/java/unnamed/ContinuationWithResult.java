/*
 * Resumes a suspended SuspendBody call. invokeSuspend stores the result, sets the top bit of
 * label, and re-enters owner.run with a null first argument and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithResult extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendBody owner;

    public ContinuationWithResult(SuspendBody owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.run(null, this);
    }
}
