/*
 * Wraps one FragmentOperation, fixed at construction.
 */
package unnamed;

public final class EffectEntry {
    public final FragmentOperation operation;

    public EffectEntry(FragmentOperation operation) {
        this.operation = operation;
    }
}
