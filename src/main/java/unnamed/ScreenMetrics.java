/*
 * Pairs window bounds with a density value, as a WindowMetricsProvider returns them.
 */
package unnamed;

public final class ScreenMetrics {
    public final WindowBounds bounds;
    public final float density;

    public ScreenMetrics(WindowBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
