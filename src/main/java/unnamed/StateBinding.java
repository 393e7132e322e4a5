/*
 * Carries a lifecycle state and the activity it is for, for StateDispatcher.dispatch to record.
 */
package unnamed;

public final class StateBinding {
    public final LifecycleState state;
    public final LifecycleHostActivity owner;

    public StateBinding(LifecycleState state, int kind, LifecycleHostActivity owner) {
        this.state = state;
        this.owner = owner;
    }
}
