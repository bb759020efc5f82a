/*
 * Holds many unrelated composable and layout bodies behind one Function3, and the integer given to
 * the constructor picks which body invoke runs. The composable variants read changed-bits from the
 * third argument, let shouldExecute decide whether to emit or to skip to the group end, and return
 * Unit. Variants 1 to 4 open layout nodes by hand: for each node they create or reuse it, write
 * its measure policy, locals, key hash and modifier, and then close it with endNode in reverse
 * order. Variants 5 and 6 are measure blocks that report a size smaller than the child by twice a
 * pixel padding on one axis. The only state kept across compositions sits in composer slots, read
 * with rememberedValue and filled when a slot holds the empty sentinel.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;
import de.velrotix.officebreak.R;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A single three-argument callback whose body is chosen by variant. Cases 0 to 4 and 7 to 28, plus
 * the default, take a scope or item, a composer context and an Integer of changed-bits. Cases 5
 * and 6 instead take a measure scope, a measurable and a constraints holder, and they return the
 * layout result.
 */
public final class ContentLambda2 implements Function3 {
    /**
     * Picks the body that invoke runs, and it is fixed at construction. Values 0 to 28 have their
     * own cases. Any other value, negative ones included, falls to the default branch, which emits
     * the same stop_timer text in title-large style as variant 25.
     */
    public final int variant;

    /**
     * Stores the variant as given, with no range check. An out-of-range value shows up only
     * through the default branch of invoke, not here.
     */
    public ContentLambda2(int i) {
        this.variant = i;
    }

    // Each variant is a separate composable or layout lambda body.
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int variant = this.variant;
        // Empty alignment-line map passed to MeasureScope.layout in variants 5 and 6, so those
        // layouts publish no alignment lines. The composable variants never read it.
        Map companion = MapsKt.emptyMap();
        // Sentinel that rememberedValue() returns for a slot that holds nothing yet. Each remember
        // step below compares against it by identity. A slot is therefore filled on the first
        // composition, and the stored object comes back unchanged on later ones.
        Object unitHolder = Composer.Companion.getEmpty();
        // Empty starting point for the spacer, alignment and padding chains below. Chains built
        // from it carry only the elements added after it.
        Modifier.Companion companion2 = Modifier.Companion;
        // Shared return value for every composable variant. Only variants 5 and 6 return something
        // else, the result of layout.
        Unit unit2 = Unit.INSTANCE;
        // Each case casts its three arguments to the types it expects. Calling a variant with the
        // arguments meant for another one ends in a ClassCastException at the first cast that does
        // not fit.
        switch (variant) {
            case 0:
                // The item has two uses: it is the input to changed() and the source of the
                // divider colour. That is why this case works out its bits for arg1, while the row
                // variants skip that step.
                ContextMenuColors item = (ContextMenuColors) arg1;
                Composer composerContext = (Composer) arg2;
                // Unboxing the Integer means a null third argument throws NullPointerException
                // before anything is emitted.
                int intValue = (Integer) arg3;
                // Bits 1 and 2 carry what is known about arg1. When the caller left both clear,
                // changed(item) decides: true ORs in 4 and false ORs in 2, so exactly one of them ends
                // up set. If the caller already set either bit, that value is kept and f is not
                // called.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composerContext).changed(item) ? 4 : 2;
                }
                // Drawing is the default. It switches to a possible skip only when the bits masked
                // with 19 equal exactly 18, meaning bit 0 is clear and both the 2 bit and the 16
                // bit are set. For example, 16 with an unchanged item becomes 18 and may skip. 16
                // with a changed item becomes 20, and 20 & 19 is 16, so composeNeeded stays true.
                // 17 becomes 19 and also keeps it true.
                boolean composeNeeded = true;
                if ((intValue & 19) == 18) {
                    composeNeeded = false;
                }
                // The cast assumes the concrete composer class, as every composable variant here
                // does. In the Box chain that follows, padding comes first, then full width and
                // the divider height, and the background comes last. The colour therefore fills
                // only the strip inside the padding, and the padded space stays uncoloured.
                ComposerImpl composerImpl = (ComposerImpl) composerContext;
                // shouldExecute receives the flag and bit 0. When it returns false, skipToGroupEnd() runs instead, nothing
                // is emitted, and the branch still returns unit2 like the drawing path.
                if (composerImpl.shouldExecute(composeNeeded, intValue & 1)) {
                    // No layout node is opened in this case, so there are no startReusableNode() and endNode()
                    // pairs to balance. the icon colour is passed straight to Box.
                    BoxKt.Box(ComposeFoundationCallsKt.background(ComposeFoundationCallsKt.heightDp(ComposeFoundationCallsKt.paddingSymmetric(companion2, 0.0F, LibraryCaseShimsKt.contextMenuDividerPadding(), 1).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), LibraryCaseShimsKt.contextMenuDividerHeight()), LibraryCaseShimsKt.contextMenuIconColor(item), RectangleShapeKt.getRectangleShape()), composerImpl, 0);
                } else {
                    // Skipping leaves the divider exactly as the last composition emitted it, and
                    // the slot table stays in step with it.
                    composerImpl.skipToGroupEnd();
                }
                return unit2;
            case 1:
                // In variants 1 to 4 the first argument is the padding, and only the outer box
                // applies it. Everything nested inside is inset by whatever padding arrives here.
                PaddingValues padding = (PaddingValues) arg1;
                Composer composerContext2 = (Composer) arg2;
                int intValue2 = (Integer) arg3;
                // Touching the padding forces a null check. A null first argument fails here with
                // NullPointerException, before any node is opened.
                padding.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerImpl) composerContext2).changed(padding) ? 4 : 2;
                }
                boolean composeNeeded2 = true;
                if ((intValue2 & 19) == 18) {
                    composeNeeded2 = false;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composerContext2;
                if (composerImpl2.shouldExecute(composeNeeded2, intValue2 & 1)) {
                    // The same fill-size modifier is used twice. The outer box gets it with the
                    // padding added, and the middle column gets it bare, so the column fills the
                    // content area that the padding leaves inside the box.
                    Modifier fillModifier2 = Modifiers.fillMaxSize;
                    Modifier paddedModifier2 = PaddingKt.padding(fillModifier2, padding);
                    // Both arguments are constants, so this call receives the same inputs on every
                    // composition of this variant.
                    MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The hash, the locals and the modifier are all read before startReusableNode() is called.
                    // They are written into the node only after it has been built or reused below.
                    int hashCode2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composerImpl2.getCurrentCompositionLocalMap();
                    // Composed elements in the chain are resolved here against the current
                    // composer position. This happens before the node is opened, so the value is
                    // ready for the setter that follows node creation.
                    Modifier boxModifier2 = ComposedModifierKt.materializeModifier(composerImpl2, paddedModifier2);
                    ComposeUiNode.Companion.getClass();
                    // This one factory builds all three nodes of this case. It is called only
                    // while getInserting() is true, so on recomposition the nodes already in place
                    // are kept and only updated.
                    Function0 nodeFactory2 = ComposeUiNodes.constructor;
                    // Each startReusableNode() opens a node that must later be closed by exactly one endNode().
                    // This case opens three (box, column, inner column) and closes all three at
                    // the end. Adding or removing a nested layout means changing both counts
                    // together.
                    composerImpl2.startReusableNode();
                    // This is getInserting(), not shouldExecute(boolean, int). When it is true,
                    // a node is built through nodeFactory2; otherwise q0() is called.
                    if (composerImpl2.getInserting()) {
                        // createNode runs the factory only while inserting. Otherwise useNode
                        // picks up the node already at this position, and the setters below then
                        // write this composition's values into it.
                        composerImpl2.createNode(nodeFactory2);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Node properties are written in a fixed order: measure policy, composition
                    // locals, key hash, the reconcile step, then the modifier. The nested nodes
                    // below keep the same order, so a new property belongs at the same place in
                    // each block.
                    Function2 setPolicy2 = ComposeUiNodes.setMeasurePolicy;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setPolicy2, boxPolicy2);
                    Function2 setLocals2 = ComposeUiNodes.setResolvedCompositionLocals;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setLocals2, localMap2);
                    Function2 setHash2 = ComposeUiNodes.setCompositeKeyHash;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setHash2, Integer.valueOf(hashCode2));
                    Function1 applyHash2 = ComposeUiNodes.applyOnDeactivatedNodeAssertion;
                    // updaterReconcile receives only the function and no value, unlike the setters
                    // around it, which each pass one.
                    ComposeRuntimeCallsKt.updaterReconcile(composerImpl2, applyHash2);
                    Function2 setModifier2 = ComposeUiNodes.setModifier;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setModifier2, boxModifier2);
                    Alignment.Horizontal columnAlignment2 = Alignments.centerHorizontally;
                    // The middle column uses centre arrangement, while the inner column below uses
                    // top arrangement. The whole text-and-button group therefore sits in the
                    // middle of the padded area, and its items stack from the top inside that
                    // group.
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), columnAlignment2, composerImpl2, 54);
                    // The key hash is read again at this new position, so the middle column gets
                    // its own value rather than the one written into the box.
                    int columnHash2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals2 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier columnModifier2 = ComposedModifierKt.materializeModifier(composerImpl2, fillModifier2);
                    // This node opens while the box is still open, so the middle column becomes
                    // the box's child. The inner column opened next likewise becomes the middle
                    // column's child.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory2);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setPolicy2, columnPolicy2);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setLocals2, columnLocals2);
                    // setKeyHashAndReconcile receives the same setHash and applyHash that the outer box passed
                    // separately to updaterSet and updaterReconcile.
                    ComposeRuntimeCallsKt.setKeyHashAndReconcile(columnHash2, composerImpl2, setHash2, composerImpl2, applyHash2);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setModifier2, columnModifier2);
                    // The full-width base is used twice in this case: with 32.0F padding for the
                    // inner column, and with 16.0F padding for the button inside that column. The
                    // button is therefore inset by both amounts on the same axis.
                    Modifier baseModifier2 = Modifiers.fillMaxWidth;
                    Modifier innerPadding2 = ComposeFoundationCallsKt.paddingSymmetric(baseModifier2, 32.0F, 0.0F, 2);
                    MeasurePolicy innerPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment2, composerImpl2, 48);
                    int innerHash2 = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                    CompositionLocalMap innerLocals2 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier innerModifier2 = ComposedModifierKt.materializeModifier(composerImpl2, innerPadding2);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory2);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setPolicy2, innerPolicy2);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setLocals2, innerLocals2);
                    ComposeRuntimeCallsKt.setKeyHashAndReconcile(innerHash2, composerImpl2, setHash2, composerImpl2, applyHash2);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl2, setModifier2, innerModifier2);
                    // Both texts consume the typography and colour-scheme locals through the same
                    // two keys. Reading a local this way registers the group as a reader, so a
                    // change to either local recomposes this content.
                    String string = ComposeUiCallsKt.stringOf(R.string.done_label, composerImpl2);
                    ProvidableCompositionLocal typographyKey2 = Material3Locals.typography;
                    TextStyle titleStyle2 = ((Typography) composerImpl2.consume(typographyKey2)).getHeadlineLarge();
                    ProvidableCompositionLocal colorsKey2 = Material3Locals.colorScheme;
                    ComposeMaterial3CallsKt.text(string, null, ComposeMaterial3CallsKt.colorPrimary((ColorScheme) composerImpl2.consume(colorsKey2)), 0L, null, 0L, ComposeUiCallsKt.textAlign(3), 0L, 0, false, 0, 0, titleStyle2, composerImpl2, 0, 0, 130042);
                    // spacedString also receives 8.0F. No separate spacer call sits between the title and
                    // the subtitle, unlike the 48.0F gap before the button.
                    String subtitle2 = ComposeFoundationCallsKt.spacedString(companion2, 8.0F, composerImpl2, R.string.done_desc, composerImpl2);
                    TextStyle bodyStyle2 = ((Typography) composerImpl2.consume(typographyKey2)).getBodyLarge();
                    ComposeMaterial3CallsKt.text(subtitle2, null, ComposeMaterial3CallsKt.colorOnSurfaceVariant((ColorScheme) composerImpl2.consume(colorsKey2)), 0L, null, 0L, ComposeUiCallsKt.textAlign(3), 0L, 0, false, 0, 0, bodyStyle2, composerImpl2, 0, 0, 130042);
                    // A 48.0F gap separates the subtitle from the button and is the only explicit
                    // spacer in this case. Changing it moves the button without touching the
                    // texts.
                    SpacerKt.Spacer(ComposeFoundationCallsKt.heightDp(companion2, 48.0F), composerImpl2, 0);
                    // The slot value is compared by identity with the sentinel unitHolder. Only on
                    // a match is a new NoOpClickLambda(19) built and stored through updateRememberedValue; otherwise the
                    // stored instance is reused.
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (rememberedValue == unitHolder) {
                        rememberedValue = new NoOpClickLambda(19);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    // The remembered NoOpClickLambda(19) is passed as the first argument. The button is
                    // 56.0F high with 16.0F side padding, as in case 4.
                    ButtonKt.Button((Function0) rememberedValue, ComposeFoundationCallsKt.heightDp(ComposeFoundationCallsKt.paddingSymmetric(baseModifier2, 16.0F, 0.0F, 2), 56.0F), false, null, null, null, null, null, null, ComposableSlots.startAnywayLabel, composerImpl2, 805306422, 508);
                    // Three closes, innermost first, matching the three startReusableNode() calls above.
                    composerImpl2.endNode();
                    composerImpl2.endNode();
                    composerImpl2.endNode();
                } else {
                    // When skipped, all three nodes and the remembered click handler stay as the
                    // last composition left them.
                    composerImpl2.skipToGroupEnd();
                }
                return unit2;
            case 2:
                // The entry checks are the same as in variant 1. The tree is different: a row of
                // icon buttons and a centred column are both direct children of the box.
                PaddingValues padding2 = (PaddingValues) arg1;
                Composer composerContext3 = (Composer) arg2;
                int intValue3 = (Integer) arg3;
                padding2.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= ((ComposerImpl) composerContext3).changed(padding2) ? 4 : 2;
                }
                boolean composeNeeded3 = true;
                if ((intValue3 & 19) == 18) {
                    composeNeeded3 = false;
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composerContext3;
                if (composerImpl3.shouldExecute(composeNeeded3, intValue3 & 1)) {
                    Modifier fillModifier3 = Modifiers.fillMaxSize;
                    Modifier paddedModifier3 = PaddingKt.padding(fillModifier3, padding2);
                    MeasurePolicy boxPolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode3 = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier boxModifier3 = ComposedModifierKt.materializeModifier(composerImpl3, paddedModifier3);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory3 = ComposeUiNodes.constructor;
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(nodeFactory3);
                    } else {
                        composerImpl3.useNode();
                    }
                    Function2 setPolicy3 = ComposeUiNodes.setMeasurePolicy;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setPolicy3, boxPolicy3);
                    Function2 setLocals3 = ComposeUiNodes.setResolvedCompositionLocals;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setLocals3, localMap3);
                    Function2 setHash3 = ComposeUiNodes.setCompositeKeyHash;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setHash3, Integer.valueOf(hashCode3));
                    Function1 applyHash3 = ComposeUiNodes.applyOnDeactivatedNodeAssertion;
                    ComposeRuntimeCallsKt.updaterReconcile(composerImpl3, applyHash3);
                    Function2 setModifier3 = ComposeUiNodes.setModifier;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setModifier3, boxModifier3);
                    // The row is positioned in the box by BoxScope.align with TopEnd and is padded by 8.0F.
                    Modifier rowPadding3 = ComposeFoundationCallsKt.paddingAll(BoxScopeInstance.INSTANCE.align(companion2, Alignment.Companion.getTopEnd()), 8.0F);
                    // Start arrangement with top alignment lays the four icon buttons side by side
                    // from the row's start edge, in the order they are called below.
                    MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl3, 0);
                    int rowHash3 = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals3 = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier rowModifier3 = ComposedModifierKt.materializeModifier(composerImpl3, rowPadding3);
                    // The row opens inside the box. It is closed right after its four buttons,
                    // before any other node opens.
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(nodeFactory3);
                    } else {
                        composerImpl3.useNode();
                    }
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setPolicy3, rowPolicy3);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setLocals3, rowLocals3);
                    ComposeRuntimeCallsKt.setKeyHashAndReconcile(rowHash3, composerImpl3, setHash3, composerImpl3, applyHash3);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setModifier3, rowModifier3);
                    // Each of the four IconButton calls reads its own slot and stores its own
                    // NoOpClickLambda(19). The four instances are distinct even though they are built
                    // alike.
                    Object rememberedValue2 = composerImpl3.rememberedValue();
                    if (rememberedValue2 == unitHolder) {
                        rememberedValue2 = new NoOpClickLambda(19);
                        composerImpl3.updateRememberedValue(rememberedValue2);
                    }
                    // Each IconButton gets a prebuilt content slot and its own remembered handler.
                    // The handler objects are created once and then kept, so on every
                    // recomposition each button receives the same Function0 instance.
                    IconButtonKt.IconButton((Function0) rememberedValue2, null, false, null, null, null, ComposableSlots.settingsAction, composerImpl3, 1572870, 62);
                    Object rememberedValue3 = composerImpl3.rememberedValue();
                    if (rememberedValue3 == unitHolder) {
                        rememberedValue3 = new NoOpClickLambda(19);
                        composerImpl3.updateRememberedValue(rememberedValue3);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue3, null, false, null, null, null, ComposableSlots.statisticsAction, composerImpl3, 1572870, 62);
                    Object rememberedValue4 = composerImpl3.rememberedValue();
                    if (rememberedValue4 == unitHolder) {
                        rememberedValue4 = new NoOpClickLambda(19);
                        composerImpl3.updateRememberedValue(rememberedValue4);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue4, null, false, null, null, null, ComposableSlots.achievementsAction, composerImpl3, 1572870, 62);
                    Object rememberedValue5 = composerImpl3.rememberedValue();
                    if (rememberedValue5 == unitHolder) {
                        rememberedValue5 = new NoOpClickLambda(19);
                        composerImpl3.updateRememberedValue(rememberedValue5);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue5, null, false, null, null, null, ComposableSlots.exercisesAction, composerImpl3, 1572870, 62);
                    // Closes the row opened before the four IconButton calls. The column opened next is
                    // therefore a sibling of the row inside the box, not its child.
                    composerImpl3.endNode();
                    // Here the column opens as the box's second child. With the bare fill-size
                    // modifier it covers the whole padded box area, so it overlaps the top-end row
                    // rather than sitting below it.
                    Alignment.Horizontal columnAlignment3 = Alignments.centerHorizontally;
                    MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), columnAlignment3, composerImpl3, 54);
                    int columnHash3 = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals3 = composerImpl3.getCurrentCompositionLocalMap();
                    Modifier columnModifier3 = ComposedModifierKt.materializeModifier(composerImpl3, fillModifier3);
                    composerImpl3.startReusableNode();
                    if (composerImpl3.getInserting()) {
                        composerImpl3.createNode(nodeFactory3);
                    } else {
                        composerImpl3.useNode();
                    }
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setPolicy3, columnPolicy3);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setLocals3, columnLocals3);
                    ComposeRuntimeCallsKt.setKeyHashAndReconcile(columnHash3, composerImpl3, setHash3, composerImpl3, applyHash3);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl3, setModifier3, columnModifier3);
                    // The next four slots hold ComposeValueLambda(13) and the fifth holds
                    // ComposeValueLambda(14). They reach durationPicker in slot order: function1 through
                    // function14, then the last one.
                    Object rememberedValue6 = composerImpl3.rememberedValue();
                    if (rememberedValue6 == unitHolder) {
                        rememberedValue6 = new ComposeValueLambda(13);
                        composerImpl3.updateRememberedValue(rememberedValue6);
                    }
                    Function1 function1 = (Function1) rememberedValue6;
                    Object rememberedValue7 = composerImpl3.rememberedValue();
                    if (rememberedValue7 == unitHolder) {
                        rememberedValue7 = new ComposeValueLambda(13);
                        composerImpl3.updateRememberedValue(rememberedValue7);
                    }
                    Function1 function12 = (Function1) rememberedValue7;
                    Object rememberedValue8 = composerImpl3.rememberedValue();
                    if (rememberedValue8 == unitHolder) {
                        rememberedValue8 = new ComposeValueLambda(13);
                        composerImpl3.updateRememberedValue(rememberedValue8);
                    }
                    Function1 function13 = (Function1) rememberedValue8;
                    Object rememberedValue9 = composerImpl3.rememberedValue();
                    if (rememberedValue9 == unitHolder) {
                        rememberedValue9 = new ComposeValueLambda(13);
                        composerImpl3.updateRememberedValue(rememberedValue9);
                    }
                    Function1 function14 = (Function1) rememberedValue9;
                    Object rememberedValue10 = composerImpl3.rememberedValue();
                    if (rememberedValue10 == unitHolder) {
                        rememberedValue10 = new ComposeValueLambda(14);
                        composerImpl3.updateRememberedValue(rememberedValue10);
                    }
                    // Every argument except the callbacks is a literal, so the picker's inputs do
                    // not depend on padding2 or on anything read earlier in this case.
                    WizardSections.durationPicker(0, 30, 10, 10, true, function1, function12, function13, function14, (Function1) rememberedValue10, null, composerImpl3, 920350134);
                    // A 32.0F gap separates the picker from the start button. It is smaller than
                    // the 48.0F gap that variants 1, 3 and 4 place before their buttons.
                    SpacerKt.Spacer(ComposeFoundationCallsKt.heightDp(companion2, 32.0F), composerImpl3, 0);
                    Object rememberedValue11 = composerImpl3.rememberedValue();
                    if (rememberedValue11 == unitHolder) {
                        rememberedValue11 = new NoOpClickLambda(19);
                        composerImpl3.updateRememberedValue(rememberedValue11);
                    }
                    // This button gets 48.0F side padding; case 1 uses 16.0F for the same Button
                    // call.
                    ButtonKt.Button((Function0) rememberedValue11, ComposeFoundationCallsKt.heightDp(ComposeFoundationCallsKt.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 48.0F, 0.0F, 2), 56.0F), false, null, null, null, null, null, null, ComposableSlots.startLabel, composerImpl3, 805306422, 508);
                    // The row was already closed, so these two calls close the column and then the
                    // box. With that, all three nodes opened in this case are closed.
                    composerImpl3.endNode();
                    composerImpl3.endNode();
                } else {
                    // When skipped, the ten remembered objects of this case stay in their slots
                    // untouched: five click handlers and five picker callbacks.
                    composerImpl3.skipToGroupEnd();
                }
                return unit2;
            case 3:
                // Builds a box with a volume control pinned at the top and a centred column that
                // holds the timer progress and an outlined stop button. Only two nodes are opened
                // by hand here.
                PaddingValues padding3 = (PaddingValues) arg1;
                Composer composerContext4 = (Composer) arg2;
                int intValue4 = (Integer) arg3;
                padding3.getClass();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((ComposerImpl) composerContext4).changed(padding3) ? 4 : 2;
                }
                boolean composeNeeded4 = true;
                if ((intValue4 & 19) == 18) {
                    composeNeeded4 = false;
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composerContext4;
                if (composerImpl4.shouldExecute(composeNeeded4, intValue4 & 1)) {
                    Modifier fillModifier4 = Modifiers.fillMaxSize;
                    Modifier paddedModifier4 = PaddingKt.padding(fillModifier4, padding3);
                    MeasurePolicy boxPolicy4 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode4 = Long.hashCode(composerImpl4.getCompositeKeyHashCode());
                    CompositionLocalMap localMap4 = composerImpl4.getCurrentCompositionLocalMap();
                    Modifier boxModifier4 = ComposedModifierKt.materializeModifier(composerImpl4, paddedModifier4);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory4 = ComposeUiNodes.constructor;
                    composerImpl4.startReusableNode();
                    if (composerImpl4.getInserting()) {
                        composerImpl4.createNode(nodeFactory4);
                    } else {
                        composerImpl4.useNode();
                    }
                    Function2 setPolicy4 = ComposeUiNodes.setMeasurePolicy;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl4, setPolicy4, boxPolicy4);
                    Function2 setLocals4 = ComposeUiNodes.setResolvedCompositionLocals;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl4, setLocals4, localMap4);
                    Function2 setHash4 = ComposeUiNodes.setCompositeKeyHash;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl4, setHash4, Integer.valueOf(hashCode4));
                    Function1 applyHash4 = ComposeUiNodes.applyOnDeactivatedNodeAssertion;
                    ComposeRuntimeCallsKt.updaterReconcile(composerImpl4, applyHash4);
                    Function2 setModifier4 = ComposeUiNodes.setModifier;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl4, setModifier4, boxModifier4);
                    // The box scope is used only to give VolumeControl its top-centre alignment
                    // inside the box.
                    BoxScopeInstance boxScope4 = BoxScopeInstance.INSTANCE;
                    // The callback is remembered once and passed to VolumeControl together with
                    // the literal 80. Neither input depends on anything read in this case.
                    Object rememberedValue12 = composerImpl4.rememberedValue();
                    if (rememberedValue12 == unitHolder) {
                        rememberedValue12 = new ComposeValueLambda(13);
                        composerImpl4.updateRememberedValue(rememberedValue12);
                    }
                    // VolumeControl is emitted before the column is opened, so it comes first among the
                    // box's children.
                    TimerPartsKt.VolumeControl(80, (Function1) rememberedValue12, ComposeFoundationCallsKt.paddingSymmetric(boxScope4.align(companion2, Alignment.Companion.getTopCenter()).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), 16.0F, 8.0F), composerImpl4, 54);
                    Alignment.Horizontal columnAlignment4 = Alignments.centerHorizontally;
                    // The column is centred in both directions and fills the padded box, so it
                    // shares the box area with VolumeControl, which was emitted before it.
                    MeasurePolicy columnPolicy4 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), columnAlignment4, composerImpl4, 54);
                    int columnHash4 = Long.hashCode(composerImpl4.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals4 = composerImpl4.getCurrentCompositionLocalMap();
                    Modifier columnModifier4 = ComposedModifierKt.materializeModifier(composerImpl4, fillModifier4);
                    // This is the second and last node opened by hand in this variant, and the
                    // column is a child of the box.
                    composerImpl4.startReusableNode();
                    if (composerImpl4.getInserting()) {
                        composerImpl4.createNode(nodeFactory4);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposeRuntimeCallsKt.updaterSet(composerImpl4, setPolicy4, columnPolicy4);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl4, setLocals4, columnLocals4);
                    ComposeRuntimeCallsKt.setKeyHashAndReconcile(columnHash4, composerImpl4, setHash4, composerImpl4, applyHash4);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl4, setModifier4, columnModifier4);
                    // TimerProgress receives literals for its two long arguments, not values read
                    // from state in this case, so its inputs are the same on every composition.
                    TimerPartsKt.TimerProgress(1425L, 2700L, null, composerImpl4, 54, 4);
                    SpacerKt.Spacer(ComposeFoundationCallsKt.heightDp(companion2, 48.0F), composerImpl4, 0);
                    ButtonDefaults defaultsInstance = ButtonDefaults.INSTANCE;
                    // The button colors come from outlinedButtonColors with the error colour. Case 4 builds its colors the
                    // same way.
                    ButtonColors colors = ComposeMaterial3CallsKt.outlinedButtonColors(ComposeMaterial3CallsKt.colorError(composerImpl4.consume(ColorSchemeKt.getLocalColorScheme())), composerImpl4);
                    // The button modifier is built before the remember step. With 48.0F padding on
                    // a full-width base and a 56.0F height, it matches variant 2's start button.
                    Modifier buttonModifier4 = ComposeFoundationCallsKt.heightDp(ComposeFoundationCallsKt.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 48.0F, 0.0F, 2), 56.0F);
                    Object rememberedValue13 = composerImpl4.rememberedValue();
                    if (rememberedValue13 == unitHolder) {
                        rememberedValue13 = new NoOpClickLambda(19);
                        composerImpl4.updateRememberedValue(rememberedValue13);
                    }
                    // The colours built above go in the fifth position, and the content is the
                    // stopTimerLabel slot. Variant 4 passes its colours in the same way with a
                    // different label.
                    ButtonKt.OutlinedButton((Function0) rememberedValue13, buttonModifier4, false, null, colors, null, null, null, null, ComposableSlots.stopTimerLabel, composerImpl4, 805306422, 492);
                    // Closes the column, then the box, matching the two startReusableNode() calls in this case.
                    composerImpl4.endNode();
                    composerImpl4.endNode();
                } else {
                    // Skipping keeps both remembered objects, the volume callback and the click
                    // handler, together with the two nodes.
                    composerImpl4.skipToGroupEnd();
                }
                return unit2;
            case 4:
                // Uses the same node layout as variant 1: box, middle column, inner column. It
                // fills that layout with paused texts, timer progress and an outlined stop button
                // in the error colour.
                PaddingValues padding4 = (PaddingValues) arg1;
                Composer composerContext5 = (Composer) arg2;
                int intValue5 = (Integer) arg3;
                padding4.getClass();
                if ((intValue5 & 6) == 0) {
                    intValue5 |= ((ComposerImpl) composerContext5).changed(padding4) ? 4 : 2;
                }
                boolean composeNeeded5 = true;
                if ((intValue5 & 19) == 18) {
                    composeNeeded5 = false;
                }
                ComposerImpl composerImpl5 = (ComposerImpl) composerContext5;
                if (composerImpl5.shouldExecute(composeNeeded5, intValue5 & 1)) {
                    Modifier fillModifier5 = Modifiers.fillMaxSize;
                    Modifier paddedModifier5 = PaddingKt.padding(fillModifier5, padding4);
                    MeasurePolicy boxPolicy5 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode5 = Long.hashCode(composerImpl5.getCompositeKeyHashCode());
                    CompositionLocalMap localMap5 = composerImpl5.getCurrentCompositionLocalMap();
                    Modifier boxModifier5 = ComposedModifierKt.materializeModifier(composerImpl5, paddedModifier5);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory5 = ComposeUiNodes.constructor;
                    composerImpl5.startReusableNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(nodeFactory5);
                    } else {
                        composerImpl5.useNode();
                    }
                    Function2 setPolicy5 = ComposeUiNodes.setMeasurePolicy;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setPolicy5, boxPolicy5);
                    Function2 setLocals5 = ComposeUiNodes.setResolvedCompositionLocals;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setLocals5, localMap5);
                    Function2 setHash5 = ComposeUiNodes.setCompositeKeyHash;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setHash5, Integer.valueOf(hashCode5));
                    Function1 applyHash5 = ComposeUiNodes.applyOnDeactivatedNodeAssertion;
                    ComposeRuntimeCallsKt.updaterReconcile(composerImpl5, applyHash5);
                    Function2 setModifier5 = ComposeUiNodes.setModifier;
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setModifier5, boxModifier5);
                    Alignment.Horizontal columnAlignment5 = Alignments.centerHorizontally;
                    MeasurePolicy columnPolicy5 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), columnAlignment5, composerImpl5, 54);
                    int columnHash5 = Long.hashCode(composerImpl5.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals5 = composerImpl5.getCurrentCompositionLocalMap();
                    Modifier columnModifier5 = ComposedModifierKt.materializeModifier(composerImpl5, fillModifier5);
                    composerImpl5.startReusableNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(nodeFactory5);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setPolicy5, columnPolicy5);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setLocals5, columnLocals5);
                    ComposeRuntimeCallsKt.setKeyHashAndReconcile(columnHash5, composerImpl5, setHash5, composerImpl5, applyHash5);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setModifier5, columnModifier5);
                    Modifier baseModifier5 = Modifiers.fillMaxWidth;
                    Modifier innerPadding5 = ComposeFoundationCallsKt.paddingSymmetric(baseModifier5, 32.0F, 0.0F, 2);
                    MeasurePolicy innerPolicy5 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment5, composerImpl5, 48);
                    int innerHash5 = Long.hashCode(composerImpl5.getCompositeKeyHashCode());
                    CompositionLocalMap innerLocals5 = composerImpl5.getCurrentCompositionLocalMap();
                    Modifier innerModifier5 = ComposedModifierKt.materializeModifier(composerImpl5, innerPadding5);
                    composerImpl5.startReusableNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(nodeFactory5);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setPolicy5, innerPolicy5);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setLocals5, innerLocals5);
                    ComposeRuntimeCallsKt.setKeyHashAndReconcile(innerHash5, composerImpl5, setHash5, composerImpl5, applyHash5);
                    ComposeRuntimeCallsKt.updaterSet(composerImpl5, setModifier5, innerModifier5);
                    // paused_label and paused_desc take the places of variant 1's done_label and
                    // done_desc, with the same styles and colours applied through the same keys.
                    String string2 = ComposeUiCallsKt.stringOf(R.string.paused_label, composerImpl5);
                    ProvidableCompositionLocal typographyKey5 = Material3Locals.typography;
                    TextStyle titleStyle5 = ((Typography) composerImpl5.consume(typographyKey5)).getHeadlineLarge();
                    ProvidableCompositionLocal colorsKey5 = Material3Locals.colorScheme;
                    ComposeMaterial3CallsKt.text(string2, null, ComposeMaterial3CallsKt.colorPrimary((ColorScheme) composerImpl5.consume(colorsKey5)), 0L, null, 0L, ComposeUiCallsKt.textAlign(3), 0L, 0, false, 0, 0, titleStyle5, composerImpl5, 0, 0, 130042);
                    String subtitle5 = ComposeFoundationCallsKt.spacedString(companion2, 8.0F, composerImpl5, R.string.paused_desc, composerImpl5);
                    TextStyle bodyStyle5 = ((Typography) composerImpl5.consume(typographyKey5)).getBodyLarge();
                    ComposeMaterial3CallsKt.text(subtitle5, null, ComposeMaterial3CallsKt.colorOnSurfaceVariant((ColorScheme) composerImpl5.consume(colorsKey5)), 0L, null, 0L, ComposeUiCallsKt.textAlign(3), 0L, 0, false, 0, 0, bodyStyle5, composerImpl5, 0, 0, 130042);
                    // Case 4 adds this 24.0F gap before TimerProgress. Case 3 calls TimerProgress with no gap before
                    // it.
                    SpacerKt.Spacer(ComposeFoundationCallsKt.heightDp(companion2, 24.0F), composerImpl5, 0);
                    TimerPartsKt.TimerProgress(1425L, 2700L, null, composerImpl5, 54, 4);
                    // A 48.0F gap comes before the button, as in variants 1 and 3, after the 24.0F
                    // gap and the progress above.
                    SpacerKt.Spacer(ComposeFoundationCallsKt.heightDp(companion2, 48.0F), composerImpl5, 0);
                    ButtonDefaults defaultsInstance2 = ButtonDefaults.INSTANCE;
                    // Here the colour scheme comes through colorsKey5 with an explicit cast, while
                    // variant 3 reads it from ColorSchemeKt.getLocalColorScheme() directly. Either
                    // way, the error colour feeds outlinedButtonColors.
                    ButtonColors colors2 = ComposeMaterial3CallsKt.outlinedButtonColors(ComposeMaterial3CallsKt.colorError((ColorScheme) composerImpl5.consume(colorsKey5)), composerImpl5);
                    // The button gets the same 16.0F padding on baseModifier5 as variant 1's
                    // button. Because it sits inside the inner column, the column's 32.0F padding
                    // applies as well.
                    Modifier buttonModifier5 = ComposeFoundationCallsKt.heightDp(ComposeFoundationCallsKt.paddingSymmetric(baseModifier5, 16.0F, 0.0F, 2), 56.0F);
                    Object rememberedValue14 = composerImpl5.rememberedValue();
                    if (rememberedValue14 == unitHolder) {
                        rememberedValue14 = new NoOpClickLambda(19);
                        composerImpl5.updateRememberedValue(rememberedValue14);
                    }
                    ButtonKt.OutlinedButton((Function0) rememberedValue14, buttonModifier5, false, null, colors2, null, null, null, null, ComposableSlots.pausedStopLabel, composerImpl5, 805306422, 492);
                    // There are three closes for the three opened nodes, innermost first. Adding a
                    // node to this case needs a matching endNode here.
                    composerImpl5.endNode();
                    composerImpl5.endNode();
                    composerImpl5.endNode();
                } else {
                    // Skipping keeps the single remembered click handler and all three nodes as
                    // they were.
                    composerImpl5.skipToGroupEnd();
                }
                return unit2;
            case 5:
                // This is a measure block, not a composable. It has no changed-bits check and no
                // skip path, and it returns the MeasureResult built by layout.
                MeasureScope measureScope = (MeasureScope) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraintsHolder = (Constraints) arg3;
                // The padding is a whole number of pixels from roundToPx(10.0F). constraintsOffset gets twice that as
                // its first size argument and 0 as its second; case 6 swaps the two.
                int paddingPx = ComposeUiCallsKt.roundToPx(measureScope, 10.0F);
                // The Constraints holder is unwrapped to its packed long value before the offset
                // is applied.
                long constraints = ComposeUiCallsKt.constraintsValue(constraintsHolder);
                // The child is measured once, with the constraints offset by twice the padding.
                // The placeable's own size then drives the size that is reported.
                Placeable placeable = ComposeUiCallsKt.measure(measurable, ComposeUiCallsKt.constraintsOffset(constraints, paddingPx * 2, 0));
                int height = placeable.getHeight();
                // The reported width is the child's width minus both paddings, and the height is
                // unchanged. For example, paddingPx 25 and a child 300 wide and 40 high give a 250
                // by 40 layout. PaddingOffsetPlacer gets paddingPx and 1 here, and 0 in case 6.
                return measureScope.layout(placeable.getWidth() - (paddingPx * 2), height, companion, new PaddingOffsetPlacer(paddingPx, 1, placeable));
            case 6:
                // Mirrors variant 5 on the other axis: the height is reduced by twice the padding
                // and the width passes through unchanged.
                MeasureScope measureScope2 = (MeasureScope) arg1;
                Measurable measurable2 = (Measurable) arg2;
                Constraints constraintsHolder2 = (Constraints) arg3;
                // Worked example: at a density of 2.5, roundToPx(10.0F) gives 25 pixels, so 50
                // pixels go into the second size argument of constraintsOffset.
                int paddingPx2 = ComposeUiCallsKt.roundToPx(measureScope2, 10.0F);
                long constraints2 = ComposeUiCallsKt.constraintsValue(constraintsHolder2);
                Placeable placeable2 = ComposeUiCallsKt.measure(measurable2, ComposeUiCallsKt.constraintsOffset(constraints2, 0, paddingPx2 * 2));
                int height2 = placeable2.getHeight();
                // With paddingPx 25 and a child 300 wide and 90 high, the layout is 300 by 40. The
                // placer is built with 0 here where variant 5 passes 1, and with the same
                // placeable that was measured.
                return measureScope2.layout(placeable2.getWidth(), height2 - (paddingPx2 * 2), companion, new PaddingOffsetPlacer(paddingPx2, 0, placeable2));
            case 7:
                // Variants 7, 8 and 10 to 28, plus the default, are row-content bodies. The
                // RowScope argument is checked for null and not used otherwise.
                RowScope rowScope6 = (RowScope) arg1;
                Composer composerContext6 = (Composer) arg2;
                int intValue6 = (Integer) arg3;
                rowScope6.getClass();
                // With no changed() call, only the caller's bits decide. Masked with 17, a result
                // of 16 (bit 0 clear, the 16 bit set) allows a skip. So 16 may skip, while 0 or 17
                // keeps composeNeeded true.
                boolean composeNeeded6 = true;
                if ((intValue6 & 17) == 16) {
                    composeNeeded6 = false;
                }
                ComposerImpl composerImpl6 = (ComposerImpl) composerContext6;
                if (composerImpl6.shouldExecute(composeNeeded6, intValue6 & 1)) {
                    // Shows the action_start text in the title-large style read from
                    // LocalTypography. The plain variants further down pass null for the style
                    // instead.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.action_start, composerImpl6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composerImpl6.consume(TypographyKt.getLocalTypography()).getTitleLarge(), composerImpl6, 0, 0, 131070);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit2;
            case 8:
                RowScope rowScope7 = (RowScope) arg1;
                Composer composerContext7 = (Composer) arg2;
                int intValue7 = (Integer) arg3;
                rowScope7.getClass();
                boolean composeNeeded7 = true;
                if ((intValue7 & 17) == 16) {
                    composeNeeded7 = false;
                }
                ComposerImpl composerImpl7 = (ComposerImpl) composerContext7;
                if (composerImpl7.shouldExecute(composeNeeded7, intValue7 & 1)) {
                    // This is the only row case that emits more than text: an Icon sized
                    // 22.0F, an 8.0F gap via widthDp, then the label.
                    ComposeMaterial3CallsKt.icon(SettingsKt.getSettings(Icons.Filled.INSTANCE), null, ComposeFoundationCallsKt.sizeDp(companion2, 22.0F), 0L, composerImpl7, 432, 8);
                    SpacerKt.Spacer(ComposeFoundationCallsKt.widthDp(companion2, 8.0F), composerImpl7, 0);
                    // The label uses the same title-large style as variant 7, so the settings row
                    // and the start row show their text in the same type.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.settings, composerImpl7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composerImpl7.consume(TypographyKt.getLocalTypography()).getTitleLarge(), composerImpl7, 0, 0, 131070);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit2;
            case 9:
                LazyItemScope itemScope = (LazyItemScope) arg1;
                Composer composerContext8 = (Composer) arg2;
                int intValue8 = (Integer) arg3;
                // The LazyItemScope is only null-checked, and nothing is read from it. Only the
                // 16.0F spacer is emitted when the group runs.
                itemScope.getClass();
                boolean composeNeeded8 = true;
                if ((intValue8 & 17) == 16) {
                    composeNeeded8 = false;
                }
                ComposerImpl composerImpl8 = (ComposerImpl) composerContext8;
                if (composerImpl8.shouldExecute(composeNeeded8, intValue8 & 1)) {
                    // The only output is a 16.0F Spacer. This case takes a LazyItemScope argument where the
                    // neighbouring cases take a RowScope.
                    SpacerKt.Spacer(ComposeFoundationCallsKt.heightDp(companion2, 16.0F), composerImpl8, 0);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit2;
            case 10:
                // Variants 10 to 12 emit text with no style argument. They differ only in the
                // string resource and, for variant 12, in the colour.
                RowScope rowScope9 = (RowScope) arg1;
                Composer composerContext9 = (Composer) arg2;
                int intValue9 = (Integer) arg3;
                rowScope9.getClass();
                boolean composeNeeded9 = true;
                if ((intValue9 & 17) == 16) {
                    composeNeeded9 = false;
                }
                ComposerImpl composerImpl9 = (ComposerImpl) composerContext9;
                if (composerImpl9.shouldExecute(composeNeeded9, intValue9 & 1)) {
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.donate_support, composerImpl9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl9, 0, 0, 262142);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit2;
            case 11:
                RowScope rowScope10 = (RowScope) arg1;
                Composer composerContext10 = (Composer) arg2;
                int intValue10 = (Integer) arg3;
                rowScope10.getClass();
                boolean composeNeeded10 = true;
                if ((intValue10 & 17) == 16) {
                    composeNeeded10 = false;
                }
                ComposerImpl composerImpl10 = (ComposerImpl) composerContext10;
                if (composerImpl10.shouldExecute(composeNeeded10, intValue10 & 1)) {
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.donate_never, composerImpl10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl10, 0, 0, 262142);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unit2;
            case 12:
                RowScope rowScope11 = (RowScope) arg1;
                Composer composerContext11 = (Composer) arg2;
                int intValue11 = (Integer) arg3;
                rowScope11.getClass();
                boolean composeNeeded11 = true;
                if ((intValue11 & 17) == 16) {
                    composeNeeded11 = false;
                }
                ComposerImpl composerImpl11 = (ComposerImpl) composerContext11;
                if (composerImpl11.shouldExecute(composeNeeded11, intValue11 & 1)) {
                    // This is the only row variant that sets a colour: on-surface-variant from
                    // LocalColorScheme. Because the colour scheme is consumed here, a change to it
                    // recomposes this group.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.donate_later, composerImpl11), null, ComposeMaterial3CallsKt.colorOnSurfaceVariant(composerImpl11.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262138);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unit2;
            case 13:
                RowScope rowScope12 = (RowScope) arg1;
                Composer composerContext12 = (Composer) arg2;
                int intValue12 = (Integer) arg3;
                rowScope12.getClass();
                boolean composeNeeded12 = true;
                if ((intValue12 & 17) == 16) {
                    composeNeeded12 = false;
                }
                ComposerImpl composerImpl12 = (ComposerImpl) composerContext12;
                if (composerImpl12.shouldExecute(composeNeeded12, intValue12 & 1)) {
                    // Shows the done string with no style. Variants 26 and 27, by contrast, show
                    // done_button in title-large style.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.done, composerImpl12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl12, 0, 0, 262142);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return unit2;
            case 14:
                RowScope rowScope13 = (RowScope) arg1;
                Composer composerContext13 = (Composer) arg2;
                int intValue13 = (Integer) arg3;
                rowScope13.getClass();
                boolean composeNeeded13 = true;
                if ((intValue13 & 17) == 16) {
                    composeNeeded13 = false;
                }
                ComposerImpl composerImpl13 = (ComposerImpl) composerContext13;
                if (composerImpl13.shouldExecute(composeNeeded13, intValue13 & 1)) {
                    // exercise_done is the only title-large text between variant 13 and variant
                    // 25. The variants around it pass null for the style.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.exercise_done, composerImpl13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composerImpl13.consume(TypographyKt.getLocalTypography()).getTitleLarge(), composerImpl13, 0, 0, 131070);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return unit2;
            case 15:
                RowScope rowScope14 = (RowScope) arg1;
                Composer composerContext14 = (Composer) arg2;
                int intValue14 = (Integer) arg3;
                rowScope14.getClass();
                boolean composeNeeded14 = true;
                if ((intValue14 & 17) == 16) {
                    composeNeeded14 = false;
                }
                ComposerImpl composerImpl14 = (ComposerImpl) composerContext14;
                if (composerImpl14.shouldExecute(composeNeeded14, intValue14 & 1)) {
                    // The onboarding_back label is shown with no style. From here through variant
                    // 24, each case differs only in the string resource it reads.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.onboarding_back, composerImpl14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl14, 0, 0, 262142);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return unit2;
            case 16:
                RowScope rowScope15 = (RowScope) arg1;
                Composer composerContext15 = (Composer) arg2;
                int intValue15 = (Integer) arg3;
                rowScope15.getClass();
                boolean composeNeeded15 = true;
                if ((intValue15 & 17) == 16) {
                    composeNeeded15 = false;
                }
                ComposerImpl composerImpl15 = (ComposerImpl) composerContext15;
                if (composerImpl15.shouldExecute(composeNeeded15, intValue15 & 1)) {
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.session_continue, composerImpl15), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl15, 0, 0, 262142);
                } else {
                    composerImpl15.skipToGroupEnd();
                }
                return unit2;
            case 17:
                RowScope rowScope16 = (RowScope) arg1;
                Composer composerContext16 = (Composer) arg2;
                int intValue16 = (Integer) arg3;
                rowScope16.getClass();
                boolean composeNeeded16 = true;
                if ((intValue16 & 17) == 16) {
                    composeNeeded16 = false;
                }
                ComposerImpl composerImpl16 = (ComposerImpl) composerContext16;
                if (composerImpl16.shouldExecute(composeNeeded16, intValue16 & 1)) {
                    // session_stop is shown plainly here, while variants 25 and 28 show their stop
                    // texts in the title-large style.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.session_stop, composerImpl16), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl16, 0, 0, 262142);
                } else {
                    composerImpl16.skipToGroupEnd();
                }
                return unit2;
            case 18:
                RowScope rowScope17 = (RowScope) arg1;
                Composer composerContext17 = (Composer) arg2;
                int intValue17 = (Integer) arg3;
                rowScope17.getClass();
                boolean composeNeeded17 = true;
                if ((intValue17 & 17) == 16) {
                    composeNeeded17 = false;
                }
                ComposerImpl composerImpl17 = (ComposerImpl) composerContext17;
                if (composerImpl17.shouldExecute(composeNeeded17, intValue17 & 1)) {
                    // The clear-data confirmation text sets no colour of its own, so it does not
                    // take the error colour that the outlined buttons in variants 3 and 4 use.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.clear_data_confirm, composerImpl17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl17, 0, 0, 262142);
                } else {
                    composerImpl17.skipToGroupEnd();
                }
                return unit2;
            case 19:
                RowScope rowScope18 = (RowScope) arg1;
                Composer composerContext18 = (Composer) arg2;
                int intValue18 = (Integer) arg3;
                rowScope18.getClass();
                boolean composeNeeded18 = true;
                if ((intValue18 & 17) == 16) {
                    composeNeeded18 = false;
                }
                ComposerImpl composerImpl18 = (ComposerImpl) composerContext18;
                if (composerImpl18.shouldExecute(composeNeeded18, intValue18 & 1)) {
                    // The cancel label follows the plain pattern: null style, no colour, same bit
                    // check as every row variant.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.cancel, composerImpl18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 0, 0, 262142);
                } else {
                    composerImpl18.skipToGroupEnd();
                }
                return unit2;
            case 20:
                RowScope rowScope19 = (RowScope) arg1;
                Composer composerContext19 = (Composer) arg2;
                int intValue19 = (Integer) arg3;
                rowScope19.getClass();
                boolean composeNeeded19 = true;
                if ((intValue19 & 17) == 16) {
                    composeNeeded19 = false;
                }
                ComposerImpl composerImpl19 = (ComposerImpl) composerContext19;
                if (composerImpl19.shouldExecute(composeNeeded19, intValue19 & 1)) {
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.reset, composerImpl19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 0, 0, 262142);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                return unit2;
            case 21:
                RowScope rowScope20 = (RowScope) arg1;
                Composer composerContext20 = (Composer) arg2;
                int intValue20 = (Integer) arg3;
                rowScope20.getClass();
                boolean composeNeeded20 = true;
                if ((intValue20 & 17) == 16) {
                    composeNeeded20 = false;
                }
                ComposerImpl composerImpl20 = (ComposerImpl) composerContext20;
                if (composerImpl20.shouldExecute(composeNeeded20, intValue20 & 1)) {
                    // The dismiss label follows the same plain pattern as cancel, and only the
                    // resource differs.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.dismiss, composerImpl20), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl20, 0, 0, 262142);
                } else {
                    composerImpl20.skipToGroupEnd();
                }
                return unit2;
            case 22:
                RowScope rowScope21 = (RowScope) arg1;
                Composer composerContext21 = (Composer) arg2;
                int intValue21 = (Integer) arg3;
                rowScope21.getClass();
                boolean composeNeeded21 = true;
                if ((intValue21 & 17) == 16) {
                    composeNeeded21 = false;
                }
                ComposerImpl composerImpl21 = (ComposerImpl) composerContext21;
                if (composerImpl21.shouldExecute(composeNeeded21, intValue21 & 1)) {
                    // Variants 22 and 23 make exactly the same call with progression_accept_reps
                    // and progression_accept_interval. Only the resource tells them apart.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.progression_accept_reps, composerImpl21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl21, 0, 0, 262142);
                } else {
                    composerImpl21.skipToGroupEnd();
                }
                return unit2;
            case 23:
                RowScope rowScope22 = (RowScope) arg1;
                Composer composerContext22 = (Composer) arg2;
                int intValue22 = (Integer) arg3;
                rowScope22.getClass();
                boolean composeNeeded22 = true;
                if ((intValue22 & 17) == 16) {
                    composeNeeded22 = false;
                }
                ComposerImpl composerImpl22 = (ComposerImpl) composerContext22;
                if (composerImpl22.shouldExecute(composeNeeded22, intValue22 & 1)) {
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.progression_accept_interval, composerImpl22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl22, 0, 0, 262142);
                } else {
                    composerImpl22.skipToGroupEnd();
                }
                return unit2;
            case 24:
                RowScope rowScope23 = (RowScope) arg1;
                Composer composerContext23 = (Composer) arg2;
                int intValue23 = (Integer) arg3;
                rowScope23.getClass();
                boolean composeNeeded23 = true;
                if ((intValue23 & 17) == 16) {
                    composeNeeded23 = false;
                }
                ComposerImpl composerImpl23 = (ComposerImpl) composerContext23;
                if (composerImpl23.shouldExecute(composeNeeded23, intValue23 & 1)) {
                    // The save label is the last plain variant. The remaining row variants use the
                    // title-large style.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.save, composerImpl23), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl23, 0, 0, 262142);
                } else {
                    composerImpl23.skipToGroupEnd();
                }
                return unit2;
            case 25:
                RowScope rowScope24 = (RowScope) arg1;
                Composer composerContext24 = (Composer) arg2;
                int intValue24 = (Integer) arg3;
                rowScope24.getClass();
                boolean composeNeeded24 = true;
                if ((intValue24 & 17) == 16) {
                    composeNeeded24 = false;
                }
                ComposerImpl composerImpl24 = (ComposerImpl) composerContext24;
                if (composerImpl24.shouldExecute(composeNeeded24, intValue24 & 1)) {
                    // Same output as the default branch: stop_timer in title-large style. Variant
                    // 25 and any out-of-range variant therefore look identical.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.stop_timer, composerImpl24), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composerImpl24.consume(TypographyKt.getLocalTypography()).getTitleLarge(), composerImpl24, 0, 0, 131070);
                } else {
                    composerImpl24.skipToGroupEnd();
                }
                return unit2;
            case 26:
                RowScope rowScope25 = (RowScope) arg1;
                Composer composerContext25 = (Composer) arg2;
                int intValue25 = (Integer) arg3;
                rowScope25.getClass();
                boolean composeNeeded25 = true;
                if ((intValue25 & 17) == 16) {
                    composeNeeded25 = false;
                }
                ComposerImpl composerImpl25 = (ComposerImpl) composerContext25;
                if (composerImpl25.shouldExecute(composeNeeded25, intValue25 & 1)) {
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.done_button, composerImpl25), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composerImpl25.consume(TypographyKt.getLocalTypography()).getTitleLarge(), composerImpl25, 0, 0, 131070);
                } else {
                    composerImpl25.skipToGroupEnd();
                }
                return unit2;
            case 27:
                RowScope rowScope26 = (RowScope) arg1;
                Composer composerContext26 = (Composer) arg2;
                int intValue26 = (Integer) arg3;
                rowScope26.getClass();
                boolean composeNeeded26 = true;
                if ((intValue26 & 17) == 16) {
                    composeNeeded26 = false;
                }
                ComposerImpl composerImpl26 = (ComposerImpl) composerContext26;
                if (composerImpl26.shouldExecute(composeNeeded26, intValue26 & 1)) {
                    // Identical to variant 26, done_button in title-large style, so either index
                    // gives the same text.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.done_button, composerImpl26), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composerImpl26.consume(TypographyKt.getLocalTypography()).getTitleLarge(), composerImpl26, 0, 0, 131070);
                } else {
                    composerImpl26.skipToGroupEnd();
                }
                return unit2;
            case 28:
                RowScope rowScope27 = (RowScope) arg1;
                Composer composerContext27 = (Composer) arg2;
                int intValue27 = (Integer) arg3;
                rowScope27.getClass();
                boolean composeNeeded27 = true;
                if ((intValue27 & 17) == 16) {
                    composeNeeded27 = false;
                }
                ComposerImpl composerImpl27 = (ComposerImpl) composerContext27;
                if (composerImpl27.shouldExecute(composeNeeded27, intValue27 & 1)) {
                    // Shows stop, not stop_timer, in title-large style, so it differs from variant
                    // 25 and the default only in the resource.
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.stop, composerImpl27), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composerImpl27.consume(TypographyKt.getLocalTypography()).getTitleLarge(), composerImpl27, 0, 0, 131070);
                } else {
                    composerImpl27.skipToGroupEnd();
                }
                return unit2;
            default:
                // Reached by any variant outside 0 to 28. It still casts arg1 to RowScope, so an
                // unexpected index called with other arguments fails at this cast.
                RowScope rowScope28 = (RowScope) arg1;
                Composer composerContext28 = (Composer) arg2;
                int intValue28 = (Integer) arg3;
                rowScope28.getClass();
                boolean composeNeeded28 = true;
                if ((intValue28 & 17) == 16) {
                    composeNeeded28 = false;
                }
                ComposerImpl composerImpl28 = (ComposerImpl) composerContext28;
                if (composerImpl28.shouldExecute(composeNeeded28, intValue28 & 1)) {
                    ComposeMaterial3CallsKt.text(ComposeUiCallsKt.stringOf(R.string.stop_timer, composerImpl28), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, composerImpl28.consume(TypographyKt.getLocalTypography()).getTitleLarge(), composerImpl28, 0, 0, 131070);
                } else {
                    composerImpl28.skipToGroupEnd();
                }
                return unit2;
        }
    }
}
