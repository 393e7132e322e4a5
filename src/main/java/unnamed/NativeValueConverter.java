/*
 * Converts a value to its native form and reports what kind of value that form is.
 */
package unnamed;

public interface NativeValueConverter {
    NativeReturnType getReturnType();

    Object toNative(Object value);
}
