/*
 * Registers this node in the requester's nodes while attached. Removing before adding means a
 * repeat attach leaves a single entry, and detaching removes it.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class StatefulSlotLayer extends Modifier.Node {
    public SlotHolder requester;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        SlotHolder requester = this.requester;
        if (requester != null) {
            requester.nodes.remove(this);
        }
        if (requester != null) {
            requester.nodes.add(this);
        }
        this.requester = requester;
    }

    @Override
    public final void onDetach() {
        SlotHolder requester = this.requester;
        if (requester != null) {
            requester.nodes.remove(this);
        }
    }
}
