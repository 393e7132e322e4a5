/*
 * Supplies a feature's configuration and whether that feature is available.
 */
package unnamed;

public interface FeatureSource {
    FeatureConfig getConfig();

    boolean isAvailable();
}
