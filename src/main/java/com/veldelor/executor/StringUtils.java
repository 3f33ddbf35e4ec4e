package com.veldelor.executor;

/**
 * Text helpers for the song-url reply.
 */
public class StringUtils {

    /**
     * Cuts a reply down to its JSON object, from the first '{' to the last '}', dropping any
     * wrapper around it (e.g. a callback name). A text without braces is returned as it is.
     */
    public static String formatString(String s) {
        if (s == null) {
            return null;
        }
        int start = s.indexOf('{');
        int end = s.lastIndexOf('}');
        if (start < 0 || end < start) {
            return s;
        }
        return s.substring(start, end + 1);
    }
}
