/*
 * Holds the state of a suspended FlowCollector.emit call. When resumed, it keeps the incoming
 * result, sets the top bit of label, and calls emit again on the same collector with a null value
 * and itself as continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendCallback extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector source;

    public SuspendCallback(FlowCollector source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
