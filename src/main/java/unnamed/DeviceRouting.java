package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

/**
 * Holds the context and audio attributes fixed at construction, plus a preferred device and
 * capabilities that can change later. update replaces the capabilities, and both stay null until
 * set.
 */
public final class DeviceRouting {
    public final Context context;
    public final AudioAttributesWrapper attributes;
    public AudioDeviceInfo preferredDevice;
    public AudioCapabilities capabilities;

    public DeviceRouting(Context context, AudioAttributesWrapper attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    public void update(AudioCapabilities capabilities) {
        this.capabilities = capabilities;
    }
}
