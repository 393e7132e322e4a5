package unnamed;

public final class HexParsing {
    /** 0-15 for 0-9, a-f and A-F; -1 for any other char. */
    public static int digitValue(char c) {
        // Character.digit also accepts non-ASCII digits, so the check against 128 limits input to
        // ASCII.
        return c < 128 ? Character.digit(c, 16) : -1;
    }
}
