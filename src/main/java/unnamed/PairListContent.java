/*
 * Renders one dropdown menu item per key and label pair, as a three-argument Compose content
 * lambda. The composer arrives as the second argument and the change flags as the third. Each item
 * gets a text lambda built from its label and a Function0 action, which is remembered across
 * recompositions and built from the callback, the item's key and the shared expanded state. The
 * variant chooses between two branches that differ only in the lambda key and in the selector
 * values given to the text and action helpers.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PairListContent implements Function3 {
    /**
     * Chooses the branch in invoke: 0 takes the first, and any other value takes the second.
     */
    public final int variant;
    /**
     * Iterated as kotlin.Pair elements whose first and second values must both be Strings: the key
     * handed to the action and the label shown as text.
     */
    public final List options;
    public final Function1 onSelect;
    public final MutableState expandedState;

    public PairListContent(List options, Function1 onSelect, MutableState expandedState, int variant) {
        this.variant = variant;
        this.options = options;
        this.onSelect = onSelect;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // The sentinel the composer returns for a slot that has never held a remembered value.
        Object marker = Composer.Companion.getEmpty();
        MutableState expandedState = this.expandedState;
        Function1 onSelect = this.onSelect;
        Iterable options = this.options;
        switch (variant) {
            case 0:
                {
                    int changed = (Integer) obj3;
                    // Composes unless the two bits under 0x11 equal exactly 0x10. For example,
                    // changed 0x10 masks to 16 and allows skipping, while 0x11 masks to 17 and
                    // forces the work. The lowest bit is passed on separately as force.
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) obj2;
                    if (composerImpl.shouldExecute(shouldCompose, force)) {
                        for (Pair option : (Iterable<Pair>) options) {
                            String key = (String) option.getFirst();
                            String label = (String) option.getSecond();
                            ComposableLambda text = ComposeRuntimeCallsKt.rememberLambda(354561372, new ExerciseLambda(label, 3), composerImpl);
                            // Uses the non-short-circuit | so that every changedInstance check
                            // runs on each pass. The action is rebuilt when any of the three
                            // inputs is a different instance.
                            boolean changedInstance = composerImpl.changedInstance(onSelect) | composerImpl.changedInstance(key) | composerImpl.changedInstance(expandedState);
                            Object rememberedValue = composerImpl.rememberedValue();
                            // Reuses the cached action unless an input changed or the slot is
                            // still empty.
                            if (changedInstance || rememberedValue == marker) {
                                rememberedValue = new ExerciseItemContent(onSelect, key, expandedState, 1);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            ComposeMaterial3CallsKt.dropdownMenuItem(text, (Function0) rememberedValue, null, false, null, null, composerImpl, 6);
                        }
                    } else {
                        // There is nothing to recompose, so the composer jumps over this group and
                        // the earlier output stays in place.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Follows the same steps as case 0, but with its own lambda key and the other
                    // selector values for the text and action helpers.
                    int changed = (Integer) obj3;
                    boolean shouldCompose = (changed & 0x11) != 16;
                    int force = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) obj2;
                    if (composerImpl.shouldExecute(shouldCompose, force)) {
                        for (Pair option : (Iterable<Pair>) options) {
                            String key = (String) option.getFirst();
                            String label = (String) option.getSecond();
                            ComposableLambda text = ComposeRuntimeCallsKt.rememberLambda(857682923, new ExerciseLambda(label, 2), composerImpl);
                            boolean changedInstance = composerImpl.changedInstance(onSelect) | composerImpl.changedInstance(key) | composerImpl.changedInstance(expandedState);
                            Object rememberedValue = composerImpl.rememberedValue();
                            if (changedInstance || rememberedValue == marker) {
                                rememberedValue = new ExerciseItemContent(onSelect, key, expandedState, 0);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            ComposeMaterial3CallsKt.dropdownMenuItem(text, (Function0) rememberedValue, null, false, null, null, composerImpl, 6);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
