package unnamed;

public final class StatefulSlotLayer extends ModifierNodeBase {
    public SlotHolder slot;

    @Override
    public final boolean canRecycle() {
        return false;
    }

    @Override
    public final void onAttached() {
        SlotHolder holder = this.slot;
        if (holder != null) {
            holder.manager.unregister(this);
        }
        if (holder != null) {
            holder.manager.register(this);
        }
        this.slot = holder;
    }

    @Override
    public final void onDetached() {
        SlotHolder holder = this.slot;
        if (holder != null) {
            holder.manager.unregister(this);
        }
    }
}
