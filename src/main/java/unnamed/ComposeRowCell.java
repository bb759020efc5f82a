package unnamed;

import java.util.List;

public final class ComposeRowCell implements QuadFunction {
    public final int mode;
    public final Object first;
    public final ValueState repsState;
    public final Object minutesState;
    public final ValueState hoursState;
    public final MutableValueState callback;
    public final ValueState extraState;
    public final ValueState flagState;

    public ComposeRowCell(Period period, Callback repsState, WorkoutMode minutesState, Callback hoursState, MutableValueState callback, MutableValueState extraState, MutableValueState flagState) {
        this.mode = 1;
        this.first = period;
        this.repsState = repsState;
        this.minutesState = minutesState;
        this.hoursState = hoursState;
        this.callback = callback;
        this.extraState = extraState;
        this.flagState = flagState;
    }

    public ComposeRowCell(TimerViewModel viewModel, ValueState repsState, ValueState minutesState, ValueState hoursState, ValueState extraState, ValueState flagState, MutableValueState callback) {
        this.mode = 0;
        this.first = viewModel;
        this.repsState = repsState;
        this.minutesState = minutesState;
        this.hoursState = hoursState;
        this.extraState = extraState;
        this.flagState = flagState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object itemArg, Object composerArg, Object changedArg) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        SharedInstance empty = ComposerEmpty.INSTANCE;
        ValueState flagState = this.flagState;
        ValueState extraState = this.extraState;
        MutableValueState callback = this.callback;
        ValueState hoursState = this.hoursState;
        Object minutesState = this.minutesState;
        ValueState repsState = this.repsState;
        Object first = this.first;
        switch (mode) {
            case 0: {
                TimerViewModel viewModel = (TimerViewModel) first;
                ValueState minutes = (ValueState) minutesState;
                LayoutScope scope = (LayoutScope) scopeArg;
                TimerEvent event = (TimerEvent) itemArg;
                ComposerContext context = (ComposerContext) composerArg;
                int changed = (Integer) changedArg;
                SharedInstance arrangement = Arrangements.center;
                HorizontalAlignment alignment = Alignments.centerHorizontally;
                scope.getClass();
                event.getClass();
                int dirty = (changed & 0x30) == 0
                        ? changed | (((changed & 0x40) == 0 ? ((DefaultComposer) context).changed(event) : ((DefaultComposer) context).changedInstance(event)) ? 32 : 16)
                        : changed;
                boolean shouldRender = (dirty & 0x91) != 144;
                int forceFlag = dirty & 1;
                DefaultComposer composer = (DefaultComposer) context;
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    boolean isErrorEvent = event instanceof ErrorEvent;
                    ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
                    if (isErrorEvent) {
                        composer.startGroup(1925508349);
                        FillModifier fillWidth = Modifiers.fillWidth;
                        LayoutModifier modifier = ScreenParts.scrollable(fillWidth, ScreenParts.rememberScroll(composer));
                        ColumnPolicy policy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalsMap locals = composer.currentLocals();
                        LayoutModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        UiNode.companion.getClass();
                        NodeFactory factory = NodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, policy);
                        NodeUpdater.set(composer, NodeSetters.setLocals, locals);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(composer, NodeSetters.setKeyHash, keyHash);
                        NodeUpdater.apply(composer, NodeSetters.applyKeyHash);
                        NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                        int hoursValue = ((Number) repsState.getValue()).intValue();
                        int minutesValue = ((Number) minutes.getValue()).intValue();
                        int repsMinValue = ((Number) hoursState.getValue()).intValue();
                        int repsMaxValue = ((Number) extraState.getValue()).intValue();
                        boolean repsLinked = (Boolean) flagState.getValue();
                        boolean hoursChanged = composer.changedInstance(viewModel);
                        Object setHours = composer.getRemembered();
                        if (hoursChanged || setHours == empty) {
                            setHours = new ViewModelFunctionReference(1, viewModel, TimerViewModel.class, "setHours", "setHours(I)V", 0, 28);
                            composer.setRemembered(setHours);
                        }
                        UnaryAction onHours = (UnaryAction) setHours;
                        boolean minutesChanged = composer.changedInstance(viewModel);
                        Object setMinutes = composer.getRemembered();
                        if (minutesChanged || setMinutes == empty) {
                            setMinutes = new ViewModelFunctionReference(1, viewModel, TimerViewModel.class, "setMinutes", "setMinutes(I)V", 0, 29);
                            composer.setRemembered(setMinutes);
                        }
                        UnaryAction onMinutes = (UnaryAction) setMinutes;
                        boolean repsMinChanged = composer.changedInstance(viewModel);
                        Object setRepsMin = composer.getRemembered();
                        if (repsMinChanged || setRepsMin == empty) {
                            setRepsMin = new RepsFunctionReference(1, viewModel, TimerViewModel.class, "setRepsMin", "setRepsMin(I)V", 0, 0);
                            composer.setRemembered(setRepsMin);
                        }
                        UnaryAction onRepsMin = (UnaryAction) setRepsMin;
                        boolean repsMaxChanged = composer.changedInstance(viewModel);
                        Object setRepsMax = composer.getRemembered();
                        if (repsMaxChanged || setRepsMax == empty) {
                            setRepsMax = new RepsFunctionReference(1, viewModel, TimerViewModel.class, "setRepsMax", "setRepsMax(I)V", 0, 1);
                            composer.setRemembered(setRepsMax);
                        }
                        UnaryAction onRepsMax = (UnaryAction) setRepsMax;
                        boolean repsLinkedChanged = composer.changedInstance(viewModel);
                        Object setRepsLinked = composer.getRemembered();
                        if (repsLinkedChanged || setRepsLinked == empty) {
                            setRepsLinked = new RepsFunctionReference(1, viewModel, TimerViewModel.class, "setRepsLinked", "setRepsLinked(Z)V", 0, 2);
                            composer.setRemembered(setRepsLinked);
                        }
                        Objects2.durationPicker(hoursValue, minutesValue, repsMinValue, repsMaxValue, repsLinked, onHours, onMinutes, onRepsMin, onRepsMax, (UnaryAction) setRepsLinked, null, composer, 0);
                        StringResources.spacer(composer, Modifiers.height(modifierRoot, 32));
                        boolean canStart = ((Number) repsState.getValue()).intValue() > 0 || ((Number) minutes.getValue()).intValue() > 0;
                        LayoutModifier buttonModifier = Modifiers.height(Paddings.horizontal(fillWidth, 48f, 0f, 2), 56);
                        boolean actionChanged = composer.changedInstance(viewModel);
                        Object onClick = composer.getRemembered();
                        if (actionChanged || onClick == empty) {
                            onClick = new ViewModelAction(viewModel, 6);
                            composer.setRemembered(onClick);
                        }
                        Buttons.filled((Action) onClick, buttonModifier, canStart, null, null, null, null, null, ScreenParts.setupButtonContent, composer, 805306416, 504);
                        composer.end(true);
                        composer.end(false);
                    } else if (event instanceof PausedEvent) {
                        composer.startGroup(1927434472);
                        LayoutModifier modifier = Paddings.horizontal(Modifiers.fillSize, 32f, 0f, 2);
                        ColumnPolicy policy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalsMap locals = composer.currentLocals();
                        LayoutModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        UiNode.companion.getClass();
                        NodeFactory factory = NodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, policy);
                        NodeUpdater.set(composer, NodeSetters.setLocals, locals);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(composer, NodeSetters.setKeyHash, keyHash);
                        NodeUpdater.apply(composer, NodeSetters.applyKeyHash);
                        NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                        String title = StringResources.stringResource(R.string.paused_label, composer);
                        NullableValueFactory typographyKey = TypographyLocals.local;
                        TextStyleSpec headline = ((TextStyles) composer.consume(typographyKey)).headline;
                        NullableValueFactory colorsKey = ColorLocals.local;
                        TextViews.text(title, null, ((Dimens) composer.consume(colorsKey)).title, 0L, null, 0L, new TextStyleHolder(3), 0L, 0, false, 0, 0, headline, composer, 0, 0, 130042);
                        String description = LayoutHelpers.spacedString(modifierRoot, 8f, composer, R.string.paused_desc, composer);
                        TextStyleSpec body = ((TextStyles) composer.consume(typographyKey)).body;
                        TextViews.text(description, null, ((Dimens) composer.consume(colorsKey)).body, 0L, null, 0L, new TextStyleHolder(3), 0L, 0, false, 0, 0, body, composer, 0, 0, 130042);
                        StringResources.spacer(composer, Modifiers.height(modifierRoot, 24));
                        PausedEvent paused = (PausedEvent) event;
                        long current = paused.current;
                        long total = paused.total;
                        LayoutModifier progressModifier = new Padding(1f, false).then(Modifiers.fillWidth);
                        ProgressViews.progress(current, total, progressModifier, composer, 0, 0);
                        StringResources.spacer(composer, Modifiers.height(modifierRoot, 48));
                        StyleDefaults styleDefaults = ButtonStyles.defaults;
                        ButtonColorSet colors = ButtonStyles.outlinedColors(((Dimens) composer.consume(colorsKey)).button, composer);
                        LayoutModifier buttonModifier = Modifiers.height(Paddings.horizontal(Modifiers.fillWidth, 16f, 0f, 2), 56);
                        boolean callbackChanged = composer.changed(callback);
                        Object onClick = composer.getRemembered();
                        if (callbackChanged || onClick == empty) {
                            onClick = new StateLambda(callback, 28);
                            composer.setRemembered(onClick);
                        }
                        Buttons.outlined((Action) onClick, buttonModifier, false, null, colors, null, null, ScreenParts.pausedButtonContent, composer, 805306416, 492);
                        composer.end(true);
                        composer.end(false);
                    } else if (event instanceof WorkEndedEvent) {
                        composer.startGroup(1929947890);
                        FillModifier fillWidth = Modifiers.fillWidth;
                        LayoutModifier modifier = Paddings.horizontal(fillWidth, 32f, 0f, 2);
                        ColumnPolicy policy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalsMap locals = composer.currentLocals();
                        LayoutModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        UiNode.companion.getClass();
                        NodeFactory factory = NodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, policy);
                        NodeUpdater.set(composer, NodeSetters.setLocals, locals);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(composer, NodeSetters.setKeyHash, keyHash);
                        NodeUpdater.apply(composer, NodeSetters.applyKeyHash);
                        NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                        String title = StringResources.stringResource(R.string.done_label, composer);
                        NullableValueFactory typographyKey = TypographyLocals.local;
                        TextStyleSpec headline = ((TextStyles) composer.consume(typographyKey)).headline;
                        NullableValueFactory colorsKey = ColorLocals.local;
                        TextViews.text(title, null, ((Dimens) composer.consume(colorsKey)).title, 0L, null, 0L, new TextStyleHolder(3), 0L, 0, false, 0, 0, headline, composer, 0, 0, 130042);
                        String description = LayoutHelpers.spacedString(modifierRoot, 8f, composer, R.string.done_desc, composer);
                        TextStyleSpec body = ((TextStyles) composer.consume(typographyKey)).body;
                        TextViews.text(description, null, ((Dimens) composer.consume(colorsKey)).body, 0L, null, 0L, new TextStyleHolder(3), 0L, 0, false, 0, 0, body, composer, 0, 0, 130042);
                        StringResources.spacer(composer, Modifiers.height(modifierRoot, 48));
                        boolean actionChanged = composer.changedInstance(viewModel);
                        Object onClick = composer.getRemembered();
                        if (actionChanged || onClick == empty) {
                            onClick = new ViewModelAction(viewModel, 7);
                            composer.setRemembered(onClick);
                        }
                        Buttons.filled((Action) onClick, Modifiers.height(Paddings.horizontal(fillWidth, 16f, 0f, 2), 56), false, null, null, null, null, null, ScreenParts.endedButtonContent, composer, 805306416, 508);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startGroup(1931796792);
                        FillModifier fillSize = Modifiers.fillSize;
                        ColumnPolicy policy = ColumnPolicies.measurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalsMap locals = composer.currentLocals();
                        LayoutModifier materialized = ModifierMaterializer.materialize(composer, fillSize);
                        UiNode.companion.getClass();
                        NodeFactory factory = NodeSetters.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, policy);
                        NodeUpdater.set(composer, NodeSetters.setLocals, locals);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(composer, NodeSetters.setKeyHash, keyHash);
                        NodeUpdater.apply(composer, NodeSetters.applyKeyHash);
                        NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                        TickEvent tick;
                        if (event instanceof TickEvent) {
                            tick = (TickEvent) event;
                        } else {
                            tick = null;
                        }
                        long current = (tick != null) ? tick.current : 0L;
                        long total = (tick != null) ? tick.total : 1L;
                        LayoutModifier progressModifier = new Padding(1f, false).then(Modifiers.fillWidth);
                        ProgressViews.progress(current, total, progressModifier, composer, 0, 0);
                        StringResources.spacer(composer, Modifiers.height(modifierRoot, 48));
                        StyleDefaults styleDefaults = ButtonStyles.defaults;
                        ButtonColorSet colors = ButtonStyles.outlinedColors(((Dimens) composer.consume(ColorLocals.local)).button, composer);
                        LayoutModifier buttonModifier = Modifiers.height(Paddings.horizontal(Modifiers.fillWidth, 48f, 0f, 2), 56);
                        boolean callbackChanged = composer.changed(callback);
                        Object onClick = composer.getRemembered();
                        if (callbackChanged || onClick == empty) {
                            onClick = new StateLambda(callback, 29);
                            composer.setRemembered(onClick);
                        }
                        Buttons.outlined((Action) onClick, buttonModifier, false, null, colors, null, null, ScreenParts.runningButtonContent, composer, 805306416, 492);
                        composer.end(true);
                        composer.end(false);
                    }
                } else {
                    composer.skipGroup();
                }
                break;
            }
            default: {
                Period period = (Period) first;
                Callback periodCallback = (Callback) repsState;
                WorkoutMode workoutMode = (WorkoutMode) minutesState;
                Callback modeCallback = (Callback) hoursState;
                MutableValueState listState = (MutableValueState) extraState;
                ValueState linkedState = (MutableValueState) flagState;
                LayoutScope scope = (LayoutScope) scopeArg;
                int page = (Integer) itemArg;
                ComposerContext context = (ComposerContext) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                int dirty = (changed & 0x30) == 0 ? changed | (((DefaultComposer) context).changedInt(page) ? 32 : 16) : changed;
                boolean shouldRender = (dirty & 0x91) != 144;
                int forceFlag = dirty & 1;
                DefaultComposer composer = (DefaultComposer) context;
                if (composer.shouldExecute(forceFlag, shouldRender)) {
                    if (page == 0) {
                        composer.startGroup(1838856534);
                        boolean callbackChanged = composer.changed(periodCallback);
                        Object onChange = composer.getRemembered();
                        if (callbackChanged || onChange == empty) {
                            onChange = new CallbackLambda(periodCallback, 1);
                            composer.setRemembered(onChange);
                        }
                        Objects2.periodSection(period, (UnaryAction) onChange, composer, 0);
                        composer.end(false);
                    } else if (page == 1) {
                        composer.startGroup(1838862748);
                        boolean callbackChanged = composer.changed(modeCallback);
                        Object onChange = composer.getRemembered();
                        if (callbackChanged || onChange == empty) {
                            onChange = new CallbackLambda(modeCallback, 0);
                            composer.setRemembered(onChange);
                        }
                        Objects2.modeSection(workoutMode, (UnaryAction) onChange, composer, 0);
                        composer.end(false);
                    } else if (page == 2) {
                        composer.startGroup(1838869733);
                        boolean toggled = (Boolean) callback.getValue();
                        List items = (List) listState.getValue();
                        boolean linked = (Boolean) linkedState.getValue();
                        Object onToggle = composer.getRemembered();
                        if (onToggle == empty) {
                            onToggle = new ToggleLambda(callback, 2);
                            composer.setRemembered(onToggle);
                        }
                        UnaryAction toggleAction = (UnaryAction) onToggle;
                        boolean modeChanged = composer.changedInt(workoutMode == null ? -1 : workoutMode.ordinal());
                        Object onSelect = composer.getRemembered();
                        if (modeChanged || onSelect == empty) {
                            onSelect = new SelectionLambda(workoutMode, linkedState, listState, 10);
                            composer.setRemembered(onSelect);
                        }
                        UnaryAction selectAction = (UnaryAction) onSelect;
                        Object onListToggle = composer.getRemembered();
                        if (onListToggle == empty) {
                            onListToggle = new ToggleLambda(listState, 3);
                            composer.setRemembered(onListToggle);
                        }
                        Objects2.optionsSection(toggled, items, linked, workoutMode, toggleAction, selectAction, (UnaryAction) onListToggle, composer, 1597440);
                        composer.end(false);
                    } else if (page != 3) {
                        composer.startGroup(1171476372);
                        composer.end(false);
                    } else {
                        composer.startGroup(1838894413);
                        period.getClass();
                        workoutMode.getClass();
                        Objects2.summarySection(period, workoutMode, (Boolean) callback.getValue(), (Boolean) linkedState.getValue(), (List) listState.getValue(), composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipGroup();
                }
                break;
            }
        }
        return unit;
    }
}
