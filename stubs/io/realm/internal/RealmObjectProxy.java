// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm.internal;

/**
 * Implemented by the generated proxies of a real Realm build. The in-memory store keeps plain model
 * instances, so no class implements it and the models' constructors skip the call.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
