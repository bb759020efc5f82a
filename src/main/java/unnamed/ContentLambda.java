/*
 * Acts as one Function2 whose behaviour is fixed by caseIndex at construction. Cases 0 to 9 take a
 * StatsSummary and an EventContext and return a boxed Boolean test on them. Case 10 joins a String
 * with a Modifier.Element. Every other index is a Compose content lambda: it takes a Composer and
 * an Integer of change flags, renders an icon or a text (or nothing), and returns Unit. Cases 17
 * and 18 share state with other code through the static FilledIcons.addIcon and
 * FilledIcons.removeIcon fields, which they fill on first use and reuse afterwards.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.BarChartKt;
import androidx.compose.material.icons.filled.EmojiEventsKt;
import androidx.compose.material.icons.filled.FitnessCenterKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import de.velrotix.officebreak.R;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// A two-argument function whose work is chosen by caseIndex.
public final class ContentLambda implements Function2 {
  /**
   * Picks the switch branch in invoke; because it is final, an instance runs the same branch on
   * every call.
   */
  public final int caseIndex;

  /**
   * Any int is accepted; an index with no matching case falls through to the default branch rather
   * than failing.
   */
  public ContentLambda(int i) { this.caseIndex = i; }

  /**
   * Returns a boxed Boolean for cases 0 to 9, a String for case 10 and Unit for all the rest;
   * arguments of any type other than the ones the chosen case casts to fail with
   * ClassCastException.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i = this.caseIndex;
    // Shared return value of every Composer branch below.
    Unit unit = Unit.INSTANCE;
    switch (i) {
      case 0:
        StatsSummary itemState = (StatsSummary) obj;
        EventContext itemProps = (EventContext) obj2;
        // getClass() is called only for its side effect: a null argument throws
        // NullPointerException here, before the test runs, in this and every other predicate case.
        itemState.getClass();
        itemProps.getClass();
        // Reads only the summary: a seenTypes size of 2 gives false and 3 gives true; the boolean
        // is autoboxed for the Object return.
        return itemState.seenTypes.size() >= 3;
      case 1:
        StatsSummary itemState2 = (StatsSummary) obj;
        EventContext itemProps2 = (EventContext) obj2;
        itemState2.getClass();
        itemProps2.getClass();
        // Reads only the context: a todayCount of 2 gives false, 3 or more gives true.
        return itemProps2.todayCount >= 3;
      case 2:
        StatsSummary itemState3 = (StatsSummary) obj;
        EventContext itemProps3 = (EventContext) obj2;
        itemState3.getClass();
        itemProps3.getClass();
        // Same test as case 0 with a threshold of 6, so a size of 5 gives false.
        return itemState3.seenTypes.size() >= 6;
      case 3:
        StatsSummary itemState4 = (StatsSummary) obj;
        EventContext itemProps4 = (EventContext) obj2;
        itemState4.getClass();
        itemProps4.getClass();
        // Passes the summary's backupRestored flag through unchanged.
        return Boolean.valueOf(itemState4.backupRestored);
      case 4:
        StatsSummary itemState5 = (StatsSummary) obj;
        EventContext itemProps5 = (EventContext) obj2;
        itemState5.getClass();
        itemProps5.getClass();
        // True only for an hour below 8, so 7 gives true and 8 gives false.
        return itemProps5.hour < 8;
      case 5:
        StatsSummary itemState6 = (StatsSummary) obj;
        EventContext itemProps6 = (EventContext) obj2;
        itemState6.getClass();
        itemProps6.getClass();
        // True for hour 20 or more.
        return itemProps6.hour >= 20;
      case 6:
        StatsSummary itemState7 = (StatsSummary) obj;
        EventContext itemProps7 = (EventContext) obj2;
        itemState7.getClass();
        itemProps7.getClass();
        // True for hour exactly 12, false for every other value.
        return itemProps7.hour == 12;
      case 7:
        StatsSummary itemState8 = (StatsSummary) obj;
        EventContext itemProps8 = (EventContext) obj2;
        itemState8.getClass();
        itemProps8.getClass();
        // Passes the context's isNewYearsDay flag through unchanged.
        return Boolean.valueOf(itemProps8.isNewYearsDay);
      case 8:
        StatsSummary itemState9 = (StatsSummary) obj;
        EventContext itemProps9 = (EventContext) obj2;
        itemState9.getClass();
        itemProps9.getClass();
        int pos = itemProps9.dayOfWeek;
        // True only for 6 and 7: 5 fails the first test and 8 fails the second.
        return pos >= 6 && pos < 8;
      case 9:
        StatsSummary itemState10 = (StatsSummary) obj;
        EventContext itemProps10 = (EventContext) obj2;
        itemState10.getClass();
        itemProps10.getClass();
        // A null daysSinceLast counts as 0 and so gives false; 6 also gives false, while 7 and
        // above give true.
        Integer level = itemProps10.daysSinceLast;
        return (level != null ? level.intValue() : 0) >= 7;
      case 10:
        // Unlike the predicate cases, this branch takes a String and a Modifier.Element and
        // returns a String.
        String bufferedContentDescription = (String) obj;
        Modifier.Element text = (Modifier.Element) obj2;
        bufferedContentDescription.getClass();
        text.getClass();
        // The separator is added only when the accumulated string is non-empty, so there is never
        // a leading comma: an empty string with element E yields E's toString(), while "a" with E
        // yields "a, " followed by E's toString().
        if (bufferedContentDescription.length() == 0) return text.toString();
        else return bufferedContentDescription + ", " + text;
      case 11:
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The two low bits of the change flags decide z3: it is false only when they equal 2
        // (flags 2 or 6, for example) and true for 0, 1 or 3; i2 is the lowest bit alone. Every
        // Composer case below derives both values the same way.
        boolean z3 = (intValue & 3) != 2;
        int i2 = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute returns false the body does not run, and skipToGroupEnd skips the
        // rest of the group; the same guard repeats in every later Composer case.
        if (composerImpl.shouldExecute(z3, i2)) {
          // The string is looked up through the composer first, then passed as the second argument
          // of the icon call alongside the auto-mirrored back arrow.
          String stringResource = ComposeUiCallsKt.stringOf(R.string.onboarding_back, composerImpl);
          ComposeMaterial3CallsKt.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), stringResource, null, 0L, composerImpl, 0, 12);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return unit;
      case 12:
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        boolean z4 = (intValue2 & 3) != 2;
        int i3 = intValue2 & 1;
        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
        if (composerImpl2.shouldExecute(z4, i3)) {
          String stringResource2 = ComposeUiCallsKt.stringOf(R.string.settings, composerImpl2);
          // Unlike case 11, this passes a colour: colorPrimary of the Material 3 colour scheme,
          // read by consuming LocalColorScheme from the composer.
          ComposeMaterial3CallsKt.icon(SettingsKt.getSettings(Icons.Filled.INSTANCE), stringResource2, null, ComposeMaterial3CallsKt.colorPrimary(composerImpl2.consume(ColorSchemeKt.getLocalColorScheme())), composerImpl2, 0, 4);
        } else {
          composerImpl2.skipToGroupEnd();
        }
        return unit;
      case 13:
        Composer composer3 = (Composer) obj;
        int intValue3 = ((Integer) obj2).intValue();
        boolean z5 = (intValue3 & 3) != 2;
        int i4 = intValue3 & 1;
        ComposerImpl composerImpl3 = (ComposerImpl) composer3;
        if (composerImpl3.shouldExecute(z5, i4)) {
          String stringResource3 = ComposeUiCallsKt.stringOf(R.string.exercises, composerImpl3);
          // Only the string and the composer vary; every text case uses this same fixed argument
          // list.
          ComposeMaterial3CallsKt.text(stringResource3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
        } else {
          composerImpl3.skipToGroupEnd();
        }
        return unit;
      case 14:
        Composer composer4 = (Composer) obj;
        int intValue4 = ((Integer) obj2).intValue();
        boolean z6 = (intValue4 & 3) != 2;
        int i5 = intValue4 & 1;
        ComposerImpl composerImpl4 = (ComposerImpl) composer4;
        if (composerImpl4.shouldExecute(z6, i5)) {
          String stringResource4 = ComposeUiCallsKt.stringOf(R.string.navigate_back, composerImpl4);
          // Same back-arrow icon as case 11 but with the navigate_back string; cases 24 and 26
          // repeat this branch exactly.
          ComposeMaterial3CallsKt.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), stringResource4, null, 0L, composerImpl4, 0, 12);
        } else {
          composerImpl4.skipToGroupEnd();
        }
        return unit;
      case 15:
        Composer composer5 = (Composer) obj;
        int intValue5 = ((Integer) obj2).intValue();
        boolean z7 = (intValue5 & 3) != 2;
        int i6 = intValue5 & 1;
        ComposerImpl composerImpl5 = (ComposerImpl) composer5;
        // Emits nothing when allowed to run; only the skip path does any work, and case 23 is
        // identical.
        if (!composerImpl5.shouldExecute(z7, i6)) {
          composerImpl5.skipToGroupEnd();
        }
        return unit;
      case 16:
        Composer composer6 = (Composer) obj;
        int intValue6 = ((Integer) obj2).intValue();
        boolean z8 = (intValue6 & 3) != 2;
        int i7 = intValue6 & 1;
        ComposerImpl composerImpl6 = (ComposerImpl) composer6;
        if (composerImpl6.shouldExecute(z8, i7)) {
          String stringResource5 = ComposeUiCallsKt.stringOf(R.string.new_exercise, composerImpl6);
          ComposeMaterial3CallsKt.text(stringResource5, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 262142);
        } else {
          composerImpl6.skipToGroupEnd();
        }
        return unit;
      case 17:
        Composer composer7 = (Composer) obj;
        int intValue7 = ((Integer) obj2).intValue();
        boolean z9 = (intValue7 & 3) != 2;
        int i8 = intValue7 & 1;
        ComposerImpl composerImpl7 = (ComposerImpl) composer7;
        if (composerImpl7.shouldExecute(z9, i8)) {
          // Reads the static cache first, so the vector is built only while the field is null;
          // later calls from any instance reuse the stored ImageVector.
          ImageVector addIcon = FilledIcons.addIcon;
          if (addIcon == null) {
            ImageVector.Builder imageVectorBuilder = ComposeUiCallsKt.imageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int i9 = VectorKt.getDefaultFillType();
            SolidColor solidColor = ComposeUiCallsKt.solidColor(ComposeUiCallsKt.colorBlack());
            // The path traces a plus sign from (19,13): to (13,13), (13,19), (11,19), (11,13),
            // (5,13), (5,11), (11,11), (11,5), (13,5), (13,11), (19,11), then back to (19,13).
            // Each arm is 2 units thick and the cross spans 5 to 19 on both axes.
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(19.0f, 13.0f);
            pathBuilder.horizontalLineToRelative(-6.0f);
            pathBuilder.verticalLineToRelative(6.0f);
            pathBuilder.horizontalLineToRelative(-2.0f);
            pathBuilder.verticalLineToRelative(-6.0f);
            pathBuilder.horizontalLineTo(5.0f);
            pathBuilder.verticalLineToRelative(-2.0f);
            pathBuilder.horizontalLineToRelative(6.0f);
            pathBuilder.verticalLineTo(5.0f);
            pathBuilder.horizontalLineToRelative(2.0f);
            pathBuilder.verticalLineToRelative(6.0f);
            pathBuilder.horizontalLineToRelative(6.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.close();
            // The finished nodes are added to the builder with the black solid fill before build()
            // is called.
            ComposeUiCallsKt.addPathNodes(imageVectorBuilder, (ArrayList) pathBuilder.getNodes(), 0, solidColor);
            // Stores the result in the shared static field, then reads it back so that addIcon is
            // non-null for the icon call below.
            FilledIcons.addIcon = imageVectorBuilder.build();
            addIcon = FilledIcons.addIcon;
          }
          // The string is looked up after the cache check, so it is read on every execution even
          // when the vector is already cached.
          String stringResource6 = ComposeUiCallsKt.stringOf(R.string.add_exercise, composerImpl7);
          ComposeMaterial3CallsKt.icon(addIcon, stringResource6, null, ComposeMaterial3CallsKt.colorPrimary(composerImpl7.consume(ColorSchemeKt.getLocalColorScheme())), composerImpl7, 0, 4);
        } else {
          composerImpl7.skipToGroupEnd();
        }
        return unit;
      case 18:
        Composer composer8 = (Composer) obj;
        int intValue8 = ((Integer) obj2).intValue();
        boolean z10 = (intValue8 & 3) != 2;
        int i10 = intValue8 & 1;
        ComposerImpl composerImpl8 = (ComposerImpl) composer8;
        if (composerImpl8.shouldExecute(z10, i10)) {
          ImageVector removeIcon = FilledIcons.removeIcon;
          // Cached the same way as the add icon: built only while FilledIcons.removeIcon is null.
          if (removeIcon == null) {
            ImageVector.Builder imageVectorBuilder2 = ComposeUiCallsKt.imageVectorBuilder("Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int i11 = VectorKt.getDefaultFillType();
            SolidColor solidColor2 = ComposeUiCallsKt.solidColor(ComposeUiCallsKt.colorBlack());
            // The nodes are listed directly rather than through PathBuilder; 32 is only an initial
            // capacity. The path runs from (19,13) to (5,13), up to (5,11), across to (19,11) and
            // back down to close: a bar 14 units wide and 2 units high.
            ArrayList arrayList = new ArrayList(32);
            arrayList.add(new PathNode.MoveTo(19.0f, 13.0f));
            arrayList.add(new PathNode.HorizontalTo(5.0f));
            arrayList.add(new PathNode.RelativeVerticalTo(-2.0f));
            arrayList.add(new PathNode.RelativeHorizontalTo(14.0f));
            arrayList.add(new PathNode.RelativeVerticalTo(2.0f));
            arrayList.add(PathNode.Close.INSTANCE);
            ComposeUiCallsKt.addPathNodes(imageVectorBuilder2, arrayList, 0, solidColor2);
            FilledIcons.removeIcon = imageVectorBuilder2.build();
            removeIcon = FilledIcons.removeIcon;
          }
          String stringResource7 = ComposeUiCallsKt.stringOf(R.string.remove_exercise, composerImpl8);
          // Unlike the add icon, this one takes the error colour of the colour scheme.
          ComposeMaterial3CallsKt.icon(removeIcon, stringResource7, null, ComposeMaterial3CallsKt.colorError(composerImpl8.consume(ColorSchemeKt.getLocalColorScheme())), composerImpl8, 0, 4);
        } else {
          composerImpl8.skipToGroupEnd();
        }
        return unit;
      case 19:
        Composer composer9 = (Composer) obj;
        int intValue9 = ((Integer) obj2).intValue();
        boolean z11 = (intValue9 & 3) != 2;
        int i12 = intValue9 & 1;
        ComposerImpl composerImpl9 = (ComposerImpl) composer9;
        if (composerImpl9.shouldExecute(z11, i12)) {
          // The text-only cases 13, 16, 19, 20, 21, 22 and 25 differ only in which string resource
          // they read.
          String stringResource8 = ComposeUiCallsKt.stringOf(R.string.progression_title, composerImpl9);
          ComposeMaterial3CallsKt.text(stringResource8, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl9, 0, 0, 262142);
        } else {
          composerImpl9.skipToGroupEnd();
        }
        return unit;
      case 20:
        Composer composer10 = (Composer) obj;
        int intValue10 = ((Integer) obj2).intValue();
        boolean z12 = (intValue10 & 3) != 2;
        int i13 = intValue10 & 1;
        ComposerImpl composerImpl10 = (ComposerImpl) composer10;
        if (composerImpl10.shouldExecute(z12, i13)) {
          String stringResource9 = ComposeUiCallsKt.stringOf(R.string.clear_data_message, composerImpl10);
          ComposeMaterial3CallsKt.text(stringResource9, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl10, 0, 0, 262142);
        } else {
          composerImpl10.skipToGroupEnd();
        }
        return unit;
      case 21:
        Composer composer11 = (Composer) obj;
        int intValue11 = ((Integer) obj2).intValue();
        boolean z13 = (intValue11 & 3) != 2;
        int i14 = intValue11 & 1;
        ComposerImpl composerImpl11 = (ComposerImpl) composer11;
        if (composerImpl11.shouldExecute(z13, i14)) {
          String stringResource10 = ComposeUiCallsKt.stringOf(R.string.session_stop_message, composerImpl11);
          ComposeMaterial3CallsKt.text(stringResource10, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262142);
        } else {
          composerImpl11.skipToGroupEnd();
        }
        return unit;
      case 22:
        Composer composer12 = (Composer) obj;
        int intValue12 = ((Integer) obj2).intValue();
        boolean z14 = (intValue12 & 3) != 2;
        int i15 = intValue12 & 1;
        ComposerImpl composerImpl12 = (ComposerImpl) composer12;
        if (composerImpl12.shouldExecute(z14, i15)) {
          String stringResource11 = ComposeUiCallsKt.stringOf(R.string.session_stop_title, composerImpl12);
          ComposeMaterial3CallsKt.text(stringResource11, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl12, 0, 0, 262142);
        } else {
          composerImpl12.skipToGroupEnd();
        }
        return unit;
      case 23:
        Composer composer13 = (Composer) obj;
        int intValue13 = ((Integer) obj2).intValue();
        boolean z15 = (intValue13 & 3) != 2;
        int i16 = intValue13 & 1;
        ComposerImpl composerImpl13 = (ComposerImpl) composer13;
        if (!composerImpl13.shouldExecute(z15, i16)) {
          composerImpl13.skipToGroupEnd();
        }
        return unit;
      case 24:
        Composer composer14 = (Composer) obj;
        int intValue14 = ((Integer) obj2).intValue();
        boolean z16 = (intValue14 & 3) != 2;
        int i17 = intValue14 & 1;
        ComposerImpl composerImpl14 = (ComposerImpl) composer14;
        if (composerImpl14.shouldExecute(z16, i17)) {
          String stringResource12 = ComposeUiCallsKt.stringOf(R.string.navigate_back, composerImpl14);
          ComposeMaterial3CallsKt.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), stringResource12, null, 0L, composerImpl14, 0, 12);
        } else {
          composerImpl14.skipToGroupEnd();
        }
        return unit;
      case 25:
        Composer composer15 = (Composer) obj;
        int intValue15 = ((Integer) obj2).intValue();
        boolean z17 = (intValue15 & 3) != 2;
        int i18 = intValue15 & 1;
        ComposerImpl composerImpl15 = (ComposerImpl) composer15;
        if (composerImpl15.shouldExecute(z17, i18)) {
          String stringResource13 = ComposeUiCallsKt.stringOf(R.string.stats_title, composerImpl15);
          ComposeMaterial3CallsKt.text(stringResource13, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl15, 0, 0, 262142);
        } else {
          composerImpl15.skipToGroupEnd();
        }
        return unit;
      case 26:
        Composer composer16 = (Composer) obj;
        int intValue16 = ((Integer) obj2).intValue();
        boolean z18 = (intValue16 & 3) != 2;
        int i19 = intValue16 & 1;
        ComposerImpl composerImpl16 = (ComposerImpl) composer16;
        if (composerImpl16.shouldExecute(z18, i19)) {
          String stringResource14 = ComposeUiCallsKt.stringOf(R.string.navigate_back, composerImpl16);
          ComposeMaterial3CallsKt.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), stringResource14, null, 0L, composerImpl16, 0, 12);
        } else {
          composerImpl16.skipToGroupEnd();
        }
        return unit;
      case 27:
        Composer composer17 = (Composer) obj;
        int intValue17 = ((Integer) obj2).intValue();
        boolean z19 = (intValue17 & 3) != 2;
        int i20 = intValue17 & 1;
        ComposerImpl composerImpl17 = (ComposerImpl) composer17;
        if (composerImpl17.shouldExecute(z19, i20)) {
          // This class holds no cached field for this icon; getBarChart is called on every
          // execution of this branch.
          ImageVector barChartIcon = BarChartKt.getBarChart(Icons.Filled.INSTANCE);
          String stringResource15 = ComposeUiCallsKt.stringOf(R.string.stats_title, composerImpl17);
          // Reuses stats_title, the same string that case 25 renders as text.
          ComposeMaterial3CallsKt.icon(barChartIcon, stringResource15, null, ComposeMaterial3CallsKt.colorPrimary(composerImpl17.consume(ColorSchemeKt.getLocalColorScheme())), composerImpl17, 0, 4);
        } else {
          composerImpl17.skipToGroupEnd();
        }
        return unit;
      case 28:
        Composer composer18 = (Composer) obj;
        int intValue18 = ((Integer) obj2).intValue();
        boolean z20 = (intValue18 & 3) != 2;
        int i21 = intValue18 & 1;
        ComposerImpl composerImpl18 = (ComposerImpl) composer18;
        if (composerImpl18.shouldExecute(z20, i21)) {
          // Same pattern as case 27, but with the EmojiEvents icon and the achievements string.
          ImageVector emojiEventsIcon = EmojiEventsKt.getEmojiEvents(Icons.Filled.INSTANCE);
          String stringResource16 = ComposeUiCallsKt.stringOf(R.string.achievements, composerImpl18);
          ComposeMaterial3CallsKt.icon(emojiEventsIcon, stringResource16, null, ComposeMaterial3CallsKt.colorPrimary(composerImpl18.consume(ColorSchemeKt.getLocalColorScheme())), composerImpl18, 0, 4);
        } else {
          composerImpl18.skipToGroupEnd();
        }
        return unit;
      // Any caseIndex not listed above, including negative values and values above 28, renders
      // this exercises icon.
      default:
        Composer composer19 = (Composer) obj;
        int intValue19 = ((Integer) obj2).intValue();
        boolean z21 = (intValue19 & 3) != 2;
        int i22 = intValue19 & 1;
        ComposerImpl composerImpl19 = (ComposerImpl) composer19;
        if (composerImpl19.shouldExecute(z21, i22)) {
          // Reuses the exercises string that case 13 shows as text.
          ImageVector fitnessCenterIcon = FitnessCenterKt.getFitnessCenter(Icons.Filled.INSTANCE);
          String stringResource17 = ComposeUiCallsKt.stringOf(R.string.exercises, composerImpl19);
          ComposeMaterial3CallsKt.icon(fitnessCenterIcon, stringResource17, null, ComposeMaterial3CallsKt.colorPrimary(composerImpl19.consume(ColorSchemeKt.getLocalColorScheme())), composerImpl19, 0, 4);
        } else {
          composerImpl19.skipToGroupEnd();
        }
        return unit;
    }
  }
}
