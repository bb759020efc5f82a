package unnamed;

import androidx.compose.ui.Modifier;

public final class StatefulSlotLayer extends Modifier.Node {
    public SlotHolder slot;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        SlotHolder holder = this.slot;
        if (holder != null) {
            holder.manager.remove(this);
        }
        if (holder != null) {
            holder.manager.add(this);
        }
        this.slot = holder;
    }

    @Override
    public final void onDetach() {
        SlotHolder holder = this.slot;
        if (holder != null) {
            holder.manager.remove(this);
        }
    }
}
