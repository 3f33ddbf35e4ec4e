/*
 * Shows a bottom sheet that shares an invite link to one of four social targets through the Umeng
 * share SDK, and shows a page of HTML taken from stored preferences. The constructor that takes a
 * code builds the `UMWeb` payload once. `onCreate` binds the views and loads the HTML into the web
 * view. Each share click hands that payload and the shared `umShareListener` to a new
 * `ShareAction`. The listener reports the outcome by posting a 4018 message to `handler`, which
 * turns the text into a toast.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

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

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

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
    @BindView(R.id.web_view)
    WebView webView;

    private int mType;
    /**
     * Activity that hosts the `ShareAction`, supplies the context for the thumbnail image and
     * receives every toast.
     */
    private Activity mContent;

    /**
     * The no-argument `Handler` constructor binds to the looper of the thread that builds the
     * popup, so share callbacks end up as toasts on that thread. Code 4001 expects a
     * `NewsResponse` and 4018 expects text.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    if (msg.obj != null) {
                        // A non-`NewsResponse` object makes the cast throw; the empty catch
                        // swallows it, so no toast appears.
                        try {
                            NewsResponse response = (NewsResponse) msg.obj;
                            ToastUtil.show(response.getMsg(), mContent);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 4002:
                    int resultCode = msg.arg1;
                    break;
                case 4018:
                    if (msg.obj != null) {
                        // The share listener always puts a String in `obj`, so `toString` yields
                        // that exact text.
                        ToastUtil.show(msg.obj.toString(), mContent);
                    }
                    break;
            }
        }
    };
    String mCode;
    private String shareTargetUrl;
    private String mShareTitle;
    private String mShareContent;
    private String sharaImg;

    public InvitePop(Activity context, int type) {
        super(context);
        mType = type;
        mContent = context;
    }

    /**
     * Only this constructor assigns `web`, which every share branch in `onViewClicked` passes to
     * `withMedia`.
     */
    public InvitePop(Activity context, String code) {
        super(context);
        mContent = context;
        mCode = code;

        // The code is concatenated unescaped: a code of "AB12" gives `...index?code=AB12&type=1`,
        // and a null code becomes the text "null" in the URL.
        shareTargetUrl = "http://music.example//api/share/index?code=" + mCode + "&type=1";
        mShareTitle = "邀请";
        mShareContent = "欢迎使用云凡娱乐";
        sharaImg = "123";

        // Bundles the link, title, description and a thumbnail taken from the `logo` drawable into
        // one payload that every platform reuses.
        web = new UMWeb(shareTargetUrl);
        web.setTitle(mShareTitle);
        web.setThumb(new UMImage(mContent, R.drawable.logo));
        web.setDescription(mShareContent);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the web view is touched, because `webView` stays null until binding
        // fills it.
        ButterKnife.bind(this);

        // A null base URL gives the page no origin for relative links. The head pins the viewport
        // scale and stretches images and paragraphs to full width. The body is whatever is stored
        // under "partnerd", so when that preference is missing the page has no content.
        webView.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width," +
                        "initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
                        "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                        "<meta charset='utf-8'>" +
                        "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                        "<meta name='apple-touch-fullscreen' content='yes'>" +
                        "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                        "<meta name='format-detection' content='telephone=no'>" +
                        "<meta name='format-detection' content='address=no'>" +
                        "<style type='text/css'>body{margin: 0px 0;padding: 0px 0;} " +
                        "img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; " +
                        "width: 100%; height:auto;} p{display: block;margin: 0px 0;" +
                        "data-height:435;padding: 0px 0; width: 100%;}" +
                        "</style></head>"
                        + PreferencesManager.getInstance().getString("partnerd", "")
                , "text/html", "utf-8", null);
    }

    /**
     * Assigned only in the code constructor and read on every share click.
     */
    UMWeb web;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_invite;
    }

    /**
     * Each share branch calls `dismiss` as soon as `share()` returns, without waiting for the
     * listener, so the outcome toast appears after the sheet has closed.
     */
    @OnClick({R.id.close_iv, R.id.wx_ll, R.id.pyq_ll, R.id.qq_ll, R.id.qzone_ll, R.id.weibo_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.wx_ll:
                new ShareAction(mContent)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dismiss();
                break;
            case R.id.pyq_ll:
                new ShareAction(mContent)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dismiss();
                break;
            case R.id.qq_ll:
                new ShareAction(mContent)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dismiss();
                break;
            case R.id.qzone_ll:
                new ShareAction(mContent)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                dismiss();
                break;
            case R.id.weibo_ll:
                // The Weibo row only shows a toast and leaves the sheet open.
                ToastUtil.show("暂不支持", mContent);
                break;
        }
    }

    /**
     * Every outcome posts a 4018 message with fixed text. `arg1` is 1 on success and 0 on error or
     * cancel, but the 4018 branch of `handler` never reads it. `obtainMessage` sets `handler` as
     * the target, so `sendToTarget` delivers the message there.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Message message = handler.obtainMessage(4018);
            message.arg1 = 1;
            message.obj = "成功分享";
            message.sendToTarget();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String platformName = platform.getName();
            String errorMessage = t.getMessage();
            Message message = handler.obtainMessage(4018);
            message.obj = "分享失败啦";
            message.arg1 = 0;
            message.sendToTarget();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Message message = handler.obtainMessage(4018);
            message.obj = "分享取消了";
            message.arg1 = 0;
            message.sendToTarget();
        }
    };


}
