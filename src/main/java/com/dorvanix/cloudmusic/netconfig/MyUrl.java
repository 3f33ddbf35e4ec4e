/*
 * Collects the endpoint addresses of the music service. Each one is BASE_URL followed by an action
 * name, so changing BASE_URL moves every endpoint here at once. The trailing Chinese comments give
 * each endpoint's purpose.
 */
package com.dorvanix.cloudmusic.netconfig;

public class MyUrl {
    /**
     * Ends with a slash, so every constant appends its action without adding one. Most actions are
     * single words, but some end in .html and two contain a song/ sub-path.
     */
    public static final String BASE_URL = "http://music.example/index.php/Info/";

    public static final String PREFIX_WEB = BASE_URL + "getHtml";

    /**
     * Account actions: login, registration and resetting a forgotten password.
     */
    public final static String LOGIN_URL = BASE_URL + "login";//登录
    public final static String REGIST_URL = BASE_URL + "register";//注册
    public final static String FIND_PASSWORD_URL = BASE_URL + "wj_password";//忘记密码

    /**
     * Sends a verification code. The next three fetch the album list, the user's purchase status
     * and the ranking list.
     */
    public final static String SEND_CONFIRM_CODE_URL = BASE_URL + "send_code";//发送验证码
    public final static String MUSIC_FOLDER_URL = BASE_URL + "getZhuanjiList";//获取专辑列表
    public final static String IS_VIP = BASE_URL + "isUser";//用户购买状态
    public final static String RANK_LIST_URL = BASE_URL + "phbList";//获取排行榜
    public final static String MY_GE_DAN_URL = BASE_URL + "getMyGedan";//我的歌单
    public final static String MY_ZHUAN_JI = BASE_URL + "myZhuanji";//我的专辑
    public final static String LIKED_GE_DAN_URL = BASE_URL + "userLikeGedan";//收藏歌单
    /**
     * Resolves to the same address as GET_SONG_ONE below.
     */
    public final static String MUSIC_INFO_URL = BASE_URL + "getSongOne";//音乐详情
    public final static String GET_MUSIC_URL = BASE_URL + "getMusicList";//获取音乐列表
    /**
     * Profile edits: personal details and the avatar image each have their own action.
     */
    public final static String MODIFY_USER_INFO_URL = BASE_URL + "up_personInfo";//修改个人信息
    public final static String UP_HEAD_IAMGE_URL = BASE_URL + "up_headImg";//修改头像
    /**
     * Earnings withdrawal and its history use separate actions.
     */
    public final static String WITHDRAW_URL = BASE_URL + "withdraw";//收益提现
    public final static String WITHDRAW_LIST_URL = BASE_URL + "withd_list";//提现明细
    public final static String COUPONS = BASE_URL + "myYouhuiquan";//优惠券
    public final static String SINGER_TYPE_URL = BASE_URL + "getSingerType";//歌手分类
    public final static String GET_SINGER_BY_TYPE = BASE_URL + "getSingerList";//歌手类型下面的歌星
    public final static String SINGER_DETAIL = BASE_URL + "getSingerInfoById";//歌星详情
    /**
     * Uses the same gzsinger action as CONSER_SINGER. Per the comments, this one follows a singer
     * and the other follows or unfollows.
     */
    public final static String CONCERN_SINGER = BASE_URL + "gzsinger";//关注歌手
    /**
     * Resolves to the same address as MUSIC_BY_SINGER_ID, so both names reach one endpoint.
     */
    public final static String GET_SONG_BY_SINGER_URL = BASE_URL + "getSingerSong";//获取歌手下的音乐（全部歌曲）
    public final static String MUSIC_FOLDER_PLATE_URL = BASE_URL + "getZhuanjiType";//专辑分类列表
    public final static String SEARCH_URL = BASE_URL + "search";//搜索
    public final static String HOT_SEARCH = BASE_URL + "getSearchLog";//热门搜索
    /**
     * Feedback flow: the list of feedback types, submitting feedback, the user's own feedback, and
     * one item by id.
     */
    public final static String GET_HOT_FAN_KUI = BASE_URL + "fankuiTypeList";//反馈类型
    public final static String FAN_KUI_URL = BASE_URL + "fankui";//反馈
    public final static String MY_FAN_KUI = BASE_URL + "myQuestion";//我的反馈
    public final static String GET_FAN_KUI_BY_ID = BASE_URL + "detilQuestion";//反馈详情
    public final static String RANG_RULES = BASE_URL + "phbxq";//排行规则
    public final static String GET_SONG_URL = BASE_URL + "getSongById";//音乐id获取音乐详情
    public final static String LIKE_SONG_URL = BASE_URL + "likeSong";//收藏音乐
    public final static String GET_LEKED_SONG = BASE_URL + "getLikeSong";//获取我收藏的音乐
    /**
     * The playlist square and playlist categories have their own actions, separate from fetching
     * the songs in one playlist.
     */
    public final static String GE_DAN_PLATE = BASE_URL + "getGedanList";//歌单广场
    public final static String GE_DAN_TYPE = BASE_URL + "getGedanType";//歌单分类
    public final static String GET_MUSI_BY_FOLDER_ID = BASE_URL + "getGedanSong";//获取歌单下的音乐列表
    public final static String MUSIC_BY_SINGER_ID = BASE_URL + "getSingerSong";//根据歌手id获取音乐列表
    /**
     * Shares the userDyn action with TO_MUSIC_CIRCLE, so both constants give the same address.
     */
    public final static String POST_CONTNET_OR_COMMENT = BASE_URL + "userDyn";//发布修改动态
    public final static String TO_MUSIC_CIRCLE = BASE_URL + "userDyn";//跳转到音乐圈还是个人圈
    public final static String DELETE_GE_DAN = BASE_URL + "delMyGedan";//删除个人歌单
    public final static String ABOUT_US_URL = BASE_URL + "about";//关于我们
    public final static String MUSIC_HOME_RUL = BASE_URL + "yinyueguan";//音乐馆
    public final static String MUSIC_HOME_BANNER_RUL = BASE_URL + "banner";//音乐馆banner
    public final static String ADD_ZAN = BASE_URL + "addZan";//点赞
    public final static String MUSCI_FRIEND_URL = BASE_URL + "friendsCir";//友人圈
    /**
     * These three point at .html pages under the same base: the user license agreement, the
     * privacy terms and the version notes.
     */
    public final static String YHXKXY = BASE_URL + "yhxkxy.html";//用户许可协议
    public final static String YSXY = BASE_URL + "yszc.html";//隐私条款
    public final static String VERSION_DETAIL = BASE_URL + "bbjs.html";//版本介绍
    public final static String VIP_PRICE = BASE_URL + "usermonth";//vip價格
    /**
     * Same address as CHANGE_LIKE_GE_DAN_URL. One comment says it checks whether a playlist is
     * saved; the other says it adds or removes a saved playlist.
     */
    public final static String LIKED_OR_NOT_GE_DAN = BASE_URL + "changeUserLikeGedan";//判断歌单是否收藏
    public final static String ADD_SONG_GE_DAN = BASE_URL + "songIntoGedan";//把歌插入到个人歌单
    public final static String CREATE_GE_DAN = BASE_URL + "userCreateGedan";//创建个人歌单
    public final static String CHANGE_LIKE_GE_DAN_URL = BASE_URL + "changeUserLikeGedan";//添加或删除收藏歌单
    /**
     * Order creation has one action for each of two payment channels.
     */
    public final static String WX_ORDER_INFO = BASE_URL + "createOrderByTx";//微信创建订单
    public final static String ALI_ORDER_INFO = BASE_URL + "createOrderByAli";//支付宝创建订单
    public final static String TEST_UP_MULTIFILE = BASE_URL + "upImgTest";
    public final static String CONSER_SINGER = BASE_URL + "gzsinger";//关注或取消
    public final static String MUSIC_TONE = BASE_URL + "difMusic";//调音
    /**
     * likeSinger is a separate action from gzsinger, although both comments describe following or
     * unfollowing a singer.
     */
    public final static String LIKE_SONGER = BASE_URL + "likeSinger";//关注或取消歌手
    /**
     * Signing in daily and reading the sign-in count use separate actions.
     */
    public final static String SIGN_URL = BASE_URL + "qiandao";//签到
    public final static String SIGN_INFO_URL = BASE_URL + "showQiandao";//签到条数
    public final static String DIAN_BO = BASE_URL + "zhaunjiShop";//店铺
    public final static String MESSAGE_LOG = BASE_URL + "getYoumengLog";//消息列表
    /**
     * These two add a song/ path segment after the base, unlike the single-word actions around
     * them.
     */
    public final static String DIAN_BO_HOT_URL = BASE_URL + "song/hotSong";//热歌
    public final static String DIAN_BO_NEW_URL = BASE_URL + "song/newSong";//最新音乐
    public final static String CONCERN_SONG = BASE_URL + "gzsong";//关注歌曲
    public static final String GET_SONG_ONE = BASE_URL + "getSongOne";//获取單曲詳情
    /**
     * Fetches all comments on posts; the next three cover the album bestseller chart, raising a
     * share count, and an album's songs by id.
     */
    public static final String SEARCH_COMMENT_URL = BASE_URL + "dynList1";//獲取所有動態評論
    public static final String ZhuangJI_ChangXiaoBang = BASE_URL + "zhuanjiPaihang";//专辑畅销榜
    public static final String ADD_FENGXIANG = BASE_URL + "addFenxiang";//增加分享量
    public static final String GET_ZHUANJI_BYID = BASE_URL + "getZhuanjiById";//根据专辑id获取音乐列表


}
