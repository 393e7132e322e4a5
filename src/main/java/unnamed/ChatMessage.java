/*
 * An immutable chat entry holding text, a time value and the fromMe flag.
 */
package unnamed;

public final class ChatMessage {
    public final String text;
    public final long time;
    public final boolean fromMe;

    public ChatMessage(String text, long time, boolean fromMe) {
        this.text = text;
        this.time = time;
        this.fromMe = fromMe;
    }
}
