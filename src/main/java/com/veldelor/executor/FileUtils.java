package com.veldelor.executor;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app's files on external storage (music, covers, lyrics) and the names saved
 * there. Every folder path ends with a separator, and the folder is created when asked for.
 * Lyrics are read back as getLrcDir() + song name + ".lrc", the same folder DownLoadFileUtils
 * saves them to (/JXMusic/Lyric).
 */
public class FileUtils {

    private static final String APP_DIR = "JXMusic";

    private static String getDir(String name) {
        String dir = Environment.getExternalStorageDirectory().getPath() + File.separator + APP_DIR
                + File.separator + name + File.separator;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    public static String getMusicDir() {
        return getDir("Music");
    }

    public static String getAlbumDir() {
        return getDir("Album");
    }

    public static String getLrcDir() {
        return getDir("Lyric");
    }

    /**
     * Name of a downloaded song without extension: the title, as the download lists show it.
     */
    public static String getFileName(String artist, String title) {
        return title;
    }

    /**
     * Name of a file in the album folder; name already carries its extension.
     */
    public static String getAlbumFileName(String artist, String name) {
        return name;
    }

    /**
     * Lyric file of a song: title + ".lrc", as the player looks it up.
     */
    public static String getLrcFileName(String artist, String title) {
        return title + ".lrc";
    }
}
