package unnamed;

/**
 * Immutable left, right and bottom inset values; there is no top.
 */
public record InsetValues(int left, int right, int bottom) {
}
