// Stand-in for Realm's RealmObject (Realm is not served; it needs native code): the base of the
// app's stored classes. The stand-in Realm keeps them in memory.
package io.realm;

public abstract class RealmObject {
}
