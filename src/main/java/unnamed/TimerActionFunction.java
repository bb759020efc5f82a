/*
 * Zero-argument function reference whose kind selects one of sixteen branches, each run on the
 * bound receiver. Kinds 0 to 3 work on platform or Compose objects: making a content capture
 * holder for a view, reading a State, flushing pending focus invalidations, and finding the active
 * focus node. Kind 4 and higher act on a TimerViewModel. They clear its error or settings dump,
 * stop a preview, open links, or launch a TimerActionCoroutine in the view model scope. Each case
 * casts the receiver without checking it, so the receiver's type must match the kind.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;
import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTraversalKt;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimerActionFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch in invoke; 15 and any value outside 0 to 14 take the default branch.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View view = (View) this.receiver;
                // Content capture importance is set only from API 30, while the session is read
                // from API 29, so API 29 devices get a holder without that flag being set.
                if (Build.VERSION.SDK_INT >= 30) {
                    view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                }
                // Below API 29 no holder is made and null is returned.
                if (Build.VERSION.SDK_INT < 29) {
                    return null;
                }
                ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                // A view with no content capture session also yields null rather than an empty
                // holder.
                if (contentCaptureSession == null) {
                    return null;
                }
                ContentCaptureHolder contentCaptureHolder = new ContentCaptureHolder();
                contentCaptureHolder.session = contentCaptureSession;
                contentCaptureHolder.view = view;
                return contentCaptureHolder;
            case 1:
                State stateValue = (State) this.receiver;
                return stateValue.getValue();
            case 2:
                FocusInvalidationState invalidations = (FocusInvalidationState) this.receiver;
                // Both focusTargetNodes and focusEventNodes are cleared at the end of this case, whichever
                // branch ran.
                MutableScatterSet focusTargetNodes = invalidations.focusTargetNodes;
                MutableScatterSet focusEventNodes = invalidations.focusEventNodes;
                FocusOwnerImpl focusOwner = invalidations.focusOwner;
                // Which branch runs below depends on whether the owner currently has an active
                // focus target node.
                FocusTargetNode focusNode = focusOwner.getActiveFocusTargetNode();
                // Inactive is sent to every queued event node that receives no other state below.
                FocusStateImpl focusState = FocusStateImpl.Inactive;
                // With no active target, every queued event node is told it is inactive.
                if (focusNode == null) {
                    Object[] elements = focusEventNodes.elements;
                    long[] metadata = focusEventNodes.metadata;
                    // Each metadata long covers 8 slots, and length is the index of the last long
                    // scanned, so an array of 3 longs scans longs 0 and 1.
                    int length = metadata.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j = metadata[i];
                            // A metadata long whose bytes all pass this mask test is skipped
                            // without touching its elements.
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Gives the number of slots to visit in this long: 8 for each long
                                // before the last and 7 for the last. With length 1, i = 0 gives 8
                                // and i = 1 gives 7.
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // A byte below 128 marks its slot, at index i * 8 + i3, as one
                                    // to visit; the shift below moves to the next byte.
                                    if ((255 & j) < 128) {
                                        ((FocusEventModifierNode) elements[(i << 3) + i3]).onFocusEvent(focusState);
                                    }
                                    j >>= 8;
                                }
                                // A count below 8 occurs only on the last long, so the scan ends
                                // there.
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                } else if (focusNode.isAttached()) {
                    // The focused node is invalidated only when it was queued itself.
                    if (focusTargetNodes.contains(focusNode)) {
                        focusNode.invalidateFocus$ui();
                    }
                    // Read after invalidateFocus$ui, so any change that call made is seen.
                    FocusStateImpl focusState2 = focusNode.getFocusState();
                    // The ancestor walk needs an attached node and throws IllegalStateException
                    // otherwise.
                    if (!focusNode.getNode().isAttached()) {
                        InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node");
                    }
                    Modifier.Node node = focusNode.getNode();
                    LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(focusNode);
                    // Counts nodes with the 1024 kind bit met while walking up, the focused node
                    // included.
                    int focusTargetCount = 0;
                    while (layoutNode != null) {
                        // Layout nodes whose aggregate child kind set has none of the 5120 bits
                        // are passed over without walking their node chain.
                        if ((layoutNode.getNodes$ui().getHead$ui().getAggregateChildKindSet$ui() & 5120) != 0) {
                            for (; node != null; node = node.getParent$ui()) {
                                int kindSet = node.getKindSet$ui();
                                if ((kindSet & 5120) != 0) {
                                    if ((kindSet & 1024) != 0) {
                                        focusTargetCount++;
                                    }
                                    if (node instanceof FocusEventModifierNode) {
                                        FocusEventModifierNode focusEventNode = (FocusEventModifierNode) node;
                                        if (focusEventNodes.contains(focusEventNode)) {
                                            // Event nodes met before a second target get the
                                            // focused node's own state, and those above it get
                                            // ActiveParent: a count of 1 gives focusState2 and a
                                            // count of 2 gives ActiveParent.
                                            if (focusTargetCount <= 1) {
                                                focusEventNode.onFocusEvent(focusState2);
                                            } else {
                                                focusEventNode.onFocusEvent(FocusStateImpl.ActiveParent);
                                            }
                                            // Removing a node that has been served keeps it out of
                                            // the Inactive pass that follows.
                                            focusEventNodes.remove(focusEventNode);
                                        }
                                    }
                                }
                            }
                        }
                        // Moves up one layout node and restarts from the tail of its node chain;
                        // past the root, layoutNode is null and the walk ends.
                        layoutNode = layoutNode.getParent$ui();
                        if (layoutNode != null) {
                            NodeChain nodeChain = layoutNode.getNodes$ui();
                            if (nodeChain != null) {
                                node = nodeChain.getTail$ui();
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Event nodes not found among the ancestors are still in the set and receive
                    // Inactive here.
                    Object[] elements2 = focusEventNodes.elements;
                    long[] metadata2 = focusEventNodes.metadata;
                    int length2 = metadata2.length - 2;
                    if (length2 >= 0) {
                        int i6 = 0;
                        while (true) {
                            long j2 = metadata2[i6];
                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int i7 = 8 - ((~(i6 - length2)) >>> 31);
                                for (int i8 = 0; i8 < i7; i8++) {
                                    if ((255 & j2) < 128) {
                                        ((FocusEventModifierNode) elements2[(i6 << 3) + i8]).onFocusEvent(focusState);
                                    }
                                    j2 >>= 8;
                                }
                                if (i7 != 8) {
                                    break;
                                }
                            }
                            if (i6 == length2) {
                                break;
                            }
                            i6++;
                        }
                    }
                }
                // Owner focus is cleared when nothing is focused any more or when the root reports
                // Inactive.
                if (focusOwner.getActiveFocusTargetNode() == null || focusOwner.getRootFocusNode$ui().getFocusState() == focusState) {
                    focusOwner.clearOwnerFocus();
                }
                // Emptying both sets and resetting pending makes the next round of invalidations
                // start from nothing.
                focusTargetNodes.clear();
                focusEventNodes.clear();
                invalidations.pending = false;
                return kotlin.Unit.INSTANCE;
            case 3:
                FocusOwnerImpl owner = (FocusOwnerImpl) this.receiver;
                // Searches for the active focus node starting from the owner's root focus node.
                return FocusTraversalKt.findActiveFocusNode(owner.getRootFocusNode$ui());
            case 4:
                TimerViewModel timerViewModel = (TimerViewModel) this.receiver;
                // Setting the error to null removes the error that was held.
                timerViewModel.addExerciseError.setValue(null);
                return Unit.INSTANCE;
            case 5:
                TimerViewModel timerViewModel2 = (TimerViewModel) this.receiver;
                // The preview stops synchronously before the coroutine is launched.
                timerViewModel2.stopPreview();
                // The coroutine runs in the view model scope, so it is cancelled together with the
                // view model.
                CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(timerViewModel2), null, new TimerActionCoroutine(null, timerViewModel2, 4), 3);
                return Unit.INSTANCE;
            case 6:
                TimerViewModel timerViewModel3 = (TimerViewModel) this.receiver;
                timerViewModel3.stopPreview();
                return Unit.INSTANCE;
            case 7:
                TimerViewModel timerViewModel4 = (TimerViewModel) this.receiver;
                timerViewModel4.getClass();
                // Unlike kinds 5, 11 and 12, this passes the view model as the first constructor
                // argument and null as the second.
                CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(timerViewModel4), null, new TimerActionCoroutine(timerViewModel4, null, 15), 3);
                return Unit.INSTANCE;
            case 8:
                TimerViewModel timerViewModel5 = (TimerViewModel) this.receiver;
                timerViewModel5.openKofiLink();
                return Unit.INSTANCE;
            case 9:
                TimerViewModel timerViewModel6 = (TimerViewModel) this.receiver;
                timerViewModel6.getClass();
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from
                // a context that is not an Activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-vendor.example/impressum")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Starting the activity from the application context relies on the NEW_TASK
                    // flag added above.
                    timerViewModel6.application.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // A missing handler is logged as a warning and any other failure as an error;
                    // neither is rethrown, so the caller never sees a failure.
                    Log.w("TimerViewModel", "No activity available to open Imprint link", e);
                } catch (Exception e2) {
                    Log.e("TimerViewModel", "Failed to open Imprint link", e2);
                }
                return Unit.INSTANCE;
            case 10:
                TimerViewModel timerViewModel7 = (TimerViewModel) this.receiver;
                timerViewModel7.getClass();
                // Handled the same way as kind 9, with a different link and log text.
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-vendor.example/datenschutz")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    timerViewModel7.application.startActivity(intent2);
                } catch (ActivityNotFoundException e3) {
                    Log.w("TimerViewModel", "No activity available to open Privacy link", e3);
                } catch (Exception e4) {
                    Log.e("TimerViewModel", "Failed to open Privacy link", e4);
                }
                return Unit.INSTANCE;
            case 11:
                TimerViewModel timerViewModel8 = (TimerViewModel) this.receiver;
                timerViewModel8.getClass();
                CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(timerViewModel8), null, new TimerActionCoroutine(null, timerViewModel8, 13), 3);
                return Unit.INSTANCE;
            case 12:
                TimerViewModel timerViewModel9 = (TimerViewModel) this.receiver;
                timerViewModel9.getClass();
                CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(timerViewModel9), null, new TimerActionCoroutine(null, timerViewModel9, 14), 3);
                return Unit.INSTANCE;
            case 13:
                TimerViewModel timerViewModel10 = (TimerViewModel) this.receiver;
                timerViewModel10.getClass();
                CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(timerViewModel10), null, new TimerActionCoroutine(timerViewModel10, null, 7), 3);
                return Unit.INSTANCE;
            case 14:
                TimerViewModel timerViewModel11 = (TimerViewModel) this.receiver;
                // Setting the dump to null discards the loaded settings dump.
                timerViewModel11.settingsDump.setValue(null);
                return Unit.INSTANCE;
            default:
                TimerViewModel timerViewModel12 = (TimerViewModel) this.receiver;
                timerViewModel12.getClass();
                // Kind 15 and any unlisted kind end here and launch the coroutine with the view
                // model as its first argument.
                CoroutinesCallsKt.launch(ViewModelKt.getViewModelScope(timerViewModel12), null, new TimerActionCoroutine(timerViewModel12, null, 3), 3);
                return Unit.INSTANCE;
        }
    }

    // Name of the view model method bound for the given kind.
    private static final String functionName(int i) {
        // Kinds 0 to 4 and any kind above 15 get clearAddExerciseError, the name that matches kind
        // 4.
        switch (i) {
            case 5:
                return "clearCustomSound";
            case 6:
                return "stopPreview";
            case 7:
                return "resetStats";
            case 8:
                return "openKofiLink";
            case 9:
                return "openImprintLink";
            case 10:
                return "openPrivacyLink";
            case 11:
                return "resetDonationPromptForTesting";
            case 12:
                return "resetOnboarding";
            case 13:
                return "loadSettingsDump";
            case 14:
                return "clearSettingsDump";
            case 15:
                return "clearAllData";
            default:
                return "clearAddExerciseError";
        }
    }

    public TimerActionFunction(TimerViewModel timerViewModel, int i) {
        // Builds the reflective name and a ()V signature from the kind, so a kind 5 reference
        // reports clearCustomSound with the signature clearCustomSound()V.
        super(0, timerViewModel, TimerViewModel.class, functionName(i), functionName(i) + "()V", 0);
        this.kind = i;
    }

    /**
     * Takes arity, receiver, owner class, name and signature directly, for kinds whose receiver is
     * not a TimerViewModel.
     */
    public TimerActionFunction(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int kind) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.kind = kind;
    }
}
