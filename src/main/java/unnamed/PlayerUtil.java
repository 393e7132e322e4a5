/*
 * A time conversion helper.
 */
package unnamed;

public final class PlayerUtil {
    // The unset time (-9223372036854775807) stays as it is.
    public static long usToMs(long us) {
        // Integer division truncates toward zero: 1999999 becomes 1999 and -1500 becomes -1.
        return us == -9223372036854775807L ? us : us / 1000;
    }
}
