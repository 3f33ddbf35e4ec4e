/*
 * Holds the app's server endpoint addresses as string constants, each built by joining HOST, PORT,
 * SERVICENAME and a fixed path literal. Every piece is a final String set from literals, so each
 * address is a compile-time constant whose value Java copies into any class that reads it; a
 * change to HOST, PORT or SERVICENAME reaches only classes rebuilt after the change. With PORT and
 * SERVICENAME empty, each address is HOST followed by its path exactly as written, slashes
 * included. The class keeps no mutable state and declares no methods.
 */
package com.veldelor.cloudmusic.utils;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance carries nothing,
 * because every member is static.
 */
public class Urls {
    /*服务器*/
    public static final String HOST = "http://api.example";

    /*端口*/
    public static final String PORT = "";//端口号
    /*业务接口路径*/
    public static final String SERVICENAME = "";//接口路径
    /*接口地址*/
    public static final String APP_PARAM = HOST + PORT + SERVICENAME + "//api/home/treaty";//获取合约

    public static final String QUICKLOGIN = HOST + PORT + SERVICENAME + "//app/appuser/quickLogin/json";//app快速登录
    public static final String SENDSMS = HOST + PORT + SERVICENAME + "/api/login/codeSend";//发送短信
    public static final String ALTERPHONE = HOST + PORT + SERVICENAME + "//app/userInfo/changephone/json";///app/手机号码修改
    /**
     * THIRDLOGIN_QQ, THIRDLOGIN_WX and THIRDLOGIN_SINGLE all hold the identical string ending in
     * /api/login/threeLogin, so the address alone cannot tell the three apart.
     */
    public static final String THIRDLOGIN_QQ = HOST + PORT + SERVICENAME + "//api/login/threeLogin";//第三方QQ登录
    public static final String THIRDLOGIN_WX = HOST + PORT + SERVICENAME + "//api/login/threeLogin";//第三方微信登录
    public static final String THIRDLOGIN_SINGLE = HOST + PORT + SERVICENAME + "//api/login/threeLogin";//第三方微博登录
    public static final String LOGIN = HOST + PORT + SERVICENAME + "/api/login/login";//帐号登录
    /**
     * LOGIN_SMS and LOGIN differ only in their last segment, loginCode versus login, under the
     * same /api/login prefix.
     */
    public static final String LOGIN_SMS = HOST + PORT + SERVICENAME + "/api/login/loginCode";//验证码登录
    public static final String LOGIN_ONE = HOST + PORT + SERVICENAME + "//api/login/oneLogin";//一键登录
    public static final String REGISTER = HOST + PORT + SERVICENAME + "/api/login/register";//注册
    /**
     * Paths of the form //app/.../json, like this one, sit under a different root segment from the
     * /api/... paths, so they name separate server routes even where the Chinese labels look
     * alike.
     */
    public static final String OPERTHIRD = HOST + PORT + SERVICENAME + "//app/appuser/bindThirdAccount/json";//第三方账号绑定
    public static final String BINDPHONE = HOST + PORT + SERVICENAME + "//api/login/bindMobile";//手机号码绑定
    public static final String ALTERPASSWORD = HOST + PORT + SERVICENAME + "//app/appuser/updatePassWord/json";//个人中心修改密码
    /**
     * FINDPWD and FIND_PASS are different addresses: this one lies under //app/appuser and ends in
     * /json, while FIND_PASS lies under /api/login. Picking one or the other selects a different
     * route.
     */
    public static final String FINDPWD = HOST + PORT + SERVICENAME + "//app/appuser/findPwd/json";//密码找回实现
    public static final String FIND_PASS = HOST + PORT + SERVICENAME + "/api/login/findPwd";//密码找回实现新
    public static final String USERINFO = HOST + PORT + SERVICENAME + "//app/userInfo/look/json";//app用户信息查询
    public static final String UPDATE_INFO = HOST + PORT + SERVICENAME + "//app/userInfo/alterInfo/json";//app基本信息修改
    public static final String PHONE_STATUS = HOST + PORT + SERVICENAME + "//app/userInfo/phoneStatus/json";//手机号码状态
    /**
     * PAY_WX_PAY and PAY_ALIPAY are both //app/... addresses ending in /json and share no path
     * segment after that root.
     */
    public static final String PAY_WX_PAY = HOST + PORT + SERVICENAME + "//app/weChatPay/notify/json";//微信支付结果通知
    public static final String PAY_ALIPAY = HOST + PORT + SERVICENAME + "//app/alipay/alipayCallBack/json";//交易完成回调
    public static final String CARD_SHOP_SCAN = HOST + PORT + SERVICENAME + "//app/usercard/useCard/json";//app扫商家主页码实现卡券使用
    public static final String RECOMMED_LIST = HOST + PORT + SERVICENAME + "//app/userInfo/userRecommend/json";//推荐用户列表
    public static final String RECOMMED_FOCUS = HOST + PORT + SERVICENAME + "//app/focus/recommendUserFocus/json";//推荐关注用户
    public static final String GET_MOIBLE = HOST + PORT + SERVICENAME + "//api/home/web";//获取某个跳转手机参数

    /**
     * EDITPHONE and ALTERPHONE are distinct strings, one under //api/home and one under
     * //app/userInfo.
     */
    public static final String EDITPHONE = HOST + PORT + SERVICENAME + "//api/home/bindPhone";//更改手机号码
    public static final String CODE_PHOTO = HOST + PORT + SERVICENAME + "//api/system/captcha";//图形验证码
    public static final String GET_START = HOST + PORT + SERVICENAME + "//api/system/start";//启动接口
    //更新图片
    public static final String SAVE_IMG = HOST + PORT + SERVICENAME + "//fileupload";
    //扫码登录
    public static final String SCAN = HOST + PORT + SERVICENAME + "//api/login/scanQr";//二维码登录
    /**
     * SCAN_LOGIN and SCAN share the //api/login prefix and differ only in their final segment,
     * confirmLogin versus scanQr.
     */
    public static final String SCAN_LOGIN = HOST + PORT + SERVICENAME + "//api/login/confirmLogin";//确认二维码登录
    /**
     * Despite the constant's name, its path ends in /shareList under music_circle.
     */
    public static final String DOWN_URL = HOST + PORT + SERVICENAME + "//api/music_circle/shareList";//分享列表

    /**
     * COMMNENTAPPRES uses a single leading slash, while several other music_circle constants such
     * as DEL_CIRCLE use two, so their full strings differ in that position.
     */
    public static final String COMMNENTAPPRES = HOST + PORT + SERVICENAME + "/api/music_circle/clike";//评论点赞

    ///////////////////////////////动态接口//////////////////////////////////////
    public static final String CIRCLE_BANNER = HOST + PORT + SERVICENAME + "//api/music_circle/banner";//动态轮播图
    public static final String GET_MUSIC_CIRCLE = HOST + PORT + SERVICENAME + "/api/music_circle/newDataAll";//动态详情
    public static final String PUSH_CIRCLE = HOST + PORT + SERVICENAME + "/api/music_circle/published";//发表动态
    /**
     * Unlike the neighbouring music_circle paths, this one starts with two slashes.
     */
    public static final String DEL_CIRCLE = HOST + PORT + SERVICENAME + "//api/music_circle/delDynamic";//删除动态
    public static final String SHARE = HOST + PORT + SERVICENAME + "/api/music_circle/forward";//分享
    /**
     * JUBAO and APPRISE hold the identical string ending in /api/music_circle/likes, so the two
     * constants are interchangeable as addresses.
     */
    public static final String JUBAO = HOST + PORT + SERVICENAME + "/api/music_circle/likes";//举报
    public static final String APPRISE = HOST + PORT + SERVICENAME + "/api/music_circle/likes";//点赞
    public static final String ADD_COMMENT = HOST + PORT + SERVICENAME + "/api/music_circle/commented";//添加评论

    /////////////////////////////////////我的接口//////////////////////////////////
    public static final String GET_MINE = HOST + PORT + SERVICENAME + "/api/home/index";//获取我的页面数据
    /**
     * GET_INFO, INFO_UP, INFO_UP1 and GET_INFO_TYPE all sit under /api/home and differ only in
     * their final segment.
     */
    public static final String GET_INFO = HOST + PORT + SERVICENAME + "/api/home/info";//获取个人资料编辑页面数据
    public static final String INFO_UP = HOST + PORT + SERVICENAME + "/api/home/updateInfo";//更新个人资料编辑数据
    /**
     * INFO_UP1 ends in /updateDesc, whereas INFO_UP ends in /updateInfo; the two are separate
     * addresses.
     */
    public static final String INFO_UP1 = HOST + PORT + SERVICENAME + "/api/home/updateDesc";//更新个人简介
    public static final String GET_INFO_TYPE = HOST + PORT + SERVICENAME + "/api/home/infoCate";//获取资料类别

    public static final String ADD_VIP = HOST + PORT + SERVICENAME + "/api/home/memberCreate";//升级vip
    public static final String RENZHENG = HOST + PORT + SERVICENAME + "/api/home/auth";//实名认证信息填入
    /**
     * IS_RENZHENG sits under /api/musician, while RENZHENG sits under /api/home, so the two names
     * do not share a route prefix.
     */
    public static final String IS_RENZHENG = HOST + PORT + SERVICENAME + "/api/musician/attestation";//是否认证
    public static final String BIND_ZFB = HOST + PORT + SERVICENAME + "/api/home/bind";//绑定支付宝
    public static final String GET_VIP_LIST = HOST + PORT + SERVICENAME + "/api/home/member";//获取vip列表

    public static final String GET_MYFOCUS = HOST + PORT + SERVICENAME + "/api/home/myFollow";//获取我的关注列表
    public static final String ADD_FOCUS = HOST + PORT + SERVICENAME + "/api/home/follow";//添加关注
    public static final String VOTE = HOST + PORT + SERVICENAME + "//api/home/vote";//投票

    /**
     * The five address constants from ADDRESSLIST to ADDRESSUPDATA share the /api/user prefix and
     * differ only in their last segment.
     */
    public static final String ADDRESSLIST = HOST + PORT + SERVICENAME + "/api/user/addressList";//地址列表
    public static final String ADDRESSDEL = HOST + PORT + SERVICENAME + "/api/user/addressDel";//地址删除
    public static final String SETISDEFAULT = HOST + PORT + SERVICENAME + "/api/user/addressDefault";//设定为默认地址
    public static final String ADDRESS = HOST + PORT + SERVICENAME + "/api/user/addressAdd";//添加收货地址
    public static final String ADDRESSUPDATA = HOST + PORT + SERVICENAME + "/api/user/addressEdit";//修改地址

    /**
     * VERSION_INFO and MESSAGE_DEL hold the identical string ending in //api/home/version.
     */
    public static final String VERSION_INFO = HOST + PORT + SERVICENAME + "//api/home/version";//版本更新
    public static final String MESSAGE_DEL = HOST + PORT + SERVICENAME + "//api/home/version";
    public static final String CARD_TYPE = HOST + PORT + SERVICENAME + "//api/home/cardType";//优惠券类型
    public static final String CARD_LIST = HOST + PORT + SERVICENAME + "//api/home/cardLst";//优惠券列表
    public static final String EDIT_CARD = HOST + PORT + SERVICENAME + "//api/home/editCard";//编辑卡卷
    public static final String ADD_CARD = HOST + PORT + SERVICENAME + "//api/home/addCard";//添加卡卷
    public static final String DEL_CARD = HOST + PORT + SERVICENAME + "//api/home/delCard";//删除卡卷
    public static final String FEEDBACK = HOST + PORT + SERVICENAME + "/api/home/feedBack";//添加建议

    public static final String GET_MYLOVE = HOST + PORT + SERVICENAME + "/api/home/likeOp";//获取喜欢列表
    public static final String GET_RECENT = HOST + PORT + SERVICENAME + "/api/home/playData";//最近播放
    public static final String ADD_RECENT = HOST + PORT + SERVICENAME + "/api/home/latelyPlay";//添加最近播放
    public static final String COLLECT_GEDAN = HOST + PORT + SERVICENAME + "/api/song_sheet/collected";//收藏歌单
    /**
     * ADD_LIKE and COLLECT hold the identical string ending in /api/home/likeAdd.
     */
    public static final String ADD_LIKE = HOST + PORT + SERVICENAME + "/api/home/likeAdd";//添加喜欢
    public static final String COLLECT = HOST + PORT + SERVICENAME + "/api/home/likeAdd";//收藏

    public static final String INVITE_URL = HOST + PORT + SERVICENAME + "//api/share/index";//邀请分享
    /**
     * WIRTDRAW and WIRTDRAW1 hold the identical string ending in /api/user/cash.
     */
    public static final String WIRTDRAW = HOST + PORT + SERVICENAME + "/api/user/cash";//提现
    public static final String WIRTDRAW1 = HOST + PORT + SERVICENAME + "/api/user/cash";//提现

/////////////////////////////////////////////发现接口////////////////////////////////////////////////////

    public static final String GET_SEARCH = HOST + PORT + SERVICENAME + "/api/discover/newSearch";//搜索接口new

    public static final String GET_LYRICSEARCH = HOST + PORT + SERVICENAME + "/api/discover/newLyricSearch";//根据歌词搜索歌曲

    public static final String GET_PLAYMUSIC_DETAIL = HOST + PORT + SERVICENAME + "/api/music/musicPlay";//获取播放界面详情
    public static final String GET_GIFT = HOST + PORT + SERVICENAME + "/api/gift/listOp";//获取礼物列表
    public static final String GET_RANKLIST = HOST + PORT + SERVICENAME + "/api/gift/giveList";//获取排行榜列表
    public static final String SEND_GIFT = HOST + PORT + SERVICENAME + "/api/gift/giveOp";//赠送礼物

    /**
     * GET_AD_LIST and ADD_AD hold the identical string ending in /api/advert/launch.
     */
    public static final String GET_AD_LIST = HOST + PORT + SERVICENAME + "/api/advert/launch";//获取广告列表
    public static final String ADD_AD = HOST + PORT + SERVICENAME + "/api/advert/launch";//添加广告
    public static final String GET_AD_MONEY = HOST + PORT + SERVICENAME + "/api/advert/advertPrice";//广告价格
    public static final String GET_AD_RECORD = HOST + PORT + SERVICENAME + "/api/advert/launchRecord";//广告投放记录
    public static final String GET_SEL_SINGER = HOST + PORT + SERVICENAME + "/api/advert/songList";//获取广告歌手列表
    public static final String GET_AD_TONGJI = HOST + PORT + SERVICENAME + "/api/advert/detailed";//获取广告投放统计
    /**
     * The modifier order public final static has the same meaning as public static final, so
     * GET_AD_RANK, GET_AD_IMAGE and SEE_AD_IMAGE are constants like the rest.
     */
    public final static String GET_AD_RANK = HOST + PORT + SERVICENAME + "/api/advert/launchRank";//广告排行
    public final static String GET_AD_IMAGE = HOST + PORT + SERVICENAME + "/api/advert/show";//获取广告图片
    public final static String SEE_AD_IMAGE = HOST + PORT + SERVICENAME + "/api/advert/see";//查看广告

    /**
     * ADD_PLAYNUM uses /api/video/play, while ADD_MUSIC_PLAY further down uses
     * //api/music/addPlayer.
     */
    public static final String ADD_PLAYNUM = HOST + PORT + SERVICENAME + "/api/video/play";//增加视频播放数量
    public static final String HOT_MUSIC = HOST + PORT + SERVICENAME + "//api/chinese_music/hotMusic";//热门音乐
    public static final String NEW_SONG_BANNER = HOST + PORT + SERVICENAME + "//api/discover/newSongBanner";//新歌Banner
    public static final String NEW_SONG_RANK = HOST + PORT + SERVICENAME + "//api/discover/newSong";//新歌排行榜
    /**
     * NEW_SONG_MUSIC ends in /rankMusic even though it is grouped under the NEW_SONG prefix.
     */
    public static final String NEW_SONG_MUSIC = HOST + PORT + SERVICENAME + "//api/discover/rankMusic";//音乐排行榜
    public static final String NEW_SONG_BANZOU = HOST + PORT + SERVICENAME + "//api/discover/rankAccompany";//伴奏排行榜
    public static final String NEW_SONG_VIDEO = HOST + PORT + SERVICENAME + "//api/video/videoRank";//视频排行榜
    public static final String GET_SEENEWVIDEO = HOST + PORT + SERVICENAME + "/api/video/seenewvideo";//更新未查看视频的状态

    public static final String GET_FIND = HOST + PORT + SERVICENAME + "/api/discover/discoverMusic";//发现页面

    public static final String GET_SHEET_TYPE = HOST + PORT + SERVICENAME + "/api/song_sheet/squared";//歌单分类
    public static final String GET_SHEET = HOST + PORT + SERVICENAME + "/api/song_sheet/squaredCate/";//歌单数据

    public static final String GET_NEWS = HOST + PORT + SERVICENAME + "/api/discover/messaged";//获取消息类别
    public static final String DEL_MSG = HOST + PORT + SERVICENAME + "/api/discover/systemMsgDel";//删除系统消息
    public static final String GET_TASK = HOST + PORT + SERVICENAME + "/api/task/indexOp";//获取每日任务列表
    public static final String GET_HISTORY = HOST + PORT + SERVICENAME + "/api/discover/searchOp";//获取历史记录列表

    public static final String SET_READ = HOST + PORT + SERVICENAME + "/api/discover/readOp";//设为已读

    public static final String GET_RANK = HOST + PORT + SERVICENAME + "/api/discover/rankOp";//获取发现歌手排行榜列表

    public static final String GET_LIBRARY = HOST + PORT + SERVICENAME + "/api/discover/musicLibrary";//获取音乐库页面
    /**
     * GET_BANZOU_RANK (/api/discover/accompanyRank) is a different string from NEW_SONG_BANZOU
     * (//api/discover/rankAccompany).
     */
    public static final String GET_BANZOU_RANK = HOST + PORT + SERVICENAME + "/api/discover/accompanyRank";//伴奏排行榜
    public static final String GET_MUSICAN_RANK = HOST + PORT + SERVICENAME + "/api/discover/musicianRank";//音乐人排行榜
    public static final String GET_WUQU_RANK = HOST + PORT + SERVICENAME + "/api/discover/songRank";//歌曲排行榜

    public static final String GET_PARTNER = HOST + PORT + SERVICENAME + "/api/discover/partner";//获取合伙人等级信息
    /**
     * GET_PARTNER_MINGXI sits under /api/income, whereas GET_PARTNER sits under /api/discover.
     */
    public static final String GET_PARTNER_MINGXI = HOST + PORT + SERVICENAME + "/api/income/partner";//合伙人收益明细

    public static final String GET_RECHARGE_LIST = HOST + PORT + SERVICENAME + "/api/recharge/data";//获取充值列表信息
    public static final String GET_RECHARGE_MINGXI = HOST + PORT + SERVICENAME + "/api/income/recharge";//充值明细
    public static final String RECHARGE = HOST + PORT + SERVICENAME + "/api/recharge/recharge";//创建订单

    public static final String GET_TASK_MINGXI = HOST + PORT + SERVICENAME + "/api/income/taskInfo";//任务收益明细
    public static final String SIGN = HOST + PORT + SERVICENAME + "/api/task/signOp";//签到

    public static final String GET_Withdraw_MINGXI = HOST + PORT + SERVICENAME + "/api/user/cashRecord";//提现记录

    /**
     * The six constants GET_SONG through GET_NEWS_SONG share the /api/more prefix.
     */
    public static final String GET_SONG = HOST + PORT + SERVICENAME + "/api/more/songs";//查询列表
    public static final String GET_INSTRUMENT = HOST + PORT + SERVICENAME + "/api/more/instrument";//乐器
    public static final String GET_MUSICIAN = HOST + PORT + SERVICENAME + "/api/more/musician";//音乐人
    public static final String GET_ACCOMPANY = HOST + PORT + SERVICENAME + "/api/more/accompany";//伴奏师
    public static final String GET_DANCE = HOST + PORT + SERVICENAME + "/api/more/dance";//舞蹈老师
    public static final String GET_NEWS_SONG = HOST + PORT + SERVICENAME + "/api/more/newSong";//新歌
    /**
     * VIDEO_TYPE and VIDEO end in the same text, videoOp, but VIDEO has a doubled leading slash,
     * so the two strings are not equal.
     */
    public static final String VIDEO_TYPE = HOST + PORT + SERVICENAME + "/api/video/videoOp";//视频分类
    /**
     * VIDEO_TYPE1 points at /api/song_sheet/cate, not at a video path, and is a separate address
     * from GET_SHEET_TYPE.
     */
    public static final String VIDEO_TYPE1 = HOST + PORT + SERVICENAME + "/api/song_sheet/cate";//歌单分类
    public static final String VIDEO = HOST + PORT + SERVICENAME + "//api/video/videoOp";//视频数据
    public static final String GET_VIDEOALL = HOST + PORT + SERVICENAME + "/api/video/videoAll";//视频数据
    public static final String GET_VIDEOSEARCH = HOST + PORT + SERVICENAME + "/api/discover/newVideoSearch";//视频搜索
    public static final String VIDEO_DETAIL = HOST + PORT + SERVICENAME + "//api/video/videoDetail";//获取视频详细
    /**
     * VIDEO_DETAIL2 differs from VIDEO_DETAIL only by the trailing 2 in its last segment.
     */
    public static final String VIDEO_DETAIL2 = HOST + PORT + SERVICENAME + "//api/video/videoDetail2";//获取视频详细
    public static final String GET_VIDEO = HOST + PORT + SERVICENAME + "/api/video/videoCate";//获取视频类别
    public static final String GET_VIDEORANK = HOST + PORT + SERVICENAME + "/api/video/rankOp";//获取视频排行榜
    public static final String PLAYLIST_DETAIL = HOST + PORT + SERVICENAME + "/api/song_sheet/listOp";//获取歌单详情
    public static final String CHINESE_MIN = HOST + PORT + SERVICENAME + "//api/chinese_music/folkSong";//民歌
    public static final String CHINESE_MUSIC = HOST + PORT + SERVICENAME + "//api/chinese_music/popular";//流行金曲
    public static final String CHINESE_RANK = HOST + PORT + SERVICENAME + "//api/chinese_music/language";//优选语种
    public static final String CHINESE_BANNER = HOST + PORT + SERVICENAME + "//api/chinese_music/getBanner";//中文音乐banner
    public static final String CHINESE_VIDEO = HOST + PORT + SERVICENAME + "//api/chinese_music/video";//中文音乐视频
    public static final String ADD_PLAYLIST = HOST + PORT + SERVICENAME + "/api/song_sheet/create";//创建歌单
    public static final String JOIN_PLAYLIST = HOST + PORT + SERVICENAME + "/api/song_sheet/musicAdd";//添加歌曲到歌单
    public static final String DEL_PLAYLIST = HOST + PORT + SERVICENAME + "/api/song_sheet/del";//删除歌单
    public static final String EDIT_PLAYLIST = HOST + PORT + SERVICENAME + "/api/song_sheet/edit";//编辑歌单
    /**
     * DEL_SONGS ends in /musicDel and DEL_PLAYLIST ends in /del, both under /api/song_sheet.
     */
    public static final String DEL_SONGS = HOST + PORT + SERVICENAME + "/api/song_sheet/musicDel";//删除歌曲

    public static final String ORDER_CANCLE = HOST + PORT + SERVICENAME + "/api/user/cancelOrder";//取消订单
    public static final String ORDER_SURE = HOST + PORT + SERVICENAME + "/api/user/receipt";//确认收货
    public static final String GET_ORDER_DETAIL = HOST + PORT + SERVICENAME + "/api/user/orderDetail";//订单详情
    /**
     * GET_ORDER_NUM ends in /orderList, and GET_ORDER_LIST ends in /orderListDetail.
     */
    public static final String GET_ORDER_NUM = HOST + PORT + SERVICENAME + "/api/user/orderList";//订单计数
    public static final String GET_ORDER_LIST = HOST + PORT + SERVICENAME + "/api/user/orderListDetail";//订单列表

    public static final String YINZHI = HOST + PORT + SERVICENAME + "//api/music/quality";//描述音质
    public static final String PAY_DOWN = HOST + PORT + SERVICENAME + "/api/music/download";//下载
    public static final String GET_CAN_DOWN = HOST + PORT + SERVICENAME + "/api/music/downloadInfo";//下载信息

    public static final String MY_LEVEVL = HOST + PORT + SERVICENAME + "//api/music_circle/musicLevel";//获取用户歌手等级
    public static final String FAN_CHANG_BANNER = HOST + PORT + SERVICENAME + "//api/discover/coverMusicBanner";//翻唱banner
    public static final String FAN_CHANG_RANK = HOST + PORT + SERVICENAME + "//api/discover/coverMusic";//翻唱排行

    /**
     * GET_LUCK_RECORD has two leading slashes, while GET_LUCK and ADD_LUCK have one.
     */
    public static final String GET_LUCK_RECORD = HOST + PORT + SERVICENAME + "//api/discover/luck";//获取幸运星记录
    public static final String GET_LUCK = HOST + PORT + SERVICENAME + "/api/discover/luckView";//幸运星
    public static final String ADD_LUCK = HOST + PORT + SERVICENAME + "/api/discover/luckDraw";//抽奖

    public static final String GET_FANSLIST = HOST + PORT + SERVICENAME + "/api/musician/listOp";//获取用户粉丝的列表
    /**
     * UP_FILE and UP_FILE_MORE share the /api/upload prefix and differ in their last segment,
     * upload versus mutilUpload.
     */
    public static final String UP_FILE = HOST + PORT + SERVICENAME + "/api/upload/upload";//单文件上传
    public static final String UP_FILE_MORE = HOST + PORT + SERVICENAME + "/api/upload/mutilUpload";//多文件上传
    public static final String UP_MUSIC = HOST + PORT + SERVICENAME + "/api/musician/musicUpload";//歌曲上传
    public static final String UP_VIDEO = HOST + PORT + SERVICENAME + "/api/musician/videoUpload";//视频上传

    public static final String ADD_MUSIC_PLAY = HOST + PORT + SERVICENAME + "//api/music/addPlayer";//添加歌曲播放数量

    public static final String GET_GOOD_LIST = HOST + PORT + SERVICENAME + "/api/points_mall/index";//获取积分商城商品列表
    public static final String GET_GOODDETAIL = HOST + PORT + SERVICENAME + "/api/points_mall/detail";//获取积分商城商品详情
    public static final String PAYSUBMIT = HOST + PORT + SERVICENAME + "/api/points_mall/buy";//积分商城购买
    public static final String UP_ACCOMPANY = HOST + PORT + SERVICENAME + "/api/musician/accompany";//伴奏上传

    public static final String GET_COMMENT = HOST + PORT + SERVICENAME + "/api/music/commented";//评论列表
    public static final String GET_COLLECT_SHEET = HOST + PORT + SERVICENAME + "/api/home/collectInfo";//获取收藏歌单

    /**
     * This value also ends with a slash, so concatenated text lands as a new segment after
     * /recommend/.
     */
    public static final String ADD_GUANGCHANG = HOST + PORT + SERVICENAME + "/api/song_sheet/recommend/";//分享歌单视频到广场

    public static final String GET_JOIN_PLAYLIST = HOST + PORT + SERVICENAME + "/api/home/getSheetInfo";//获取歌单

    public static final String DEL_COMMENT = HOST + PORT + SERVICENAME + "//api/music/delComment";//删除评论

}
