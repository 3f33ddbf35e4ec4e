/*
 * Asks for runtime permissions and hands the outcome to one action.
 * requestPermissionsIfNecessaryForResult keeps the action and asks the system only for what is
 * missing. notifyPermissionsChange then takes that action, clears it and reports either the first
 * denied permission or full success. The single shared instance holds one pending action at a
 * time, so a new request replaces an unanswered one, whose action is then never called. The
 * request code is always 4011.
 */
package com.veldelor.cloudmusic.utils.runtimepermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. The answer reaches the action through notifyPermissionsChange,
 * which BaseActivity calls from onRequestPermissionsResult.
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 4011;

    private static PermissionsManager instance;

    /**
     * At most one action waits for an answer; it is replaced by each request that has something to
     * ask.
     */
    private PermissionsResultAction pendingAction;

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * An empty array gives true, since there is nothing to check.
     */
    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks only for the permissions not yet granted; when none is missing the action hears at
     * once that all are granted.
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        // Kept for notifyPermissionsChange; it is only set when the system dialog is really shown.
        pendingAction = action;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        // Taken and cleared first, so each action runs at most once, and later results without a
        // new request do nothing.
        PermissionsResultAction action = pendingAction;
        pendingAction = null;
        // Empty arrays, as when the request is interrupted, drop the action without calling it.
        if (action == null || permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // Stops at the first refusal. For example, {CAMERA granted, RECORD_AUDIO denied} calls
        // onDenied(RECORD_AUDIO) once and never onGranted.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                action.onDenied(permissions[i]);
                return;
            }
        }
        action.onGranted();
    }
}
