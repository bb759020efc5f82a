package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one of several composable or modifier bodies. kind picks the branch in invoke, and first
 * and second carry that branch's captured values, cast to different types per kind. Kind 0 builds
 * kinds 4 and 5 itself for its nested sections.
 */
public final class ReadingStatsContent implements bg0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReadingStatsContent(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int kind = this.kind;
        q31 modifierCompanion = q31.a;
        dh1 empty = ws.a;
        ml2 unit = ml2.a;
        Object second = this.second;
        Object first = this.first;
        // Kinds 0, 1, 4 and 5 read changed flags from p2 and return unit. Kind 2 and the default
        // branch ignore p2 and return a modifier built from their inputs.
        switch (kind) {
            case 0:
                {
                    ItemState itemState = (ItemState) first;
                    Iterable entries = (List) second;
                    gd1 padding = (gd1) p0;
                    xs composerContext = (xs) p1;
                    int changed = (Integer) p2;
                    // When bits 1 and 2 (mask 6) are both clear, f(padding) decides which one is
                    // set: 4 if it returns true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= ((tg0) composerContext).f(padding) ? 4 : 2;
                    }
                    // The body is skipped only when bits 1, 2 and 16 read 0, 1, 1. For example, 18
                    // and 22 both give changed & 0x13 = 18 and skip, while 19 or 20 render.
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    tg0 composer = (tg0) composerContext;
                    if (composer.S(forceFlag, shouldRender)) {
                        int entryCount = itemState.entryCount;
                        Map counts = itemState.counts;
                        // The summary layout runs only for a non-zero entryCount; otherwise the
                        // centred message further down is shown. Emptiness comes from entryCount,
                        // not from the size of entries.
                        if (entryCount != 0) {
                            // Every branch that opens with c0 closes with p(false), even when it
                            // draws nothing. Keep these pairs matched when adding or moving
                            // branches.
                            composer.c0(-1970440548);
                            composer.p(false);
                            t31 columnModifier = it2.E(h7.z(h7.w(z12.c, padding), 16.0F, 0.0F, 2), it2.z(composer));
                            vp measurePolicy = tp.a(vo.g, y4.r, composer, 0);
                            int compositeKeyHash = Long.hashCode(composer.T);
                            gf1 localMap = composer.l();
                            t31 materializedModifier = kq.N(composer, columnModifier);
                            mt constructor = ps.b;
                            composer.g0();
                            if (composer.S) {
                                composer.k(constructor);
                            } else {
                                composer.q0();
                            }
                            p32.K(composer, ps.f, measurePolicy);
                            p32.K(composer, ps.e, localMap);
                            Integer keyHash = compositeKeyHash;
                            p32.K(composer, ps.g, keyHash);
                            p32.J(composer, ps.h);
                            p32.K(composer, ps.d, materializedModifier);
                            q31 modifier = q31.a;
                            String title = li1.k(modifier, 8.0F, composer, 2131558803, composer);
                            me2 titleStyle = ((mk2) composer.j(ok2.a)).h;
                            t31 titleModifier = h7.A(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                            // Made only on the first pass, when P returns the ws.a marker, and
                            // stored with n0, so later passes reuse the same ValueFactory. The
                            // other ValueFactory slots follow the same rule.
                            Object titleSemantics = composer.P();
                            if (titleSemantics == empty) {
                                titleSemantics = new ValueFactory(18);
                                composer.n0(titleSemantics);
                            }
                            ud2.b(title, ft1.a(titleModifier, false, (wf0) titleSemantics), 0L, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, titleStyle, composer, 0, 0, 131068);
                            vo.d(z12.a, null, null, null, vo.Q(-1075175842, new TitleContent(9, itemState), composer),
                                    composer, 196614, 30);
                            d42.a(composer, z12.e(modifier, 16.0F));
                            ol0.f(null, 0.0F, 0L, composer, 0);
                            d42.a(composer, z12.e(modifier, 16.0F));
                            // today is read on every pass and goes into the same check as entries.
                            // A new date therefore rebuilds the weekly stats too, not only a new
                            // list.
                            LocalDate today = LocalDate.now();
                            boolean inputsChanged = composer.f(entries) | composer.f(today);
                            Object statsValue = composer.P();
                            if (inputsChanged || statsValue == empty) {
                                // Both windows are inclusive and seven days long. With today on
                                // the 14th, this week runs from the 8th to the 14th and last week
                                // from the 1st to the 7th, so they never overlap.
                                LocalDate weekStart = today.minusDays(6L);
                                LocalDate lastWeekStart = today.minusDays(13L);
                                LocalDate lastWeekEnd = today.minusDays(7L);
                                List weekEntries = new ArrayList();
                                for (Object element : entries) {
                                    ReadingEntry entry = (ReadingEntry) element;
                                    // A date that does not parse as ISO yyyy-MM-dd, or is null, is
                                    // caught and left out of both windows. It still gets a group
                                    // in entriesByDate below.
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
                                    ReadingEntry entry = (ReadingEntry) element;
                                    try {
                                        LocalDate date = LocalDate.parse(entry.date);
                                        if (!date.isBefore(lastWeekStart) && !date.isAfter(lastWeekEnd)) {
                                            lastWeekEntries.add(element);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                // Totals add each entry's amount. An entry with amount 0 still
                                // raises the count averages.
                                int weekTotal = 0;
                                for (Object element : weekEntries) {
                                    weekTotal += ((ReadingEntry) element).amount;
                                }
                                int lastWeekTotal = 0;
                                for (Object element : lastWeekEntries) {
                                    lastWeekTotal += ((ReadingEntry) element).amount;
                                }
                                // Daily averages over a seven-day window
                                String weekCountAverage = weekEntries.size() > 0 ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(weekEntries.size() / 7.0F)}, 1)) : "0";
                                // The divisor is always 7, not the number of days that have
                                // entries. A weekly total of 10 gives 10 / 7 = 1.43, shown as
                                // "1.4", and 3 entries give "0.4". A total of zero or below shows
                                // "0". String.format uses the default locale, so the decimal
                                // separator may be a comma.
                                String weekTotalAverage = weekTotal > 0 ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(weekTotal / 7.0F)}, 1)) : "0";
                                String lastWeekCountAverage = lastWeekEntries.size() > 0 ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(lastWeekEntries.size() / 7.0F)}, 1)) : "0";
                                String lastWeekTotalAverage = lastWeekTotal > 0 ? String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(lastWeekTotal / 7.0F)}, 1)) : "0";
                                statsValue = new ReadingStats(weekEntries.size(), weekTotal, weekCountAverage, weekTotalAverage,
                                        lastWeekEntries.size(), lastWeekTotal, lastWeekCountAverage, lastWeekTotalAverage);
                                // Stored so that passes where inputsChanged is false reuse these
                                // figures instead of scanning entries again.
                                composer.n0(statsValue);
                            }
                            ReadingStats readingStats = (ReadingStats) statsValue;
                            String statsTitle = d42.q(2131558807, composer);
                            me2 statsTitleStyle = ((mk2) composer.j(ok2.a)).h;
                            t31 statsTitleModifier = h7.A(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                            Object statsSemantics = composer.P();
                            if (statsSemantics == empty) {
                                statsSemantics = new ValueFactory(19);
                                composer.n0(statsSemantics);
                            }
                            ud2.b(statsTitle, ft1.a(statsTitleModifier, false, (wf0) statsSemantics), 0L, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, statsTitleStyle, composer, 0, 0, 131068);
                            vo.d(z12.a, null, null, null, vo.Q(2009635079, new StatsCard(readingStats.weekCount,
                                    readingStats.lastWeekCount, readingStats.weekCountAverage,
                                    readingStats.lastWeekCountAverage, readingStats.weekTotal, readingStats.lastWeekTotal,
                                    readingStats.weekTotalAverage, readingStats.lastWeekTotalAverage), composer), composer,
                                    196614, 30);
                            d42.a(composer, z12.e(modifier, 16.0F));
                            ol0.f(null, 0.0F, 0L, composer, 0);
                            d42.a(composer, z12.e(modifier, 16.0F));
                            Context androidContext = (Context) composer.j(j7.b);
                            // The top-item and all-items sections appear only when counts has
                            // entries. The date-based sections below do not depend on counts.
                            if (!counts.isEmpty()) {
                                composer.c0(-693571794);
                                // Entry with the highest count; the first one wins on ties
                                Iterator iterator = ((Iterable) counts.entrySet()).iterator();
                                Object topCandidate;
                                // counts is non-empty on this path, so topCandidate is never null
                                // here. Kind 5 still handles a null entry on its own.
                                if (!iterator.hasNext()) {
                                    topCandidate = null;
                                } else {
                                    topCandidate = iterator.next();
                                    if (iterator.hasNext()) {
                                        int topCount = ((Number) ((Map.Entry) topCandidate).getValue()).intValue();
                                        do {
                                            Object candidate = iterator.next();
                                            int candidateCount = ((Number) ((Map.Entry) candidate).getValue()).intValue();
                                            if (topCount < candidateCount) {
                                                topCandidate = candidate;
                                                topCount = candidateCount;
                                            }
                                        } while (iterator.hasNext());
                                    }
                                }
                                Map.Entry topEntry = (Map.Entry) topCandidate;
                                String topTitle = d42.q(2131558799, composer);
                                i62 typographyLocal = ok2.a;
                                me2 topTitleStyle = ((mk2) composer.j(typographyLocal)).h;
                                t31 topTitleModifier = h7.A(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                                Object topSemantics = composer.P();
                                if (topSemantics == empty) {
                                    topSemantics = new ValueFactory(20);
                                    composer.n0(topSemantics);
                                }
                                ud2.b(topTitle, ft1.a(topTitleModifier, false, (wf0) topSemantics), 0L, 0L, null, 0L, null,
                                        0L, 0, false, 0, 0, topTitleStyle, composer, 0, 0, 131068);
                                tb0 fillWidth = z12.a;
                                // Kind 5 receives the single top entry and the Android context
                                // used to look up its icon.
                                vo.d(fillWidth, null, null, null, vo.Q(495966563,
                                        new ReadingStatsContent(topEntry, 5, androidContext), composer), composer, 196614, 30);
                                d42.a(composer, z12.e(modifier, 16.0F));
                                ol0.f(null, 0.0F, 0L, composer, 0);
                                String allTitle = li1.k(modifier, 16.0F, composer, 2131558798, composer);
                                me2 allTitleStyle = ((mk2) composer.j(typographyLocal)).h;
                                t31 allTitleModifier = h7.A(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                                Object allSemantics = composer.P();
                                if (allSemantics == empty) {
                                    allSemantics = new ValueFactory(21);
                                    composer.n0(allSemantics);
                                }
                                ud2.b(allTitle, ft1.a(allTitleModifier, false, (wf0) allSemantics), 0L, 0L, null, 0L, null,
                                        0L, 0, false, 0, 0, allTitleStyle, composer, 0, 0, 131068);
                                // Kind 4 receives the whole itemState and lists every counted key.
                                vo.d(fillWidth, null, null, null, vo.Q(1612174540,
                                        new ReadingStatsContent(itemState, 4, androidContext), composer), composer, 196614, 30);
                                composer.p(false);
                            } else {
                                composer.c0(-691384558);
                                composer.p(false);
                            }
                            // Groups by the raw date string, not a parsed date, in first-seen
                            // order. Entries with unparseable dates still get a group.
                            LinkedHashMap entriesByDate = new LinkedHashMap<>();
                            for (Object element : entries) {
                                String dateKey = ((ReadingEntry) element).date;
                                Object group = entriesByDate.get(dateKey);
                                if (group == null) {
                                    group = new ArrayList<>();
                                    entriesByDate.put(dateKey, group);
                                }
                                ((List) group).add(element);
                            }
                            // FormatStyle.MEDIUM follows the device locale. The formatter is only
                            // passed on to DayGroupContent and is not used here.
                            DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
                            xo0 dayOffsets = new zo0(0, 6, 1);
                            ArrayList lastSevenDays = new ArrayList<>(vo.C(dayOffsets, 10));
                            Iterator offsetIterator = dayOffsets.iterator();
                            while (true) {
                                yo0 offsets = (yo0) offsetIterator;
                                if (!offsets.g) {
                                    break;
                                }
                                // Each offset is subtracted from today, so lastSevenDays, and
                                // bookedDates after it, follow the offset order rather than the
                                // order of entriesByDate.
                                lastSevenDays.add(today.minusDays(offsets.nextInt()));
                            }
                            ArrayList bookedDates = new ArrayList<>();
                            for (Object day : lastSevenDays) {
                                // The lookup key is LocalDate.toString(), which is ISO yyyy-MM-dd.
                                // Only groups whose stored date string has exactly that form are
                                // found, and days with no entries are dropped.
                                if (entriesByDate.containsKey(((LocalDate) day).toString())) {
                                    bookedDates.add(day);
                                }
                            }
                            // The per-day section is skipped when none of the recent days has
                            // entries, even if older entries exist.
                            if (!bookedDates.isEmpty()) {
                                composer.c0(-690926626);
                                d42.a(composer, z12.e(modifier, 16.0F));
                                ol0.f(null, 0.0F, 0L, composer, 0);
                                String daysTitle = li1.k(modifier, 16.0F, composer, 2131558804, composer);
                                me2 daysTitleStyle = ((mk2) composer.j(ok2.a)).h;
                                t31 daysTitleModifier = h7.A(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                                Object daysSemantics = composer.P();
                                if (daysSemantics == empty) {
                                    daysSemantics = new ValueFactory(17);
                                    composer.n0(daysSemantics);
                                }
                                ud2.b(daysTitle, ft1.a(daysTitleModifier, false, (wf0) daysSemantics), 0L, 0L, null, 0L,
                                        null, 0L, 0, false, 0, 0, daysTitleStyle, composer, 0, 0, 131068);
                                vo.d(z12.a, null, null, null, vo.Q(48998092,
                                        new DayGroupContent(bookedDates, entriesByDate, formatter), composer), composer,
                                        196614, 30);
                                composer.p(false);
                            } else {
                                composer.c0(-689892590);
                                composer.p(false);
                            }
                            d42.a(composer, z12.e(modifier, 16.0F));
                            composer.p(true);
                            return unit;
                        }
                        composer.c0(-1971073847);
                        // The empty state uses 32 of padding on all sides and centres its single
                        // message.
                        t31 emptyModifier = h7.x(h7.w(z12.c, padding), 32.0F);
                        qh centerAlignment = y4.s;
                        vp measurePolicy = tp.a(vo.h, centerAlignment, composer, 54);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        gf1 localMap = composer.l();
                        t31 materializedModifier = kq.N(composer, emptyModifier);
                        mt constructor = ps.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.q0();
                        }
                        p32.K(composer, ps.f, measurePolicy);
                        p32.K(composer, ps.e, localMap);
                        Integer keyHash = compositeKeyHash;
                        p32.K(composer, ps.g, keyHash);
                        p32.J(composer, ps.h);
                        p32.K(composer, ps.d, materializedModifier);
                        String emptyMessage = d42.q(2131558802, composer);
                        me2 messageStyle = ((mk2) composer.j(ok2.a)).j;
                        ud2.b(emptyMessage, null, ((ip) composer.j(kp.a)).s, 0L, null, 0L, new ua2(3), 0L, 0, false, 0, 0,
                                messageStyle, composer, 0, 0, 130042);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 1:
                {
                    wf0 reducer = (wf0) first;
                    ItemListState listState = (ItemListState) second;
                    yp scope = (yp) p0;
                    xs composerContext = (xs) p1;
                    int changed = (Integer) p2;
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    tg0 composer = (tg0) composerContext;
                    if (composer.S(forceFlag, shouldRender)) {
                        Object builderValue = composer.P();
                        if (builderValue == empty) {
                            builderValue = new ListBuilder();
                            composer.n0(builderValue);
                        }
                        ListBuilder builder = (ListBuilder) builderValue;
                        // The builder is kept across passes, so its items are cleared before
                        // reducer fills it again. Without the clear, items would pile up on each
                        // pass.
                        builder.items.clear();
                        reducer.invoke(builder);
                        builder.content(listState, composer, 0);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 2:
                {
                    lf0 colorSource = (lf0) first;
                    wf0 modifierFactory = (wf0) second;
                    t31 composed = (t31) p0;
                    xs composerContext = (xs) p1;
                    tg0 composer = (tg0) composerContext;
                    composer.c0(759876635);
                    Object stateValue = composer.P();
                    // Built from colorSource on the first pass only; after that the stored y52 is
                    // reused as is.
                    if (stateValue == empty) {
                        stateValue = w12.i(colorSource);
                        composer.n0(stateValue);
                    }
                    y52 colorState = (y52) stateValue;
                    Object animatableValue = composer.P();
                    if (animatableValue == empty) {
                        // The animation starts from the colour the state holds when the animatable
                        // is first created, not from later values.
                        long initialColor = ((f91) colorState.getValue()).a;
                        f91 initial = new f91(initialColor);
                        yj2 converter = zs1.b;
                        long thresholdColor = zs1.c;
                        f91 threshold = new f91(thresholdColor);
                        animatableValue = new pb(initial, converter, threshold, 8);
                        composer.n0(animatableValue);
                    }
                    pb animatable = (pb) animatableValue;
                    boolean animatableChanged = composer.h(animatable);
                    Object effectValue = composer.P();
                    if (animatableChanged || effectValue == empty) {
                        effectValue = new Effect(colorState, animatable, null, 17);
                        composer.n0(effectValue);
                    }
                    zj2.e(composer, (ag0) effectValue, unit);
                    sc animationState = animatable.c;
                    boolean stateChanged = composer.f(animationState);
                    Object providerValue = composer.P();
                    if (stateChanged || providerValue == empty) {
                        providerValue = new EdgeState(animationState, 0);
                        composer.n0(providerValue);
                    }
                    t31 result = (t31) modifierFactory.invoke((lf0) providerValue);
                    composer.p(false);
                    return result;
                }
            case 3:
                {
                    Spannable spannable = (Spannable) first;
                    j9 owner = (j9) second;
                    h52 spanStyle = (h52) p0;
                    int start = (Integer) p1;
                    int end = (Integer) p2;
                    r92 fontFamily = spanStyle.f;
                    we0 weight = spanStyle.c;
                    // Missing style fields fall back to fixed defaults before the lookup: we0.g
                    // for weight, 0 for style and 65535 for synthesis.
                    we0 fontWeight = weight == null ? we0.g : weight;
                    te0 style = spanStyle.d;
                    int fontStyle = style != null ? style.a : 0;
                    ue0 synthesis = spanStyle.e;
                    int fontSynthesis = synthesis != null ? synthesis.a : 65535;
                    k9 intrinsics = (k9) owner.f;
                    kk2 resolved = ((ge0) intrinsics.e).b(fontFamily, fontWeight, fontStyle, fontSynthesis);
                    Typeface typeface;
                    if (!(resolved instanceof kk2)) {
                        xd previous = intrinsics.j;
                        // The new xd links to the previous value of intrinsics.j, so each resolve
                        // on this path lengthens that chain.
                        Object tracked = (intrinsics.j = new xd(resolved, previous)).g;
                        typeface = (Typeface) tracked;
                    } else {
                        Object value = resolved.e;
                        typeface = (Typeface) value;
                    }
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                    // start..end does not take this typeface.
                    spannable.setSpan(new ie0(1, typeface), start, end, 33);
                    return unit;
                }
            case 4:
                {
                    ItemState itemState = (ItemState) first;
                    Context context = (Context) second;
                    yp scope = (yp) p0;
                    xs composerContext = (xs) p1;
                    int changed = (Integer) p2;
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    tg0 composer = (tg0) composerContext;
                    if (composer.S(forceFlag, shouldRender)) {
                        t31 outer = h7.x(modifierCompanion, 16.0F);
                        vp measurePolicy = tp.a(vo.g, y4.r, composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        gf1 localMap = composer.l();
                        t31 materializedModifier = kq.N(composer, outer);
                        mt constructor = ps.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.q0();
                        }
                        p32.K(composer, ps.f, measurePolicy);
                        p32.K(composer, ps.e, localMap);
                        Integer keyHash = compositeKeyHash;
                        p32.K(composer, ps.g, keyHash);
                        p32.J(composer, ps.h);
                        p32.K(composer, ps.d, materializedModifier);
                        composer.c0(-1798594769);
                        // Rows follow the order given by EntryOrder(9), not the iteration order of
                        // counts.
                        for (Map.Entry entry : (List<Map.Entry>) uo.j0((Iterable) itemState.counts.entrySet(), new EntryOrder(9))) {
                            String key = (String) entry.getKey();
                            int count = ((Number) entry.getValue()).intValue();
                            Integer secondaryCount = (Integer) itemState.secondaryCounts.get(key);
                            // A key missing from secondaryCounts shows 0 as its second number.
                            int secondary = secondaryCount != null ? secondaryCount.intValue() : 0;
                            zj2.i(IconHelper.forKey(context, key), d42.r(2131558797, new Object[]{count, secondary}, composer),
                                    composer, 0);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            case 5:
                {
                    Map.Entry entry = (Map.Entry) first;
                    Context context = (Context) second;
                    yp scope = (yp) p0;
                    xs composerContext = (xs) p1;
                    int changed = (Integer) p2;
                    boolean shouldRender = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    tg0 composer = (tg0) composerContext;
                    if (composer.S(forceFlag, shouldRender)) {
                        t31 outer = h7.x(modifierCompanion, 16.0F);
                        vp measurePolicy = tp.a(vo.g, y4.r, composer, 0);
                        int compositeKeyHash = Long.hashCode(composer.T);
                        gf1 localMap = composer.l();
                        t31 materializedModifier = kq.N(composer, outer);
                        mt constructor = ps.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.q0();
                        }
                        p32.K(composer, ps.f, measurePolicy);
                        p32.K(composer, ps.e, localMap);
                        Integer keyHash = compositeKeyHash;
                        p32.K(composer, ps.g, keyHash);
                        p32.J(composer, ps.h);
                        p32.K(composer, ps.d, materializedModifier);
                        // With a null entry the padded column is still emitted, just empty.
                        if (entry != null) {
                            composer.c0(1186782896);
                            Map keyMap = IconHelper.byKey;
                            zj2.i(IconHelper.forKey(context, (String) entry.getKey()),
                                    d42.r(2131558808, new Object[]{entry.getValue()}, composer), composer, 0);
                            composer.p(false);
                        } else {
                            composer.c0(1187064469);
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    lc2 callback = (lc2) first;
                    h51 listState = (h51) second;
                    t31 composed = (t31) p0;
                    xs composerContext = (xs) p1;
                    tg0 composer = (tg0) composerContext;
                    composer.c0(-102778667);
                    Object scopeValue = composer.P();
                    if (scopeValue == empty) {
                        scopeValue = zj2.t(composer);
                        composer.n0(scopeValue);
                    }
                    xw coroutineScope = (xw) scopeValue;
                    Object draggingValue = composer.P();
                    if (draggingValue == empty) {
                        // draggingId holds null until something sets it, and it is created only
                        // once.
                        draggingValue = w12.o(null);
                        composer.n0(draggingValue);
                    }
                    f61 draggingId = (f61) draggingValue;
                    f61 latestCallback = w12.r(callback, composer);
                    // A new listState gives a new Pointer. The Pointer still shares the same
                    // draggingId, and zj2.c receives that same listState.
                    boolean stateChanged = composer.f(listState);
                    Object disposeValue = composer.P();
                    if (stateChanged || disposeValue == empty) {
                        disposeValue = new Pointer(draggingId, listState);
                        composer.n0(disposeValue);
                    }
                    zj2.c(listState, (wf0) disposeValue, composer);
                    // The handler is rebuilt when the coroutine scope, listState or latestCallback
                    // changes. draggingId is not part of the check because it is created once
                    // above.
                    boolean inputsChanged = composer.h(coroutineScope) | composer.f(listState) | composer.f(latestCallback);
                    Object handlerValue = composer.P();
                    if (inputsChanged || handlerValue == empty) {
                        handlerValue = new PointerHandler(coroutineScope, draggingId, listState, latestCallback);
                        composer.n0(handlerValue);
                    }
                    t31 result = d92.a(modifierCompanion, listState, (PointerInputEventHandler) handlerValue);
                    composer.p(false);
                    return result;
                }
        }
    }
}
