package unnamed;

public final class ArgChecks {
    /**
     * Zero passes. The message names the argument, for example "count cannot be negative but was:
     * -1".
     */
    public static void checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
