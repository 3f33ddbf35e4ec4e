/*
 * Shared constants for request outcomes: three user-facing Chinese messages and a set of int
 * status codes.
 */
package com.veldelor.cloudmusic.netconfig;

public class HttpContact {

    /**
     * The messages read, in order: request failed, try again later; connection failed, check the
     * network; no data found.
     */
    public final static String REQUEST_FAILED = "网络请求失败，请稍后重试";
    public final static String REQUEST_NO_NET = "网络连接失败，请检查网络！";
    public final static String SELECT_NO = "没有查询到数据";
    //1成功,2失败
    public final static int SUCCESS = 1;
    /**
     * Every code is distinct, so a switch can tell each apart; 5 to 7, 9 to 19, 23, 43, 44 and 46
     * to 55 are unused, and a new code must avoid the taken values to stay unique.
     */
    public final static int FAILED = 2;
    public final static int NET_FAILED = 3;
    public final static int SendCodeSUCCESS = 4;
    public final static int Bind_FAILED = 8;
    public final static int PUBLISH_SUCCESS = 20;
    public final static int UPDATESUCCESS = 21;
    public final static int VOLICESUCCESS = 22;
    public final static int SUCCESS1 = 24;
    public final static int SUCCESS2 = 25;
    public final static int SUCCESS3 = 26;
    public final static int SUCCESS4 = 27;
    public final static int SUCCESS5 = 28;
    public final static int SUCCESS6 = 29;
    public final static int SUCCESS7 = 30;
    public final static int SUCCESS8 = 31;
    public final static int SUCCESS9 = 32;
    public final static int UPDATE_PHOTO_SUCCESS = 33;
    public static final int GET_MUSIC_LRC = 34;
    public static final int GET_MUSIC_PEOPLE = 35;
    public final static int GET_NO_DATA = 36;
    public final static int GET_BANNER_SUCCESS = 37;
    public final static int LIKE_SUCCESS = 38;
    public static final int GET_PALTE_SUCCESS = 39;
    public static final int SELECT_NODATA = 40;
    public static final int GET_INFO_SUCCESS = 41;
    public static final int ADD_SUCCESS = 42;
    public static final int UPDATE_FAILER = 45;
    public static final int GETALLUSER_SUCCESS = 56;

}
