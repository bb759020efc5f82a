/*
 * Packs seven bodies into one Function3: the constructor captures two values and an integer kind,
 * and invoke dispatches on kind to the matching body. Kind 0 draws a statistics screen from a
 * StatsSummary and a list of ActivityRecord. It shows headed cards for an overview, this week
 * against the previous week, the most frequent type, all types and the recent days with entries,
 * or a centered message when the summary's totalCount is zero. Kinds 4 and 5 are the card bodies
 * that kind 0 creates for its all-types and top-type sections, and it passes them the local
 * Context. Kind 1 fills a remembered ListBuilder and renders it, kind 2 and the default body build
 * composed modifiers, and kind 3 puts resolved typefaces on ranges of a Spannable. Every
 * composable body reads its remembered values in the same sequence on each pass, since the
 * Composer matches slots by order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.TypefaceResult;

import de.velrotix.officebreak.R;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance is one fixed lambda: kind picks the body of invoke, and first and second hold the
 * values that body casts back to its own types. A pair of the wrong types for the kind fails with
 * a ClassCastException when invoke runs.
 */
public final class ReadingStatsContent implements Function3 {
    /**
     * Selects the body in invoke: 0 is the statistics screen, 1 the list builder, 2 the animated
     * Offset modifier, 3 the typeface span, 4 the all-types card and 5 the top-type card. Any
     * other value runs the pointer-input modifier body.
     */
    public final int kind;
    /**
     * First captured value, typed by kind. Examples are the StatsSummary for kinds 0 and 4, the
     * top Map.Entry (possibly null) for kind 5, the Spannable for kind 3 and the callback for the
     * default body.
     */
    public final Object first;
    /**
     * Second captured value, typed by kind. Examples are the ActivityRecord list for kind 0, the
     * Context for kinds 4 and 5, and the MutableInteractionSource for the default body.
     */
    public final Object second;

    /**
     * Arguments come in the order first, kind, second, which differs from the field order. Kind 0
     * builds its own kind 4 and kind 5 instances through this constructor.
     */
    public ReadingStatsContent(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The parameters mean different things per kind. In composable bodies p0 is the scope, padding
     * or modifier, p1 the Composer and, where it is read, p2 the change bitmask. In kind 3 they
     * are the SpanStyle and the start and end offsets. Kind 2 and the default body return the
     * built Modifier; all others return Unit.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int kind = this.kind;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot not yet written. Each remember step
        // below compares against it so that it builds its value only once.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    StatsSummary itemState = (StatsSummary) first;
                    Iterable entries = (List) second;
                    PaddingValues padding = (PaddingValues) p0;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // If the caller has not yet said whether padding changed (the bits worth 2 and
                    // 4 both clear), ask the composer, which compares against the last pass. The
                    // answer sets 4 for changed or 2 for unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    // Skipping is possible only when the masked bits equal 18: padding reported
                    // unchanged (2), the bit worth 16 set and the force bit (1) clear.
                    // shouldExecute makes the final call, and a skipped pass reuses the earlier
                    // output.
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldRender, forceFlag)) {
                        int entryCount = itemState.totalCount;
                        Map counts = itemState.countsByType;
                        // totalCount, not the entries list, chooses between the full screen and
                        // the empty message. When totalCount is zero, the list is never read.
                        if (entryCount != 0) {
                            // This empty group's key differs from the key the empty-message branch
                            // opens, so the composer sees a different group when the screen
                            // switches between the two branches.
                            composer.startReplaceGroup(-1970440548);
                            composer.endReplaceGroup();
                            // Fills the space inside the given padding and makes the whole column
                            // scroll vertically, using a scroll state remembered across passes.
                            Modifier columnModifier = ComposeFoundationCallsKt.verticalScroll(ComposeFoundationCallsKt.paddingSymmetric(PaddingKt.padding(Modifiers.fillMaxSize, padding), 16.0F, 0.0F, 2), ComposeFoundationCallsKt.rememberScroll(composer));
                            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
                            Function0 constructor = ComposeUiNodes.constructor;
                            // Inline Column layout. A new layout node is created on the first pass
                            // (inserting) or the existing node is reused; then the measure policy,
                            // composition locals, key hash and modifier are pushed onto it. The
                            // matching endNode after the last child closes the node.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setMeasurePolicy, measurePolicy);
                            ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setResolvedCompositionLocals, localMap);
                            Integer keyHash = compositeKeyHash;
                            ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setCompositeKeyHash, keyHash);
                            ComposeRuntimeCallsKt.updaterReconcile(composer, ComposeUiNodes.applyOnDeactivatedNodeAssertion);
                            ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setModifier, materializedModifier);
                            Modifier.Companion modifier = Modifier.Companion;
                            String title = ComposeFoundationCallsKt.spacedString(modifier, 8.0F, composer, R.string.stats_overview, composer);
                            TextStyle titleStyle = composer.consume(Material3Locals.typography).getTitleMedium();
                            Modifier titleModifier = ComposeFoundationCallsKt.paddingSides(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                            // The semantics lambda for this title is created on the first pass and
                            // reused afterwards, which keeps the slot sequence stable. Each later
                            // section title repeats this pattern with its own HeadingSemantics
                            // argument.
                            Object titleSemantics = composer.rememberedValue();
                            if (titleSemantics == empty) {
                                titleSemantics = new HeadingSemantics(18);
                                composer.updateRememberedValue(titleSemantics);
                            }
                            ComposeMaterial3CallsKt.text(title, SemanticsModifierKt.semantics(titleModifier, false, (Function1) titleSemantics), 0L, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, titleStyle, composer, 0, 0, 131068);
                            // The overview card's content is a TitleContent built from the summary
                            // and passed through rememberLambda under a fixed key.
                            ComposeMaterial3CallsKt.card(Modifiers.fillMaxWidth, null, null, null, ComposeRuntimeCallsKt.rememberLambda(-1075175842, new TitleContent(9, itemState), composer),
                                    composer, 196614, 30);
                            ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifier, 16.0F));
                            ComposeMaterial3CallsKt.horizontalDivider(null, 0.0F, 0L, composer, 0);
                            ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifier, 16.0F));
                            // today is read on every pass. Because changed compares with equals,
                            // the remembered weekly stats are recomputed once the date rolls over,
                            // even if entries stay equal.
                            LocalDate today = LocalDate.now();
                            boolean inputsChanged = composer.changed(entries) | composer.changed(today);
                            Object statsValue = composer.rememberedValue();
                            // Weekly figures are rebuilt only when entries or today differ from
                            // the last pass; otherwise the stored ReadingStats is reused.
                            if (inputsChanged || statsValue == empty) {
                                // Both windows are seven days long and inclusive at both ends:
                                // this week is today-6 through today, the previous week today-13
                                // through today-7. An entry dated six days ago counts only for
                                // this week; one dated seven days ago counts only for the previous
                                // week.
                                LocalDate weekStart = today.minusDays(6L);
                                LocalDate lastWeekStart = today.minusDays(13L);
                                LocalDate lastWeekEnd = today.minusDays(7L);
                                List weekEntries = new ArrayList();
                                for (Object element : entries) {
                                    ActivityRecord entry = (ActivityRecord) element;
                                    // LocalDate.parse expects the ISO yyyy-MM-dd form. Entries
                                    // whose date fails to parse are skipped silently, and
                                    // future-dated entries fall outside both windows, so neither
                                    // kind counts toward either week.
                                    try {
                                        LocalDate date = LocalDate.parse(entry.date);
                                        if (!date.isBefore(weekStart) && !date.isAfter(today)) {
                                            weekEntries.add(element);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                List lastWeekEntries = new ArrayList();
                                for (Object element : entries) {
                                    ActivityRecord entry = (ActivityRecord) element;
                                    try {
                                        LocalDate date = LocalDate.parse(entry.date);
                                        if (!date.isBefore(lastWeekStart) && !date.isAfter(lastWeekEnd)) {
                                            lastWeekEntries.add(element);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                // Each week's total is the sum of its entries' amount values, not
                                // the number of entries; the counts come from the list sizes.
                                int weekTotal = 0;
                                for (Object element : weekEntries) {
                                    weekTotal += ((ActivityRecord) element).amount;
                                }
                                int lastWeekTotal = 0;
                                for (Object element : lastWeekEntries) {
                                    lastWeekTotal += ((ActivityRecord) element).amount;
                                }
                                // Daily averages over a seven-day window
                                String weekCountAverage = weekEntries.size() > 0 ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(weekEntries.size() / 7.0F)}, 1)) : "0";
                                // Averages always divide by 7, not by the number of days with
                                // entries. For example, 10 entries give 10 / 7 = 1.43, shown as
                                // "1.4". String.format uses the default locale, so the decimal
                                // separator follows the device. A zero count or total gives the
                                // literal "0" with no decimal.
                                String weekTotalAverage = weekTotal > 0 ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(weekTotal / 7.0F)}, 1)) : "0";
                                String lastWeekCountAverage = lastWeekEntries.size() > 0 ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(lastWeekEntries.size() / 7.0F)}, 1)) : "0";
                                String lastWeekTotalAverage = lastWeekTotal > 0 ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(lastWeekTotal / 7.0F)}, 1)) : "0";
                                // Count, total and formatted averages for both weeks, stored as
                                // this slot's remembered value until entries or today change.
                                statsValue = new ReadingStats(weekEntries.size(), weekTotal, weekCountAverage, weekTotalAverage,
                                        lastWeekEntries.size(), lastWeekTotal, lastWeekCountAverage, lastWeekTotalAverage);
                                composer.updateRememberedValue(statsValue);
                            }
                            ReadingStats readingStats = (ReadingStats) statsValue;
                            String statsTitle = ComposeUiCallsKt.stringOf(R.string.stats_this_week, composer);
                            TextStyle statsTitleStyle = composer.consume(Material3Locals.typography).getTitleMedium();
                            Modifier statsTitleModifier = ComposeFoundationCallsKt.paddingSides(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                            Object statsSemantics = composer.rememberedValue();
                            if (statsSemantics == empty) {
                                statsSemantics = new HeadingSemantics(19);
                                composer.updateRememberedValue(statsSemantics);
                            }
                            ComposeMaterial3CallsKt.text(statsTitle, SemanticsModifierKt.semantics(statsTitleModifier, false, (Function1) statsSemantics), 0L, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, statsTitleStyle, composer, 0, 0, 131068);
                            // StatsCard receives the figures in this order: the two weekly counts,
                            // the two count averages, the two totals, then the two total averages,
                            // each pair starting with this week.
                            ComposeMaterial3CallsKt.card(Modifiers.fillMaxWidth, null, null, null, ComposeRuntimeCallsKt.rememberLambda(2009635079, new StatsCard(readingStats.weekCount,
                                    readingStats.lastWeekCount, readingStats.weekCountAverage,
                                    readingStats.lastWeekCountAverage, readingStats.weekTotal, readingStats.lastWeekTotal,
                                    readingStats.weekTotalAverage, readingStats.lastWeekTotalAverage), composer), composer,
                                    196614, 30);
                            ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifier, 16.0F));
                            ComposeMaterial3CallsKt.horizontalDivider(null, 0.0F, 0L, composer, 0);
                            ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifier, 16.0F));
                            // LocalContext is read once here and handed to the type cards below,
                            // which pass it to IconHelper.forKey to get each type's icon.
                            Context androidContext = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                            // The top-type and all-types sections appear only when the summary has
                            // per-type counts. An empty map leaves only an empty group with its
                            // own key.
                            if (!counts.isEmpty()) {
                                composer.startReplaceGroup(-693571794);
                                // Entry with the highest count; the first one wins on ties
                                Iterator iterator = ((Iterable) counts.entrySet()).iterator();
                                Object topCandidate;
                                if (!iterator.hasNext()) {
                                    topCandidate = null;
                                } else {
                                    topCandidate = iterator.next();
                                    if (iterator.hasNext()) {
                                        int topCount = ((Number) ((Map.Entry) topCandidate).getValue()).intValue();
                                        do {
                                            Object candidate = iterator.next();
                                            int candidateCount = ((Number) ((Map.Entry) candidate).getValue()).intValue();
                                            // Strict less-than keeps the earlier entry on a tie,
                                            // so the winner among equal counts depends on the
                                            // iteration order of countsByType. With counts {A=3,
                                            // B=5, C=5} in that order, topCandidate ends as B with
                                            // topCount 5.
                                            if (topCount < candidateCount) {
                                                topCandidate = candidate;
                                                topCount = candidateCount;
                                            }
                                        } while (iterator.hasNext());
                                    }
                                }
                                // topEntry is non-null here because counts is non-empty; the kind
                                // 5 body still handles null on its own.
                                Map.Entry topEntry = (Map.Entry) topCandidate;
                                String topTitle = ComposeUiCallsKt.stringOf(R.string.stats_best_title, composer);
                                ProvidableCompositionLocal typographyLocal = Material3Locals.typography;
                                TextStyle topTitleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                                Modifier topTitleModifier = ComposeFoundationCallsKt.paddingSides(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                                Object topSemantics = composer.rememberedValue();
                                if (topSemantics == empty) {
                                    topSemantics = new HeadingSemantics(20);
                                    composer.updateRememberedValue(topSemantics);
                                }
                                ComposeMaterial3CallsKt.text(topTitle, SemanticsModifierKt.semantics(topTitleModifier, false, (Function1) topSemantics), 0L, 0L, null, 0L, null,
                                        0L, 0, false, 0, 0, topTitleStyle, composer, 0, 0, 131068);
                                Modifier fillWidth = Modifiers.fillMaxWidth;
                                // The top-type card body is a kind 5 instance of this class,
                                // holding the winning entry and the Context.
                                ComposeMaterial3CallsKt.card(fillWidth, null, null, null, ComposeRuntimeCallsKt.rememberLambda(495966563,
                                        new ReadingStatsContent(topEntry, 5, androidContext), composer), composer, 196614, 30);
                                ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifier, 16.0F));
                                ComposeMaterial3CallsKt.horizontalDivider(null, 0.0F, 0L, composer, 0);
                                String allTitle = ComposeFoundationCallsKt.spacedString(modifier, 16.0F, composer, R.string.stats_all_title, composer);
                                TextStyle allTitleStyle = ((Typography) composer.consume(typographyLocal)).getTitleMedium();
                                Modifier allTitleModifier = ComposeFoundationCallsKt.paddingSides(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                                Object allSemantics = composer.rememberedValue();
                                if (allSemantics == empty) {
                                    allSemantics = new HeadingSemantics(21);
                                    composer.updateRememberedValue(allSemantics);
                                }
                                ComposeMaterial3CallsKt.text(allTitle, SemanticsModifierKt.semantics(allTitleModifier, false, (Function1) allSemantics), 0L, 0L, null, 0L, null,
                                        0L, 0, false, 0, 0, allTitleStyle, composer, 0, 0, 131068);
                                // The all-types card body is a kind 4 instance holding the whole
                                // summary and the Context; it lists every type in sorted order.
                                ComposeMaterial3CallsKt.card(fillWidth, null, null, null, ComposeRuntimeCallsKt.rememberLambda(1612174540,
                                        new ReadingStatsContent(itemState, 4, androidContext), composer), composer, 196614, 30);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-691384558);
                                composer.endReplaceGroup();
                            }
                            // Groups entries by their raw date string, creating one new list per
                            // date and keeping first-seen order. Unlike the weekly stats, entries
                            // with unparseable dates stay in this map. The map is rebuilt on every
                            // pass, not remembered.
                            LinkedHashMap entriesByDate = new LinkedHashMap<>();
                            for (Object element : entries) {
                                String dateKey = ((ActivityRecord) element).date;
                                Object group = entriesByDate.get(dateKey);
                                if (group == null) {
                                    group = new ArrayList<>();
                                    entriesByDate.put(dateKey, group);
                                }
                                ((List) group).add(element);
                            }
                            // Localized MEDIUM date style for the device locale, handed to
                            // DayGroupContent to format each shown day.
                            DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                            // Offsets 0 through 6 inclusive give seven days, newest first: today,
                            // yesterday and so on down to six days ago.
                            IntProgression dayOffsets = new IntProgression(0, 6, 1);
                            // The size is only a capacity hint; the list grows as needed.
                            ArrayList lastSevenDays = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dayOffsets, 10));
                            Iterator offsetIterator = dayOffsets.iterator();
                            while (true) {
                                IntProgressionIterator offsets = (IntProgressionIterator) offsetIterator;
                                if (!offsets.hasNext()) {
                                    break;
                                }
                                lastSevenDays.add(today.minusDays(offsets.nextInt()));
                            }
                            ArrayList bookedDates = new ArrayList<>();
                            for (Object day : lastSevenDays) {
                                // LocalDate.toString gives the ISO yyyy-MM-dd text. A day counts
                                // as booked only when some entry's date string equals exactly that
                                // text; any other spelling of the same date is not matched.
                                if (entriesByDate.containsKey(((LocalDate) day).toString())) {
                                    bookedDates.add(day);
                                }
                            }
                            // The recent-days section appears only if at least one of the last
                            // seven days has entries. bookedDates keeps newest-first order, and
                            // DayGroupContent receives it together with the full date map and the
                            // formatter.
                            if (!bookedDates.isEmpty()) {
                                composer.startReplaceGroup(-690926626);
                                ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifier, 16.0F));
                                ComposeMaterial3CallsKt.horizontalDivider(null, 0.0F, 0L, composer, 0);
                                String daysTitle = ComposeFoundationCallsKt.spacedString(modifier, 16.0F, composer, R.string.stats_recent_days, composer);
                                TextStyle daysTitleStyle = composer.consume(Material3Locals.typography).getTitleMedium();
                                Modifier daysTitleModifier = ComposeFoundationCallsKt.paddingSides(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                                Object daysSemantics = composer.rememberedValue();
                                if (daysSemantics == empty) {
                                    daysSemantics = new HeadingSemantics(17);
                                    composer.updateRememberedValue(daysSemantics);
                                }
                                ComposeMaterial3CallsKt.text(daysTitle, SemanticsModifierKt.semantics(daysTitleModifier, false, (Function1) daysSemantics), 0L, 0L, null, 0L,
                                        null, 0L, 0, false, 0, 0, daysTitleStyle, composer, 0, 0, 131068);
                                ComposeMaterial3CallsKt.card(Modifiers.fillMaxWidth, null, null, null, ComposeRuntimeCallsKt.rememberLambda(48998092,
                                        new DayGroupContent(bookedDates, entriesByDate, formatter), composer), composer,
                                        196614, 30);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-689892590);
                                composer.endReplaceGroup();
                            }
                            ComposeFoundationCallsKt.spacer(composer, ComposeFoundationCallsKt.heightDp(modifier, 16.0F));
                            // Closes the column node opened at startReusableNode. The return here
                            // skips the empty-message branch that follows.
                            composer.endNode();
                            return unit;
                        }
                        // Reached only when totalCount is zero: a single column with 32 dp padding
                        // inside the given padding, showing the empty-state string.
                        composer.startReplaceGroup(-1971073847);
                        Modifier emptyModifier = ComposeFoundationCallsKt.paddingAll(PaddingKt.padding(Modifiers.fillMaxSize, padding), 32.0F);
                        Alignment.Horizontal centerAlignment = Alignments.centerHorizontally;
                        // Children are centered both ways: the arrangement centers them
                        // vertically, and centerHorizontally aligns them on the horizontal axis.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerAlignment, composer, 54);
                        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        Function0 constructor = ComposeUiNodes.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setMeasurePolicy, measurePolicy);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setResolvedCompositionLocals, localMap);
                        Integer keyHash = compositeKeyHash;
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setCompositeKeyHash, keyHash);
                        ComposeRuntimeCallsKt.updaterReconcile(composer, ComposeUiNodes.applyOnDeactivatedNodeAssertion);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setModifier, materializedModifier);
                        String emptyMessage = ComposeUiCallsKt.stringOf(R.string.stats_empty, composer);
                        TextStyle messageStyle = composer.consume(Material3Locals.typography).getBodyLarge();
                        // The message uses the bodyLarge style and the color returned by
                        // colorOnSurfaceVariant for the current color scheme.
                        ComposeMaterial3CallsKt.text(emptyMessage, null, ComposeMaterial3CallsKt.colorOnSurfaceVariant(composer.consume(Material3Locals.colorScheme)), 0L, null, 0L, ComposeUiCallsKt.textAlign(3), 0L, 0, false, 0, 0,
                                messageStyle, composer, 0, 0, 130042);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // On a skipped pass, the composer keeps the UI this group emitted last
                        // time.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 1 renders a list that the reducer in first describes anew on each pass,
            // displayed with the ItemListState in second.
            case 1:
                {
                    Function1 reducer = (Function1) first;
                    ItemListState listState = (ItemListState) second;
                    ColumnScope scope = (ColumnScope) p0;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldRender, forceFlag)) {
                        // The ListBuilder is created on the first pass and the same instance is
                        // reused afterwards.
                        Object builderValue = composer.rememberedValue();
                        if (builderValue == empty) {
                            builderValue = new ListBuilder();
                            composer.updateRememberedValue(builderValue);
                        }
                        ListBuilder builder = (ListBuilder) builderValue;
                        // items is emptied before the reducer refills the builder, so each pass
                        // starts from an empty list rather than keeping the previous pass's items.
                        builder.items.clear();
                        reducer.invoke(builder);
                        // content runs after the reducer, so it renders this pass's items and not
                        // the cleared list.
                        builder.content(listState, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 2 builds a composed modifier. A derived State wraps the Offset that first
            // produces, an Animatable Offset is seeded from it, and the modifier function in
            // second receives a provider built from the animation state.
            case 2:
                {
                    Function0 colorSource = (Function0) first;
                    Function1 modifierFactory = (Function1) second;
                    Modifier composed = (Modifier) p0;
                    Composer composer = (Composer) p1;
                    composer.startReplaceGroup(759876635);
                    Object stateValue = composer.rememberedValue();
                    // Built from colorSource on the first pass only; after that the stored derived State is
                    // reused as is.
                    if (stateValue == empty) {
                        stateValue = SnapshotStateKt.derivedStateOf(colorSource);
                        composer.updateRememberedValue(stateValue);
                    }
                    State colorState = (State) stateValue;
                    Object animatableValue = composer.rememberedValue();
                    if (animatableValue == empty) {
                        // The Animatable starts at the derived state's current Offset; the packed
                        // long is turned back into an Offset by offsetOf.
                        long initialColor = ((Offset) colorState.getValue()).getPackedValue();
                        Offset initial = ComposeUiCallsKt.offsetOf(initialColor);
                        // The converter and the visibility threshold come from the foundation
                        // library's text-selection magnifier helpers, so this Animatable uses that
                        // same Offset converter and displacement threshold.
                        TwoWayConverter converter = SelectionMagnifierKt.getUnspecifiedSafeOffsetVectorConverter();
                        long thresholdColor = SelectionMagnifierKt.getOffsetDisplacementThreshold();
                        Offset threshold = ComposeUiCallsKt.offsetOf(thresholdColor);
                        animatableValue = new Animatable(initial, converter, threshold, "Animatable");
                        composer.updateRememberedValue(animatableValue);
                    }
                    Animatable animatable = (Animatable) animatableValue;
                    // The effect lambda is rebuilt only when the Animatable instance changes. It
                    // captures both the derived State and the Animatable.
                    boolean animatableChanged = composer.changedInstance(animatable);
                    Object effectValue = composer.rememberedValue();
                    if (animatableChanged || effectValue == empty) {
                        effectValue = new Effect(colorState, animatable, null, 17);
                        composer.updateRememberedValue(effectValue);
                    }
                    // LaunchedEffect is keyed on Unit, so the coroutine starts once when this
                    // modifier enters composition and is cancelled when it leaves. A rebuilt
                    // effect lambda does not restart it.
                    EffectsKt.LaunchedEffect(unit, (Function2) effectValue, composer, 0);
                    // The Animatable's internal AnimationState. EdgeState wraps it, and that
                    // EdgeState is the Function0 handed to modifierFactory. It is rebuilt only
                    // when this state object differs from the last pass.
                    AnimationState animationState = animatable.getInternalState$animation_core();
                    boolean stateChanged = composer.changed(animationState);
                    Object providerValue = composer.rememberedValue();
                    if (stateChanged || providerValue == empty) {
                        providerValue = new EdgeState(animationState, 0);
                        composer.updateRememberedValue(providerValue);
                    }
                    // modifierFactory decides the final Modifier. The replace group opened at the
                    // start of this body is closed before returning.
                    Modifier result = (Modifier) modifierFactory.invoke((Function0) providerValue);
                    composer.endReplaceGroup();
                    return result;
                }
            // Kind 3 runs once per SpanStyle range of the Spannable in first. It resolves a
            // typeface for that style through the owner's font-family resolver and attaches it to
            // the range from start to end.
            case 3:
                {
                    Spannable spannable = (Spannable) first;
                    TypefaceResolveLambda owner = (TypefaceResolveLambda) second;
                    SpanStyle spanStyle = (SpanStyle) p0;
                    int start = (Integer) p1;
                    int end = (Integer) p2;
                    FontFamily fontFamily = spanStyle.getFontFamily();
                    FontWeight weight = spanStyle.getFontWeight();
                    // Missing style fields fall back to fixed defaults before the lookup: FontWeight.Normal
                    // for weight, 0 for style and 65535 for synthesis.
                    FontWeight fontWeight = weight == null ? FontWeight.Companion.getNormal() : weight;
                    FontStyle style = ComposeUiCallsKt.fontStyleOf(spanStyle);
                    int fontStyle = style != null ? style.getValue() : 0;
                    FontSynthesis synthesis = ComposeUiCallsKt.fontSynthesisOf(spanStyle);
                    int fontSynthesis = synthesis != null ? synthesis.getValue() : 65535;
                    TypefaceIntrinsics intrinsics = owner.intrinsics;
                    State resolved = ComposeUiCallsKt.resolveTypeface(intrinsics.fontFamilyResolver, fontFamily, fontWeight, fontStyle, fontSynthesis);
                    Typeface typeface;
                    // A result that is not TypefaceResult.Immutable is recorded. A new
                    // TypefaceTracker linked to the previous head replaces
                    // intrinsics.resolvedTypefaces, and the span uses that tracker's typeface; an
                    // Immutable result supplies the Typeface directly.
                    if (!(resolved instanceof TypefaceResult.Immutable)) {
                        TypefaceTracker previous = intrinsics.resolvedTypefaces;
                        Object tracked = (intrinsics.resolvedTypefaces = new TypefaceTracker(resolved, previous)).typeface;
                        typeface = (Typeface) tracked;
                    } else {
                        Object value = resolved.getValue();
                        typeface = (Typeface) value;
                    }
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end
                    // of the range does not take on the typeface.
                    spannable.setSpan(new TypefaceSpan(typeface), start, end, 33);
                    return unit;
                }
            // Kind 4 is the all-types card body: one StatRow per entry of countsByType, inside a
            // column with 16 dp padding.
            case 4:
                {
                    StatsSummary itemState = (StatsSummary) first;
                    Context context = (Context) second;
                    ColumnScope scope = (ColumnScope) p0;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldRender, forceFlag)) {
                        Modifier outer = ComposeFoundationCallsKt.paddingAll(modifierCompanion, 16.0F);
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, outer);
                        Function0 constructor = ComposeUiNodes.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setMeasurePolicy, measurePolicy);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setResolvedCompositionLocals, localMap);
                        Integer keyHash = compositeKeyHash;
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setCompositeKeyHash, keyHash);
                        ComposeRuntimeCallsKt.updaterReconcile(composer, ComposeUiNodes.applyOnDeactivatedNodeAssertion);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setModifier, materializedModifier);
                        composer.startReplaceGroup(-1798594769);
                        // Rows follow the order that EntryOrder(9) puts on the entries, not the
                        // map's own order. The entry set is sorted again on every pass.
                        for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.sortedWith((Iterable) itemState.countsByType.entrySet(), new EntryOrder(9))) {
                            String key = (String) entry.getKey();
                            int count = ((Number) entry.getValue()).intValue();
                            // A type present in countsByType but missing from amountsByType shows
                            // 0 as its second figure. Types found only in amountsByType are not
                            // listed.
                            Integer secondaryCount = itemState.amountsByType.get(key);
                            int secondary = secondaryCount != null ? secondaryCount.intValue() : 0;
                            // stats_all_entry is formatted with the count first and the amount
                            // second; a type with count 4 and amount 30 passes the arguments 4 and
                            // 30.
                            StatisticsPartsKt.StatRow(IconHelper.forKey(context, key), ComposeUiCallsKt.stringOf(R.string.stats_all_entry, new Object[]{count, secondary}, composer),
                                    composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Kind 5 is the top-type card body: a single StatRow with the type's icon and its
            // count formatted through stats_times.
            case 5:
                {
                    Map.Entry entry = (Map.Entry) first;
                    Context context = (Context) second;
                    ColumnScope scope = (ColumnScope) p0;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    if (composer.shouldExecute(shouldRender, forceFlag)) {
                        Modifier outer = ComposeFoundationCallsKt.paddingAll(modifierCompanion, 16.0F);
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, outer);
                        Function0 constructor = ComposeUiNodes.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setMeasurePolicy, measurePolicy);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setResolvedCompositionLocals, localMap);
                        Integer keyHash = compositeKeyHash;
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setCompositeKeyHash, keyHash);
                        ComposeRuntimeCallsKt.updaterReconcile(composer, ComposeUiNodes.applyOnDeactivatedNodeAssertion);
                        ComposeRuntimeCallsKt.updaterSet(composer, ComposeUiNodes.setModifier, materializedModifier);
                        // A null entry leaves an empty padded column. The two branches open groups
                        // with different keys, so the composer can tell which one ran.
                        if (entry != null) {
                            composer.startReplaceGroup(1186782896);
                            Map keyMap = IconHelper.byKey;
                            StatisticsPartsKt.StatRow(IconHelper.forKey(context, (String) entry.getKey()),
                                    ComposeUiCallsKt.stringOf(R.string.stats_times, new Object[]{entry.getValue()}, composer), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1187064469);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The default body builds a composed pointer-input modifier. It keeps a remembered
            // coroutine scope and a drag id state, and passes the newest callback to the handler
            // through rememberUpdatedState.
            default:
                {
                    Function1 callback = (Function1) first;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) second;
                    Modifier composed = (Modifier) p0;
                    Composer composer = (Composer) p1;
                    composer.startReplaceGroup(-102778667);
                    // A coroutine scope tied to this composition, created once on the first pass
                    // and reused afterwards, like the scope rememberCoroutineScope provides.
                    Object scopeValue = composer.rememberedValue();
                    if (scopeValue == empty) {
                        scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                    // draggingId starts as null and uses structural equality, so writing an equal
                    // value does not trigger recomposition. The dispose callback and the pointer
                    // handler share this same state.
                    Object draggingValue = composer.rememberedValue();
                    if (draggingValue == empty) {
                        draggingValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(draggingValue);
                    }
                    MutableState draggingId = (MutableState) draggingValue;
                    // rememberUpdatedState returns the same State object on every pass and only
                    // updates its value, so readers see the newest callback.
                    State latestCallback = SnapshotStateKt.rememberUpdatedState(callback, composer, 0);
                    // A new interactionSource gives a new Pointer. The Pointer still shares the same
                    // draggingId, and DisposableEffect receives that same interactionSource.
                    boolean stateChanged = composer.changed(interactionSource);
                    Object disposeValue = composer.rememberedValue();
                    if (stateChanged || disposeValue == empty) {
                        disposeValue = new Pointer(draggingId, interactionSource);
                        composer.updateRememberedValue(disposeValue);
                    }
                    // The DisposableEffect is keyed on interactionSource. Its Pointer runs when
                    // the effect enters and again whenever the source changes, and the previous
                    // effect is disposed first.
                    EffectsKt.DisposableEffect(interactionSource, (Function1) disposeValue, composer, 0);
                    // The handler is rebuilt when the coroutine scope, interactionSource or latestCallback
                    // changes. draggingId is not part of the check because it is created once
                    // above.
                    boolean inputsChanged = composer.changedInstance(coroutineScope) | composer.changed(interactionSource) | composer.changed(latestCallback);
                    Object handlerValue = composer.rememberedValue();
                    if (inputsChanged || handlerValue == empty) {
                        handlerValue = new PointerHandler(coroutineScope, draggingId, interactionSource, latestCallback);
                        composer.updateRememberedValue(handlerValue);
                    }
                    // pointerInput is keyed on interactionSource, so its gesture handling restarts
                    // when the source changes. The replace group is closed before the modifier is
                    // returned.
                    Modifier result = SuspendingPointerInputFilterKt.pointerInput(modifierCompanion, interactionSource, (PointerInputEventHandler) handlerValue);
                    composer.endReplaceGroup();
                    return result;
                }
        }
    }
}
