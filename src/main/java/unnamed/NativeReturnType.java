/*
 * The kinds of result that a NativeValueConverter reports it produces.
 */
package unnamed;

public enum NativeReturnType {
    ARRAY_BUFFER, FLOAT_ARRAY, MAP
}
