/*
 * An immutable bundle of an API base, a token, and a chat path and link.
 */
package unnamed;

public final class Session {
    public final String apiBase;
    public final String token;
    public final String chatPath;
    public final String chatLink;

    public Session(String apiBase, String token, String chatPath, String chatLink) {
        this.apiBase = apiBase;
        this.token = token;
        this.chatPath = chatPath;
        this.chatLink = chatLink;
    }
}
