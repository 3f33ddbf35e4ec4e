/*
 * Reads an asset file into a string, with no state and no caching.
 */
package com.veldelor.cloudmusic.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ReadAssetsFileUtil {

    /**
     * The whole asset file as UTF-8 text, or "" when it can't be read.
     */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Opening or reading may throw IOException; either way the method prints it and
            // returns "".
            InputStream in = context.getAssets().open(fileName);
            try {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Closes the asset stream even when a read fails midway.
                in.close();
            }
            // Bytes are gathered in full before decoding, so no multi-byte character is split at a
            // buffer edge.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
