package unnamed;

public final class NodeUpdateFunction extends LambdaBase implements SuspendFunction2 {
    public final int mode;
    public final UpdateTarget target;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 stores the given focus properties, mode 1 queues an action on the layout node,
        // and any other mode binds the node's cached update.
        switch (this.mode) {
            case 0:
                this.target.getUpdate().properties = (FocusProperties) obj2;
                return UnitValue.INSTANCE;
            case 1:
                LayoutNode layoutNode = (LayoutNode) obj;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) obj2;
                FocusUpdate focusUpdate = this.target.getUpdate();
                String tag = focusUpdate.tag;
                layoutNode.enqueue(new FocusAction(focusUpdate, suspendFunction2, tag));
                return UnitValue.INSTANCE;
            default:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                NodeType nodeType = this.target.type;
                // One FocusUpdate is cached per layout node and created on first use, so later
                // calls reuse it.
                FocusUpdate cache = layoutNode2.cache;
                if (cache == null) {
                    cache = new FocusUpdate(layoutNode2, nodeType);
                    layoutNode2.cache = cache;
                }
                this.target.update = cache;
                this.target.getUpdate().init();
                FocusUpdate focusUpdate2 = this.target.getUpdate();
                // The refresh and the update request run only when the node type changed, so
                // repeated calls with the same type do no extra work.
                if (focusUpdate2.nodeType != nodeType) {
                    focusUpdate2.nodeType = nodeType;
                    focusUpdate2.refresh(false);
                    LayoutNode.requestUpdate(focusUpdate2.root, false, 7);
                }
                return UnitValue.INSTANCE;
        }
    }

    public NodeUpdateFunction(UpdateTarget updateTarget, int i) {
        super(2);
        this.mode = i;
        this.target = updateTarget;
    }
}
