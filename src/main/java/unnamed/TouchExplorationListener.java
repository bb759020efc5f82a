/*
 * Mirrors Android's touch-exploration flag into Compose snapshot state. The state starts false,
 * and each AccessibilityManager callback stores the new flag, so readers are notified only when
 * the value actually changes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class TouchExplorationListener implements android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener {
    public final MutableState touchExplorationState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        touchExplorationState.setValue(Boolean.valueOf(enabled));
    }
}
