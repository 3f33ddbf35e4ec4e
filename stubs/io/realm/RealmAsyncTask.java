// Stand-in for Realm Java RealmAsyncTask (io.realm), written from the app's callers, which only keep
// the handle that executeTransactionAsync returns.
package io.realm;

public final class RealmAsyncTask {

    RealmAsyncTask() {
    }
}
