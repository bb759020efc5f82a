/*
 * Coroutine body for two unrelated jobs that share one class and switch on variant. Callers go
 * through invoke, which asks create for a fresh instance bound to the receiver and then runs
 * invokeSuspend on it with Unit, so the receiver field is only set on instances made by create.
 * Variant 0 starts a StatsFetch and a StatsCallbackSuspend in the receiving CoroutineScope.
 * Variant 1 edits a MutablePreferences in one pass with no suspension: it decodes four JSON
 * entries, folds the new ActivityRecord into the summary, achievements and 90-day record window,
 * reports newly unlocked achievements through the ObjectRef, and writes all four entries back.
 */
package unnamed;

import android.util.Log;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences.Key;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

/**
 * Variant 0 launches two child jobs in the given scope; variant 1 records an
 * activity in the stored preferences and updates summary, achievements and
 * per-day archives.
 */
public final class StatsUpdateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver handed to create: a CoroutineScope in variant 0, or the MutablePreferences being
     * edited in variant 1. It stays null on an instance built directly by the constructor, and
     * variant 1 dereferences it, so that body needs an instance returned by create.
     */
    public Object receiver;
    /**
     * 0 selects the launcher body. Every other value takes the default branch, which is the
     * preferences update.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * variant decides what first, second and third hold. In variant 0 they are a StatsSource, a
     * StatsFilter and a TextFieldSelectionManager. In variant 1 they are a StatsRepository, an ActivityRecord
     * and a ObjectRef. The 2 passed to super is the lambda's arity.
     */
    public StatsUpdateSuspend(Object first, Object second, Object third, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a fresh instance with the same three captured values, the given continuation and the
     * receiver. Because of the casts, the captured values must have the types the variant expects,
     * or a ClassCastException is thrown here.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    StatsUpdateSuspend launcher = new StatsUpdateSuspend((StatsSource) first, (StatsFilter) second, (TextFieldSelectionManager) third, continuation, 0);
                    launcher.receiver = receiver;
                    return launcher;
                }
            default:
                {
                    StatsUpdateSuspend update = new StatsUpdateSuspend((StatsRepository) first, (ActivityRecord) second, (ObjectRef) third, continuation, 1);
                    update.receiver = receiver;
                    return update;
                }
        }
    }

    /**
     * Runs one whole execution on a new instance from create rather than on this one. It passes
     * Unit as the result, so throwOnFailure finds no failure, drops whatever invokeSuspend returns
     * and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    ((StatsUpdateSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((StatsUpdateSuspend) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (variant) {
            case 0:
                {
                    // A failed result is rethrown before any work starts.
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    StatsSource source = (StatsSource) first;
                    // Neither launch is awaited: the body returns Unit right after starting both.
                    // Both coroutines share the same StatsSource; the filter goes to the fetch and
                    // the selection manager to the callback coroutine.
                    CoroutinesCallsKt.launch(coroutineScope, null, new StatsFetch(source, (StatsFilter) second, null, 0), 1);
                    CoroutinesCallsKt.launch(coroutineScope, null, new StatsCallbackSuspend(source, (TextFieldSelectionManager) third, null, 11), 1);
                    return unit;
                }
            default:
                {
                    ObjectRef unlockedRef = (ObjectRef) third;
                    ActivityRecord record = (ActivityRecord) second;
                    MutablePreferences preferences = (MutablePreferences) this.receiver;
                    ResultKt.throwOnFailure(result);
                    StatsRepository repository = (StatsRepository) first;
                    Clock clock = repository.clock;
                    Json json = repository.json;
                    Key recordsKey = StatsRepository.RECORDS_KEY;
                    // A missing key and a payload that fails to decode both give an empty list,
                    // but only the decode failure is logged. Because the list is written back at
                    // the end, stored records that fail to decode are not kept.
                    String recordsJson = (String) preferences.get(recordsKey);
                    EmptyList emptyList = EmptyList.INSTANCE;
                    List storedRecords;
                    if (recordsJson != null) {
                        try {
                            json.getSerializersModule();
                            storedRecords = (List) json.decodeFromString(new ArrayListSerializer(ActivityRecord.Companion.serializer()), recordsJson);
                        } catch (Exception e) {
                            Log.w("StatsRepository", "Failed to decode list of " + Reflection.getOrCreateKotlinClass(ActivityRecord.class).getSimpleName(), e);
                            storedRecords = emptyList;
                        }
                    } else {
                        storedRecords = emptyList;
                    }
                    // Copied into a mutable list because the decoded list or EmptyList is appended
                    // to. The new record is added before any filtering, so it counts toward
                    // today's records and can itself be pruned further down.
                    List records = CollectionsKt.toMutableList(storedRecords);
                    records.add(record);
                    Key summaryKey = StatsRepository.SUMMARY_KEY;
                    String summaryJson = (String) preferences.get(summaryKey);
                    // Fallback used when the summary key is absent or its JSON fails to decode.
                    // Only a decode failure is logged.
                    Object decodedSummary = new StatsSummary(0, 0, 0, 0, null, null, 1023);
                    if (summaryJson != null) {
                        try {
                            json.getSerializersModule();
                            decodedSummary = json.decodeFromString((DeserializationStrategy) StatsSummary.Companion.serializer(), summaryJson);
                        } catch (Exception e) {
                            Log.w("StatsRepository", "Failed to decode " + Reflection.getOrCreateKotlinClass(StatsSummary.class).getSimpleName(), e);
                        }
                    }
                    StatsSummary summary = (StatsSummary) decodedSummary;
                    String recordDate = record.date;
                    // today is the record's own date string, not the clock's current date.
                    String today = record.date;
                    int amount = record.amount;
                    String type = record.type;
                    String lastDate = summary.lastDate;
                    int streak = summary.currentStreak;
                    // The streak changes only on the first record of a new date; a record with the
                    // same date as the summary's last date leaves it as it is. Otherwise it grows
                    // by one when the last date plus one day equals the record's date. It restarts
                    // at 1 when there is no last date, when either date fails to parse, or when
                    // there is a gap or the record is older. Example: streak 4 with the last date
                    // one day before the record gives 5; a last date two days before gives 1.
                    if (!Intrinsics.areEqual(lastDate, recordDate)) {
                        if (lastDate != null) {
                            boolean consecutive;
                            try {
                                LocalDate last = LocalDate.parse(lastDate);
                                LocalDate current = LocalDate.parse(recordDate);
                                consecutive = Intrinsics.areEqual(last.plusDays(1L), current);
                            } catch (Exception e) {
                                consecutive = false;
                            }
                            if (consecutive) {
                                streak++;
                            } else {
                                streak = 1;
                            }
                        } else {
                            streak = 1;
                        }
                    }
                    // Each run adds exactly one to the count and the record's amount to the total.
                    // The best streak never drops below the stored one.
                    int totalCount = summary.totalCount + 1;
                    int totalAmount = summary.totalAmount + amount;
                    int bestStreak = Math.max(summary.bestStreak, streak);
                    String firstDate = summary.firstDate;
                    // The first date is fixed by the first record and kept afterwards. The last
                    // date passed to copyWith is always this record's date, even when that date is
                    // earlier than the stored one.
                    String startDate = firstDate == null ? recordDate : firstDate;
                    Map countsByType = summary.countsByType;
                    // The per-type maps are copied before updating, so the decoded summary's maps
                    // stay as they were. Example: type A at count 2 and amount 10, plus a new A
                    // record of amount 5, gives 3 and 15; a type not seen before starts from 0.
                    LinkedHashMap newCounts = new LinkedHashMap<>(countsByType);
                    Integer previousCount = (Integer) newCounts.get(type);
                    int count;
                    if (previousCount != null) {
                        count = previousCount;
                    } else {
                        count = 0;
                    }
                    count++;
                    newCounts.put(type, count);
                    Map amountsByType = summary.amountsByType;
                    LinkedHashMap newAmounts = new LinkedHashMap<>(amountsByType);
                    Integer previousAmount = (Integer) newAmounts.get(type);
                    newAmounts.put(type, (previousAmount != null ? previousAmount.intValue() : 0) + amount);
                    Set seenTypes = summary.seenTypes;
                    // Capacity is sized for the old set plus one entry. Adding a type that is
                    // already present leaves the set unchanged.
                    LinkedHashSet newSeenTypes = new LinkedHashSet<>(MapsKt.mapCapacity(seenTypes.size() + 1));
                    newSeenTypes.addAll((Collection) seenTypes);
                    newSeenTypes.add(type);
                    StatsSummary updatedSummary = StatsSummary.copyWith(summary, totalCount, totalAmount, streak, bestStreak, recordDate, startDate, newCounts, newAmounts, newSeenTypes, 512);
                    // Collects every record, stored or new, whose date equals the record's date,
                    // so the result has at least one entry. This runs on the full list, before old
                    // records are pruned.
                    ArrayList todayRecords = new ArrayList<>();
                    int recordCount = records.size();
                    int recordIndex = 0;
                    while (recordIndex < recordCount) {
                        Object item = records.get(recordIndex);
                        recordIndex++;
                        if (Intrinsics.areEqual(((ActivityRecord) item).date, today)) {
                            todayRecords.add(item);
                        }
                    }
                    ArrayList todayTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(todayRecords, 10));
                    int todayCount = todayRecords.size();
                    int todayIndex = 0;
                    while (todayIndex < todayCount) {
                        Object item = todayRecords.get(todayIndex);
                        todayIndex++;
                        todayTypes.add(((ActivityRecord) item).type);
                    }
                    // Number of distinct activity types logged on that date.
                    int distinctTypes = CollectionsKt.toSet(todayTypes).size();
                    Integer daysSinceLast;
                    // Day gap between the previous last date and this record: 0 for a second
                    // record on the same day, 1 for the next day, negative for an earlier record.
                    // It stays null when there was no last date or when a date fails to parse.
                    if (lastDate != null) {
                        daysSinceLast = null;
                        try {
                            int days = (int) ChronoUnit.DAYS.between(LocalDate.parse(lastDate), LocalDate.parse(today));
                            daysSinceLast = new Integer(days);
                        } catch (Exception e) {
                            // an unparsable date leaves the gap unset
                        }
                    } else {
                        daysSinceLast = null;
                    }
                    LocalDate day;
                    // An unparsable record date falls back to the current date in the clock's
                    // zone. That fallback is used only for the weekday and the first-of-January
                    // check; the context still carries the raw date string.
                    try {
                        day = LocalDate.parse(today);
                    } catch (Exception e) {
                        day = LocalDate.now(clock);
                    }
                    long timestamp = record.timestampMillis;
                    // The hour comes from the record's timestamp in the clock's zone. The weekday
                    // follows java.time numbering, from 1 for Monday to 7 for Sunday. The last
                    // argument is true only on the first of January.
                    EventContext context = new EventContext(record.type, record.amount, timestamp, Instant.ofEpochMilli(timestamp).atZone(clock.getZone()).getHour(),
                            day.getDayOfWeek().getValue(), record.date, todayRecords.size(), distinctTypes, daysSinceLast,
                            day.getMonthValue() == 1 && day.getDayOfMonth() == 1);
                    Key achievementsKey = StatsRepository.ACHIEVEMENTS_KEY;
                    // A missing or undecodable achievement state falls back to a new
                    // AchievementState. Only decode failures are logged.
                    String achievementsJson = (String) preferences.get(achievementsKey);
                    Object decodedState = new AchievementState();
                    if (achievementsJson != null) {
                        try {
                            json.getSerializersModule();
                            decodedState = json.decodeFromString((DeserializationStrategy) AchievementState.Companion.serializer(), achievementsJson);
                        } catch (Exception e) {
                            Log.w("StatsRepository", "Failed to decode " + Reflection.getOrCreateKotlinClass(AchievementState.class).getSimpleName(), e);
                        }
                    }
                    AchievementState state = (AchievementState) decodedState;
                    Set unlockedIds = state.unlockedIds;
                    // Keeps the achievements whose id is not yet unlocked, in the order of
                    // Achievements.ALL, so achievements already unlocked are never evaluated
                    // again.
                    List allAchievements = Achievements.ALL;
                    ArrayList locked = new ArrayList<>();
                    ListIterator iterator = allAchievements.listIterator(0);
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object achievement = iterator.next();
                        if (!unlockedIds.contains(((Achievement) achievement).id)) {
                            locked.add(achievement);
                        }
                    }
                    ArrayList newlyUnlocked = new ArrayList<>();
                    int lockedCount = locked.size();
                    int lockedIndex = 0;
                    while (lockedIndex < lockedCount) {
                        Object candidate = locked.get(lockedIndex);
                        lockedIndex++;
                        // Each condition sees the summary that already includes this record,
                        // together with the event context. A threshold reached by this very record
                        // therefore unlocks now.
                        if (((Achievement) candidate).condition.invoke(updatedSummary, context)) {
                            newlyUnlocked.add(candidate);
                        }
                    }
                    // The ObjectRef is overwritten on every run, with an empty list when nothing
                    // unlocks, so the caller can read the outcome once the edit has finished.
                    unlockedRef.element = newlyUnlocked;
                    // The state is rebuilt only when something unlocked. Otherwise the decoded or
                    // fallback state is written back unchanged.
                    if (!((Collection) newlyUnlocked).isEmpty()) {
                        Set previousIds = state.unlockedIds;
                        Iterable unlockedNow = (Iterable) unlockedRef.element;
                        ArrayList newIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unlockedNow, 10));
                        for (Achievement achievement : (Iterable<Achievement>) unlockedNow) {
                            newIds.add(achievement.id);
                        }
                        // The new ids are added to the previous set; an id already present appears
                        // only once.
                        Set allIds = SetsKt.plus(previousIds, (Iterable) CollectionsKt.toSet(newIds));
                        Map unlockTimes = state.unlockTimes;
                        Iterable unlockedForTimes = (Iterable) unlockedRef.element;
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(unlockedForTimes, 10));
                        // The map capacity is never below 16.
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        Map newTimes = new LinkedHashMap<>(initialCapacity);
                        for (Achievement achievement : (Iterable<Achievement>) unlockedForTimes) {
                            String id = achievement.id;
                            // Every achievement unlocked by this record gets the record's
                            // timestamp, not the current clock time.
                            long unlockedAt = record.timestampMillis;
                            newTimes.put(id, new Long(unlockedAt));
                        }
                        AbstractMap mergedTimes = new LinkedHashMap<>(unlockTimes);
                        // Copying the stored times and then calling putAll means a new time
                        // replaces a stored one for the same id, while all other stored times are
                        // kept.
                        mergedTimes.putAll(newTimes);
                        state = new AchievementState(allIds, mergedTimes);
                    }
                    // records older than 90 days are folded into per-day summaries
                    LocalDate cutoff = LocalDate.now(clock).minusDays(90L);
                    // The cutoff comes from the clock's current date, not the record's date. A
                    // record expires only when its date is strictly before the cutoff, so a record
                    // exactly 90 days old is kept. Example: with today as day 100 the cutoff is
                    // day 10, so day 9 expires and day 10 stays.
                    ArrayList expired = new ArrayList<>();
                    ArrayList kept = new ArrayList<>();
                    int pruneCount = records.size();
                    int pruneIndex = 0;
                    while (pruneIndex < pruneCount) {
                        Object item = records.get(pruneIndex);
                        pruneIndex++;
                        ActivityRecord candidate = (ActivityRecord) item;
                        boolean isOld = false;
                        try {
                            isOld = LocalDate.parse(candidate.date).isBefore(cutoff);
                        } catch (Exception e) {
                            // records with unparsable dates are kept
                        }
                        // Each record goes to exactly one of the two lists. The expired ones are
                        // folded below, and only the kept ones are stored again.
                        if (isOld) {
                            expired.add(item);
                            continue;
                        }
                        kept.add(item);
                    }
                    Key daySummariesKey = StatsRepository.DAY_SUMMARIES_KEY;
                    // Stored per-day summaries. A missing key or a decode failure starts from an
                    // empty list, so summaries that fail to decode are replaced by whatever this
                    // run folds in.
                    String daySummariesJson = (String) preferences.get(daySummariesKey);
                    List storedSummaries;
                    if (daySummariesJson != null) {
                        try {
                            json.getSerializersModule();
                            storedSummaries = (List) json.decodeFromString(new ArrayListSerializer(DaySummary.Companion.serializer()), daySummariesJson);
                        } catch (Exception e) {
                            Log.w("StatsRepository", "Failed to decode list of " + Reflection.getOrCreateKotlinClass(DaySummary.class).getSimpleName(), e);
                            storedSummaries = emptyList;
                        }
                    } else {
                        storedSummaries = emptyList;
                    }
                    List daySummaries = CollectionsKt.toMutableList(storedSummaries);
                    // When nothing expired, the day summaries are written back as decoded.
                    if (!expired.isEmpty()) {
                        // Expired records are grouped by date string in first-seen order, so each
                        // date is merged once.
                        LinkedHashMap byDate = new LinkedHashMap<>();
                        int expiredCount = expired.size();
                        int expiredIndex = 0;
                        while (expiredIndex < expiredCount) {
                            Object item = expired.get(expiredIndex);
                            expiredIndex++;
                            String itemDate = ((ActivityRecord) item).date;
                            Object group = byDate.get(itemDate);
                            if (group == null) {
                                group = new ArrayList<>();
                                byDate.put(itemDate, group);
                            }
                            ((List) group).add(item);
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) byDate.entrySet()) {
                            String dayKey = (String) entry.getKey();
                            List dayRecords = (List) entry.getValue();
                            // Linear search for the first stored summary with the same date. found
                            // ends up null when the list is empty or no date matches.
                            int summaryCount = daySummaries.size();
                            int summaryIndex = 0;
                            Object found;
                            do {
                                if (summaryIndex >= summaryCount) {
                                    found = null;
                                    break;
                                }
                                found = daySummaries.get(summaryIndex);
                                summaryIndex++;
                            } while (!Intrinsics.areEqual(((DaySummary) found).date, dayKey));
                            DaySummary existing = (DaySummary) found;
                            if (existing != null) {
                                // An existing summary is replaced in place by one whose counts,
                                // amounts and per-type maps add the expired records to its stored
                                // totals. Example: a stored count of 3 and amount of 30, plus two
                                // expired records with amounts 5 and 7, give count 5 and amount
                                // 42.
                                int existingIndex = daySummaries.indexOf(existing);
                                int existingCount = existing.count;
                                int newCount = dayRecords.size() + existingCount;
                                int existingAmount = existing.amount;
                                Iterator amountIterator = dayRecords.iterator();
                                int addedAmount = 0;
                                while (amountIterator.hasNext()) {
                                    addedAmount += ((ActivityRecord) amountIterator.next()).amount;
                                }
                                int newAmount = existingAmount + addedAmount;
                                Map existingCounts = existing.countsByType;
                                LinkedHashMap recordsByType = new LinkedHashMap<>();
                                for (Object item : dayRecords) {
                                    String itemType = ((ActivityRecord) item).type;
                                    Object group = recordsByType.get(itemType);
                                    if (group == null) {
                                        ArrayList newGroup = new ArrayList<>();
                                        recordsByType.put(itemType, newGroup);
                                        group = newGroup;
                                    }
                                    ((List) group).add(item);
                                }
                                // Per-type record counts for this date, combined with the stored
                                // per-type counts by StatsRepository.mergeCounts.
                                LinkedHashMap typeCounts = new LinkedHashMap<>(MapsKt.mapCapacity(recordsByType.size()));
                                for (Map.Entry typeEntry : (Set<Map.Entry>) recordsByType.entrySet()) {
                                    typeCounts.put(typeEntry.getKey(), ((List) typeEntry.getValue()).size());
                                }
                                LinkedHashMap mergedCounts = StatsRepository.mergeCounts(existingCounts, typeCounts);
                                Map existingAmounts = existing.amountsByType;
                                LinkedHashMap amountGroups = new LinkedHashMap<>();
                                for (Object item : dayRecords) {
                                    String itemType = ((ActivityRecord) item).type;
                                    Object group = amountGroups.get(itemType);
                                    if (group == null) {
                                        ArrayList newGroup = new ArrayList<>();
                                        amountGroups.put(itemType, newGroup);
                                        group = newGroup;
                                    }
                                    ((List) group).add(item);
                                }
                                // Per-type amount sums, combined with the stored per-type amounts
                                // by the same mergeCounts call.
                                LinkedHashMap typeAmounts = new LinkedHashMap<>(MapsKt.mapCapacity(amountGroups.size()));
                                for (Map.Entry typeEntry : (Set<Map.Entry>) amountGroups.entrySet()) {
                                    Object typeKey = typeEntry.getKey();
                                    int typeAmount = 0;
                                    for (ActivityRecord grouped : (Iterable<ActivityRecord>) typeEntry.getValue()) {
                                        typeAmount += grouped.amount;
                                    }
                                    typeAmounts.put(typeKey, typeAmount);
                                }
                                LinkedHashMap mergedAmounts = StatsRepository.mergeCounts(existingAmounts, typeAmounts);
                                String existingDate = existing.date;
                                daySummaries.set(existingIndex, new DaySummary(existingDate, newCount, newAmount, mergedCounts, mergedAmounts));
                            } else {
                                // With no stored summary for this date, a new one is built from
                                // the expired records alone and appended at the end of the list.
                                int dayCount = dayRecords.size();
                                Iterator amountIterator = dayRecords.iterator();
                                int dayAmount = 0;
                                while (amountIterator.hasNext()) {
                                    dayAmount += ((ActivityRecord) amountIterator.next()).amount;
                                }
                                LinkedHashMap recordsByType = new LinkedHashMap<>();
                                Iterator countIterator = dayRecords.iterator();
                                while (countIterator.hasNext()) {
                                    Object item = countIterator.next();
                                    String itemType = ((ActivityRecord) item).type;
                                    Object group = recordsByType.get(itemType);
                                    if (group == null) {
                                        group = new ArrayList<>();
                                        recordsByType.put(itemType, group);
                                    }
                                    ((List) group).add(item);
                                }
                                // Example: expired records of types A, A and B with amounts 2, 3
                                // and 4 give counts A 2 and B 1, and amounts A 5 and B 4.
                                Map typeCounts = new LinkedHashMap<>(MapsKt.mapCapacity(recordsByType.size()));
                                for (Map.Entry typeEntry : (Set<Map.Entry>) recordsByType.entrySet()) {
                                    typeCounts.put(typeEntry.getKey(), ((List) typeEntry.getValue()).size());
                                }
                                LinkedHashMap amountGroups = new LinkedHashMap<>();
                                Iterator groupIterator = dayRecords.iterator();
                                while (groupIterator.hasNext()) {
                                    Object item = groupIterator.next();
                                    String itemType = ((ActivityRecord) item).type;
                                    Object group = amountGroups.get(itemType);
                                    if (group == null) {
                                        group = new ArrayList<>();
                                        amountGroups.put(itemType, group);
                                    }
                                    ((List) group).add(item);
                                }
                                Map typeAmounts = new LinkedHashMap<>(MapsKt.mapCapacity(amountGroups.size()));
                                for (Map.Entry typeEntry : (Set<Map.Entry>) amountGroups.entrySet()) {
                                    Object typeKey = typeEntry.getKey();
                                    int typeAmount = 0;
                                    for (ActivityRecord grouped : (Iterable<ActivityRecord>) typeEntry.getValue()) {
                                        typeAmount += grouped.amount;
                                    }
                                    typeAmounts.put(typeKey, typeAmount);
                                }
                                daySummaries.add(new DaySummary(dayKey, dayCount, dayAmount, typeCounts, typeAmounts));
                            }
                        }
                    }
                    json.getSerializersModule();
                    // Only the kept records are stored, so expired records survive only as their
                    // per-day totals.
                    preferences.set(recordsKey, json.encodeToString(new ArrayListSerializer(ActivityRecord.Companion.serializer()), kept));
                    List summariesToStore = CollectionsKt.toList(daySummaries);
                    json.getSerializersModule();
                    // The day summaries, the summary and the achievement state are written on
                    // every run, whether or not they changed. All four writes go to the same
                    // MutablePreferences received as receiver.
                    preferences.set(daySummariesKey, json.encodeToString(new ArrayListSerializer(DaySummary.Companion.serializer()), summariesToStore));
                    json.getSerializersModule();
                    preferences.set(summaryKey, json.encodeToString((SerializationStrategy) StatsSummary.Companion.serializer(), updatedSummary));
                    json.getSerializersModule();
                    preferences.set(achievementsKey, json.encodeToString((SerializationStrategy) AchievementState.Companion.serializer(), state));
                    return unit;
                }
        }
    }
}
