/*
 * Declares the same four constants in the same order as ClassKind.
 */
package unnamed;

public enum ClassModifier {
    FINAL, OPEN, ABSTRACT, SEALED
}
