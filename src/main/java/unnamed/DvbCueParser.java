/*
 * A CueDecoder implementation constructed from a raw list of init data.
 */
package unnamed;

import java.util.List;

public final class DvbCueParser implements CueDecoder {
    public DvbCueParser(List initData) {
    }
}
