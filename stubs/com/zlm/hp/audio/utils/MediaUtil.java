// Stand-in for HPAudio (zhangliangming's HappyPlayer audio library), hp.audio.utils.MediaUtil. Written
// from the app's callers: formatTime(ms) gives the "mm:ss" text of the player's progress and duration
// labels.
package com.zlm.hp.audio.utils;

import java.util.Locale;

public class MediaUtil {

    /** Milliseconds as "mm:ss". */
    public static String formatTime(int time) {
        int seconds = Math.max(time, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
