/*
 * Keeps the state from each binding it dispatches, each overwriting the one before; state is null
 * until the first dispatch.
 */
package unnamed;

/**
 * Holds the lifecycle state last dispatched to its activity.
 */
public final class StateDispatcher {
    public LifecycleState state;

    public void dispatch(StateBinding binding) {
        this.state = binding.state;
    }
}
