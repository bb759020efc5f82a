package unnamed;

import androidx.lifecycle.Lifecycle.Event;

/**
 * Maps each LifecycleEvent ordinal to a fixed 1-based case number, so switches stay correct if the
 * enum order changes. Slots left unset stay 0.
 */
public abstract class LifecycleEventOrdinals {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] iArr = new int[Event.values().length];
        // A constant missing at runtime raises NoSuchFieldError. Catching it leaves that slot 0
        // instead of failing class initialisation.
        try {
            iArr[Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$unnamed$LifecycleEvent = iArr;
    }
}
