/*
 * An empty marker type passed to CallbackChannel.dispatch.
 */
package unnamed;

public final class ChannelToken {
}
