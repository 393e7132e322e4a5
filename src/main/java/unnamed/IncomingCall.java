/*
 * One incoming call as IncomingCallService reads it from intent extras, with 0 used for a missing
 * id or expiresAt.
 */
package unnamed;

public final class IncomingCall {
    public final long id;
    public final String callerName;
    public final String avatar;
    public final long expiresAt;

    public IncomingCall(long id, String callerName, String avatar, long expiresAt) {
        this.id = id;
        this.callerName = callerName;
        this.avatar = avatar;
        this.expiresAt = expiresAt;
    }
}
