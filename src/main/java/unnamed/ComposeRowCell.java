/*
 * Serves as the body of two Compose content lambdas through one Function4, and the constructor
 * used fixes the mode. In mode 0 invoke renders a TimerState inside an AnimatedContentScope as a
 * centered Column: the idle setup screen, the paused screen, the ended screen or the running
 * progress view. Its buttons call remembered callbacks on a TimerViewModel or on a MutableState.
 * In mode 1 it renders one PagerScope page, showing the period, mode, options or summary section
 * for pages 0 to 3. Each branch reads the Composer's slots in a fixed order, so its sequence of
 * group and remember calls must stay stable between recompositions.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import de.velrotix.officebreak.R;
import de.velrotix.officebreak.data.ExerciseMode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * invoke casts its four untyped arguments to the scope, item, Composer and changed-flags of
 * whichever mode is active, and always returns Unit.
 */
public final class ComposeRowCell implements Function4 {
    /**
     * 0 selects the timer-state rendering and 1 the pager-page rendering; invoke sends every value
     * other than 0 to the pager branch.
     */
    public final int mode;
    /**
     * The seven slots are shared by both modes with different meanings, so each branch casts them
     * back to the types its constructor stored.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Mode 0 keeps the MutableState that the stop buttons update here, and mode 1 keeps the
     * Boolean state shown as the option toggle on page 2.
     */
    public final MutableState fifth;
    public final State sixth;
    public final State seventh;

    /**
     * Pager-mode constructor. days and autoModeByDay are held as State but are cast back to
     * MutableState in invoke, so callers must pass mutable states.
     */
    public ComposeRowCell(Period period, Function1 onPeriodChange, ExerciseMode workoutMode, Function1 onModeChange, MutableState scheduleEnabled, MutableState days, MutableState autoModeByDay) {
        this.mode = 1;
        this.first = period;
        this.second = onPeriodChange;
        this.third = workoutMode;
        this.fourth = onModeChange;
        this.fifth = scheduleEnabled;
        this.sixth = days;
        this.seventh = autoModeByDay;
    }

    /**
     * Timer-mode constructor. The arguments are not stored in parameter order: repsMax goes to
     * sixth, repsLinked to seventh and confirmStop to fifth, which is where invoke reads them.
     */
    public ComposeRowCell(TimerViewModel viewModel, State hours, State minutes, State repsMin, State repsMax, State repsLinked, MutableState confirmStop) {
        this.mode = 0;
        this.first = viewModel;
        this.second = hours;
        this.third = minutes;
        this.fourth = repsMin;
        this.sixth = repsMax;
        this.seventh = repsLinked;
        this.fifth = confirmStop;
    }

    @Override
    public final Object invoke(Object scopeArg, Object itemArg, Object composerArg, Object changedArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot not yet written; each remember block
        // below compares against it to build its callback on first composition.
        Object empty = Composer.Companion.getEmpty();
        State seventh = this.seventh;
        State sixth = this.sixth;
        MutableState fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                TimerViewModel viewModel = (TimerViewModel) first;
                State minutes = (State) third;
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                TimerState event = (TimerState) itemArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
                Alignment.Horizontal alignment = Alignments.centerHorizontally;
                // getClass throws NullPointerException on a null scope or event, so both are
                // required to be non-null before anything is emitted.
                scope.getClass();
                event.getClass();
                // When bits 0x30 of changed are clear, the event is compared against the
                // Composer's stored value, by equality or by instance depending on bit 0x40, and
                // 32 or 16 is ORed in. For example, changed = 0 with an event that did change
                // gives dirty = 32.
                int dirty = (changed & 0x30) == 0
                        ? changed | (((changed & 0x40) == 0 ? composer.changed(event) : composer.changedInstance(event)) ? 32 : 16)
                        : changed;
                // Rendering is only optional when the masked bits equal 144. For example, changed
                // = 0x80 with an unchanged event gives dirty = 0x90, masked 144, so shouldRender
                // is false and shouldExecute may skip.
                boolean shouldRender = (dirty & 0x91) != 144;
                int forceFlag = dirty & 1;
                if (composer.shouldExecute(shouldRender, forceFlag)) {
                    // The branch order matters. Idle, paused and ended are tested first, and any
                    // other TimerState falls through to the running view.
                    boolean isIdle = event instanceof IdleEvent;
                    Modifier.Companion modifierRoot = Modifier.Companion;
                    if (isIdle) {
                        // Each branch opens its own replace group with a distinct key, so a switch
                        // between states drops the previous branch's slots instead of reusing
                        // them.
                        composer.startReplaceGroup(1925508349);
                        Modifier fillWidth = Modifiers.fillMaxWidth;
                        // The setup screen scrolls vertically, with its scroll state remembered in
                        // this group.
                        Modifier modifier = ComposeFoundationCallsKt.verticalScroll(fillWidth, ComposeFoundationCallsKt.rememberScroll(composer));
                        // Every branch lays its children out in a Column with center vertical
                        // arrangement and center horizontal alignment.
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        // The modifier is materialized before the node starts, and the composite
                        // key hash is read before it, so both reflect the parent position.
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNodes.constructor;
                        // A node is created only while the Composer is inserting; on recomposition
                        // the existing node is reused and only the updaters below apply changes.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The updaters set the measure policy, the composition locals, the key
                        // hash and finally the modifier on the current node, before the children
                        // are emitted between here and endNode.
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setMeasurePolicy, policy);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setResolvedCompositionLocals, locals);
                        Integer keyHash = hashCode;
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setCompositeKeyHash, keyHash);
                        ComposeRuntimeCallsKt.updaterReconcile(composer, ComposeUiNodes.applyOnDeactivatedNodeAssertion);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setModifier, materialized);
                        // Reading the states during composition subscribes this group to them, so
                        // a change to hours, minutes or reps recomposes the setup screen.
                        int hoursValue = ((Number) ((State) second).getValue()).intValue();
                        int minutesValue = ((Number) minutes.getValue()).intValue();
                        int repsMinValue = ((Number) ((State) fourth).getValue()).intValue();
                        int repsMaxValue = ((Number) sixth.getValue()).intValue();
                        boolean repsLinked = (Boolean) seventh.getValue();
                        // Each callback follows the same pattern. It takes the next remembered
                        // slot, rebuilds the function reference only when the view model instance
                        // differs or the slot is empty, and stores it back, so the five references
                        // occupy five consecutive slots.
                        boolean hoursChanged = composer.changedInstance(viewModel);
                        Object setHours = composer.rememberedValue();
                        if (hoursChanged || setHours == empty) {
                            // Wraps setHours on the view model as a Function1 that takes the
                            // picked hour.
                            setHours = new ViewModelFunctionReference(1, viewModel, TimerViewModel.class, "setHours", "setHours(I)V", 0, 28);
                            composer.updateRememberedValue(setHours);
                        }
                        Function1 onHours = (Function1) setHours;
                        boolean minutesChanged = composer.changedInstance(viewModel);
                        Object setMinutes = composer.rememberedValue();
                        if (minutesChanged || setMinutes == empty) {
                            setMinutes = new ViewModelFunctionReference(1, viewModel, TimerViewModel.class, "setMinutes", "setMinutes(I)V", 0, 29);
                            composer.updateRememberedValue(setMinutes);
                        }
                        Function1 onMinutes = (Function1) setMinutes;
                        boolean repsMinChanged = composer.changedInstance(viewModel);
                        Object setRepsMin = composer.rememberedValue();
                        if (repsMinChanged || setRepsMin == empty) {
                            setRepsMin = new RepsFunctionReference(1, viewModel, TimerViewModel.class, "setRepsMin", "setRepsMin(I)V", 0, 0);
                            composer.updateRememberedValue(setRepsMin);
                        }
                        Function1 onRepsMin = (Function1) setRepsMin;
                        boolean repsMaxChanged = composer.changedInstance(viewModel);
                        Object setRepsMax = composer.rememberedValue();
                        if (repsMaxChanged || setRepsMax == empty) {
                            setRepsMax = new RepsFunctionReference(1, viewModel, TimerViewModel.class, "setRepsMax", "setRepsMax(I)V", 0, 1);
                            composer.updateRememberedValue(setRepsMax);
                        }
                        Function1 onRepsMax = (Function1) setRepsMax;
                        boolean repsLinkedChanged = composer.changedInstance(viewModel);
                        Object setRepsLinked = composer.rememberedValue();
                        if (repsLinkedChanged || setRepsLinked == empty) {
                            setRepsLinked = new RepsFunctionReference(1, viewModel, TimerViewModel.class, "setRepsLinked", "setRepsLinked(Z)V", 0, 2);
                            composer.updateRememberedValue(setRepsLinked);
                        }
                        // The picker receives the current values and the five setter callbacks, so
                        // its edits flow back into the view model and return through the states
                        // read above.
                        WizardSections.durationPicker(hoursValue, minutesValue, repsMinValue, repsMaxValue, repsLinked, onHours, onMinutes, onRepsMin, onRepsMax, (Function1) setRepsLinked, null, composer, 0);
                        ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifierRoot, 32));
                        // Starting needs a non-zero duration. For example, 0 hours and 15 minutes
                        // enables the button, while 0 and 0 disables it.
                        boolean canStart = ((Number) ((State) second).getValue()).intValue() > 0 || ((Number) minutes.getValue()).intValue() > 0;
                        // Full-width button, 48 dp horizontal padding and 56 dp tall.
                        Modifier buttonModifier = ComposeFoundationCallsKt.heightDp(ComposeFoundationCallsKt.paddingSymmetric(fillWidth, 48f, 0f, 2), 56);
                        boolean actionChanged = composer.changedInstance(viewModel);
                        Object onClick = composer.rememberedValue();
                        if (actionChanged || onClick == empty) {
                            // The action is rebuilt only when the view model instance changes,
                            // like the setters above.
                            onClick = new ViewModelAction(viewModel, 6);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeMaterial3CallsKt.filledButton((Function0) onClick, buttonModifier, canStart, null, null, null, null, null, ScreenParts.setupButtonContent, composer, 805306416, 504);
                        // endNode closes the Column node opened by startReusableNode, and
                        // endReplaceGroup closes the branch group; both must run in this order on
                        // every path through the branch.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (event instanceof PausedEvent) {
                        // Paused screen: title, description, a frozen progress ring, and a stop
                        // button tinted with the error color.
                        composer.startReplaceGroup(1927434472);
                        Modifier modifier = ComposeFoundationCallsKt.paddingSymmetric(Modifiers.fillMaxSize, 32f, 0f, 2);
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNodes.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setMeasurePolicy, policy);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setResolvedCompositionLocals, locals);
                        Integer keyHash = hashCode;
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setCompositeKeyHash, keyHash);
                        ComposeRuntimeCallsKt.updaterReconcile(composer, ComposeUiNodes.applyOnDeactivatedNodeAssertion);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setModifier, materialized);
                        String title = ComposeUiCallsKt.stringOf(R.string.paused_label, composer);
                        ProvidableCompositionLocal typographyKey = Material3Locals.typography;
                        // Typography and color scheme come from Material3 composition locals, so
                        // theme changes recompose these texts.
                        TextStyle headline = ((Typography) composer.consume(typographyKey)).getHeadlineLarge();
                        ProvidableCompositionLocal colorsKey = Material3Locals.colorScheme;
                        ComposeMaterial3CallsKt.text(title, null, ComposeMaterial3CallsKt.colorPrimary((ColorScheme) composer.consume(colorsKey)), 0L, null, 0L, ComposeUiCallsKt.textAlign(3), 0L, 0, false, 0, 0, headline, composer, 0, 0, 130042);
                        String description = ComposeFoundationCallsKt.spacedString(modifierRoot, 8f, composer, R.string.paused_desc, composer);
                        TextStyle body = ((Typography) composer.consume(typographyKey)).getBodyLarge();
                        ComposeMaterial3CallsKt.text(description, null, ComposeMaterial3CallsKt.colorOnSurfaceVariant((ColorScheme) composer.consume(colorsKey)), 0L, null, 0L, ComposeUiCallsKt.textAlign(3), 0L, 0, false, 0, 0, body, composer, 0, 0, 130042);
                        ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifierRoot, 24));
                        // The instanceof test that chose this branch makes the cast valid; current
                        // and total come from the paused event.
                        PausedEvent paused = (PausedEvent) event;
                        long current = paused.current;
                        long total = paused.total;
                        // aspectRatio(1f) keeps the progress area square at the full available
                        // width.
                        Modifier progressModifier = AspectRatioKt.aspectRatio(Modifier.Companion, 1f, false).then(Modifiers.fillMaxWidth);
                        TimerPartsKt.TimerProgress(current, total, progressModifier, composer, 0, 0);
                        ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifierRoot, 48));
                        ButtonDefaults styleDefaults = ButtonDefaults.INSTANCE;
                        ButtonColors colors = ComposeMaterial3CallsKt.outlinedButtonColors(ComposeMaterial3CallsKt.colorError((ColorScheme) composer.consume(colorsKey)), composer);
                        Modifier buttonModifier = ComposeFoundationCallsKt.heightDp(ComposeFoundationCallsKt.paddingSymmetric(Modifiers.fillMaxWidth, 16f, 0f, 2), 56);
                        // The stop callback is keyed on the MutableState itself and rebuilt only
                        // if a different state object arrives.
                        boolean callbackChanged = composer.changed(fifth);
                        Object onClick = composer.rememberedValue();
                        if (callbackChanged || onClick == empty) {
                            onClick = new StateLambda(fifth, 28);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeMaterial3CallsKt.outlinedButton((Function0) onClick, buttonModifier, false, null, colors, null, null, ScreenParts.pausedButtonContent, composer, 805306416, 492);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (event instanceof WorkEndedEvent) {
                        composer.startReplaceGroup(1929947890);
                        Modifier fillWidth = Modifiers.fillMaxWidth;
                        Modifier modifier = ComposeFoundationCallsKt.paddingSymmetric(fillWidth, 32f, 0f, 2);
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNodes.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setMeasurePolicy, policy);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setResolvedCompositionLocals, locals);
                        Integer keyHash = hashCode;
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setCompositeKeyHash, keyHash);
                        ComposeRuntimeCallsKt.updaterReconcile(composer, ComposeUiNodes.applyOnDeactivatedNodeAssertion);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setModifier, materialized);
                        String title = ComposeUiCallsKt.stringOf(R.string.done_label, composer);
                        ProvidableCompositionLocal typographyKey = Material3Locals.typography;
                        TextStyle headline = ((Typography) composer.consume(typographyKey)).getHeadlineLarge();
                        ProvidableCompositionLocal colorsKey = Material3Locals.colorScheme;
                        ComposeMaterial3CallsKt.text(title, null, ComposeMaterial3CallsKt.colorPrimary((ColorScheme) composer.consume(colorsKey)), 0L, null, 0L, ComposeUiCallsKt.textAlign(3), 0L, 0, false, 0, 0, headline, composer, 0, 0, 130042);
                        String description = ComposeFoundationCallsKt.spacedString(modifierRoot, 8f, composer, R.string.done_desc, composer);
                        TextStyle body = ((Typography) composer.consume(typographyKey)).getBodyLarge();
                        ComposeMaterial3CallsKt.text(description, null, ComposeMaterial3CallsKt.colorOnSurfaceVariant((ColorScheme) composer.consume(colorsKey)), 0L, null, 0L, ComposeUiCallsKt.textAlign(3), 0L, 0, false, 0, 0, body, composer, 0, 0, 130042);
                        ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifierRoot, 48));
                        // The view model action is remembered in the same way as on the setup
                        // screen, and rebuilt when the view model instance changes.
                        boolean actionChanged = composer.changedInstance(viewModel);
                        Object onClick = composer.rememberedValue();
                        if (actionChanged || onClick == empty) {
                            onClick = new ViewModelAction(viewModel, 7);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeMaterial3CallsKt.filledButton((Function0) onClick, ComposeFoundationCallsKt.heightDp(ComposeFoundationCallsKt.paddingSymmetric(fillWidth, 16f, 0f, 2), 56), false, null, null, null, null, null, ScreenParts.endedButtonContent, composer, 805306416, 508);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1931796792);
                        Modifier fillSize = Modifiers.fillMaxSize;
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillSize);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNodes.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setMeasurePolicy, policy);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setResolvedCompositionLocals, locals);
                        Integer keyHash = hashCode;
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setCompositeKeyHash, keyHash);
                        ComposeRuntimeCallsKt.updaterReconcile(composer, ComposeUiNodes.applyOnDeactivatedNodeAssertion);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setModifier, materialized);
                        TickEvent tick;
                        if (event instanceof TickEvent) {
                            tick = (TickEvent) event;
                        } else {
                            tick = null;
                        }
                        // A non-tick state shows 0 of 1, so total is never 0 here. For example, a
                        // TickEvent with current 30000 and total 60000 passes those values through
                        // unchanged.
                        long current = (tick != null) ? tick.current : 0L;
                        long total = (tick != null) ? tick.total : 1L;
                        Modifier progressModifier = AspectRatioKt.aspectRatio(Modifier.Companion, 1f, false).then(Modifiers.fillMaxWidth);
                        TimerPartsKt.TimerProgress(current, total, progressModifier, composer, 0, 0);
                        ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifierRoot, 48));
                        ButtonDefaults styleDefaults = ButtonDefaults.INSTANCE;
                        ButtonColors colors = ComposeMaterial3CallsKt.outlinedButtonColors(ComposeMaterial3CallsKt.colorError(composer.consume(Material3Locals.colorScheme)), composer);
                        // Same error-tinted outlined style as the paused button, but with 48 dp
                        // horizontal padding instead of 16.
                        Modifier buttonModifier = ComposeFoundationCallsKt.heightDp(ComposeFoundationCallsKt.paddingSymmetric(Modifiers.fillMaxWidth, 48f, 0f, 2), 56);
                        boolean callbackChanged = composer.changed(fifth);
                        Object onClick = composer.rememberedValue();
                        if (callbackChanged || onClick == empty) {
                            // Built from the same MutableState as the paused button, with a
                            // different lambda selector.
                            onClick = new StateLambda(fifth, 29);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeMaterial3CallsKt.outlinedButton((Function0) onClick, buttonModifier, false, null, colors, null, null, ScreenParts.runningButtonContent, composer, 805306416, 492);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                // Pager mode. The page index arrives as itemArg and picks one of the wizard
                // sections.
                Period period = (Period) first;
                Function1 periodCallback = (Function1) second;
                ExerciseMode workoutMode = (ExerciseMode) third;
                Function1 modeCallback = (Function1) fourth;
                MutableState listState = (MutableState) sixth;
                MutableState autoModeState = (MutableState) seventh;
                PagerScope scope = (PagerScope) scopeArg;
                int page = (Integer) itemArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // Only the page index is compared here. The captured period, mode and states are
                // read inside, so changes to them reach this page through state reads or a new
                // ComposeRowCell.
                int dirty = (changed & 0x30) == 0 ? changed | (composer.changed(page) ? 32 : 16) : changed;
                boolean shouldRender = (dirty & 0x91) != 144;
                int forceFlag = dirty & 1;
                if (composer.shouldExecute(shouldRender, forceFlag)) {
                    // Pages 0, 1, 2 and 3 map to period, mode, options and summary. Any other
                    // index emits an empty group.
                    if (page == 0) {
                        composer.startReplaceGroup(1838856534);
                        boolean callbackChanged = composer.changed(periodCallback);
                        Object onChange = composer.rememberedValue();
                        // The wrapper around the caller's period callback is rebuilt only when
                        // that callback object changes.
                        if (callbackChanged || onChange == empty) {
                            onChange = new CallbackLambda(periodCallback, 1);
                            composer.updateRememberedValue(onChange);
                        }
                        WizardSections.periodSection(period, (Function1) onChange, composer, 0);
                        composer.endReplaceGroup();
                    } else if (page == 1) {
                        composer.startReplaceGroup(1838862748);
                        boolean callbackChanged = composer.changed(modeCallback);
                        Object onChange = composer.rememberedValue();
                        if (callbackChanged || onChange == empty) {
                            // Same pattern for the mode callback, under a different lambda
                            // selector.
                            onChange = new CallbackLambda(modeCallback, 0);
                            composer.updateRememberedValue(onChange);
                        }
                        WizardSections.modeSection(workoutMode, (Function1) onChange, composer, 0);
                        composer.endReplaceGroup();
                    } else if (page == 2) {
                        composer.startReplaceGroup(1838869733);
                        // Page 2 reads three states during composition, so toggling any of them
                        // recomposes this page.
                        boolean toggled = (Boolean) fifth.getValue();
                        List items = (List) listState.getValue();
                        boolean linked = (Boolean) autoModeState.getValue();
                        Object onToggle = composer.rememberedValue();
                        // Both toggle lambdas are built only on first composition and are never
                        // rebuilt when fifth or listState change.
                        if (onToggle == empty) {
                            onToggle = new ToggleLambda(fifth, 2);
                            composer.updateRememberedValue(onToggle);
                        }
                        Function1 toggleAction = (Function1) onToggle;
                        // The selection lambda is keyed on the mode's ordinal, with -1 standing
                        // for a null mode, so choosing a different mode on page 1 rebuilds it.
                        boolean modeChanged = composer.changed(workoutMode == null ? -1 : workoutMode.ordinal());
                        Object onSelect = composer.rememberedValue();
                        if (modeChanged || onSelect == empty) {
                            // Captures the mode together with the auto-mode and list states, so a
                            // selection can update both of them.
                            onSelect = new SelectionLambda(workoutMode, autoModeState, listState, 10);
                            composer.updateRememberedValue(onSelect);
                        }
                        Function1 selectAction = (Function1) onSelect;
                        Object onListToggle = composer.rememberedValue();
                        if (onListToggle == empty) {
                            onListToggle = new ToggleLambda(listState, 3);
                            composer.updateRememberedValue(onListToggle);
                        }
                        WizardSections.optionsSection(toggled, items, linked, workoutMode, toggleAction, selectAction, (Function1) onListToggle, composer, 1597440);
                        composer.endReplaceGroup();
                    } else if (page != 3) {
                        composer.startReplaceGroup(1171476372);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1838894413);
                        // getClass throws on null, so the summary page requires both a period and
                        // a mode, while page 2 accepts a null mode.
                        period.getClass();
                        workoutMode.getClass();
                        WizardSections.summarySection(period, workoutMode, (Boolean) fifth.getValue(), (Boolean) autoModeState.getValue(), (List) listState.getValue(), composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // The emitted UI is the result; the lambda itself yields Unit in both modes.
        return unit;
    }
}
