// Stand-in for Realm Java DynamicRealm (io.realm), written from the app's callers (the migration in
// executor/DataBaseUtil reads its schema).
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
