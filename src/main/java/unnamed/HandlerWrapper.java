package unnamed;

import android.os.Handler;

/**
 * A thin wrapper over a Handler. removeMessages drops queued messages with that what code, and
 * post returns false when the looper is quitting.
 */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
