/*
 * Gives subclasses publicly readable activity-result state: an atomic request-code counter
 * starting at zero, and a ResultRegistry wrapping this activity's registry, built after the
 * ComponentActivity constructor has run.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * ComponentActivity with the state its registerForActivityResult keeps private (the request-code counter and the
 * registry's key bookkeeping), read by the registration MainActivity has inlined.
 */
public abstract class ComponentActivityBase extends ComponentActivity {
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    public final ResultRegistry activityResultRegistry = new ResultRegistry(getActivityResultRegistry());
}
