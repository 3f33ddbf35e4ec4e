// Stand-in for JPush Android 3.x TagAliasCallback (cn.jpush.android.api), written from the app's
// callers.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
