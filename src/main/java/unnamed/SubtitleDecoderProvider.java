/*
 * Checks a track format for text subtitles, gives its track type and creates a decoder for it.
 */
package unnamed;

public interface SubtitleDecoderProvider {
    boolean isTextSubtitleMime(TrackFormat format);

    CueDecoder createSubtitleDecoder(TrackFormat format);

    int getSubtitleTrackType(TrackFormat format);
}
