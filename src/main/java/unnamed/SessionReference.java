/*
 * Links a SessionManager and a dispatcher to the DrmSession it holds, with a flag for whether it
 * has been released.
 */
package unnamed;

public final class SessionReference {
    public final SessionManager manager;
    public final ListenerDispatch dispatcher;
    public boolean released;
    public DrmSession session;

    public SessionReference(SessionManager manager, ListenerDispatch dispatcher) {
        this.manager = manager;
        this.dispatcher = dispatcher;
    }
}
