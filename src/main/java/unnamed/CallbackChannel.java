/*
 * Dispatches to a ChannelToken; the Unit value carries no data.
 */
package unnamed;

import kotlin.Unit;

public interface CallbackChannel {
    void dispatch(ChannelToken token, Unit value);
}
