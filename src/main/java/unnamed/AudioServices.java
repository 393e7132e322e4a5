/*
 * A shared static AudioManager slot that is null until some code assigns it.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioServices {
    public static AudioManager audioManager;
}
