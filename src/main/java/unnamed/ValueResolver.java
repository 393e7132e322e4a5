/*
 * Declares two ways to match an actual value, each reporting into diagnostics.
 */
package unnamed;

public interface ValueResolver {
    boolean matchValue(ValueMatcher matcher, Object actual, MatchDiagnostics diagnostics);

    boolean matchWithContext(Object expected, Object actual, MatchDiagnostics diagnostics, MatchScope scope);
}
