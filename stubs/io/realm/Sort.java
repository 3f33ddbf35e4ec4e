// Stand-in for Realm Java Sort (io.realm), written from the app's callers.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
