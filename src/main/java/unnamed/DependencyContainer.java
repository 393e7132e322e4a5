package unnamed;

import java.util.Map;

/**
 * Looks up entries by QualifiedType in the map given at construction, which is kept rather than
 * copied; a missing type gives null.
 */
public final class DependencyContainer {
    private final Map<QualifiedType, Object> entries;

    public DependencyContainer(Map<QualifiedType, Object> entries) {
        this.entries = entries;
    }

    public Object get(QualifiedType type) {
        return entries.get(type);
    }
}
