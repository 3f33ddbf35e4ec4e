/*
 * Shows a bottom popup for sharing a song, an accompaniment, a video or a music-circle item to
 * WeChat, WeChat Moments, QQ or QZone, and for opening a ranking screen or reporting. Each
 * constructor copies the item's id, title, description, image and link into fields that
 * onViewClicked later reads to build a music, video or web share object for the chosen platform.
 * onCreate binds the views, hides the bottom row for types 1, 2 and 4, and for type 4 requests the
 * link, which arrives later through handler. When a platform reports success, umShareListener
 * queues a toast message for handler and sends a forward request. The reply to that request, also
 * handled by handler, broadcasts a "share" event and dismisses the popup.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.CircleBean;
import com.veldelor.cloudmusic.model.DownUrlBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.model.find.AccompanyInfoBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.SingerRankActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享弹框
 */

public class SharePop extends BottomPopupView {
    LinearLayout wxLl;
    LinearLayout pyqLl;
    ImageView collectIv;
    LinearLayout qqLl;
    LinearLayout qzoneLl;
    LinearLayout weiboLl;
    LinearLayout paihangLl;
    LinearLayout jubaoLl;
    LinearLayout botLl;
    LinearLayout fragmetGoodStand;
    View line;
    TextView cancelTv;
    UMWeb web;
    /**
     * 控件传递过来的音流歌曲对实体类
     */
    private SongsInfoBean songsInfoBean;
    /**
     * 从发现里面来的伴奏对象
     */
    private AccompanyInfoBean infoBean;
    /**
     * 分享标题
     */
    private String mShareTitle;

    /**
     * 分享内容
     */
    private String mShareContent;
    /**
     * 分享链接
     */
    private String shareTargetUrl;

    /**
     * 分享图标
     */
    private String sharaImg;
    private Bitmap sharaBitmap;

    /**
     * 上下文的引用
     */
    private Context mContent;

    private String mp3Url;

    /***
     * 分享类型：
     * 音乐---1
     * 视频---2
     * 圈子---4
     * */
    private int mType;

    /**
     * 分享对象的id
     */
    private int id;

    private VideoDetailBean videoDetailBean;

    private RxManager rxManager;

    /**
     * 圈子
     */
    private CircleBean circleBean;
    private Activity activity;

    /**
     * Sets only the share type, so title, content, link and image stay null and every share button
     * ends in the empty-field failure branch of onViewClicked.
     */
    public SharePop(Context context, int type) {
        super(context);
        this.mType = type;
    }

    /**
     * Fills every share field from the song. The link appends the song id to the share page, and
     * id is reused by the ranking button and by the forward request in share().
     */
    public SharePop(Activity activity, int type, SongsInfoBean songsInfoBean) {
        super(activity);
        this.mType = type;
        this.songsInfoBean = songsInfoBean;
        this.activity = activity;
        shareTargetUrl = "http://app.example/open/share/index?id=" + songsInfoBean.getId();
        //音乐分享
        mp3Url = songsInfoBean.getMusic();
        mShareTitle = songsInfoBean.getName();
        // Joins name and singer with a hyphen, so name "Song" and singer "Singer" give
        // "Song-Singer". A null singer appears as the text "null" because of Java string
        // concatenation.
        mShareContent = songsInfoBean.getName() + "-" + songsInfoBean.getSinger();
        sharaImg = songsInfoBean.getImg();
        //要跳到排行的id
        id = songsInfoBean.getId();
    }


    /**
     * Same field mapping as the song constructor, read from an accompaniment object instead.
     */
    public SharePop(Activity activity, int type, AccompanyInfoBean infoBean) {
        super(activity);
        this.mType = type;
        this.infoBean = infoBean;
        this.activity = activity;
        shareTargetUrl = "http://app.example/open/share/index?id=" + infoBean.getId();
        //音乐分享
        mShareTitle = infoBean.getName();
        mShareContent = infoBean.getName() + "-" + infoBean.getSinger();
        mp3Url = infoBean.getMusic();
        sharaImg = infoBean.getImg();
        id = infoBean.getId();
    }

    //视频分享视频跳转类型
    public SharePop(Activity activity, int type, VideoDetailBean videoDetailBean) {
        super(activity);
        this.mType = type;
        this.videoDetailBean = videoDetailBean;
        this.activity = activity;
        // Video shares point to the video share page, and id is appended the same way as for
        // songs.
        shareTargetUrl = "http://app.example/open/share/video?id=" + videoDetailBean.getId();
        // Title and description both fall back to a fixed text when the video name is null or
        // empty, so unnamed videos still pass the empty check in onViewClicked.
        mShareTitle = !StringUtil.isNullOrEmpty(videoDetailBean.getName()) ? videoDetailBean.getName() : "qeksez音乐视频分享";
        mShareContent = !StringUtil.isNullOrEmpty(videoDetailBean.getName()) ? videoDetailBean.getName() : "qeksez音乐视频分享";
        // A null or empty cover makes the empty check in onViewClicked reject every share of this
        // video.
        sharaImg = videoDetailBean.getCover();
        //要跳到排行的id
        id = videoDetailBean.getId();
    }

    /**
     * 圈子跳转类型
     */
    public SharePop(Activity activity, int type, CircleBean circleBean) {
        super(activity);
        this.mType = type;
        this.circleBean = circleBean;
        this.activity = activity;
        // Left empty here. onCreate calls getUrl only for type 4, and handler stores the returned
        // link, so a share tapped before that reply, or after a reply without data, fails the
        // empty check.
        shareTargetUrl = "";
        mShareTitle = "示例App音乐圈分享";
        mShareContent = "欢迎使用示例App";
        // Any non-empty text passes the empty check. Type 4 web shares use the app logo drawable
        // as thumbnail, not this value.
        sharaImg = "123";
        //要跳到排行的id
        id = circleBean.getId();
    }


    /**
     * mType stays 0 and no share fields are set, so onCreate keeps the bottom row visible and the
     * share buttons end in the failure toast.
     */
    public SharePop(Context context) {
        super(context);
    }


    /**
     * This layout must contain every id that SharePop_ViewBinding looks up, or binding throws.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_share;
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that created the popup. message.what selects the outcome, and under SUCCESS message.arg1
     * selects which request replied.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                //请求失败
                case HandlerCode.FAIL:
                    if (message.obj != null) {
                        try {
                            // Any exception from the cast or the toast is swallowed, so a failure
                            // reply whose obj is not a NewsResponse shows nothing.
                            ToastUtil.show(((NewsResponse) message.obj).getMsg(), mContent);
                        } catch (Exception e) {
                        }
                    }
                    break;
                //请求成功
                case HandlerCode.SUCCESS:
                    NewsResponse response = (NewsResponse) message.obj;
                    switch (message.arg1) {
                        //获取分享链接
                        case HandlerCode.DOWN_URL:
                            // The data object is treated as a map and converted to DownUrlBean.
                            // Only its android field is kept as the share link, and a null bean
                            // leaves the link unchanged.
                            DownUrlBean downUrlBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), DownUrlBean.class);
                            if (downUrlBean != null) {
                                shareTargetUrl = downUrlBean.getAndroid();
                            }
                            break;
                        //转发成功
                        case HandlerCode.SHARE:
                            // Broadcasts a "share" event with value "cg" through rxManager, then
                            // closes the popup. This branch is reached by the reply to the forward
                            // request started in share().
                            rxManager.post("share", "cg");
                            dismiss();
                            break;
                        default:

                            break;
                    }

                    break;
                // Shows the text sent by umShareListener. arg1 is set by the sender (1 on success,
                // 0 on error or cancel) but is not read here.
                case HandlerCode.FX_RESULT:
                    if (message.obj != null) {
                        ToastUtil.show((String) message.obj, getContext());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the layout's views and click listeners to this popup. It must run before line and
        // botLl are touched below, because they are null until bound.
        ButterKnife.bind(this);
        rxManager = new RxManager();
        // Types 1, 2 and 4 hide the divider and the bottom row. Any other type, including 0 from
        // the context-only constructors, keeps them shown.
        if (mType == 1 || mType == 2) {
            line.setVisibility(View.GONE);
            botLl.setVisibility(View.GONE);
        } else if (mType == 4) {
            line.setVisibility(View.GONE);
            botLl.setVisibility(View.GONE);
        }
        // Only the circle constructor starts with an empty link, so only type 4 requests one. The
        // reply fills shareTargetUrl asynchronously.
        if (mType == 4) {
            getUrl();
        }
    }


    /**
     * Handles clicks for every bound view. The four share buttons follow the same steps: require
     * login (otherwise open LoginActivity and keep the popup), reject an empty link, title,
     * description or image with a failure toast, then build the media for mType and share it to
     * the platform of that button. mp3Url is not part of the empty check. A type other than 1, 2
     * or 4 passes the check but shares nothing and leaves the popup open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                if (StringUtil.isNullOrEmpty(shareTargetUrl) || StringUtil.isNullOrEmpty(mShareTitle)
                        || StringUtil.isNullOrEmpty(mShareContent) || StringUtil.isNullOrEmpty(sharaImg)) {
                    ToastUtil.show("分享失败", activity);
                    dismiss();
                } else {
                    switch (mType) {
                        case 1:
                            // Type 1 uses the audio URL as the music source and sets
                            // shareTargetUrl as its target URL. The thumbnail is loaded from the
                            // image URL.
                            UMusic umusic = new UMusic(mp3Url);
                            umusic.setTitle(mShareTitle);
                            umusic.setThumb(new UMImage(activity, sharaImg));
                            umusic.setDescription(mShareContent);
                            umusic.setmTargetUrl(shareTargetUrl);
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(umusic)
                                    .setCallback(umShareListener)
                                    .share();
                            // The popup closes right after the share is launched. The platform's
                            // result arrives later through umShareListener.
                            dismiss();
                            break;
                        case 2:
                            // Type 2 passes the share page link itself as the video URL, not a
                            // media file.
                            UMVideo video = new UMVideo(shareTargetUrl);
                            video.setTitle(mShareTitle);
                            video.setThumb(new UMImage(activity, sharaImg));
                            video.setDescription(mShareContent);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(video)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                        case 4:
                            //构建分享实例
                            UMWeb web = new UMWeb(shareTargetUrl);
                            //标题
                            web.setTitle(mShareTitle);
                            //缩略图
                            web.setThumb(new UMImage(activity, R.drawable.logo));
                            //描述
                            web.setDescription(mShareContent);
                            //开始分享
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                    }
                }

                break;
            // Same flow as the WeChat branch, targeting SHARE_MEDIA.WEIXIN_CIRCLE.
            case R.id.pyq_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                if (StringUtil.isNullOrEmpty(shareTargetUrl) || StringUtil.isNullOrEmpty(mShareTitle)
                        || StringUtil.isNullOrEmpty(mShareContent) || StringUtil.isNullOrEmpty(sharaImg)) {
                    ToastUtil.show("分享失败", activity);
                    dismiss();
                } else {
                    switch (mType) {
                        case 1:
                            UMusic umusic = new UMusic(mp3Url);
                            umusic.setTitle(mShareTitle);
                            umusic.setThumb(new UMImage(activity, sharaImg));
                            umusic.setDescription(mShareContent);
                            umusic.setmTargetUrl(shareTargetUrl);
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(umusic)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                        case 2:
                            UMVideo video = new UMVideo(shareTargetUrl);
                            video.setTitle(mShareTitle);
                            video.setThumb(new UMImage(activity, sharaImg));
                            video.setDescription(mShareContent);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(video)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                        case 4:
                            //构建分享实例
                            UMWeb web = new UMWeb(shareTargetUrl);
                            //标题
                            web.setTitle(mShareTitle);
                            //缩略图
                            web.setThumb(new UMImage(activity, R.drawable.logo));
                            //描述
                            web.setDescription(mShareContent);
                            //开始分享
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                    }
                }

                break;
            // Same flow as the WeChat branch, targeting SHARE_MEDIA.QQ.
            case R.id.qq_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                if (StringUtil.isNullOrEmpty(shareTargetUrl) || StringUtil.isNullOrEmpty(mShareTitle)
                        || StringUtil.isNullOrEmpty(mShareContent) || StringUtil.isNullOrEmpty(sharaImg)) {
                    ToastUtil.show("分享失败", activity);
                    dismiss();
                } else {
                    switch (mType) {
                        case 1:
                            UMusic umusic = new UMusic(mp3Url);
                            umusic.setTitle(mShareTitle);
                            umusic.setThumb(new UMImage(activity, sharaImg));
                            umusic.setDescription(mShareContent);
                            umusic.setmTargetUrl(shareTargetUrl);
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(umusic)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                        case 2:
                            UMVideo video = new UMVideo(shareTargetUrl);
                            video.setTitle(mShareTitle);
                            video.setThumb(new UMImage(activity, sharaImg));
                            video.setDescription(mShareContent);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(video)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                        case 4:
                            //构建分享实例
                            UMWeb web = new UMWeb(shareTargetUrl);
                            //标题
                            web.setTitle(mShareTitle);
                            //缩略图
                            web.setThumb(new UMImage(activity, R.drawable.logo));
                            //描述
                            web.setDescription(mShareContent);
                            //开始分享
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;

                    }
                }
                break;
            // Same flow as the WeChat branch, targeting SHARE_MEDIA.QZONE.
            case R.id.qzone_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                if (StringUtil.isNullOrEmpty(shareTargetUrl) || StringUtil.isNullOrEmpty(mShareTitle)
                        || StringUtil.isNullOrEmpty(mShareContent) || StringUtil.isNullOrEmpty(sharaImg)) {
                    ToastUtil.show("分享失败", activity);
                    dismiss();
                } else {
                    switch (mType) {
                        case 1:
                            UMusic umusic = new UMusic(mp3Url);
                            umusic.setTitle(mShareTitle);
                            umusic.setThumb(new UMImage(activity, sharaImg));
                            umusic.setDescription(mShareContent);
                            umusic.setmTargetUrl(shareTargetUrl);
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(umusic)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                        case 2:
                            UMVideo video = new UMVideo(shareTargetUrl);
                            video.setTitle(mShareTitle);
                            video.setThumb(new UMImage(activity, sharaImg));
                            video.setDescription(mShareContent);
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(video)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                        case 4:
                            //构建分享实例
                            UMWeb web = new UMWeb(shareTargetUrl);
                            //标题
                            web.setTitle(mShareTitle);
                            //缩略图
                            web.setThumb(new UMImage(activity, R.drawable.logo));
                            //描述
                            web.setDescription(mShareContent);
                            //开始分享
                            new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.QZONE)
                                    .withMedia(web)
                                    .setCallback(umShareListener)
                                    .share();
                            dismiss();
                            break;
                    }
                }

                break;
            // Requires login, then only shows a notice. No share is sent and the popup stays open.
            case R.id.weibo_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                ToastUtil.show("暂不能分享", getContext());

                break;
            // Opens SingerRankActivity with id and jumpType set to mType, with no login check. id
            // is 0 when the popup was built with a context-only constructor.
            case R.id.paihang_ll:
                Map<String, Object> map3 = new HashMap();
                map3.put("id", id);
                map3.put("jumpType", mType);
                UiManager.switcher(activity, map3, SingerRankActivity.class);
                dismiss();
                break;
            // Requires login, then shows a success toast and closes. No request is sent.
            case R.id.jubao_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                ToastUtil.show("举报成功", getContext());
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 友盟分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // On success, queues a toast message for handler and records the forward through share().
        // For a song with id 42 and type 1, this sends topic_id 42 and topic_type "1".
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Message msg = handler.obtainMessage(HandlerCode.FX_RESULT);
            msg.arg1 = 1;
            msg.obj = "成功分享";
            msg.sendToTarget();
            share(id, mType + "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            platform.getName();
            t.getMessage();
            // Error and cancel both send arg1 0 with a fixed text, so the user never sees the
            // error's own message.
            Message msg = handler.obtainMessage(HandlerCode.FX_RESULT);
            msg.obj = "分享失败啦";
            msg.arg1 = 0;
            msg.sendToTarget();//把消息发送到主线程

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Message msg = handler.obtainMessage(HandlerCode.FX_RESULT);
            msg.obj = "分享取消了";
            msg.arg1 = 0;
            msg.sendToTarget();//把消息发送到主线程

        }
    };


    /**
     * Posts the forward record to the music-circle forward endpoint, passing HandlerCode.SHARE,
     * which is the code checked by the SHARE case in handler. activity must be a BaseActivity, or
     * the cast throws ClassCastException.
     */
    private void share(int topicId, String topicType) {
        Map<String, Object> map = new HashMap();
        map.put("topic_id", topicId);
        // The type is sent as text, made by concatenating mType with an empty string, so type 4
        // becomes "4".
        map.put("topic_type", topicType);
        UserApi.postMethod(handler, mContent, HandlerCode.SHARE, HandlerCode.SHARE,
                map, "http://app.example/api/music_circle/forward", (BaseActivity) activity);
    }

    /**
     * Requests the circle share link with no parameters. The reply is handled in the DOWN_URL case
     * of handler, which overwrites shareTargetUrl.
     */
    private void getUrl() {
        UserApi.getMethod(handler, mContent, HandlerCode.DOWN_URL, HandlerCode.DOWN_URL,
                null, "http://app.example//api/music_circle/shareList", (BaseActivity) activity);
    }
}
