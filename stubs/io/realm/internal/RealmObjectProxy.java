// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm.internal;

/**
 * Marks a managed proxy subclass; the stand-in never creates one.
 */
public interface RealmObjectProxy {

    /**
     * Realm's interface also declares realmGet$proxyState.
     */
    void realm$injectObjectContext();
}
