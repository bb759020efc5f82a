/*
 * Converts an int between a raw value and a scaled value, with one method for each direction.
 */
package unnamed;

public interface IntConverter {
    int toRawValue(int i);

    int toScaledValue(int i);
}
