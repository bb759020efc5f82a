/*
 * Resolves the working-day plan for a weekday from a seven-entry week and keeps each plan's break
 * inside its working window, measured in minutes since midnight. findActiveDay returns null for a
 * missing or disabled day, and when the chosen day reuses earlier times it returns a copy holding
 * them. normalizeWindow returns a copy with break times clamped into a same-day window, or
 * adjusted for a window that wraps past midnight.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public abstract class WeekScheduleUtils {
    /**
     * Holds seven entries, which findActiveDay reads as indexes 0 to 6 with wrap-around.
     */
    public static final List<DayPlan> DEFAULT_WEEK = CollectionsKt.listOf(new DayPlan[]{new DayPlan(true, false, 0, 0, 0, 0, 0, 0, 0, 0, 2044),
            new DayPlan(true, true, 0, 0, 0, 0, 0, 0, 0, 0, 2044), new DayPlan(true, true, 0, 0, 0, 0, 0, 0, 0, 0, 2044),
            new DayPlan(true, true, 0, 0, 0, 0, 0, 0, 0, 0, 2044), new DayPlan(true, true, 0, 0, 0, 0, 0, 0, 0, 0, 2044),
            new DayPlan(false, false, 0, 0, 0, 0, 0, 0, 0, 0, 2044), new DayPlan(false, false, 0, 0, 0, 0, 0, 0, 0, 0, 2044)});

    public static final DayPlan findActiveDay(int dayIndex, List<DayPlan> days) {
        // An index outside the list gives null rather than an exception.
        if (dayIndex < 0 || dayIndex >= days.size()) {
            return null;
        }
        DayPlan day = days.get(dayIndex);
        if (!day.enabled) {
            return null;
        }
        if (!day.usesPreviousTimes) {
            return day;
        }
        // Walk back through the week to the nearest enabled day that has its own times
        for (int offset = 1; offset < 7; offset++) {
            // (dayIndex - offset + 7) % 7 steps backwards and wraps; for day 0, offsets 1 and 2
            // read days 6 and 5. After six misses, the day is returned unchanged.
            DayPlan previous = days.get(((dayIndex - offset) + 7) % 7);
            if (previous.enabled && !previous.usesPreviousTimes) {
                // The copy takes all eight time fields and the exercise mode from the earlier day.
                return DayPlan.copy(day, false, false, previous.startHour, previous.startMinute, previous.endHour, previous.endMinute, previous.breakStartHour, previous.breakStartMinute, previous.breakEndHour, previous.breakEndMinute, previous.exerciseMode, 3);
            }
        }
        return day;
    }

    public static final DayPlan normalizeWindow(DayPlan day) {
        int breakEndMinute = day.breakEndMinute;
        int breakEndHour = day.breakEndHour;
        int breakStartMinute = day.breakStartMinute;
        // Holds the day's start until it is replaced by the adjusted break start
        int breakStart = (day.startHour * 60) + day.startMinute;
        int end = (day.endHour * 60) + day.endMinute;
        // An empty window, where start equals end, leaves the day untouched.
        if (breakStart == end) {
            return day;
        }
        int breakStartHour = day.breakStartHour;
        int breakEnd;
        if (breakStart < end) {
            // In a same-day window, break start is clamped to [start, end - 1] and break end to
            // [break start + 1, end], so the break lasts at least one minute. For example,
            // 08:00–17:00 with a 07:30–08:00 break becomes 08:00–08:01.
            breakStart = RangesKt.coerceIn((breakStartHour * 60) + breakStartMinute, breakStart, end - 1);
            breakEnd = RangesKt.coerceIn((breakEndHour * 60) + breakEndMinute, breakStart + 1, end);
        } else {
            // The working window wraps past midnight
            int requestedStart = (breakStartHour * 60) + breakStartMinute;
            breakEnd = (breakEndHour * 60) + breakEndMinute;
            // A requested break start is kept when it lies inside the wrapped window, that is, at
            // or after start or before end. Otherwise the break begins at the window start.
            if (requestedStart >= breakStart || requestedStart < end) {
                breakStart = requestedStart;
            }
            // A break end not after its start is replaced by start + 60, wrapped at 1440. This
            // does not apply when the start lies at or after end and the old end lies at or before
            // end. For example, 22:00–06:00 with a 02:00–01:00 break becomes 02:00–03:00.
            if (breakEnd <= breakStart && (breakStart < end || breakEnd > end)) {
                breakEnd = (breakStart + 60) % 1440;
            }
        }
        // Splits minutes back into hour and minute fields; for example, 481 gives 8 and 1.
        return DayPlan.copy(day, false, false, 0, 0, 0, 0, breakStart / 60, breakStart % 60, breakEnd / 60, breakEnd % 60, null, 1087);
    }
}
