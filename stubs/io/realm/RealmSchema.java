// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Class schemas by name. The in-memory store keeps no schema, so get answers for any name and every
 * step of a migration runs as a no-op.
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema get(String className) {
        RealmObjectSchema objectSchema = classes.get(className);
        return objectSchema != null ? objectSchema : create(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema objectSchema = new RealmObjectSchema();
        classes.put(className, objectSchema);
        return objectSchema;
    }
}
