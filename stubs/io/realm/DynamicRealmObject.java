// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A row read by field name during a migration, held as a map of values.
 */
public class DynamicRealmObject {

    private final Map<String, Object> values = new HashMap<>();

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        values.put(fieldName, value);
    }
}
