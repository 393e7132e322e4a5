/*
 * Four class kinds, declared in the order that ClassKindSwitchMap indexes by ordinal.
 */
package unnamed;

public enum ClassKind {
    FINAL, OPEN, ABSTRACT, SEALED
}
