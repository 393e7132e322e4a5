package unnamed;

import android.os.Handler;

/**
 * Keeps the handler and value holder it is built with; callback stays null until set.
 */
public final class AudioRouteMonitor {
    public final Handler handler;
    public final ValueHolder outputHolder;
    public RouteCallback callback;

    public AudioRouteMonitor(Handler handler, ValueHolder outputHolder) {
        this.handler = handler;
        this.outputHolder = outputHolder;
    }
}
