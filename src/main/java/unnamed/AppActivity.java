package unnamed;

/**
 * Base of the app's own activities.
 */
public class AppActivity extends LifecycleHostActivity {
}
