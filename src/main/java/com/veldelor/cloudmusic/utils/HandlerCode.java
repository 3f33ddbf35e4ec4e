/*
 * Defines a holder of named int constants with no behaviour. Every member is a public static final
 * int set from a literal, so each is a compile-time constant that other code can read as
 * HandlerCode.NAME or use as a switch case label. The values fall into separate numeric bands:
 * 1001–1088, 2000–2132 plus 2222, 4000–4020, 5010, 6001–6057, 7010–7020, 8001–8024, and the lone
 * 10012 and 20047. There is no state and no call order. What ties the constants together is that
 * code comparing an incoming int against them needs distinct values to tell them apart, and some
 * names here share a value.
 */
package com.veldelor.cloudmusic.utils;

/**
 * Because these are compile-time constants, the Java compiler copies each value into every class
 * that uses it. After a number here changes, each class that refers to it must be recompiled, or
 * it keeps the old value.
 */
public class HandlerCode {
    /**
     * The 2000 band runs without gaps from 2000 through 2132, and each value in it belongs to
     * exactly one name in the class, including 2034 to 2047, which are declared further down. A
     * new constant can take 2133 without clashing with anything here.
     */
    public final static int GET_MUSIC_CIRCLE = 2000;
    public final static int APPRISE = 2001;
    public final static int JUBAO = 2002;
    public static final int SHARE = 2003;
    public final static int VIDEO_DETAIL = 2004;
    public static final int ADD_COMMENT = 2005;
    public static final int GET_COMMENT = 2006;
    public static final int GET_GIFT = 2007;
    public static final int SEND_GIFT = 2008;
    public static final int COLLECT = 2009;
    public static final int GET_RANKLIST = 2010;
    public static final int GET_MYLOVE = 2011;
    public static final int GET_RECHARGE_LIST = 2012;
    public static final int RECHARGE = 2013;
    public static final int GET_RECENT = 2014;
    public static final int ADD_RECENT = 2015;
    public static final int GET_VIP_LIST = 2016;
    public static final int ADD_VIP = 2017;

    /**
     * 2018 follows directly from ADD_VIP (2017); the blank lines between groups have no effect on
     * the values.
     */
    public final static int GET_MYFOCUS = 2018;
    public final static int ADD_FOCUS = 2019;
    public final static int ADD_PLAYLIST = 2020;
    public final static int DEL_PLAYLIST = 2021;
    public final static int EDIT_PLAYLIST = 2022;
    public final static int PLAYLIST_DETAIL = 2023;
    public final static int RENZHENG = 2024;
    public static final int UP_MUSIC = 2025;
    public static final int UP_VIDEO = 2026;
    public static final int UP_ACCOMPANY = 2027;

    public final static int VIDEO_TYPE = 2028;
    public static final int GET_VIDEO = 2029;
    public final static int ADD_PLAYNUM = 2030;

    public final static int GET_FIND = 2031;
    public final static int GET_NEWS_SONG = 2032;
    public final static int GET_SONG = 2033;
    /**
     * GET_HISTORY jumps to 2048 because 2034–2047 belong to the groups declared near the end of
     * the class. The sequence only looks broken when the file is read from top to bottom.
     */
    public final static int GET_HISTORY = 2048;
    public final static int GET_SEARCH = 2049;
    public final static int GET_PARTNER = 2050;
    public final static int GET_PLAYMUSIC_DETAIL = 2051;
    public final static int ADD_LIKE = 2052;
    public final static int GET_VIDEORANK = 2053;
    /**
     * 2222 stands apart from the contiguous 2000–2132 run, but no other name in the class holds
     * it; the next line returns to the sequence at 2054.
     */
    public final static int GET_VIDEOSEARCH = 2222;
    public final static int COLLECT_GEDAN = 2054;
    public final static int ADD_GUANGCHANG = 2055;

    public final static int INFO_UP = 2056;
    public final static int FEEDBACK = 2057;
    public final static int GET_FANSLIST = 2058;
    public final static int DEL_SONGS = 2059;

    public final static int COMMNENTAPPRES = 2060;
    public final static int COMMNENTAPPRES1 = 2061;

    public final static int SETISDEFAULT = 2062;

    public final static int ADDRESS = 2063;
    public final static int GET_GOOD_LIST = 2064;

    public final static int GET_GOODDETAIL = 2065;
    public final static int GET_ORDER_LIST = 2066;
    public final static int GET_ORDER_DETAIL = 2067;

    public final static int GET_PARTNER_MINGXI = 2068;
    public final static int GET_RECHARGE_MINGXI = 2069;
    public final static int GET_TASK_MINGXI = 2070;
    public final static int BIND_ZFB = 2071;

    public final static int WIRTDRAW = 2072;
    public final static int ORDER_CANCLE = 2073;
    public final static int ORDER_SURE = 2074;
    public final static int WIRTDRAW1 = 2075;
    public final static int GET_Withdraw_MINGXI = 2076;

    public final static int GET_AD_LIST = 2077;
    public final static int GET_AD_MONEY = 2078;
    public final static int ADD_AD = 2079;
    public final static int GET_AD_RECORD = 2080;
    public final static int GET_AD_IMAGE = 2081;
    public final static int SEE_AD_IMAGE = 2082;
    public final static int GET_AD_TONGJI = 2083;
    public final static int GET_AD_RANK = 2084;
    public final static int GET_SEL_SINGER = 2085;
    public final static int GET_MUSICAN_RANK = 2086;
    public static final int GET_BANZOU_RANK = 2087;
    public static final int GET_WUQU_RANK = 2088;
    public static final int GET_CAN_DOWN = 2089;
    public static final int PAY_DOWN = 2090;
    /**
     * ADD_LUCK and GET_LUCK are declared in the opposite order to their values (2092 before 2091).
     * Only the values matter, so swapping the lines changes nothing.
     */
    public static final int ADD_LUCK = 2092;
    public static final int GET_LUCK = 2091;
    public static final int YINZHI = 2093;
    public static final int DEL_CIRCLE = 2094;
    public static final int DEL_COMMENT = 2095;
    public static final int MY_LEVEVL = 2096;
    public static final int DOWN_URL = 2097;
    public static final int GET_LUCK_RECORD = 2098;
    public static final int IS_RENZHENG = 2099;
    public static final int GET_START = 2100;
    public static final int GET_MOIBLE = 2101;
    public static final int SCAN = 2102;
    public static final int SCAN_LOGIN = 2103;
    public static final int CIRCLE_BANNER = 2104;
    public static final int NEW_SONG_BANNER = 2105;
    public static final int FAN_CHANG_BANNER = 2106;
    public static final int CHINESE_BANNER = 2107;
    public static final int NEW_SONG_RANK = 2108;
    public static final int NEW_SONG_VIDEO = 2109;
    public static final int NEW_SONG_MUSIC = 2110;
    public static final int NEW_SONG_BANZOU = 2111;
    public static final int CHINESE_RANK = 2112;
    public static final int CHINESE_VIDEO = 2113;
    public static final int CHINESE_MUSIC = 2114;
    public static final int CHINESE_MIN = 2115;
    public static final int FAN_CHANG_RANK = 2116;
    public static final int VOTE = 2117;
    public static final int VIDEO = 2118;
    public static final int LOGIN_ONE = 2119;
    public static final int HOT_MUSIC = 2120;
    public static final int GET_INFO = 2121;
    public static final int CARD_LIST = 2122;
    public static final int CARD_TYPE = 2123;
    public static final int ADD_CARD = 2124;
    public static final int DEL_CARD = 2125;
    public static final int EDIT_CARD = 2126;
    public static final int GET_JOIN_PLAYLIST = 2127;
    public static final int EDITPHONE = 2128;
    public static final int CODE_PHOTO = 2129;
    public static final int ADD_MUSIC_PLAY = 2130;
    public static final int GET_DANCE = 2131;
    public static final int GET_SEENEW = 2132;

    /**
     * 7020 continues the 7010–7019 block declared near the end of the class, not the 2000 band
     * around it.
     */
    public final static int LOOK_COMMENT_CODE = 7020;

    /**
     * The 4000 band, from 4000 to 4020, has two shared values: 4016 is both UPLOAD_FILE_SUCCESS1
     * and TO_DEL, and 4019 is both VIDEOSEL and UPLOAD_FILE_SUCCESS_MORE. The compiler rejects
     * duplicate case values, so one switch cannot list both names of a pair as separate labels.
     * Code that receives 4016 or 4019 cannot tell from the number alone which name was meant.
     */
    public final static int NO_NET_FAIL = 4000;
    public final static int FAIL = 4001;
    public final static int SUCCESS = 4002;
    public final static int PAYSUCCESS = 4003;
    public final static int GET_USER_INFO = 4004;
    public final static int NO_LOGIN = 4005;
    public final static int UPLOAD_FILE_SUCCESS = 4006;
    public final static int UPLOAD_FILE_FAIL = 4007;
    public final static int WECHATPAY = 4008;
    public static final int WEIXN_PAY_BACK = 4009;
    public static final int PERMISSIONS_REQUEST_CODE_ZFB = 4010;
    public static final int OPEN_PERMISISSION = 4011;
    public static final int DOWNLOAD_FILE_START = 4012;
    public static final int DOWNLOAD_FILE_PROGRESS = 4013;
    public static final int DOWNLOAD_FILE_SUCCESS = 4014;
    public static final int DOWNLOAD_FILE_FAIL = 4015;
    public static final int UPLOAD_FILE_SUCCESS1 = 4016;
    public static final int TO_DEL = 4016;
    public static final int TO_ADD = 4017;
    public static final int FX_RESULT = 4018;
    public static final int VIDEOSEL = 4019;
    public static final int UPLOAD_FILE_SUCCESS_MORE = 4019;
    public static final int VIDEOERROR = 4020;

    /**
     * SDK_PAY_FLAG (10012) and ALIPAYSIGN (20047) lie well above every other band, so no other
     * constant in the class shares their values.
     */
    public static final int SDK_PAY_FLAG = 10012;
    public static final int ALIPAYSIGN = 20047;
    /**
     * Within this group the 1000 band starts at 1003. 1001 and 1002 belong to GOODSTANDALL and
     * GOODSTANDTIPS further down, so the band as a whole begins at 1001.
     */
    public final static int SENDSMS = 1003;
    public final static int REGISTER = 1004;
    public final static int LOGIN = 1005;
    public final static int QUICKLOGIN = 1006;
    public final static int THIRDLOGIN = 1007;
    public final static int LOGINOTHER = 1008;
    public final static int FINDPWD = 1009;
    public final static int USERINFO = 1010;
    public final static int USERALTER = 1011;
    public final static int BINDPHONE = 1012;
    public final static int ALTERPHONE = 1013;
    public final static int ALTERPASSWORD = 1014;
    public final static int OPERTHIRD = 1015;
    public final static int PUSHALTER = 1016;
    public final static int FORUMTYPE = 1017;
    public final static int FORUMPUSH = 1018;
    public final static int FORUMLIST = 1019;
    public final static int OPENCITY = 1020;
    /**
     * The value 1021 is also given to CARD_SHOP_LOOK near the end of the class, so OPERSUPPORT and
     * CARD_SHOP_LOOK cannot be told apart by value.
     */
    public final static int OPERSUPPORT = 1021;
    public final static int OPERDELSUPPORT = 1022;
    public final static int FORUMDETAILS = 1023;
    public final static int CANCELFOCUS = 1024;
    public final static int PUSHCOMMENT = 1025;
    public final static int COMMENTLOOK = 1026;
    public final static int FORUMDEL = 1027;
    public final static int GOODLIST = 1028;
    public final static int GOODLOOK = 1029;
    public final static int GOODONE = 1030;
    public final static int GOODTWO = 1031;
    public final static int MYFOCUSLIST = 1032;
    public final static int LOGINOUT = 1033;
    public final static int SUPPORLIST = 1034;
    public final static int ADDRESSLIST = 1035;
    public final static int ADDRESSUPDATA = 1036;
    public final static int ADDRESSDEL = 1037;
    public final static int CITYLIST = 1038;
    public final static int OPERSUPPORTITEM = 1039;
    public final static int OPERDELSUPPORTITEM = 1040;
    public final static int GOODSTAND = 1041;
    public final static int GOODSTANDDETAIL = 1042;
    public final static int PRESUBMIT = 1043;
    public final static int PAYSUBMIT = 1044;
    /**
     * From here several values are repeated: 1045 (ORDER_LIST_RETURN, ORDERLOOK), 1052
     * (ORDERRETURNOPERATE, LOCATION) and 1053 (VERSION_INFO, ALTERCART). After that, 1064 through
     * 1067, 1069, 1070, 1076 and 1077 each carry two names. Any dispatch on these ints that must
     * handle the two names of a pair differently needs some value besides the number to decide.
     */
    public final static int ORDER_LIST_RETURN = 1045;
    public final static int ORDERLOOK = 1045;
    public final static int ORDERCANCEL = 1046;
    public final static int ORDERRECEIPT = 1047;
    public final static int RETURNREASON = 1048;
    public final static int ORDERRETURN = 1049;
    public final static int ORDERCOMMENT = 1050;
    public final static int ORDERRETURNDETAIL = 1051;
    public final static int ORDERRETURNOPERATE = 1052;
    public final static int LOCATION = 1052;
    public final static int VERSION_INFO = 1053;
    /**
     * ALTERCART, MODIFYCART and CARTLIST are not in value order: 1053, 1055, then 1054.
     */
    public final static int ALTERCART = 1053;
    public final static int MODIFYCART = 1055;
    public final static int CARTLIST = 1054;
    public final static int DELCART = 1056;
    public final static int SEARCHDATA = 1057;
    public final static int HOTWORD = 1058;
    public final static int STAFFLIST = 1059;
    public final static int ORDERCOUNT = 1060;
    public final static int ORDERSHOPOPER = 1061;
    public final static int ORDERSHOPREFUSE = 1062;
    public final static int ORDERSHOPSUCCESS = 1063;
    public final static int ORDERSHOPEDIT = 1064;
    public final static int MESSAGE_LIST = 1064;
    public final static int ORDERSHOPREPLY = 1065;
    public final static int MESSAGE_LOOK = 1065;
    public final static int MESSAGE_DEL = 1066;
    public final static int APPLYREAL = 1066;
    public final static int REWORDLIST = 1069;
    public final static int GOODSHARE = 1069;
    public final static int CONTRIBUTIONLIST = 1070;
    public final static int UPDATEINVITE = 1070;
    /**
     * USERINFO_ITEM and PAYSUCCESS_BENEFIT share 1067. PAYSUCCESS_RED_CARD (1068) is declared
     * after the 1069 and 1070 pairs; declaration order has no effect on the values.
     */
    public final static int USERINFO_ITEM = 1067;
    public final static int PAYSUCCESS_BENEFIT = 1067;
    public final static int PAYSUCCESS_RED_CARD = 1068;
    public final static int MESSAGE_UNREAD = 1071;
    public final static int REFRESH_MESSAGE = 1072;
    /**
     * REFRESH_MESSAGE_EASE takes 1088, well above 1081, the highest of the other 1000-band values.
     */
    public final static int REFRESH_MESSAGE_EASE = 1088;

    public final static int GET_ZXING_LIST = 1073;
    /**
     * GET_ZXING uses 6048, a 6000-band value that COUPON_GET below also holds, instead of a number
     * next to its 1073–1075 neighbours.
     */
    public final static int GET_ZXING = 6048;
    public final static int REQUEST_CODE_SCAN_LIST = 1074;
    public final static int GOODIMAGE = 1075;
    public final static int GOODPAYADDRESS = 1076;
    public final static int REFRESH_SUNSIDE_LIST = 1076;
    public final static int REFRESH_ACCOUNT = 1077;
    public final static int REFRESH_BEFNIFIT = 1077;
    public final static int PHONE_STATUS = 1078;
    public final static int UPDATE_INFO = 1079;
    public final static int RECOMMED_LIST = 1080;
    public final static int RECOMMED_FOCUS = 1081;
    /**
     * By value, COMMON_LIST_RESULT (6002) belongs with the 6000 block that ends the class, between
     * LIST_DATA_FRAGMET (6001) and SHOP_GOOD_TOTAL_SALE (6003).
     */
    public final static int COMMON_LIST_RESULT = 6002;


    /**
     * 1001 and 1002 sit just below SENDSMS (1003) and complete the start of the 1000 band.
     */
    public final static int GOODSTANDALL = 1001;
    public final static int GOODSTANDTIPS = 1002;
    /**
     * GET_INFO_TYPE and JOIN_PLAYLIST (2046, 2047), together with the next group, fill the
     * 2034–2047 range that the upper part of the file skips.
     */
    public final static int GET_INFO_TYPE = 2046;
    public final static int JOIN_PLAYLIST = 2047;


    /**
     * This group is declared in mixed order: 2038 down to 2034, then 2040, 2039, and 2041–2045.
     * Each value still appears only once in the class.
     */
    public final static int GET_LIBRARY = 2038;
    public final static int GET_MUSICIAN = 2037;
    public final static int GET_SHEET = 2036;
    public final static int GET_SHEET_TYPE = 2035;
    public final static int GET_ACCOMPANY = 2034;
    public final static int GET_NEWS = 2040;
    public final static int GET_RANK = 2039;
    public final static int SET_READ = 2041;
    public final static int GET_TASK = 2042;
    public final static int SIGN = 2043;
    public final static int GET_MINE = 2044;
    public final static int GET_COLLECT_SHEET = 2045;


    /**
     * The 6000 block is listed mostly from high to low. 6048 here is also GET_ZXING, and 6050 is
     * held by both CARD_SHOP_SCAN and SHOP_RED_PACKAGE_JOIN_LIST_ONE. No name in the class holds
     * 6029 or 6041.
     */
    public final static int COUPON_GET = 6048;
    public final static int SHOP_RED_PACKAGE_JOIN_LIST_CLICK_THREE = 6040;
    public final static int REDPACKET_CLICK_LIST = 6039;
    public final static int REDPACKET_SHARE_DETAIL = 6038;
    public final static int REDPACKET_JOIN = 6037;
    public final static int REDPACKET_CARD_LIST = 6036;
    public final static int REDPACKET_LOOK = 6035;
    public final static int BENEFIT_INVITE_USER_LIST = 6034;
    public final static int BENEFIT_INVITE_USER = 6033;
    public final static int BENEFIT_GET = 6032;
    public final static int BENEFIT_SET_HINT = 6031;
    public final static int ARTICLE_COMMENT = 6030;
    /**
     * ARTICLE_COMMENT_CODE is the only constant in the 5000 range.
     */
    public final static int ARTICLE_COMMENT_CODE = 5010;
    public final static int BENEFIT_LOOK = 6028;
    public final static int BENEFIT_MAIN_LUNBO = 6027;
    public final static int BENEFIT_MAIN = 6026;
    public final static int BENEFIT_LIST_MY = 6025;
    public final static int BENEFIT_LIST_ONE = 6024;
    public final static int BENEFIT_LIST_TWO = 6023;
    public final static int RED_PACKAGE_LIST_ONE = 6022;
    public final static int RED_PACKAGE_LIST_TWO = 6021;
    public final static int SHOP_RED_PACKAGE_LIST_TWO = 6020;
    public final static int SHOP_RED_PACKAGE_LIST_ONE = 6019;
    public final static int SHOP_RED_PACKAGE_JOIN_LIST_CLICK = 6018;
    public final static int SHOP_RED_PACKAGE_JOIN_LIST = 6017;
    public final static int SHOP_COMMENT_ME_REPLAY = 6016;
    public final static int SHOP_COMMENT_NEW = 6015;
    public final static int SHOP_COMMENT_ALL = 6014;
    public final static int SHOP_STAFF_LIST = 6013;
    public final static int SHOP_ORDER_RETURN = 6012;
    public final static int LIST_DATA = 6011;
    public final static int SHOP_ORDER_SEND = 6010;
    public final static int SHOP_ORDER_RECEIVE = 6009;
    public final static int SHOP_ORDER_TO_SHOP = 6008;
    public final static int SHOP_ORDER_END = 6007;
    public final static int REFRESH_SHOP_GOOD = 6006;
    public final static int SHOP_GOOD_TOTAL_STORE_NONE = 6005;
    public final static int SHOP_GOOD_TOTAL_DOWN = 6004;
    public final static int SHOP_GOOD_TOTAL_SALE = 6003;
    public final static int LIST_DATA_FRAGMET = 6001;

    /**
     * The 7000 block runs 7010–7019 here and continues with LOOK_COMMENT_CODE (7020) near the top
     * of the class. No other name uses these values.
     */
    public final static int SUB_CLASS_CODE = 7010;
    public final static int SUB_ORDER_LIST_CODE = 7011;
    public final static int SUB_QUESTION_LIST_CODE = 7012;
    public final static int SUB_SHOP_LIST_CODE = 7013;
    public final static int ORDER_MODIFY_STATUS_CODE = 7014;
    public final static int ORDER_DETAIL_CODE = 7015;
    public final static int SUB_SHOP_CODE = 7016;
    public final static int SHOP_LIST_ORDER_CODE = 7017;
    public final static int SUBMIT_ORDER_CODE = 7018;
    public final static int COMMENT_UPDATE_CODE = 7019;
    public final static int REQUEST_CODE_SCAN = 6049;
    public final static int CARD_SHOP_SCAN = 6050;

    public final static int ORDER_LIST = 6051;
    /**
     * The entries from here to ORDER_LIST_FOUR fill 6042–6057 in scattered order. By value,
     * ORDER_LIST_FIVE (6052) comes before ORDER_LIST_FOUR (6053), and ORDER_LIST_ONE (6056) is the
     * highest of the ORDER_LIST values.
     */
    public final static int COUPON_USER_LIST_THREE = 6042;
    public final static int COUPON_USER_LIST_TWO = 6043;
    public final static int SHOP_COUPON_LIST_STATICE_TWO = 6046;
    public final static int COUPON_USER_LIST_ONE = 6044;

    public final static int REFRESH_ONE = 6057;

    public final static int ORDER_LIST_ONE = 6056;
    public final static int SHOP_COUPON_LIST_STATICE_ONE = 6047;
    public final static int CARD_SHOP_LIST = 6045;
    public final static int ORDER_LIST_THREE = 6054;

    public final static int ORDER_LIST_TWO = 6055;
    public final static int ORDER_LIST_FIVE = 6052;
    public final static int ORDER_LIST_FOUR = 6053;

    /**
     * The 8000 block covers 8001–8024 in scattered order, starting with this 8022 and ending with
     * GET_SUBSIDY_LIST (8001) and the names after it.
     */
    public final static int GET_GOODSCOMMENTS_LIST = 8022;

    /**
     * CARD_SHOP_LOOK reuses 1021 from OPERSUPPORT in the 1000 band instead of an 8000 value. Any
     * comparison that matches one of them also matches the other.
     */
    public final static int CARD_SHOP_LOOK = 1021;
    public final static int WITHDRAW = 8020;
    /**
     * 6050 is also CARD_SHOP_SCAN, declared above.
     */
    public final static int SHOP_RED_PACKAGE_JOIN_LIST_ONE = 6050;
    public final static int GET_SHOPDETAIL = 8011;
    public final static int GET_STAFFLIST = 8009;
    public final static int CHECEK_OPERATE = 8008;
    public final static int GET_CHECKLIST = 8007;
    public final static int GET_SHOP_STATISTICS = 8006;
    public final static int GET_SUBSIDY_SUBMIT = 8005;
    public final static int GET_SUBSIDY_NUM = 8004;
    public static final int GET_SUBSIDY_DETAIL = 8003;
    public final static int CHANGE_SUBSIDY_STATUS = 8002;
    public final static int GET_SHOP_TOTAL = 8014;
    public final static int CHANGE_SHOP_GOODS_NUM = 8016;

    public final static int UP_DOWN_SHOP_GOODS = 8015;

    public final static int SEL_ADDRESS = 8013;

    public final static int MONEY_DETAIL = 8017;

    public final static int CHOOSE = 8021;
    /**
     * GET_SHOP_STATUS and GET_APP_PARAM are both 8024, the highest value in the 8000 block.
     */
    public final static int GET_SHOP_STATUS = 8024;
    public final static int GET_APP_PARAM = 8024;
    public final static int GET_SUBSIDY_LIST = 8001;
    public final static int GET_SUBSIDY_COMMENT = 8023;

    /**
     * These four take 8019, 8018, 8012 and 8010, values the rest of the 8000 block leaves open.
     * With them, every number from 8001 to 8024 has at least one name.
     */
    public final static int ZFB_BIND = 8019;
    public final static int THIRD_BIND = 8018;
    public final static int APPLY_FOR_SHOP = 8012;
    public final static int ADD_STAFF = 8010;


}
