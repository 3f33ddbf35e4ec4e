/*
 * Keeps one shared instance whose Handler is bound to the main looper, so callbacks run on the UI
 * thread whichever thread posts them.
 */
package com.veldelor.base.control;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback on the main thread after a delay; stop() drops every callback still waiting.
 */
public class HandlerTip {

    private static HandlerTip instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface HandlerCallback {
        void postDelayed();
    }

    public static synchronized HandlerTip getInstance() {
        if (instance == null) {
            instance = new HandlerTip();
        }
        return instance;
    }

    public void postDelayed(int delayMillis, final HandlerCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.postDelayed();
            }
        }, delayMillis);
    }

    public void stop() {
        // The null token matches everything, so this also cancels callbacks that other callers
        // posted through the shared instance.
        handler.removeCallbacksAndMessages(null);
    }
}
