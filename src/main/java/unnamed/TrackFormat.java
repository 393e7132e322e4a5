/*
 * A track's MIME type, with its initialization data as a list of byte arrays.
 */
package unnamed;

import java.util.List;

public final class TrackFormat {
    public final String mimeType;
    public final List<byte[]> initData;

    public TrackFormat(String mimeType, List<byte[]> initData) {
        this.mimeType = mimeType;
        this.initData = initData;
    }
}
