// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

/**
 * Base class of the model classes; the stand-in keeps their state in plain fields.
 */
public abstract class RealmObject {
}
