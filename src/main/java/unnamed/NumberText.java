package unnamed;

public final class NumberText {
    public static String withPrefix(long number, String prefix) {
        return prefix + number;
    }
}
