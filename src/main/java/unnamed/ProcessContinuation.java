/*
 * Holds the state of a suspended Stream.poll call. When resumed, it stores the incoming result,
 * sets the top bit of label and calls poll again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Stream stream;

    public ProcessContinuation(Stream stream, ContinuationImpl continuation) {
        super(continuation);
        this.stream = stream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stream.poll(this);
    }
}
