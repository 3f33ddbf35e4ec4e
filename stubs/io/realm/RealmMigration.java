// Stand-in for Realm Java RealmMigration (io.realm), written from the app's callers.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
