package unnamed;

public final class StringConcat {
    /** Null parts read as "null". */
    public static String concat(String first, String second) {
        return first + second;
    }
}
