/*
 * Adapts a View to the platform back-invocation API: find the window's dispatcher, wrap a Runnable
 * as a callback, register it at overlay priority, and later unregister that same callback object
 * from the same dispatcher.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatcherCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        OnBackInvokedDispatcher dispatcher;
        dispatcher = view.findOnBackInvokedDispatcher();
        return dispatcher;
    }

    /**
     * A null Runnable fails right away instead of when the back event arrives.
     */
    public static OnBackInvokedCallback createBackCallback(Runnable onBack) {
        Objects.requireNonNull(onBack);
        return new BackCallbackAdapter(3, onBack);
    }

    /**
     * PRIORITY_OVERLAY makes this callback run before default-priority ones.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback)callback);
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
    }
}
