/*
 * Splits a long into value / 10 and value % 10; for example, 1234 becomes 123 and 4.
 */
package unnamed;

public final class TimeSpan {
    public static final TimeSpan INFINITE = new TimeSpan(4611686018427387903L, true);
    public final long wholeUnits;
    public final long remainderUnits;

    public TimeSpan(long value, boolean infinite) {
        this.wholeUnits = value / 10;
        this.remainderUnits = value % 10;
    }
}
