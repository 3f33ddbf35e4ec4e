/*
 * Endpoint addresses, each made by appending a path to BASE_URL. Every field is a static final
 * String built only from constants, so the compiler folds each into a constant and inlines it into
 * callers; changing BASE_URL therefore needs those callers recompiled too. Several names resolve
 * to the same path and so reach the same endpoint.
 */
package com.veldelor.cloudmusic.netconfig;

public class MyUrl {
    /**
     * The trailing slash lets each path be appended with no separator; a path that itself contains
     * a slash, such as song/newSong, nests one level deeper. Addresses use plain http.
     */
    public static final String BASE_URL = "http://api.tunebox.example/index.php/Info/";


    public static final String REGIST_URL = BASE_URL + "register";
    public static final String SEND_CONFIRM_CODE_URL = BASE_URL + "send_code";
    public static final String LOGIN_URL = BASE_URL + "login";
    /**
     * Resolves to userDyn, the same path as POST_CONTNET_OR_COMMENT, so changing one leaves the
     * other at the old address.
     */
    public static final String TO_MUSIC_CIRCLE = BASE_URL + "userDyn";
    public static final String LIKE_SONG_URL = BASE_URL + "likeSong";
    public static final String GET_SONG_URL = BASE_URL + "getSongById";
    public static final String POST_CONTNET_OR_COMMENT = BASE_URL + "userDyn";
    public static final String UP_HEAD_IAMGE_URL = BASE_URL + "up_headImg";
    public static final String MODIFY_USER_INFO_URL = BASE_URL + "up_personInfo";
    public static final String VIP_PRICE = BASE_URL + "usermonth";
    public static final String WX_ORDER_INFO = BASE_URL + "createOrderByTx";
    public static final String ALI_ORDER_INFO = BASE_URL + "createOrderByAli";
    public static final String WITHDRAW_URL = BASE_URL + "withdraw";
    public static final String WITHDRAW_LIST_URL = BASE_URL + "withd_list";
    /**
     * These three name .html resources rather than bare actions, for example BASE_URL followed by
     * bbjs.html.
     */
    public static final String VERSION_DETAIL = BASE_URL + "bbjs.html";
    public static final String YHXKXY = BASE_URL + "yhxkxy.html";
    public static final String YSXY = BASE_URL + "yszc.html";
    /**
     * Same path as MUSIC_FOLDER_RANK_URL further down; a change meant for both must be made in
     * both.
     */
    public static final String ZhuangJI_ChangXiaoBang = BASE_URL + "zhuanjiPaihang";
    public static final String GET_MUSI_BY_FOLDER_ID = BASE_URL +"getGedanSong";
    /**
     * Same path as CHANGE_LIKE_GE_DAN_URL further down; a change meant for both must be made in
     * both.
     */
    public static final String LIKED_OR_NOT_GE_DAN = BASE_URL +"changeUserLikeGedan";
    public static final String FAN_KUI_URL = BASE_URL +"fankui";
    public static final String FIND_PASSWORD_URL = BASE_URL +"wj_password";
    public static final String GET_HOT_FAN_KUI = BASE_URL +"fankuiTypeList";
    public static final String MY_FAN_KUI = BASE_URL +"myQuestion";
    public static final String GET_FAN_KUI_BY_ID = BASE_URL +"detilQuestion";
    public static final String ABOUT_US_URL = BASE_URL +"about";
    public static final String CHANGE_LIKE_GE_DAN_URL = BASE_URL +"changeUserLikeGedan";
    public static final String DELETE_GE_DAN = BASE_URL +"delMyGedan";
    public static final String CREATE_GE_DAN = BASE_URL +"userCreateGedan";
    public static final String LIKED_GE_DAN_URL = BASE_URL +"userLikeGedan";
    public static final String MY_GE_DAN_URL = BASE_URL +"getMyGedan";
    public static final String ADD_ZAN = BASE_URL +"addZan";
    public static final String GET_MUSIC_URL = BASE_URL + "getMusicList";
    public static final String ADD_SONG_GE_DAN = BASE_URL + "songIntoGedan";
    public static final String SEARCH_COMMENT_URL = BASE_URL + "dynList1";
    public static final String SIGN_URL = BASE_URL + "qiandao";
    public static final String SIGN_INFO_URL = BASE_URL + "showQiandao";
    public static final String PREFIX_WEB = BASE_URL + "getHtml";
    /**
     * Same path as GET_SONG_ONE further down; a change meant for both must be made in both.
     */
    public static final String MUSIC_INFO_URL = BASE_URL + "getSongOne";
    public static final String GE_DAN_TYPE = BASE_URL + "getGedanType";
    public static final String LIKE_SONGER = BASE_URL + "likeSinger";
    public static final String GET_LEKED_SONG = BASE_URL + "getLikeSong";
    public static final String RANG_RULES = BASE_URL + "phbxq";
    public static final String RANK_LIST_URL = BASE_URL + "phbList";
    public static final String COUPONS = BASE_URL + "myYouhuiquan";
    public static final String SEARCH_URL = BASE_URL + "search";
    public static final String GET_SONG_ONE = BASE_URL + "getSongOne";
  public static final String HOT_SEARCH = BASE_URL + "getSearchLog";

  public static final String MESSAGE_LOG = BASE_URL + "getYoumengLog";
    public static final String DIAN_BO = BASE_URL + "zhaunjiShop";
//    音乐馆
    public static final String MUSIC_HOME_RUL = BASE_URL + "yinyueguan";
  public static final String SINGER_TYPE_URL = BASE_URL + "getSingerType";
  public static final String GET_ZHUANJI_BYID = BASE_URL + "getZhuanjiById";
  public static final String GET_SINGER_BY_TYPE = BASE_URL + "getSingerList";
  public static final String MUSIC_FOLDER_URL = BASE_URL + "getZhuanjiList";
  public static final String MUSIC_FOLDER_RANK_URL = BASE_URL + "zhuanjiPaihang";
  public static final String GE_DAN_PLATE = BASE_URL + "getGedanList";

  public static final String SINGER_DETAIL = BASE_URL + "getSingerInfoById";
  /**
   * Same path as CONCERN_SINGER further down; a change meant for both must be made in both.
   */
  public static final String CONSER_SINGER = BASE_URL + "gzsinger";
  /**
   * Same path as GET_SONG_BY_SINGER_URL on the next line; a change meant for both must be made in
   * both.
   */
  public static final String MUSIC_BY_SINGER_ID = BASE_URL + "getSingerSong";
  public static final String GET_SONG_BY_SINGER_URL = BASE_URL + "getSingerSong";


  public static final String MUSIC_FOLDER_PLATE_URL = BASE_URL + "getZhuanjiType";

  public static final String MUSCI_FRIEND_URL = BASE_URL + "friendsCir";
  public static final String MUSIC_TONE = BASE_URL + "difMusic";
  public static final String IS_VIP = BASE_URL + "isUser";
  public static final String ADD_FENGXIANG = BASE_URL + "addFenxiang";
    public static final String CONCERN_SONG = BASE_URL + "gzsong";
    public static final String CONCERN_SINGER = BASE_URL + "gzsinger";
    public static final String MUSIC_HOME_BANNER_RUL = BASE_URL + "banner";
    public static final String MY_ZHUAN_JI = BASE_URL + "myZhuanji";
    public static final String TEST_UP_MULTIFILE = BASE_URL + "upImgTest";

  /**
   * These two add a song/ segment under BASE_URL, giving song/newSong here and song/hotSong on the
   * next line.
   */
  public static final String DIAN_BO_NEW_URL = BASE_URL + "song/newSong";
  public static final String DIAN_BO_HOT_URL = BASE_URL + "song/hotSong";

}
