package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsRepository repository;

    public FlowContinuation(SettingsRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed. Passing it back re-enters setCloudBackupEnabled with
        // false.
        this.label |= Integer.MIN_VALUE;
        return this.repository.setCloudBackupEnabled(false, this);
    }
}
