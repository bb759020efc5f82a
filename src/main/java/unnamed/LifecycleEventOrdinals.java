/*
 * Builds, once when the class loads, a table indexed by Lifecycle.Event ordinal whose entries are
 * the case numbers a switch branches on, with ON_CREATE through ON_ANY becoming 1 through 7.
 */
package unnamed;

import androidx.lifecycle.Lifecycle.Event;

/**
 * Maps each Lifecycle event ordinal to a fixed 1-based case number, so switches stay correct if the
 * enum order changes. Slots left unset stay 0.
 */
public abstract class LifecycleEventOrdinals {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Event.values().length];
        // Each assignment has its own try, so a constant absent from the Event class at run time
        // throws NoSuchFieldError. That error is swallowed and only that one entry is skipped.
        try {
            ordinals[Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinals[Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinals[Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinals[Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinals[Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinals[Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
