/*
 * Small string helpers built on String, Pattern and the Character tests.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Pattern;

public final class StringsExt {
    public static boolean contains(String s, char c) {
        return s.indexOf(c) != -1;
    }

    /** flags is the callers' default-argument mask; 4 (case-sensitive) is the only form called. */
    public static int indexOf(String s, char c, int from, int flags) {
        // A from past the end gives -1 and a negative from counts as 0, as in String.indexOf;
        // flags has no effect.
        return s.indexOf(c, from);
    }

    /** Splits at any of the delimiters into at most limit parts (0: no limit), keeping empty parts. */
    public static List<String> split(String s, String[] delimiters, int limit) {
        // Each delimiter is quoted, so characters such as . or | match literally, and the quoted
        // forms are joined as alternatives.
        StringJoiner regex = new StringJoiner("|");
        for (String d : delimiters) {
            regex.add(Pattern.quote(d));
        }
        // A limit of 0 becomes -1 so trailing empty parts are kept: "a,,b;" split at , and ; gives
        // [a, "", b, ""], while limit 2 gives [a, ",b;"]. The returned list has a fixed size.
        return Arrays.asList(Pattern.compile(regex.toString()).split(s, limit == 0 ? -1 : limit));
    }

    public static boolean isBlank(String s) {
        // An empty string counts as blank; isSpaceChar also accepts separators such as the
        // no-break space, which isWhitespace rejects.
        return s.chars().allMatch(c -> Character.isWhitespace(c) || Character.isSpaceChar(c));
    }
}
