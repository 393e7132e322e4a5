/*
 * An empty configuration interface with no methods declared.
 */
package unnamed;

public interface FeatureConfig {
}
