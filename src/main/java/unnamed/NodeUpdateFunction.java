package unnamed;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NodeUpdateFunction extends Lambda implements Function2 {
    public final int mode;
    public final UpdateTarget target;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 stores the given focus properties, mode 1 queues an action on the layout node,
        // and any other mode binds the node's cached update.
        switch (this.mode) {
            case 0:
                this.target.getUpdate().setCompositionContext((CompositionContext) obj2);
                return Unit.INSTANCE;
            case 1:
                LayoutNode layoutNode = (LayoutNode) obj;
                Function2 suspendFunction2 = (Function2) obj2;
                LayoutNodeSubcompositionsState focusUpdate = this.target.getUpdate();
                String tag = this.target.tag;
                layoutNode.setMeasurePolicy(new FocusAction(focusUpdate, suspendFunction2, tag));
                return Unit.INSTANCE;
            default:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                SubcomposeSlotReusePolicy nodeType = this.target.type;
                // One FocusUpdate is cached per layout node and created on first use, so later
                // calls reuse it.
                LayoutNodeSubcompositionsState cache = layoutNode2.getSubcompositionsState$ui();
                if (cache == null) {
                    cache = new LayoutNodeSubcompositionsState(layoutNode2, nodeType);
                    layoutNode2.setSubcompositionsState$ui(cache);
                }
                this.target.update = cache;
                this.target.getUpdate().makeSureStateIsConsistent();
                LayoutNodeSubcompositionsState focusUpdate2 = this.target.getUpdate();
                // The refresh and the update request run only when the node type changed, so
                // repeated calls with the same type do no extra work.
                if (focusUpdate2.getSlotReusePolicy() != nodeType) {
                    focusUpdate2.setSlotReusePolicy(nodeType);
                    focusUpdate2.makeSureStateIsConsistent();
                    layoutNode2.requestRemeasure$ui(false, false, false);
                }
                return Unit.INSTANCE;
        }
    }

    public NodeUpdateFunction(UpdateTarget updateTarget, int i) {
        super(2);
        this.mode = i;
        this.target = updateTarget;
    }
}
