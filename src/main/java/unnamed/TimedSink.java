/*
 * Pointer-input node contract. Density or view configuration changes cancel in-progress pointer
 * input, and by default the node doesn't intercept out-of-bounds child events, doesn't share input
 * with siblings, and adds no touch bounds expansion.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.node.DelegatableNode;

public interface TimedSink extends DelegatableNode {
    void onPointerEvent(PointerEvent event, PointerEventPass pass, long bounds);

    void onCancelPointerInput();

    @Override
    default void onDensityChange() {
        this.onCancelPointerInput();
    }

    default boolean interceptOutOfBoundsChildEvents() {
        return false;
    }

    default void onViewConfigurationChange() {
        this.onCancelPointerInput();
    }

    default boolean sharePointerInputWithSiblings() {
        return false;
    }

    default long getTouchBoundsExpansion() {
        return TimeDefaults.noTouchBoundsExpansion;
    }
}
