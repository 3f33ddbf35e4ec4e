/*
 * Builds an Intent for the target class, copies the map into it as extras, and starts it either
 * plainly or for a result. The overloads without a map pass null, which buildIntent turns into an
 * Intent with no extras.
 */
package com.veldelor.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Starts screens. Each map entry becomes an Intent extra under its key, keeping its type, so the
 * target reads it with getIntExtra, getStringExtra, getSerializableExtra and so on.
 */
public class UiManager {

    public static void switcher(Context context, Class<?> cls) {
        switcher(context, null, cls);
    }

    public static void switcher(Context context, Map<String, Object> extras, Class<?> cls) {
        Intent intent = buildIntent(context, extras, cls);
        // Outside an Activity, for example from an Application or Service context, the platform
        // requires FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result; it comes back to activity's onActivityResult with requestCode.
     */
    public static void switcher(Activity activity, Map<String, Object> extras, Class<?> cls, int requestCode) {
        // A negative requestCode starts the screen with no result coming back.
        activity.startActivityForResult(buildIntent(activity, extras, cls), requestCode);
    }

    public static void switcher(Activity activity, Class<?> cls, int requestCode) {
        switcher(activity, null, cls, requestCode);
    }

    private static Intent buildIntent(Context context, Map<String, Object> extras, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (extras == null) {
            return intent;
        }
        // Types are tried in order, so a value that is both Parcelable and Serializable goes in as
        // Parcelable. A Short or Byte matches no earlier branch and goes in as Serializable. Null
        // and any other type are skipped without error.
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }
}
