// Stand-in for JPush Android 3.x JPushInterface (cn.jpush.android.api), written from the app's
// callers (login screens): there is no push service here, so setting the alias and tags does
// nothing and the callback is never called.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
    }
}
