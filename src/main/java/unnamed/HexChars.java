package unnamed;

/**
 * Maps a value from 0 to 15 to its uppercase hex digit, for example 10 to 'A'.
 */
public final class HexChars {
    public static final char[] DIGITS = "0123456789ABCDEF".toCharArray();
}
