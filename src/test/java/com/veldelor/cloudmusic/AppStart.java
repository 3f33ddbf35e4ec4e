package com.veldelor.cloudmusic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as the host does: the backend replacement on a free loopback port, the
 * cloudmusic.server setting pointed at it, then the launcher activity, followed through every
 * screen it starts. Used by the tests and by the README's start command.
 */
public final class AppStart {

    private static Backend backend;

    private AppStart() {
    }

    /** Starts the backend once per JVM and points the app at it. */
    public static Backend backend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("cloudmusic.server", backend.getUrl());
        }
        return backend;
    }

    /** Starts an activity and returns it once it is resumed. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Follows the activity that {@code from} started, if any, and returns it started. */
    public static Activity follow(Activity from) throws Exception {
        ActivityController<? extends Activity> next = followController(from);
        return next == null ? null : next.get();
    }

    /** As {@link #follow}, but returns the controller, so that a test can also end the activity. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> followController(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Runs the main looper, letting the background requests come back, until the check holds. */
    public static boolean waitFor(Check check, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (check.ok()) {
                return true;
            }
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return check.ok();
    }

    /** Lets the requests under way come back for this long, and on a slow machine until they have been handled. */
    public static void letRepliesArrive(long millis) throws Exception {
        waitFor(() -> false, millis);
        okhttp3.Dispatcher calls = com.veldelor.cloudmusic.api.UserApi.getClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 10000);
    }

    /** Closes the screen once the replies it asked for have come, so that none reaches its pages after they are gone. */
    public static void close(ActivityController<? extends Activity> screen) throws Exception {
        letRepliesArrive(0);
        screen.pause().stop().destroy();
    }

    public interface Check {
        boolean ok() throws Exception;
    }

    /** Lets the delayed tasks of the main looper run, as time passing would. */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** A first-time user's start: splash, the agreement accepted, the welcome screen, the tab screen. */
    public static Activity startToTabs() throws Exception {
        backend();
        Activity splash = launch(com.veldelor.cloudmusic.ui.common.SplashActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        Fragment dialog = ((AppCompatActivity) splash).getSupportFragmentManager().findFragmentByTag("operationDialog");
        if (dialog != null) {
            ((DialogFragment) dialog).getDialog().findViewById(R.id.btn_right).performClick();
        }
        Activity current = splash;
        for (int i = 0; i < 4 && !(current instanceof com.veldelor.cloudmusic.ui.TabsActivity); i++) {
            passTime(6000);
            Activity next = follow(current);
            if (next == null) {
                break;
            }
            current = next;
        }
        return current;
    }

    /** The texts the activity's window shows, in order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out, false);
        return out;
    }

    /** The texts on screen: those of visible views not scrolled or paged out of sight. */
    public static List<String> seen(Activity activity) {
        return seen(activity.getWindow().getDecorView());
    }

    /** The texts on screen under this view. */
    public static List<String> seen(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, true);
        return out;
    }

    private static void collect(View view, List<String> out, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || (onScreen && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, onScreen);
            }
        }
    }

    /** The view showing this text on screen, among the visible views not scrolled or paged out of sight. */
    public static View find(View view, String text) {
        return find(view, text, true);
    }

    /** The view showing this text, among the visible ones (and, if onScreen, not scrolled or paged away). */
    public static View find(View view, String text, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || (onScreen && !view.getGlobalVisibleRect(new Rect()))) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
