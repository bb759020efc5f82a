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
        // Mode 0 sets the composition context, mode 1 sets the measure policy of the layout node,
        // and any other mode binds the node's subcompositions state.
        switch (this.mode) {
            case 0:
                this.target.getState().setCompositionContext((CompositionContext) obj2);
                return Unit.INSTANCE;
            case 1:
                LayoutNode layoutNode = (LayoutNode) obj;
                Function2 measureBlock = (Function2) obj2;
                LayoutNodeSubcompositionsState state = this.target.getState();
                String errorMessage = this.target.intrinsicsErrorMessage;
                layoutNode.setMeasurePolicy(new SubcomposeMeasurePolicy(state, measureBlock, errorMessage));
                return Unit.INSTANCE;
            default:
                LayoutNode rootNode = (LayoutNode) obj;
                SubcomposeSlotReusePolicy slotReusePolicy = this.target.slotReusePolicy;
                // One subcompositions state is cached per layout node and created on first use, so later
                // calls reuse it.
                LayoutNodeSubcompositionsState cache = rootNode.getSubcompositionsState$ui();
                if (cache == null) {
                    cache = new LayoutNodeSubcompositionsState(rootNode, slotReusePolicy);
                    rootNode.setSubcompositionsState$ui(cache);
                }
                this.target.state = cache;
                this.target.getState().makeSureStateIsConsistent();
                LayoutNodeSubcompositionsState currentState = this.target.getState();
                // The refresh and the remeasure request run only when the policy changed, so
                // repeated calls with the same policy do no extra work.
                if (currentState.getSlotReusePolicy() != slotReusePolicy) {
                    currentState.setSlotReusePolicy(slotReusePolicy);
                    currentState.makeSureStateIsConsistent();
                    rootNode.requestRemeasure$ui(false, false, false);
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
