/*
 * Turns an expo Record into a map from field name to value by reflection.
 */
package unnamed;

import expo.modules.kotlin.records.Record;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RecordConverter {
    /** Maps each instance field's name to its value; the given code passes null as context. */
    public static Map<String, Object> toMap(Record record, Object context) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Only fields declared on the record's own class are read, not inherited ones, and the map
        // keeps the order that getDeclaredFields returns.
        for (Field field : record.getClass().getDeclaredFields()) {
            // Static fields and synthetic fields, such as an inner class's reference to its outer
            // instance, are left out.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // Needed for private fields; without it, get would throw IllegalAccessException.
            field.setAccessible(true);
            try {
                map.put(field.getName(), field.get(record));
            } catch (IllegalAccessException e) {
                // Rethrown unchecked, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
