package unnamed;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

/**
 * Kotlin-style helpers. A failed require throws IllegalArgumentException("Failed requirement."),
 * areEqual treats two nulls as equal, and throwUninitialized raises Kotlin's lateinit error for
 * the named property.
 */
public final class Checks {
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
