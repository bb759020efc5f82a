package unnamed;

import java.util.List;

/**
 * Renders one menu item per key/label pair. The two variants differ only in their lambda key and
 * item variant.
 */
public final class PairListContent implements EffectHandler {
    public final int variant;
    public final List options;
    public final Reducer onSelect;
    public final SettableState expandedState;

    public PairListContent(List list, Reducer reducer, SettableState settableState, int i) {
        this.variant = i;
        this.options = list;
        this.onSelect = reducer;
        this.expandedState = settableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Marker marker = ComposeMarkers.EMPTY;
        SettableState expandedState = this.expandedState;
        Reducer onSelect = this.onSelect;
        Iterable options = this.options;
        switch (variant) {
            case 0:
                {
                    int intValue = (Integer) obj3;
                    // Runs when bit 0 is set or bit 4 is clear, and otherwise skips the group. For
                    // example, flags 16 skip and 17 run.
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    int force = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) obj2;
                    if (composerImpl.shouldExecute(force, shouldCompose)) {
                        for (ExerciseDefinition exerciseDefinition : (Iterable<ExerciseDefinition>) options) {
                            String key = (String) exerciseDefinition.first;
                            String label = (String) exerciseDefinition.second;
                            // The integer key must stay fixed so the remembered lambda is matched
                            // across recompositions. Each variant uses its own key.
                            ComposableLambda text = MathUtils.rememberLambda(354561372, new ExerciseLambda(label, 3), composerImpl);
                            // The non-short-circuit | makes every changedInstance call run and
                            // record its value on each pass.
                            boolean changedInstance = composerImpl.changedInstance(onSelect) | composerImpl.changedInstance(key) | composerImpl.changedInstance(expandedState);
                            Object rememberedValue = composerImpl.rememberedValue();
                            // The click handler is rebuilt only when an input changed or nothing
                            // has been remembered yet. Otherwise the stored one is reused.
                            if (changedInstance || rememberedValue == marker) {
                                rememberedValue = new ExerciseItemContent(onSelect, key, expandedState, 1);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            SelectionSet.menuItem(text, (Callback) rememberedValue, null, false, null, null, composerImpl, 6);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    int intValue = (Integer) obj3;
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    int force = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) obj2;
                    if (composerImpl.shouldExecute(force, shouldCompose)) {
                        for (ExerciseDefinition exerciseDefinition : (Iterable<ExerciseDefinition>) options) {
                            String key = (String) exerciseDefinition.first;
                            String label = (String) exerciseDefinition.second;
                            // The integer key must stay fixed so the remembered lambda is matched
                            // across recompositions. It differs from the other variant's key.
                            ComposableLambda text = MathUtils.rememberLambda(857682923, new ExerciseLambda(label, 2), composerImpl);
                            // The non-short-circuit | makes every changedInstance call run and
                            // record its value on each pass.
                            boolean changedInstance = composerImpl.changedInstance(onSelect) | composerImpl.changedInstance(key) | composerImpl.changedInstance(expandedState);
                            Object rememberedValue = composerImpl.rememberedValue();
                            if (changedInstance || rememberedValue == marker) {
                                rememberedValue = new ExerciseItemContent(onSelect, key, expandedState, 0);
                                composerImpl.updateRememberedValue(rememberedValue);
                            }
                            SelectionSet.menuItem(text, (Callback) rememberedValue, null, false, null, null, composerImpl, 6);
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
