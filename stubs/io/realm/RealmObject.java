// Stand-in for Realm Java RealmObject (io.realm), written from the app's callers: the base of the
// stored model classes (executor.model PlaySong, DownSong), which the in-memory store keeps as they are.
package io.realm;

public abstract class RealmObject {
}
