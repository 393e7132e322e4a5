/*
 * Indexed by ClassKind.ordinal(), so reordering that enum requires changing this table.
 */
package unnamed;

public final class ClassKindSwitchMap {
    /** By ClassKind ordinal: the case toClassModifier takes (1 FINAL, 2 OPEN, 3 ABSTRACT, 4 SEALED). */
    public static final int[] CASE_BY_ORDINAL = {1, 2, 3, 4};
}
