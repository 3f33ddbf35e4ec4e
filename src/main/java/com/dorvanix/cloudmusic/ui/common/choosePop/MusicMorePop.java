/*
 * Bottom popup offering actions for one SongsInfoBean: download, add to playlist, delete, share
 * and open the singer page, with an optional image ad at the top. onCreate binds the views and
 * shows or hides rows by the type given to the constructor. It then fills in the song text and
 * sends the ad request, plus the user-info request when logged in. Each request passes the shared
 * handler and a request code, and the handler's 4002 branch matches arg1 against those codes to
 * set adImageBean, userDataBean or the quality lists. The download row depends on that state: it
 * needs userDataBean to pick a price, and a free song triggers the quality request, whose reply
 * opens the quality chooser.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.dao.DownFileStore;
import com.dorvanix.cloudmusic.dao.DownloadDBEntity;
import com.dorvanix.cloudmusic.model.AdImageBean;
import com.dorvanix.cloudmusic.model.AdImageTopBean;
import com.dorvanix.cloudmusic.model.CanDownBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.YinzhiListBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.JoinPlaylisActivity;
import com.dorvanix.cloudmusic.ui.mine.WebsiteActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicMorePop extends BottomPopupView {

    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.add_ll)
    LinearLayout addLl;
    @BindView(R.id.del_ll)
    LinearLayout delLl;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.lay_good_stand)
    LinearLayout layGoodStand;
    @BindView(R.id.fragmet_good_stand)
    LinearLayout fragmetGoodStand;
    /**
     * Created with the no-argument constructor, so it runs on the thread that built the popup.
     * Message 123 is the delayed ad-view timer from setview. For 4001 and 4002, arg1 is compared
     * with the codes passed to UserApi.getMethod.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 123:
                    // the ad has been shown long enough, report it as seen
                    see();
                    break;
                case 4001:
                    // Only the ad request's code hides the cover here and drops the stored ad,
                    // leaving nothing for the cover click to open.
                    if (msg.arg1 == 2081) {
                        coverRl.setVisibility(GONE);
                        adImageBean = null;
                    }
                    break;
                case 4002:
                    // The reply body arrives as a map and is converted into the bean that belongs
                    // to the request named by arg1.
                    NewsResponse response = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case 2081:
                            AdImageTopBean body0 = GsonUtil.map2Bean((Map) response.getDataObject(), AdImageTopBean.class);
                            // An ad is shown only when both the bean and its image object exist;
                            // otherwise the cover area stays hidden.
                            if (body0 != null&&body0.getImage()!=null) {
                                adImageBean = body0.getImage();
                                setview(body0.getImage());
                            } else {
                                coverRl.setVisibility(GONE);
                                adImageBean = null;
                            }
                            break;
                        case 2093:
                            // This popup is dismissed before the chooser is built, so the chooser
                            // takes its place on screen.
                            dismiss();
                            YinzhiListBean yinzhiListBean = GsonUtil.map2Bean((Map) response.getDataObject(), YinzhiListBean.class);
                            // list holds labels and listYin holds URLs at matching indices, and
                            // both are cleared so a repeated reply does not append to earlier
                            // entries. Entries are added in standard, HQ, SQ order and only for
                            // non-empty URLs. For example, a song with only standard and SQ URLs
                            // gives two labels and two URLs, at indices 0 and 1.
                            list.clear();
                            listYin.clear();
                            if (yinzhiListBean != null) {
                                if (yinzhiListBean.getMusic() != null && !StringUtil.isNullOrEmpty(yinzhiListBean.getMusic())) {
                                    list.add("标准音质");
                                    listYin.add(yinzhiListBean.getMusic());
                                }
                                if (yinzhiListBean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(yinzhiListBean.getMusic_HQ())) {
                                    list.add("HQ音质");
                                    listYin.add(yinzhiListBean.getMusic_HQ());
                                }
                                if (yinzhiListBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(yinzhiListBean.getMusic_SQ())) {
                                    list.add("SQ音质");
                                    listYin.add(yinzhiListBean.getMusic_SQ());
                                }
                            }
                            // The chooser opens even when the reply had no bean or no URLs, in
                            // which case it receives empty lists.
                            new XPopup.Builder(mContent)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(false)
                                    .asCustom(new MusicListYizhiPop1(mContent, 0, list, listYin, songsInfoBean)).show();
                            break;
                        case 2044:
                            MineTopBean body = GsonUtil.map2Bean((Map) response.getDataObject(), MineTopBean.class);
                            if (body != null) {
                                // Stores the user info that the download row requires; until this
                                // arrives, tapping download does nothing.
                                userDataBean = body.getUser_info();
                            }
                            break;
                    }
                    break;
            }
        }
    };
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    /**
     * The ad currently on the cover, or null; the cover click and see() both read it.
     */
    private AdImageBean adImageBean;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.singer_name_tv)
    TextView singerNameTv;
    @BindView(R.id.beat_tv)
    TextView beatTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    ImageView cancelTv;
    private Activity mContent;
    private int pos = 0;
    /**
     * Selects which action rows onCreate shows; the value 0 left by the one-argument constructor
     * matches no case, so the layout's default visibility stays.
     */
    private int mType = 0;
    private SongsInfoBean songsInfoBean;
    private UserDataBean userDataBean;
    private CanDownBean canDownBean;
    private DownFileStore downFileStore;
    private ArrayList<DownloadDBEntity> entities;
    RxManager rxManager;
    Map map;
    private List<String> list = new ArrayList<>();
    private List<String> listYin = new ArrayList<>();

    public MusicMorePop(final Activity context, int type, SongsInfoBean songsInfoBean) {
        super(context);
        this.mType = type;
        mContent = context;
        this.songsInfoBean = songsInfoBean;
        // Empty prices become "0" so that the download branch, which compares the chosen price
        // with "0", treats a missing price as free.
        if (TextUtils.isEmpty(songsInfoBean.getPrice())) {
            songsInfoBean.setPrice("0");
        }
        if (TextUtils.isEmpty(songsInfoBean.getMember_price())) {
            songsInfoBean.setMember_price("0");
        }
    }

    public MusicMorePop(@NonNull Context context) {
        super(context);
    }

    public MusicMorePop(@NonNull final Context context, int type) {
        super(context);

        this.mType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come first because the switch below touches the bound rows.
        ButterKnife.bind(this);
        // The cover row is hidden in all five cases until an ad reply calls setview. Type 1 hides
        // the download row for songs whose type is not 1, and types 4 and 5 always hide it.
        switch (mType) {
            case 1:
                if (songsInfoBean.getType() == 1) {
                    addLl.setVisibility(VISIBLE);
                } else {
                    downLl.setVisibility(GONE);
                }
                coverRl.setVisibility(GONE);
                delLl.setVisibility(GONE);
                break;
            case 2:
                addLl.setVisibility(VISIBLE);
                coverRl.setVisibility(GONE);
                delLl.setVisibility(GONE);
                break;
            case 3:
                addLl.setVisibility(GONE);
                coverRl.setVisibility(GONE);
                delLl.setVisibility(VISIBLE);
                break;
            case 4:
                coverRl.setVisibility(GONE);
                downLl.setVisibility(GONE);
                delLl.setVisibility(VISIBLE);
                break;
            case 5:
                coverRl.setVisibility(GONE);
                downLl.setVisibility(GONE);
                delLl.setVisibility(GONE);
                break;

        }
        if (songsInfoBean != null) {
            Glides.getInstance().load(mContent, songsInfoBean.getImg(), iconIv, R.drawable.default_1_1);
            titleTv.setText(StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName());
            // With singer "A" and name "B" the line reads "A-B"; a missing singer drops the dash
            // as well, leaving just "B".
            contentTv.setText((StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "" : songsInfoBean.getSinger() + "-") + (StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName()));
            singerNameTv.setText(StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "歌手：未知" : "歌手：" + songsInfoBean.getSinger());
        }
        // The ad request goes out on every open; getUserData sends its request only for a
        // logged-in user.
        getData();
        getUserData();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_music_more;
    }

    @OnClick({R.id.cover_iv, R.id.down_ll, R.id.add_ll, R.id.del_ll, R.id.share_ll, R.id.fragmet_good_stand, R.id.cancel_tv, R.id.singer_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cover_iv:
                // Only an ad with a link opens the web page, and the link is passed under the
                // h5Url key.
                if (adImageBean != null && !StringUtil.isNullOrEmpty(adImageBean.getLink())) {
                    Map map = new HashMap();
                    map.put("h5Url", adImageBean.getLink());
                    UiManager.switcher(mContent, map, WebsiteActivity.class);
                }
                break;
            case R.id.cancel_tv:
            case R.id.fragmet_good_stand:
                dismiss();
                break;
            case R.id.down_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // userDataBean comes from the user-info reply, so a tap before that reply arrives
                // is silently ignored.
                if (userDataBean == null || songsInfoBean == null) {
                    return;
                }
                downFileStore = DownFileStore.getInstance();
                entities = downFileStore.getDownLoadedListAll();
                if (entities != null) {
                    if (entities.size() > 0) {
                        // A downloaded non-video entry whose id, parsed as an integer, equals the
                        // song id blocks a second download.
                        for (int i = 0; i < entities.size(); i++) {
                            if (entities.get(i).getIsVideo() == 0 &&
                                    songsInfoBean.getId() == Integer.parseInt((entities.get(i).getDownloadId()))) {
                                ToastUtil.show("该歌曲已经下载过了", getContext());
                                return;
                            }
                        }
                    }
                }
                String price;
                // A user counts as a member when is_member, after NumberUtil.moneyNoZero, equals
                // "1"; members pay member_price and everyone else pays price. For example, a
                // member whose member_price is "0" goes straight to the quality request, while a
                // non-member with price "3" gets DownPop with "3".
                if (StringUtil.isNullOrEmpty(userDataBean.getIs_member()) || !NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                    price = songsInfoBean.getPrice();
                } else {
                    price = songsInfoBean.getMember_price();
                }
                LogUtil.showLog("MusicPop", "price " + TextUtils.isEmpty(price));
                // Only the exact string "0" counts as free; any other text, such as "0.00", takes
                // the paid path.
                if (price.equals("0")) {
                    yinzhi();
                } else {
                    new XPopup.Builder(mContent)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new DownPop(mContent, songsInfoBean, price)).show();
                }
                break;
            case R.id.add_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }

                // The playlist screen receives the song id under the key "id", and this popup then
                // closes.
                map = new HashMap();
                map.put("id", songsInfoBean.getId());
                UiManager.switcher(mContent, map, JoinPlaylisActivity.class);
                dismiss();

                break;
            case R.id.del_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // Hands the song to RxManager under the "mydel" tag and then closes the popup.
                rxManager = new RxManager();
                rxManager.post("mydel", songsInfoBean);
                dismiss();
                break;
            case R.id.share_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                if (songsInfoBean != null) {
                    new XPopup.Builder(mContent)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(mContent, 1, songsInfoBean)).show();
                }
                // The popup closes whether or not a share popup was opened.
                dismiss();

                break;

            case R.id.singer_ll:
                // The singer page opens only for type 1, and is skipped for songs of type 2 or
                // with a uid of 0.
                if (mType == 1) {
                    if (songsInfoBean.getType() == 2) {
                        return;
                    }
                    if (songsInfoBean.getUid() == 0) {
                        return;
                    }
                    Map map1 = new HashMap();
                    map1.put("id", songsInfoBean.getUid());
                    UiManager.switcher(mContent, map1, SingerDetailActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancels a pending ad-view report, so an ad that was on screen for less than 2000 ms is
        // not reported after the popup closes.
        handler.removeMessages(123);
    }

    /**
     * Shows the cover with the ad image and posts message 123 after 2000 ms, which makes the
     * handler call see().
     */
    private void setview(AdImageBean item) {
        coverRl.setVisibility(View.VISIBLE);
        Glides.getInstance().load(mContent, item.getImage(), coverIv, R.drawable.default_1_2);
        Message message = new Message();
        message.what = 123;
        handler.sendMessageDelayed(message, 2000);
    }

    /**
     * Asks for the ad tied to the song's uid under code 2081, which the handler's 2081 branches
     * process.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("id", songsInfoBean.getUid());
        UserApi.getMethod(handler, mContent, 2081, 2081, map, "https://service.example/api/advert/show", (BaseActivity) mContent);
    }

    /**
     * Reports the current ad as viewed, using its id and the song uid. Code 2082 has no branch in
     * the handler.
     */
    private void see() {
        Map map = new HashMap();
        map.put("advert_id", adImageBean.getId());
        map.put("user_id", songsInfoBean.getUid());
        UserApi.getMethod(handler, mContent, 2082, 2082, map, "https://service.example/api/advert/see", (BaseActivity) mContent);
    }

    private void getUserData() {
        if (!UserUtil.isLogin()) {
            return;
        }
        // Sends no parameters; the reply under code 2044 fills userDataBean.
        UserApi.getMethod(handler, mContent, 2044, 2044, null, "https://service.example/api/home/index", (BaseActivity) mContent);

    }

    /**
     * Requests the quality URLs for the song id; the 2093 reply closes this popup and opens the
     * quality chooser.
     */
    private void yinzhi() {
        Map map = new HashMap();
        map.put("id", songsInfoBean.getId());
        UserApi.getMethod(handler, mContent, 2093, 2093, map, "https://service.example//api/music/quality", (BaseActivity) mContent);


    }

}
