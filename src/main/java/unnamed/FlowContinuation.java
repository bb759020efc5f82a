package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SettingsRepository settings;

    public FlowContinuation(SettingsRepository settings, ContinuationImpl continuation) {
        super(continuation);
        this.settings = settings;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed. Passing it back re-enters setCloudBackup with
        // false.
        this.state |= Integer.MIN_VALUE;
        return this.settings.setCloudBackupEnabled(false, this);
    }
}
