/*
 * A CueDecoder built from a list of initialization data.
 */
package unnamed;

import java.util.List;

public final class SsaCueParser implements CueDecoder {
    public SsaCueParser(List initData) {
    }
}
