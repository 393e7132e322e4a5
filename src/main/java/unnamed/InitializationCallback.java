package unnamed;

/**
 * A callback whose onComplete takes no arguments and returns nothing.
 */
public interface InitializationCallback {
    void onComplete();
}
