// Stand-in for Realm's Sort (Realm is not served; it needs native code).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
