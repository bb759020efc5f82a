/*
 * Holds one shared NullableValueFactory built over a NullFactory, and a static nullable Boolean.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final NullableValueFactory localBackgroundTextMeasurementExecutor = new NullableValueFactory(new NullFactory());
    public static Boolean backingCoreCountSatisfactory;
}
