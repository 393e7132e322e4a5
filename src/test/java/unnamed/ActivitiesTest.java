/*
 * Robolectric tests that build real activities and views, and check how TaskRunnable kinds,
 * MenuInvalidator, the menu visibility bridge, back callbacks, key and delayed-task adapters, and
 * the sign-in preference store behave when driven directly.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;
import android.window.*;

import expo.modules.webview.DomWebView;
import expo.modules.webview.ScrollToParam;

import java.util.*;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * Counts calls to onPrepareOptionsMenu and always accepts the menu.
     */
    public static class MenuActivity extends AppActivity {
        int prepared;

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            return ++prepared > 0;
        }
    }

    final Context context = RuntimeEnvironment.getApplication();
    final List<Object> calls = new ArrayList<>();

    @Test
    public void menuInvalidatorKinds() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        int before = activity.prepared;
        new MenuInvalidator(activity, 0).run();
        // Kind 0 only invalidates the menu; the preparation runs once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, activity.prepared);
        // Kind 1 finishes the activity instead.
        new MenuInvalidator(activity, 1).run();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityCallbacksAndLifecycleState() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        new TaskRunnable((ActivityCallback) calls::add, 0, activity).run();
        CallbackRegistry registry = new CallbackRegistry();
        // This callback adds another callback while a dispatch is running; the two assertions
        // below show that a callback added mid-dispatch is first called on the next dispatch,
        // once.
        registry.callbacks.add(a -> registry.callbacks.add(b -> calls.add("late")));
        new TaskRunnable(registry, 1, activity).run();
        assertEquals(List.of(activity), calls);
        new TaskRunnable(registry, 1, activity).run();
        assertEquals(List.of(activity, "late"), calls);

        // This form dispatches a lifecycle state, which ends up in the activity's StateDispatcher.
        new TaskRunnable(activity, LifecycleState.RESUMED).run();
        assertEquals(LifecycleState.RESUMED, activity.dispatcher.state);
    }

    @Test
    public void visibilityChangeRebuildsOnlyWithCallback() {
        MenuModel menu = new MenuModel();
        MenuItemModel shown = new MenuItemModel(menu, true);
        new MenuItemModel(menu, false);
        ActionProviderVisibilityBridge bridge = new ActionProviderVisibilityBridge(null, null);
        // With no menuPresenter set, the change leaves the visible list empty.
        bridge.onActionProviderVisibilityChanged(false);
        assertTrue(menu.visibleItems.isEmpty());
        bridge.menuPresenter = new MenuVisibilityCallback(shown);
        // With a callback whose target is an item, the change rebuilds the list, which then holds
        // only the visible item.
        bridge.onActionProviderVisibilityChanged(false);
        assertEquals(List.of(shown), menu.visibleItems);
    }

    @Test
    public void backCallbackOnAttachedView() {
        // The opt-in flag is set before the activity is built, so its view root uses an
        // OnBackInvokedDispatcher that takes callbacks.
        context.getApplicationInfo().setEnableOnBackInvokedCallback(true);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        var dispatcher = BackDispatcherCompat.getBackDispatcher(view);
        var callback = BackDispatcherCompat.createBackCallback(() -> calls.add("back"));
        BackDispatcherCompat.registerBackCallback(dispatcher, callback);
        WindowOnBackInvokedDispatcher window = view.getViewRootImpl().getOnBackInvokedDispatcher();
        assertSame(callback, window.getTopCallback());
        window.getTopCallback().onBackInvoked();
        assertEquals(List.of("back"), calls);
        BackDispatcherCompat.unregisterBackCallback(dispatcher, callback);
        // After unregistering, the callback is no longer the top callback of the window.
        assertNotSame(callback, window.getTopCallback());
    }

    @Test
    public void keyEventsGoToOwner() {
        // The handler records every event and returns true only for key code 4, the back key; the
        // adapter returns that result.
        KeyEventDispatcherAdapter adapter = new KeyEventDispatcherAdapter(e -> calls.add(e) && e.getKeyCode() == 4);
        KeyEvent back = new KeyEvent(0, KeyEvent.KEYCODE_BACK), enter = new KeyEvent(0, KeyEvent.KEYCODE_ENTER);
        assertTrue(adapter.handleKeyEvent(back));
        assertFalse(adapter.handleKeyEvent(enter));
        assertEquals(List.of(back, enter), calls);
    }

    @Test
    public void delayedTaskRunsBody() {
        TaskBody body = () -> calls.add("ran");
        DelayedTask task = new DelayedTask(42, body);
        task.run();
        assertEquals(List.of("ran"), calls);
        // toString is TimedTask's text followed by the body's own toString.
        assertEquals("TimedTask[time=42]" + body, task.toString());
    }

    /**
     * Builds an effect for a fragment whose view may be null.
     */
    static EffectEntry effect(View view, int state) {
        return new EffectEntry(new FragmentOperation(new FragmentOperation.Fragment(view), state));
    }

    @Test
    public void fragmentStatesScrollAndDrawable() {
        FrameLayout container = new FrameLayout(context);
        View detached = new View(context), hidden = new View(context);
        container.addView(hidden);
        TransitionGroup group = new TransitionGroup();
        // State 0 is View.VISIBLE, so the detached view should be added; the entry with a null
        // view leaves the container unchanged, which the child count of 2 confirms.
        group.effects.addAll(List.of(effect(detached, 0), effect(null, 8), effect(hidden, View.GONE)));
        new TaskRunnable(group, 18, container).run();
        assertSame(container, detached.getParent());
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(2, container.getChildCount());

        DomWebView web = new DomWebView(context);
        // Kind 21 scrolls the web view to the given x and y.
        new TaskRunnable(new ScrollToParam(5, 120), 21, web).run();
        assertEquals(List.of(5, 120), List.of(web.getScrollX(), web.getScrollY()));

        ColorDrawable drawable = new ColorDrawable();
        // Kind 27 passes the drawable to the given function.
        new TaskRunnable((Function1<Object, Object>) calls::add, 27, drawable).run();
        assertEquals(List.of(drawable), calls);
    }

    @Test
    public void signInPreferencesReadString() {
        context.getSharedPreferences("com.google.android.gms.signin", 0).edit().putString("k", "v").commit();
        SignInPreferenceStore store = new SignInPreferenceStore(context);
        assertEquals("v", store.readString("k"));
        // A missing key reads as null.
        assertNull(store.readString("missing"));
    }
}
