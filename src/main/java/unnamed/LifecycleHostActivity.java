/*
 * An activity that carries a StateDispatcher recording the lifecycle state dispatched to it.
 */
package unnamed;

import android.app.Activity;

public class LifecycleHostActivity extends Activity {
    public final StateDispatcher dispatcher = new StateDispatcher();
}
