package unnamed;

import android.os.Handler;

public final class AudioRouteMonitor {
    public final Handler handler;
    public final ValueHolder owner;
    public RouteCallback callback;

    public AudioRouteMonitor(Handler handler, ValueHolder owner) {
        this.handler = handler;
        this.owner = owner;
    }
}
