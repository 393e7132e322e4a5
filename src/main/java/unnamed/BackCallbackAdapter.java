package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Adapts a Runnable to the platform OnBackInvokedCallback and runs it on every back invocation.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final Runnable onBack;

    public BackCallbackAdapter(int kind, Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        this.onBack.run();
    }
}
