package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.node.DelegatableNode;

public interface TimedSink extends DelegatableNode {
    void dispatch(PointerEvent event, PointerEventPass state, long time);

    void finish();

    @Override
    default void onDensityChange() {
        this.finish();
    }

    default boolean isDismissable() {
        return false;
    }

    default void onPause() {
        this.finish();
    }

    default boolean isFlinging() {
        return false;
    }

    default long getTimestamp() {
        int index = TimeDefaults.defaultIndex;
        return TimeDefaults.defaultTime;
    }
}
