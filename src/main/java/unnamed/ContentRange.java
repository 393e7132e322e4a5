/*
 * Holds one start and end pair. SPLIT_PATTERN compiles on first use and turns "bytes 0-99/1000"
 * into bytes, 0, 99 and 1000.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ContentRange {
    /** Splits "bytes 0-99/1000" at ' ', '-' and '/'. */
    public static final LazyValue SPLIT_PATTERN = new LazyValue(() -> Pattern.compile("[ /-]"));

    public final int start;
    public final int end;

    public ContentRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
