/*
 * Holds the current DeviceRouting, which is null until assigned.
 */
package unnamed;

public final class AudioOutput {
    public DeviceRouting routing;
}
