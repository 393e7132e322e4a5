/*
 * Carries only an int kind, fixed at construction.
 */
package unnamed;

public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
