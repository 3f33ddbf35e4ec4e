package com.veldelor.base.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * True for null and "". Anything else, "null" and blanks included, counts as a value.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * "artist - album"; when one of them is empty only the other is returned.
     */
    public static String getArtistAndAlbum(String artist, String album) {
        if (isNullOrEmpty(artist)) {
            return isNullOrEmpty(album) ? "" : album;
        }
        if (isNullOrEmpty(album)) {
            return artist;
        }
        return artist + " - " + album;
    }

    /**
     * Splits s on the regular expression regex ("\\|" for a pipe). Null or empty gives an empty list.
     */
    public static List<String> getListSplit(String s, String regex) {
        List<String> list = new ArrayList<>();
        if (isNullOrEmpty(s)) {
            return list;
        }
        list.addAll(Arrays.asList(s.split(regex)));
        return list;
    }

    /**
     * Joins the items with separator, e.g. ["a", "b"] and '|' give "a|b". None gives "".
     */
    public static String listToString1(String[] items, char separator) {
        if (items == null) {
            return "";
        }
        return listToString(Arrays.asList(items), separator);
    }

    /**
     * Joins the items with separator, e.g. [3, 7, 12] and ',' give "3,7,12". None gives "".
     */
    public static String listToString(List<String> items, char separator) {
        StringBuilder sb = new StringBuilder();
        if (items == null) {
            return "";
        }
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(items.get(i));
        }
        return sb.toString();
    }

    /**
     * Drops script and style blocks and every HTML tag, and trims the rest.
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        text = text.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        text = text.replaceAll("<[^>]+>", "");
        return text.trim();
    }

    /**
     * Masks the middle four digits of an 11-digit phone number: 13812345678 becomes 138****5678.
     * Other strings come back unchanged.
     */
    public static String hidePhone(String phone) {
        if (phone == null) {
            return "";
        }
        return phone.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }
}
