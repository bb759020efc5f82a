/*
 * Implements Function1 as a Kotlin function reference whose behaviour depends on an integer
 * variant. invoke switches on the variant, casts the bound receiver and the argument to the types
 * that branch expects, and then either acts at once or launches a coroutine. Variants 0 to 4 drive
 * UI nodes and handlers: clickable enabled state, failures, pointer offsets, callback registration
 * and text-field key input. The remaining variants forward settings changes to a TimerViewModel,
 * mostly by launching tasks in its viewModelScope. If the receiver or argument type does not match
 * the variant, the casts in invoke throw ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import androidx.collection.MutableScatterMap;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.UndoManager;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextPreparedSelectionState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import de.velrotix.officebreak.data.ExerciseMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One class serves many bound references. The variant selects both the reported name and signature
 * and the behaviour in invoke. Variants 6–27 have their own names. Every other variant reports as
 * setExerciseMode unless built with the general constructor.
 */
public final class ViewModelFunctionReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Fixed at construction. Through the TimerViewModel constructor it picks both the invoke
     * branch and the reported name and signature.
     */
    public final int variant;

    /**
     * Always arity 1 and flags 0. The receiver must be a TimerViewModel for the name and owner
     * class to match.
     */
    public ViewModelFunctionReference(TimerViewModel viewModel, int i) {
        super(1, viewModel, TimerViewModel.class, functionName(i), functionSignature(i), 0);
        this.variant = i;
    }

    /**
     * Must be static because it runs inside the super(...) arguments, before the instance exists.
     * It maps a variant to the method name the reference reports.
     */
    private static String functionName(int i) {
        switch (i) {
            case 6:
                return "toggleExercise";
            case 7:
                return "addExercise";
            case 8:
                return "removeExercise";
            case 9:
                return "setLanguage";
            case 10:
                return "setBeepVolume";
            case 11:
                return "playPreviewBeep";
            case 12:
                return "setVibrationEnabled";
            case 13:
                return "setThemeMode";
            case 14:
                return "setKeepScreenOn";
            case 15:
                return "setAutoRestart";
            case 16:
                return "setDynamicIncreaseEnabled";
            case 17:
                return "setBeepCount";
            case 18:
                return "setTtsEnabled";
            case 19:
                return "setCustomSoundUri";
            case 20:
                return "playPreviewSound";
            case 21:
                return "setWorkScheduleEnabled";
            case 22:
                return "setAutoModeByDayEnabled";
            case 23:
                return "setTrackingEnabled";
            case 24:
                return "exportData";
            case 25:
                return "importData";
            case 26:
                return "setCloudBackupEnabled";
            case 27:
                return "setDevModeEnabled";
            default:
                return "setExerciseMode";
        }
    }

    /**
     * Returns a JVM method descriptor for the same method: one letter or class name per parameter,
     * then V for a void return. For example, (Z)V takes one boolean and (Ljava/lang/String;)V
     * takes one String.
     */
    private static String functionSignature(int i) {
        switch (i) {
            case 6:
                return "toggleExercise(I)V";
            case 7:
                return "addExercise(Ljava/lang/String;)V";
            case 8:
                return "removeExercise(I)V";
            case 9:
                return "setLanguage(Ljava/lang/String;)V";
            case 10:
                return "setBeepVolume(I)V";
            case 11:
                return "playPreviewBeep(I)V";
            case 12:
                return "setVibrationEnabled(Z)V";
            case 13:
                return "setThemeMode(Ljava/lang/String;)V";
            case 14:
                return "setKeepScreenOn(Z)V";
            case 15:
                return "setAutoRestart(Z)V";
            case 16:
                return "setDynamicIncreaseEnabled(Z)V";
            case 17:
                return "setBeepCount(I)V";
            case 18:
                return "setTtsEnabled(Z)V";
            case 19:
                return "setCustomSoundUri(Landroid/net/Uri;)V";
            case 20:
                return "playPreviewSound(I)V";
            case 21:
                return "setWorkScheduleEnabled(Z)V";
            case 22:
                return "setAutoModeByDayEnabled(Z)V";
            case 23:
                return "setTrackingEnabled(Z)V";
            case 24:
                return "exportData(Landroid/net/Uri;)V";
            case 25:
                return "importData(Landroid/net/Uri;)V";
            case 26:
                return "setCloudBackupEnabled(Z)V";
            case 27:
                return "setDevModeEnabled(Z)V";
            default:
                return "setExerciseMode(Lde/velrotix/officebreak/data/ExerciseMode;)V";
        }
    }

    @Override
    public final Object invoke(Object o) {
        // The argument's type depends on the branch: Boolean, Throwable, Offset, Function1, key
        // event, ExerciseMode, Number, String or Uri. Every branch returns Unit except case 4,
        // which returns a boxed Boolean saying whether the key event was handled.
        int variant = this.variant;
        boolean handled = false;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    boolean enabled = (Boolean) o;
                    ClickableNode node = (ClickableNode) this.receiver;
                    MutableScatterMap pressInteractions = node.pressInteractions;
                    // Enabling is delegated to the node. Disabling ends every tracked press and
                    // the hover interaction, each through its own InteractionTask in the node's
                    // scope, but only when the node has an interaction source. The map and the
                    // hover field are cleared in either case.
                    if (enabled) {
                        node.onEnabled();
                    } else {
                        if (node.interactionSource != null) {
                            // Cancel every tracked interaction by walking the occupied slots of the map
                            Object[] values = pressInteractions.values;
                            long[] metadata = pressInteractions.metadata;
                            // Metadata packs eight one-byte slot states into each long, and
                            // lastGroup indexes the final long to scan. When the metadata holds
                            // fewer than two longs, nothing is scanned.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // A group is skipped when every byte has its high bit set and
                                    // its lowest bit clear, which is the pattern of slots holding
                                    // no entry. The constant on the right is 0x8080808080808080
                                    // read as a signed long.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives eight slots for every group but the last and seven
                                        // for the last. Before the last group, group - lastGroup
                                        // is negative, so its complement shifted right is 0; at
                                        // the last group the difference is 0, giving 1. For
                                        // example, with metadata of length 3, group 0 scans 8
                                        // slots, and group 1 scans 7 and then ends the loop.
                                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotsInGroup; slot++) {
                                            // A low byte below 128 has its high bit clear, which
                                            // marks an occupied slot; its value sits at index
                                            // group * 8 + slot.
                                            if ((slots & 0xffL) < 128L) {
                                                Interaction interaction = (Interaction) values[(group << 3) + slot];
                                                CoroutinesCallsKt.launch(node.getCoroutineScope(), null, new InteractionTask(node, interaction), 3);
                                            }
                                            // Brings the next slot's byte into the low position.
                                            slots >>= 8;
                                        }
                                        // Only the last group scans fewer than eight slots, so
                                        // this ends the walk right after it.
                                        if (slotsInGroup != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            Interaction hoverInteraction = node.hoverInteraction;
                            if (hoverInteraction != null) {
                                CoroutinesCallsKt.launch(node.getCoroutineScope(), null, new InteractionTask(node, hoverInteraction), 3);
                            }
                        }
                        // Runs after each task has received its interaction, and runs whether or
                        // not an interaction source exists.
                        pressInteractions.clear();
                        node.hoverInteraction = null;
                    }
                    return unit;
                }
            case 1:
                {
                    Throwable throwable = (Throwable) o;
                    ((FailureHandler) this.receiver).onFailure(throwable);
                    return unit;
                }
            case 2:
                {
                    long position = ((Offset) o).getPackedValue();
                    PointerActionNode node = (PointerActionNode) this.receiver;
                    // Reads the handler provided through the composition local at this node. If
                    // there is none, the position is dropped and nothing is launched.
                    OffsetHandler offsetHandler = CompositionLocalConsumerModifierNodeKt.currentValueOf(node, OffsetHandlerLocal.LOCAL);
                    if (offsetHandler != null) {
                        OffsetCallback callback = new OffsetCallback(node, position);
                        CoroutinesCallsKt.launch(node.getCoroutineScope(), null, new SuspendTask(node, position, offsetHandler, callback, null), 3);
                    }
                    return unit;
                }
            case 3:
                {
                    // Appends the callback to the receiver's list; nothing in this branch removes
                    // it or checks for duplicates.
                    Function1 callback = (Function1) o;
                    ((CallbackHolder) this.receiver).callbacks.add(callback);
                    return unit;
                }
            case 4:
                {
                    KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
                    TextFieldKeyHandler keyHandler = (TextFieldKeyHandler) this.receiver;
                    TextPreparedSelectionState selectionState = keyHandler.preparedSelectionState;
                    boolean editable = keyHandler.editable;
                    CommitTextCommand commitCommand;
                    // Only a key-down that yields a non-control character is typed as text. Keys
                    // without a character report 0, which counts as an ISO control, so they fall
                    // through to the command path.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        DeadKeyCombiner combiner = keyHandler.deadKeyCombiner;
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // KeyCharacterMap sets the top bit for a combining accent, and masking
                        // with 0x7fffffff keeps the accent character itself.
                        if ((0x80000000 & unicodeChar) != 0) {
                            // A dead key: remember it and wait for the next character
                            combiner.deadKeyCode = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer deadKeyCode = combiner.deadKeyCode;
                            // A pending accent is consumed by the next character whether or not
                            // the two combine. getDeadChar returns 0 when there is no combined
                            // form, and then the plain character is typed on its own.
                            if (deadKeyCode != null) {
                                combiner.deadKeyCode = null;
                                int deadChar = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar);
                                Integer combined = deadChar;
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            // appendCodePoint writes two chars for a code point outside the Basic
                            // Multilingual Plane.
                            String text = new StringBuilder().appendCodePoint(intValue).toString();
                            commitCommand = new CommitTextCommand(text, 1);
                        } else {
                            commitCommand = null;
                        }
                    } else {
                        commitCommand = null;
                    }
                    // Typed text on a read-only field is neither applied nor passed on to command
                    // handling, so the method reports the key as not handled.
                    if (commitCommand != null) {
                        if (editable) {
                            keyHandler.apply(CollectionsKt.listOf(commitCommand));
                            selectionState.setCachedX(null);
                            handled = true;
                        }
                    } else if (LibraryShimsKt.keyEventType(keyEvent) == 2) {
                        KeyCommand command = LibraryShimsKt.mapKey(keyHandler.keyMapping, keyEvent);
                        if (command != null && (!command.getEditsText() || editable)) {
                            // Starts as consumed; the action may clear it, and its final value
                            // becomes the result.
                            Ref.BooleanRef consumed = new Ref.BooleanRef();
                            consumed.element = true;
                            ActionLambda action = new ActionLambda(command, keyHandler, consumed);
                            TextFieldValue value;
                            // Builds a prepared selection from the current value, the offset
                            // mapping, the layout result and the shared selection state. The
                            // action then edits this prepared selection.
                            TextFieldPreparedSelection selection = new TextFieldPreparedSelection(value = keyHandler.value, keyHandler.offsetMapping, keyHandler.textState.getLayoutResult(), selectionState);
                            action.invoke(selection);
                            boolean sameSelection = LibraryShimsKt.preparedSelectionOf(selection) == ComposeUiCallsKt.selectionOf(value);
                            AnnotatedString text = selection.getAnnotatedString();
                            // onValueChange fires only when the selection or the annotated text
                            // differs from the value before the action, so a command that changes
                            // neither sends nothing.
                            if (!sameSelection || !Intrinsics.areEqual(text, value.getAnnotatedString())) {
                                keyHandler.onValueChange.invoke(LibraryShimsKt.textFieldValueCopy(value, text, LibraryShimsKt.preparedSelectionOf(selection), 4));
                            }
                            UndoManager undoManager = keyHandler.undoManager;
                            if (undoManager != null) {
                                // Runs after every command that ran, whether or not it changed the
                                // value, as long as an undo manager is present.
                                undoManager.forceNextSnapshot();
                            }
                            handled = consumed.element;
                        }
                    }
                    return handled;
                }
            case 5:
                {
                    // This is the variant that carries the default name, setExerciseMode. It
                    // launches CapturedSuspendTask in the view model's scope with the chosen mode
                    // and returns without waiting for the task.
                    ExerciseMode mode = (ExerciseMode) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new CapturedSuspendTask(null, viewModel, mode), 3);
                    return unit;
                }
            case 6:
                {
                    // Like most settings branches, it converts the Number to an int and hands it
                    // to a task launched in viewModelScope. The IntSettingTask launches with this
                    // constructor shape differ only in their trailing int.
                    int intValue = ((Number) o).intValue();
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new IntSettingTask(null, viewModel, intValue, 5), 3);
                    return unit;
                }
            case 7:
                {
                    String name = (String) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    // Trims surrounding whitespace, then keeps at most the first 100 characters; a
                    // name that is empty after trimming is ignored. For example, "  Squats  "
                    // becomes "Squats", while "   " adds nothing.
                    String trimmed = StringsKt.take(StringsKt.trim(name).toString(), 100);
                    if (trimmed.length() != 0) {
                        CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new AddExerciseTask(null, viewModel, trimmed), 3);
                    }
                    return unit;
                }
            case 8:
                {
                    int intValue = ((Number) o).intValue();
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    // Uses the other IntSettingTask constructor, which takes the int before the
                    // view model.
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new IntSettingTask(null, intValue, viewModel), 3);
                    return unit;
                }
            case 9:
                {
                    String language = (String) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    // Language here and theme in case 13 both go to SettingsPlaybackCoroutine;
                    // they are told apart only by the order of the constructor arguments.
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new SettingsPlaybackCoroutine(null, viewModel, language), 3);
                    return unit;
                }
            case 10:
                {
                    int intValue = ((Number) o).intValue();
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new IntSettingTask(null, viewModel, intValue, 1), 3);
                    return unit;
                }
            case 11:
                {
                    int intValue = ((Number) o).intValue();
                    ((TimerViewModel) this.receiver).playPreviewBeep(intValue);
                    return unit;
                }
            case 12:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    // Boolean settings go to TimerSettingsCoroutine. Vibration, keep screen on,
                    // auto restart, tracking and the other flags are told apart by the constructor
                    // shape and the trailing int.
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(viewModel, booleanValue, null, 9), 3);
                    return unit;
                }
            case 13:
                {
                    String themeMode = (String) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new SettingsPlaybackCoroutine(viewModel, themeMode, null), 3);
                    return unit;
                }
            case 14:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(viewModel, booleanValue, null, 5), 3);
                    return unit;
                }
            case 15:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(viewModel, booleanValue, null, 1), 3);
                    return unit;
                }
            case 16:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(null, viewModel, booleanValue, 4), 3);
                    return unit;
                }
            case 17:
                {
                    int intValue = ((Number) o).intValue();
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new IntSettingTask(null, viewModel, intValue, 0), 3);
                    return unit;
                }
            case 18:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(null, viewModel, booleanValue, 8), 3);
                    return unit;
                }
            case 19:
                {
                    Uri uri = (Uri) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    // Hands the chosen Uri to CapturedSuspendTask with trailing value 11; case 5
                    // uses the same class through another constructor.
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new CapturedSuspendTask(viewModel, uri, null, 11), 3);
                    return unit;
                }
            case 20:
                {
                    int intValue = ((Number) o).intValue();
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    String customSound = viewModel.customSoundUri.getValue();
                    // A positive count is required, so zero or a negative value does nothing. When
                    // a custom sound Uri is set, the running preview is stopped, previewPlaying is
                    // set true, and a new playback job on the IO scheduler is stored in
                    // previewJob. With no custom sound, it falls back to playPreviewBeep.
                    if (intValue > 0) {
                        if (customSound != null) {
                            viewModel.stopPreview();
                            MutableStateFlow previewPlaying = viewModel.previewPlaying;
                            Boolean playing = Boolean.TRUE;
                            previewPlaying.setValue(playing);
                            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                            viewModel.previewJob = CoroutinesCallsKt.launch(scope, DefaultIoScheduler.INSTANCE, new SettingsPlaybackCoroutine(viewModel, intValue, customSound, null), 2);
                        } else {
                            viewModel.playPreviewBeep(intValue);
                        }
                    }
                    return unit;
                }
            case 21:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(null, viewModel, booleanValue, 10), 3);
                    return unit;
                }
            case 22:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(null, booleanValue, viewModel), 3);
                    return unit;
                }
            case 23:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(viewModel, booleanValue, null, 7), 3);
                    return unit;
                }
            case 24:
                {
                    Uri uri = (Uri) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    Application application = viewModel.application;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    // Export here and import in case 25 run on the IO scheduler and receive the
                    // Application along with the view model. The launched job is not stored
                    // anywhere.
                    CoroutinesCallsKt.launch(scope, DefaultIoScheduler.INSTANCE, new ExportTask(application, viewModel, uri), 2);
                    return unit;
                }
            case 25:
                {
                    Uri uri = (Uri) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    Application application = viewModel.application;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutinesCallsKt.launch(scope, DefaultIoScheduler.INSTANCE, new SuspendTask(application, uri, viewModel, null), 2);
                    return unit;
                }
            case 26:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(null, viewModel, booleanValue, 2), 3);
                    return unit;
                }
            case 27:
                {
                    boolean booleanValue = (Boolean) o;
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new TimerSettingsCoroutine(null, viewModel, booleanValue, 3), 3);
                    return unit;
                }
            case 28:
                {
                    // Variant 28 and the default branch, which takes every variant outside 0 to
                    // 28, both send an int to IntSettingTask, with trailing values 2 and 3.
                    int intValue = ((Number) o).intValue();
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new IntSettingTask(null, viewModel, intValue, 2), 3);
                    return unit;
                }
            default:
                {
                    int intValue = ((Number) o).intValue();
                    TimerViewModel viewModel = (TimerViewModel) this.receiver;
                    CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, new IntSettingTask(null, viewModel, intValue, 3), 3);
                    return unit;
                }
        }
    }

    /**
     * General form used for variants whose receiver is not a TimerViewModel. Arity, flags, name
     * and signature come from the caller.
     */
    public ViewModelFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }
}
