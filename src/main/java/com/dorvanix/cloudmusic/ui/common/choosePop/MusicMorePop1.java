/*
 * Bottom-sheet popup that offers actions on one song: add to a playlist, download at a chosen
 * quality, delete, like, follow the singer, share, open the singer page, and an optional ad cover.
 * onCreate chooses which action rows show from the type given to the constructor, fills the header
 * from the SongsInfoBean, and then requests the ad. Each network call goes through UserApi with
 * this popup's handler, and ResponseHandler routes each reply by its arg1 code back to the
 * matching request, updating the bean and views and posting RxManager events. A shown ad schedules
 * a delayed message that reports the view, and onDismiss cancels that message.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.DailogShowUtil;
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
import com.dorvanix.cloudmusic.model.YinzhiListBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.ui.home.JiaShiActivity;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.JoinPlaylisActivity;
import com.dorvanix.cloudmusic.ui.mine.WebsiteActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音乐操作列表
 */


public class MusicMorePop1 extends BottomPopupView {


    /**
     * Row and header views read by onCreate, setView and the handler; each is dereferenced without
     * a null check once onCreate runs.
     */
    LinearLayout shareLl;
    LinearLayout addLl;
    LinearLayout downLl;
    LinearLayout delLl;
    ImageView iconIv;
    TextView titleTv;
    TextView singerNameTv;
    TextView contentTv;
    ImageView likeIv;
    ImageView cancelTv;
    TextView beatTv;
    TextView focusTv;
    LinearLayout singerLl;
    LinearLayout musicMoreLl;
    LinearLayout musicXihanLl;
    LinearLayout layGoodStand;
    LinearLayout fragmetGoodStand;
    LinearLayout topLl;
    RelativeLayout coverRl;
    ImageView coverIv;

    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that constructs
     * the popup; every reply and the delayed ad report run on that thread.
     */
    private class ResponseHandler extends Handler {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            // what 123 is the delayed ad-view trigger; 4001 and 4002 carry replies whose arg1
            // matches the request codes passed to UserApi below (2081, 2019, 2052, 2093).
            switch (msg.what) {
                case 123:
                    see();
                    break;
                // Only the ad request is handled here: the cover is hidden and adImageBean is
                // cleared, so the cover click does nothing.
                case 4001:
                    if (msg.arg1 == 2081) {
                        coverRl.setVisibility(View.GONE);
                        adImageBean = null;
                    }

                    break;
                case 4002:
                    NewsResponse result = (NewsResponse) msg.obj;

                    switch (msg.arg1) {
                        case 2081:
                            // The data object arrives as a map and is converted to AdImageTopBean;
                            // the cover shows only when the bean and its image are non-null,
                            // otherwise it is hidden as in the 4001 branch.
                            AdImageTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdImageTopBean.class);
                            if (bean != null && bean.getImage() != null) {
                                adImageBean = bean.getImage();
                                setview(bean.getImage());
                            } else {
                                coverRl.setVisibility(View.GONE);
                                adImageBean = null;
                            }

                            break;
                        // Follow reply: the follow flag is flipped locally rather than re-read,
                        // setView redraws the focus button, and "refresh" with "sg" is posted on a
                        // fresh RxManager for any subscribers.
                        case 2019:
                            ToastUtil.show(result.getMsg(), mContext);

                            if (songsInfoBean != null) {
                                songsInfoBean.setIs_follow(!songsInfoBean.isIs_follow());
                                setView();
                            }
                            rxManager = new RxManager();
                            rxManager.post("refresh", "sg");

                            break;
                        // Like reply: the icon is chosen from the flag before it is flipped; for
                        // example, isLike false draws like_yes and then sets isLike true, and
                        // "like" is posted afterwards.
                        case 2052:
                            ToastUtil.show(result.getMsg(), mContext);
                            if (!songsInfoBean.isLike())
                                likeIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));
                            else
                                likeIv.setImageDrawable(getResources().getDrawable(R.drawable.like));
                            songsInfoBean.setLike(!songsInfoBean.isLike());
                            rxManager = new RxManager();
                            rxManager.post("like", "cg");


                            break;
                        case 2093:
                            //音质
                            dismiss();
                            // Quality reply: list holds labels and listYin the matching values at
                            // the same index, added only when non-empty and always in the order
                            // standard, HQ, SQ. For example, with only music and Music_SQ present,
                            // list is [标准音质, SQ音质] and listYin holds those two values at indices 0
                            // and 1. If bean1 is null, both lists stay empty and the picker is
                            // still shown.
                            YinzhiListBean bean1 = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), YinzhiListBean.class);
                            list.clear();
                            listYin.clear();
                            if (bean1 != null) {
                                if (bean1.getMusic() != null && !StringUtil.isNullOrEmpty(bean1.getMusic())) {
                                    list.add("标准音质");
                                    listYin.add(bean1.getMusic());
                                }
                                if (bean1.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(bean1.getMusic_HQ())) {
                                    list.add("HQ音质");
                                    listYin.add(bean1.getMusic_HQ());
                                }
                                if (bean1.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(bean1.getMusic_SQ())) {
                                    list.add("SQ音质");
                                    listYin.add(bean1.getMusic_SQ());
                                }
                            }
                            BasePopupView popLayer = new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(false)
                                    .asCustom(new MusicListYizhiPop1(mContext, 0, list, listYin, songsInfoBean));
                            popLayer.show();

                            break;
                    }

                    break;
            }
        }

    }

    /**
     * Passed to every UserApi call, so all replies for this popup arrive in ResponseHandler.
     */
    protected Handler handler = new ResponseHandler();

    private ArrayList<DownloadDBEntity> entities;
    private CanDownBean canDownBean;
    private DownFileStore downFileStore;
    /**
     * Parallel label and value lists, cleared and refilled on each quality reply; these same list
     * objects are handed to MusicListYizhiPop1.
     */
    private List<String> list = new ArrayList<>();
    private List<String> listYin = new ArrayList<>();
    /**
     * Ad currently on the cover, or null when none is shown; read by see() and by the cover click.
     */
    private AdImageBean adImageBean;
    /**
     * Only the three-argument constructor sets mContext and songsInfoBean; getData, setView and
     * every request read them, and requests cast mContext to BaseActivity.
     */
    private Activity mContext;
    /**
     * Selects the row layout in onCreate; values 1 to 5 have cases, and any other value leaves the
     * layout defaults.
     */
    private int mType;
    private SongsInfoBean songsInfoBean;
    RxManager rxManager;
    private int pos = 0;
    Map map;


    public MusicMorePop1(Context context) {
        super(context);
    }

    public MusicMorePop1(Context context, int type) {
        super(context);
        this.mType = type;
    }

    public MusicMorePop1(Activity context, int type, SongsInfoBean songsInfoBean) {
        super(context);
        this.mType = type;
        this.mContext = context;
        this.songsInfoBean = songsInfoBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_music_more1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Type 1 shows add and like rows and hides the more row; type 2 swaps those two rows; type
        // 3 shows delete and hides add; types 4 and 5 hide download, and only 4 shows delete.
        // Every case hides the cover, so only a successful ad reply reveals it.
        switch (mType) {
            case 1:
                addLl.setVisibility(View.VISIBLE);
                coverRl.setVisibility(View.GONE);
                delLl.setVisibility(View.GONE);
                musicXihanLl.setVisibility(View.VISIBLE);
                musicMoreLl.setVisibility(View.GONE);
                break;
            case 2:
                addLl.setVisibility(View.VISIBLE);
                coverRl.setVisibility(View.GONE);
                delLl.setVisibility(View.GONE);
                musicXihanLl.setVisibility(View.GONE);
                musicMoreLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                addLl.setVisibility(View.GONE);
                coverRl.setVisibility(View.GONE);
                delLl.setVisibility(View.VISIBLE);
                break;
            case 4:
                coverRl.setVisibility(View.GONE);
                downLl.setVisibility(View.GONE);
                delLl.setVisibility(View.VISIBLE);
                break;
            case 5:
                coverRl.setVisibility(View.GONE);
                downLl.setVisibility(View.GONE);
                delLl.setVisibility(View.GONE);
                break;
        }
        // The header is filled before the ad request is sent; getData also reads songsInfoBean.
        setView();
        getData();
    }

    @SuppressLint("SetTextI18n")
    private void setView() {
        if (songsInfoBean != null) {
            LogUtil.showLog("MusicPop", songsInfoBean.toString());
            Glides.getInstance().loadCircle(mContext, songsInfoBean.getImg(), iconIv, R.drawable.default_1_1);

            titleTv.setText(((!StringUtil.isNullOrEmpty(songsInfoBean.getName())) ? songsInfoBean.getName() : ""));
            // For singer "A" and name "B" this shows "A-B"; with no singer it shows "B", and with
            // neither it shows an empty string.
            contentTv.setText(((!StringUtil.isNullOrEmpty(songsInfoBean.getSinger())) ? songsInfoBean.getSinger() + "-" : "") + (!StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? songsInfoBean.getName() : ""));
            // Falls back to the "unknown" label when the singer is empty.
            singerNameTv.setText(((!StringUtil.isNullOrEmpty(songsInfoBean.getSinger())) ? "歌手：" + songsInfoBean.getSinger() : "歌手：未知"));

            likeIv.setImageDrawable(getResources().getDrawable(songsInfoBean.isLike() ? R.drawable.like_yes : R.drawable.more12));

            // Made visible on each call before the type check, so a type 2 song hides it again on
            // every redraw.
            focusTv.setVisibility(View.VISIBLE);
            if (!songsInfoBean.isIs_follow()) {
                focusTv.setText("关注");
                focusTv.setSelected(false);
                focusTv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                focusTv.setText("已关注");
                focusTv.setSelected(true);
                focusTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
            }

            // This is the bean's own type, not mType: type 2 songs hide both the follow button and
            // the singer row.
            if (songsInfoBean.getType() == 2) {
                focusTv.setVisibility(View.GONE);
                singerLl.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Dispatches by view id. The add, download, delete, share, follow and like actions send a
     * logged-out user to LoginActivity and return without dismissing the popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                map = new HashMap();
                map.put("id", songsInfoBean.getId());
                UiManager.switcher(mContext, map, JoinPlaylisActivity.class);
                dismiss();
                break;
            case R.id.down_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // Scans downloaded entries; only non-video entries (isVideo 0) are compared, by
                // parsing downloadId as an int, so each such id must be a decimal string or
                // parseInt throws. A match shows a toast and stops; otherwise, including a null or
                // empty list, qualities are requested and the popup closes when the reply arrives.
                downFileStore = DownFileStore.getInstance();
                entities = downFileStore.getDownLoadedListAll();
                if (entities != null && entities.size() > 0) {
                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).getIsVideo() == 0) {
                            if (songsInfoBean.getId() == Integer.parseInt(entities.get(i).getDownloadId())) {
                                ToastUtil.show("该歌曲已经下载过了", getContext());
                                return;
                            }
                        }
                    }
                    yinzhi();
                } else {
                    yinzhi();
                }
                break;
            case R.id.del_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // Removal is left to subscribers of "mydel", which receive the whole bean.
                rxManager = new RxManager();
                rxManager.post("mydel", songsInfoBean);
                dismiss();


                break;
            case R.id.jiashi_ll: {
                Map map = new HashMap();
                map.put("name", songsInfoBean.getName());
                map.put("singer", songsInfoBean.getSinger());
                map.put("isLike", songsInfoBean.isLike());
                UiManager.switcher(mContext, map, JiaShiActivity.class);
                dismiss();
                break;
            }
            case R.id.share_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // Sharing requires isCompany to be the string "0", so getIsCompany must be
                // non-null here; otherwise a local-music toast is shown, and the popup is
                // dismissed in both cases.
                if (songsInfoBean != null && songsInfoBean.getIsCompany().equals("0")) {
                    BasePopupView popLayer = new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(mContext, 1, songsInfoBean));
                    popLayer.show();
                } else {
                    ToastUtil.show("该音乐为本地音乐", mContext);
                }
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            // The second cancel control and the outer stand area both just close the popup.
            case R.id.cancel_tv1:
            case R.id.fragmet_good_stand:
                dismiss();
                break;
            case R.id.singer_more_ll: {
                // Opens the singer page with the song's uid, under the same isCompany "0" rule as
                // sharing.
                if (songsInfoBean.getIsCompany().equals("0")) {
                    Map map = new HashMap();
                    map.put("id", songsInfoBean.getUid());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
                } else {
                    ToastUtil.show("该音乐为本地音乐", mContext);
                }
                dismiss();
                break;
            }
            case R.id.focus_tv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // Follow does not dismiss; the reply toggles the flag and redraws the button in
                // place.
                addfocus();

                break;

            case R.id.xihuan_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                // Dismissal happens at once, so the later like reply updates the icon of a popup
                // that is already closing, and then posts "like".
                if (songsInfoBean != null && songsInfoBean.getIsCompany().equals("0")) {
                    if (!StringUtil.isNullOrEmpty(songsInfoBean.getId() + "")) {
                        addLike(songsInfoBean.getId());
                    } else {
                        ToastUtil.show("添加喜欢失败", mContext);
                    }
                } else {
                    ToastUtil.show("本地音乐，无需再添加喜欢了", mContext);
                }

                dismiss();
                break;

            // Opens the ad link in WebsiteActivity only when an ad with a non-empty link is held;
            // the popup stays open.
            case R.id.cover_iv: {
                if (adImageBean != null && !StringUtil.isNullOrEmpty(adImageBean.getLink())) {
                    Map map = new HashMap();
                    map.put("h5Url", adImageBean.getLink());
                    UiManager.switcher(mContext, map, WebsiteActivity.class);
                }
                break;
            }
        }
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Drops a pending ad-view report, so closing within two seconds of the cover appearing
        // sends no see request.
        handler.removeMessages(123);

    }

    /**
     * Distinct from setView: shows the cover, loads the ad image, and schedules message 123 after
     * 2000 ms, which calls see() if the message is still queued.
     */
    private void setview(AdImageBean adImageBean) {
        coverRl.setVisibility(View.VISIBLE);
        Glides.getInstance().load(mContext, adImageBean.getImage(), coverIv, R.drawable.default_1_2);
        Message msg = new Message();
        msg.what = 123;
        handler.sendMessageDelayed(msg, 2000);
    }

    /**
     * Ad request keyed by the song's uid; its reply returns under code 2081.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", songsInfoBean.getUid());
        UserApi.getMethod(handler, mContext, 2081, 2081, map, "http://music.app.example/api/advert/show", (BaseActivity) mContext);
    }

    /**
     * Reports the ad view with the advert id and uid under code 2082; ResponseHandler has no 2082
     * branch, so its reply changes nothing here.
     */
    private void see() {
        Map<String, Object> map = new HashMap<>();
        map.put("advert_id", adImageBean.getId());
        map.put("user_id", songsInfoBean.getUid());
        UserApi.getMethod(handler, mContext, 2082, 2082, map, "http://music.app.example/api/advert/see", (BaseActivity) mContext);
    }

    /**
     * Requests the available qualities for the song id; the 2093 branch builds the picker.
     */
    private void yinzhi() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", songsInfoBean.getId());
        UserApi.getMethod(handler, mContext, 2093, 2093, map, "http://music.app.example//api/music/quality", (BaseActivity) mContext);
    }

    /**
     * Shows the loading dialog before posting; topic_type is the bean's type and topic_id is the
     * song id.
     */
    private void addLike(int id) {
        DailogShowUtil.dialogShow(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", id);
        map.put("topic_type", songsInfoBean.getType());
        UserApi.postMethod(handler, mContext, 2052, 2052, map, "http://music.app.example/api/home/likeAdd", (BaseActivity) mContext);
    }

    private void addfocus() {
        // Sends only when the bean exists and uid is above 0, so a uid of 0 does nothing and shows
        // no feedback.
        if (songsInfoBean != null && songsInfoBean.getUid() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", songsInfoBean.getUid());
            UserApi.postMethod(handler, mContext, 2019, 2019, map, "http://music.app.example/api/home/follow", (BaseActivity) mContext);
        }
    }


}
