package com.veldelor.cloudmusic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.service.Preferences;
import com.veldelor.executor.DataBaseUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import okhttp3.OkHttpClient;

/**
 * The application: one instance for the whole process, reached through getInstance(). It keeps
 * the open activities so that exit() can close them all.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // Every HTTP helper sends through the one client of UserApi, so the cloudmusic.server
        // setting reaches them all.
        OkHttpClient client = UserApi.getClient();
        OkGo.getInstance().setOkHttpClient(client);
        OkHttpUtils.initClient(client);
        Preferences.init(this);
        // DataBaseUtil sets Realm's default configuration (schema version and migration) when it
        // is first made.
        Realm.init(this);
        DataBaseUtil.getInstanc();
    }

    /**
     * Runs from the splash once the privacy terms have been accepted: the place where push, share
     * and statistics SDKs start. Here they are stand-ins that need no start, so nothing is started.
     */
    public void initAll() {
    }

    /**
     * Finishes every open activity, which ends the app's screens.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
