/*
 * Bottom sheet that shows invite text in a web view and shares an invite link to chat and social
 * platforms. The (Activity, String) constructor builds the shared link from the code. onCreate
 * binds the views and loads HTML kept in preferences. onViewClicked starts a share and closes the
 * sheet at once. The outcome arrives later in umShareListener, which posts an FX_RESULT message to
 * handler so the toast runs on handler's thread.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;

public class InvitePop extends BottomPopupView {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.rule_tv)
    TextView ruleTv;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.pyq_ll)
    LinearLayout pyqLl;
    @BindView(R.id.collect_iv)
    ImageView collectIv;
    @BindView(R.id.qq_ll)
    LinearLayout qqLl;
    @BindView(R.id.qzone_ll)
    LinearLayout qzoneLl;
    @BindView(R.id.weibo_ll)
    LinearLayout weiboLl;
    @BindView(R.id.fragmet_good_stand)
    LinearLayout fragmetGoodStand;

    /**
     * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that creates the popup, and the toasts run there. FAIL expects a NewsResponse in obj; any
     * exception in the cast or the toast is swallowed and nothing is shown. FX_RESULT shows obj as
     * text and ignores arg1.
     */
    protected Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case HandlerCode.FAIL:
                    if (msg.obj != null) {
                        try {
                            NewsResponse response = (NewsResponse) msg.obj;
                            String message = response.getMsg();
                            ToastUtil.show(message, mContent);
                        } catch (Exception e) {
                        }
                    }

                    break;
                case HandlerCode.SUCCESS:
                    int type = msg.arg1;
                    break;
                case HandlerCode.FX_RESULT:
                    if (msg.obj != null) {
                        ToastUtil.show((String) msg.obj, mContent);
                    }
                    break;
            }
        }
    };

    private Activity mContent;
    private String mShareTitle;
    private String shareTargetUrl;
    private String mShareContent;
    private String sharaImg;
    private int mType;
    String mCode;
    UMWeb web;
    @BindView(R.id.web_view)
    WebView webView;


    /**
     * Stores only the type and the activity; web, the share title and the URL stay unset in this
     * form.
     */
    public InvitePop(Activity actitity, int type) {
        super(actitity);
        mType = type;
        this.mContent = actitity;
    }

    /**
     * Builds the target by appending the code and a fixed type parameter to the share endpoint. It
     * then wraps the target in a UMWeb with the title, the app logo as thumbnail and the
     * description; every share button reuses this one object.
     */
    public InvitePop(Activity content, String code) {
        super(content);
        this.mContent = content;
        mCode = code;
        shareTargetUrl = "http://music.example//api/share/index?code=" + mCode+"&type=1";
        mShareTitle = "邀请";
        mShareContent = "欢迎使用示例音乐";
        sharaImg = "123";
        web = new UMWeb(shareTargetUrl);
        web.setTitle(mShareTitle);//标题
        web.setThumb(new UMImage(mContent, R.drawable.logo));  //缩略图
        web.setDescription(mShareContent);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first: webView and the other view fields are null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        // Fixed head markup: a non-zoomable viewport at device width and UTF-8 charset, with phone
        // and address detection off. Its CSS removes body margins and stretches images and
        // paragraphs to full width.
        String strings2 = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0," +
                " minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
                "" +
                "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                "<meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'>" +
                "<meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                "<meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'>" +
                "" +
                "<style type='text/css'>body{margin: 0px 0;padding: 0px 0;} " +
                "img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;}" +
                " p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}" +
                "</style></head>";

        // The body is the HTML stored in preferences under partnerd, appended after the head; when
        // the key is absent getString returns the supplied fallback.
        String shareDesc = strings2 +PreferencesManager.getInstance().getString("partnerd","");
        // With a null base URL the page loads against about:blank, so relative links in the stored
        // HTML do not resolve to any server.
        webView.loadDataWithBaseURL(null, shareDesc, "text/html", "utf-8", null);


    }

    @OnClick({R.id.close_iv, R.id.wx_ll, R.id.pyq_ll

            , R.id.qq_ll, R.id.qzone_ll, R.id.weibo_ll})
    public void onViewClicked(View view) {
        // Each share case sends the prepared web with the shared listener, then dismisses at once;
        // success, error or cancel comes back later through umShareListener. The Weibo row only
        // toasts a not-supported notice and leaves the sheet open.
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.wx_ll:
                new ShareAction(mContent)
                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)//回调监听器
                        .share();
                dismiss();
                break;
            case R.id.pyq_ll:
                new ShareAction(mContent)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)//回调监听器
                        .share();
                dismiss();
                break;
            case R.id.qq_ll:
                new ShareAction(mContent)
                        .setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)//回调监听器
                        .share();
                dismiss();
                break;
            case R.id.qzone_ll:
                new ShareAction(mContent)
                        .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)//回调监听器
                        .share();
                dismiss();
                break;
            case R.id.weibo_ll:
                ToastUtil.show("暂不支持", mContent);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_invite;
    }

    /**
     * Declared after handler, so by field-initialisation order handler already exists when any
     * callback posts to it. Success posts arg1 1, and error and cancel post arg1 0. Each puts its
     * toast text in obj for handler's FX_RESULT case.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {//分享成功的回调

            Message msg = handler.obtainMessage(HandlerCode.FX_RESULT);
            msg.arg1 = 1;
            msg.obj = "成功分享";
            msg.sendToTarget();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            String name = platform.getName();
            String message = t.getMessage();
            Message msg = handler.obtainMessage(HandlerCode.FX_RESULT);
            msg.obj = "分享失败啦";
            msg.arg1 = 0;
            msg.sendToTarget();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Message msg = handler.obtainMessage(HandlerCode.FX_RESULT);
            msg.obj = "分享取消了";
            msg.arg1 = 0;
            msg.sendToTarget();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

}
