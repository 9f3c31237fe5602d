// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value identifies a row: the copyToRealmOrUpdate and createOrUpdate* calls
 * replace the row with the same value. Kept at run time because the store finds it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
