/*
 * resolve takes the encodings straight from the given device, which must not be null, and keeps
 * the array as returned.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

/** The encodings that a device plays. */
public final class AudioCapabilities {
    public final int[] encodings;

    public AudioCapabilities(int[] encodings) {
        this.encodings = encodings;
    }

    public static AudioCapabilities resolve(Context context, AudioAttributesWrapper attributes, AudioDeviceInfo device) {
        return new AudioCapabilities(device.getEncodings());
    }
}
