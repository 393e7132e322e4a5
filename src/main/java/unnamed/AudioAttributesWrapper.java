/*
 * Holds one platform AudioAttributes for DeviceRouting and AudioCapabilities.resolve to pass
 * around.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesWrapper {
    public final AudioAttributes audioAttributes;

    public AudioAttributesWrapper(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }
}
