/*
 * A CueDecoder built from a list of initialization data.
 */
package unnamed;

import java.util.List;

public final class Tx3gCueParser implements CueDecoder {
    public Tx3gCueParser(List initData) {
    }
}
