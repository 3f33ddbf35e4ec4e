/*
 * Shows a bottom-sheet menu of actions for one song: add to a playlist, delete, share, like,
 * download, follow the singer, open the singer's page or open JiaShiActivity. onCreate binds the
 * views, picks which action rows to show from mType, fills the header from the song bean, then
 * requests an advert for the song's uid. Each click is handled in onViewClicked, which either
 * opens another screen, posts an RxManager event, or sends an HTTP request. Replies come back to
 * the shared handler as SUCCESS or FAIL messages, with msg.arg1 holding the HandlerCode of the
 * request. The advert path (getData, handler, setview, a delayed MESSAGE_AD, see) and the download
 * path (local duplicate check, yinzhi, quality picker) each run as a chain of these callbacks.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.DailogShowUtil;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.dao.DownFileStore;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.model.AdImageBean;
import com.veldelor.cloudmusic.model.AdImageTopBean;
import com.veldelor.cloudmusic.model.CanDownBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.YinzhiListBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.ui.home.JiaShiActivity;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.JoinPlaylisActivity;
import com.veldelor.cloudmusic.ui.mine.WebsiteActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌曲菜单
 */
public class MusicMorePop1 extends BottomPopupView {
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.focus_tv)
    TextView focusTv;
    @BindView(R.id.layGoodStand)
    LinearLayout layGoodStand;
    @BindView(R.id.fragmet_good_stand)
    LinearLayout fragmetGoodStand;
    @BindView(R.id.beat_tv)
    TextView beatTv;
    @BindView(R.id.add_ll)
    LinearLayout addLl;
    @BindView(R.id.del_ll)
    LinearLayout delLl;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.xihuan_ll)
    LinearLayout musicXihanLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.music_more_ll)
    LinearLayout musicMoreLl;
    @BindView(R.id.cancel_tv)
    ImageView cancelTv;
    @BindView(R.id.singer_more_ll)
    LinearLayout singerLl;
    /**
     * Labels of the available audio qualities, rebuilt on each YINZHI reply; index i matches index
     * i of listYin.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Audio URLs parallel to list: listYin.get(i) is the file for the quality labelled
     * list.get(i).
     */
    private List<String> listYin = new ArrayList<>();
    /**
     * Advert from the last GET_AD_IMAGE reply; null when none was returned or the request failed.
     * The cover click and see() read it.
     */
    private AdImageBean adImageBean;
    /**
     * Song shown and acted on; only the three-argument constructor sets it, and the like and
     * follow replies flip its flags in place.
     */
    private SongsInfoBean songsInfoBean;
    /**
     * Extras passed to JoinPlaylisActivity when the add row is clicked.
     */
    Map map;

    private DownFileStore downFileStore;
    RxManager rxManager;
    /**
     * Declared but never assigned or read in this class.
     */
    private CanDownBean canDownBean;
    /**
     * Downloaded entries read from DownFileStore on a download click, used to skip songs already
     * downloaded.
     */
    private ArrayList<DownloadDBEntity> entities;
    /**
     * 弹窗类型，决定显示哪些操作项
     */
    private int mType;
    /**
     * Host activity; only the three-argument constructor sets it. The requests cast it to
     * BaseActivity, so it must be one.
     */
    private Activity mContext;

    /**
     * Main constructor: type picks the visible rows in onCreate, and info fills the header and
     * supplies the ids for every action.
     */
    public MusicMorePop1(Activity context, int type, SongsInfoBean info) {
        super(context);
        mType = type;
        mContext = context;
        songsInfoBean = info;
    }

    /**
     * Leaves mType at 0 and the song and activity unset, so onCreate's switch changes no
     * visibility and setView draws no header.
     */
    public MusicMorePop1(Context context) {
        super(context);
    }

    /**
     * Sets only the row type; the song and activity stay null.
     */
    public MusicMorePop1(Context context, int type) {
        super(context);
        mType = type;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before the switch, because the @BindView fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        // Each case shows or hides the rows for one caller's context; a type outside 1 to 5 keeps
        // the layout's default visibility. The advert cover starts hidden in every listed case and
        // is shown only by setview.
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
        // The header is filled before the advert request goes out, so the song details appear
        // without waiting for the network.
        setView();
        getData();
    }

    /**
     * Fills the header from songsInfoBean and does nothing when it is null. The ADD_FOCUS reply
     * calls it again to redraw the follow button after the flag flips.
     */
    private void setView() {
        if (songsInfoBean != null) {
            LogUtil.showLog("MusicPop", songsInfoBean.toString());
            Glides.getInstance().loadCircle(
                    mContext,
                    songsInfoBean.getImg(),
                    iconIv,
                    R.drawable.default_1_1
            );
            titleTv.setText(StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName());
            // With singer "A" and name "B" this shows "A-B"; with no singer it shows just "B";
            // with neither it is empty.
            contentTv.setText((StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "" : songsInfoBean.getSinger() + "-") + (StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName()));
            singerNameTv.setText(StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "歌手：未知" : "歌手：" + songsInfoBean.getSinger());
            // The heart icon reflects the current like state when the menu opens.
            likeIv.setImageDrawable(getResources().getDrawable(songsInfoBean.isLike() ? R.drawable.like_yes : R.drawable.more12));
            focusTv.setVisibility(View.VISIBLE);
            // Unfollowed shows an unselected "关注" in white, and followed shows a selected "已关注" in
            // dark text, so the selector background and the label stay in step.
            if (!songsInfoBean.isIs_follow()) {
                focusTv.setText("关注");
                focusTv.setSelected(false);
                focusTv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                focusTv.setText("已关注");
                focusTv.setSelected(true);
                focusTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
            }
            // Songs of type 2 get neither the follow button nor the singer-page row.
            if (songsInfoBean.getType() == 2) {
                focusTv.setVisibility(View.GONE);
                singerLl.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_music_more1;
    }


    /**
     * One listener serves all listed ids. The three cancel ids, including the good-stand wrapper,
     * only close the menu.
     */
    @OnClick({R.id.cancel_tv, R.id.share_ll, R.id.del_ll, R.id.down_ll, R.id.xihuan_ll, R.id.cover_iv, R.id.add_ll, R.id.focus_tv, R.id.singer_more_ll, R.id.jiashi_ll, R.id.cancel_tv1, R.id.fragmet_good_stand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_ll:
                // Without a login the user is sent to LoginActivity and the menu stays open; the
                // del, download, follow, share and like rows follow the same rule.
                if (UserUtil.isLogin()) {
                    map = new HashMap();
                    map.put("id", songsInfoBean.getId());
                    UiManager.switcher(mContext, map, JoinPlaylisActivity.class);
                    this.dismiss();
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.cancel_tv:
            case R.id.cancel_tv1:
            case R.id.fragmet_good_stand:
                this.dismiss();
                break;
            case R.id.cover_iv://广告
                if (adImageBean != null && !StringUtil.isNullOrEmpty(adImageBean.getLink())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("h5Url", adImageBean.getLink());
                    UiManager.switcher(mContext, map, WebsiteActivity.class);
                }

                break;
            case R.id.del_ll://删除传入歌曲
                // Deletion happens outside this class: the song goes out as an RxManager "mydel"
                // event for whichever screen listens for it.
                if (UserUtil.isLogin()) {
                    //删除
                    rxManager = new RxManager();
                    rxManager.post("mydel", songsInfoBean);
                    this.dismiss();
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.down_ll://下载
                // Download runs as two steps: a local duplicate check here, then yinzhi() fetches
                // the quality URLs, whose reply opens the picker.
                if (UserUtil.isLogin()) {
                    downFileStore = DownFileStore.getInstance();
                    entities = downFileStore.getDownLoadedListAll();
                    // Only audio rows (getIsVideo() == 0) count. Each row's downloadId is parsed
                    // as an int and compared with the song id; a match shows a toast and returns
                    // without closing the menu. An empty or null list goes straight to the quality
                    // request.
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

                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.focus_tv:
                if (UserUtil.isLogin()) {
                    addfocus();
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            // Opens JiaShiActivity with the song's name, singer and like state. No login check.
            case R.id.jiashi_ll:
                Map map = new HashMap<>();
                map.put("name", songsInfoBean.getName());
                map.put("singer", songsInfoBean.getSinger());
                map.put("isLike", songsInfoBean.isLike());

                UiManager.switcher(mContext, map, JiaShiActivity.class);
                this.dismiss();
                break;
            case R.id.share_ll://分享
                if (UserUtil.isLogin()) {
                    // Only songs whose isCompany is "0" can be shared; others get a toast that the
                    // music is local. For a logged-in user the menu closes either way.
                    if (songsInfoBean != null && songsInfoBean.getIsCompany().equals("0")) {
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(mContext, 1, songsInfoBean))
                                .show();
                    } else {
                        ToastUtil.show("该音乐为本地音乐", mContext);
                    }
                    this.dismiss();
                } else {
                    UiManager.switcher(getContext(), LoginActivity.class);
                }
                break;
            case R.id.singer_more_ll://歌手主页
                // Opens the singer's page by uid only when isCompany is "0". No login is needed,
                // and the menu closes in both branches.
                if (songsInfoBean.getIsCompany().equals("0")) {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("id", songsInfoBean.getUid());
                    UiManager.switcher(mContext, map2, SingerDetailActivity.class);
                } else {
                    ToastUtil.show("该音乐为本地音乐", mContext);
                }
                this.dismiss();
                break;
            case R.id.xihuan_ll://喜欢
                if (UserUtil.isLogin()) {
                    // Like is sent only for songs whose isCompany is "0". The icon and flag change
                    // only when the ADD_LIKE reply arrives in the handler, not here.
                    if (songsInfoBean != null && songsInfoBean.getIsCompany().equals("0")) {
                        if (!StringUtil.isNullOrEmpty(songsInfoBean.getId() + "")) {
                            addLike(songsInfoBean.getId());
                        } else {
                            ToastUtil.show("添加喜欢失败", mContext);
                        }
                    } else {
                        ToastUtil.show("本地音乐，无需再添加喜欢了", mContext);
                    }
                    this.dismiss();
                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Removes any pending delayed view report, so an advert is not reported as seen after the
        // menu has closed within the 2-second delay.
        handler.removeMessages(MESSAGE_AD);
    }

    /**
     * Shows the advert cover, loads its image, and queues MESSAGE_AD 2000 ms later. The handler
     * then calls see() to report the view.
     */
    private void setview(AdImageBean bean) {
        coverRl.setVisibility(View.VISIBLE);
        Glides.getInstance().load(
                mContext,
                bean.getImage(),
                coverIv,
                R.drawable.default_1_2
        );
        Message message = new Message();
        message.what = MESSAGE_AD;
        handler.sendMessageDelayed(message, 2000);
    }

    private void getData() {
        Map<String, Object> hashMap = new HashMap<>();
        // The advert is requested for the song's uploader uid; the reply arrives in the handler as
        // GET_AD_IMAGE, or as FAIL, which hides the cover.
        hashMap.put("id", songsInfoBean.getUid());
        UserApi.getMethod(handler, mContext, HandlerCode.GET_AD_IMAGE, HandlerCode.GET_AD_IMAGE, hashMap, "http://media-host.example/api/advert/show", (BaseActivity) mContext);
    }

    /**
     * //查看广告
     */
    private void see() {
        // Reports the view of the advert held in adImageBean, paired with the song's uid. It runs
        // only from the delayed MESSAGE_AD, after setview has set adImageBean.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("advert_id", adImageBean.getId());
        hashMap.put("user_id", songsInfoBean.getUid());
        UserApi.getMethod(handler, mContext, HandlerCode.SEE_AD_IMAGE, HandlerCode.SEE_AD_IMAGE, hashMap, "http://media-host.example/api/advert/see", (BaseActivity) mContext);
    }


    /**
     * 音质
     */
    private void yinzhi() {
        // Requests the quality URLs for the song id. The YINZHI reply closes this menu and opens
        // the quality picker.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", songsInfoBean.getId());
        UserApi.getMethod(handler, mContext, HandlerCode.YINZHI, HandlerCode.YINZHI, hashMap, "http://media-host.example//api/music/quality", (BaseActivity) mContext);
    }

    /**
     * 添加喜欢
     *
     * @param id
     */
    private void addLike(int id) {
        // Shows a loading dialog, then posts the song id and song type as the liked topic; the
        // ADD_LIKE reply updates the icon.
        DailogShowUtil.dialogShow(mContext);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("topic_id", id);
        hashMap.put("topic_type", songsInfoBean.getType());
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_LIKE, HandlerCode.ADD_LIKE, hashMap, "http://media-host.example/api/home/likeAdd", (BaseActivity) mContext);
    }

    /***
     * 关注
     *
     */

    private void addfocus() {
        // A missing song or a uid of zero or below sends no request, so the click does nothing.
        if (songsInfoBean == null || songsInfoBean.getUid() <= 0) {
            return;
        }

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", songsInfoBean.getUid());
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, hashMap, "http://media-host.example/api/home/follow", (BaseActivity) mContext);
    }


    /**
     * Created when the popup is constructed and bound to that thread's Looper. It receives both
     * the delayed MESSAGE_AD and every network reply, so the ADD_FOCUS, GET_AD_IMAGE, YINZHI and
     * ADD_LIKE branches all update views and fields on the UI thread.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_AD:
                    see();
                    break;
                case HandlerCode.SUCCESS://请求成功
                    NewsResponse res = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case HandlerCode.ADD_FOCUS://关注
                            ToastUtil.show(res.getMsg(), mContext);
                            if (songsInfoBean != null) {
                                // Flips the follow flag locally instead of reading it from the
                                // reply, then redraws the button through setView; the "refresh"
                                // event tells other screens to reload.
                                songsInfoBean.setIs_follow(!songsInfoBean.isIs_follow());
                                setView();
                            }

                            rxManager = new RxManager();
                            rxManager.post("refresh", "sg");
                            break;
                        case HandlerCode.GET_AD_IMAGE://广告
                            AdImageTopBean adImageTopBean = GsonUtil.map2Bean((Map<String, Object>) res.getDataObject(), AdImageTopBean.class);
                            // The cover is shown only when the reply carries an image object;
                            // otherwise it stays hidden and adImageBean is cleared, so a click on
                            // the cover does nothing.
                            if (adImageTopBean != null && adImageTopBean.getImage() != null) {
                                adImageBean = adImageTopBean.getImage();
                                setview(adImageTopBean.getImage());
                            } else {
                                coverRl.setVisibility(View.GONE);
                                adImageBean = null;
                            }
                            break;
                        case HandlerCode.YINZHI://音质
                            YinzhiListBean yizhiListBean = GsonUtil.map2Bean((Map<String, Object>) res.getDataObject(), YinzhiListBean.class);
                            // This menu closes before the picker opens, so the two bottom sheets
                            // are never on screen together.
                            dismiss();

                            // Both lists are cleared together so their indexes stay paired across
                            // repeated download clicks.
                            list.clear();
                            listYin.clear();

                            // Qualities are added in the fixed order standard, HQ, SQ, skipping
                            // empty ones. For example, if only the standard and SQ URLs exist,
                            // list becomes ["标准音质", "SQ音质"] and listYin holds those two URLs in
                            // the same order. The picker opens even when none is present.
                            if (yizhiListBean != null) {
                                if (yizhiListBean.getMusic() != null && !StringUtil.isNullOrEmpty(yizhiListBean.getMusic())) {
                                    list.add("标准音质");
                                    listYin.add(yizhiListBean.getMusic());
                                }
                                if (yizhiListBean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(yizhiListBean.getMusic_HQ())) {
                                    list.add("HQ音质");
                                    listYin.add(yizhiListBean.getMusic_HQ());
                                }
                                if (yizhiListBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(yizhiListBean.getMusic_SQ())) {
                                    list.add("SQ音质");
                                    listYin.add(yizhiListBean.getMusic_SQ());
                                }
                            }

                            //选择音质弹出框
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(false)
                                    .asCustom(new MusicListYizhiPop1(mContext, 0, list, listYin,songsInfoBean)).show();
                            break;
                        case HandlerCode.ADD_LIKE://添加喜欢
                            ToastUtil.show(res.getMsg(), mContext);
                            // The icon is picked from the state before the flip, so a song that
                            // was not liked shows like_yes. setLike then inverts the flag, and a
                            // "like" event is posted for other screens.
                            if (!songsInfoBean.isLike()) {
                                likeIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));
                            } else {
                                likeIv.setImageDrawable(getResources().getDrawable(R.drawable.like));
                            }
                            songsInfoBean.setLike(!songsInfoBean.isLike());
                            rxManager = new RxManager();
                            rxManager.post("like", "cg");
                            break;
                    }
                    break;
                case HandlerCode.FAIL://请求失败
                    // Only a failed advert request changes state here; a failure of any other
                    // request is ignored.
                    if (msg.arg1 == HandlerCode.GET_AD_IMAGE) {
                        coverRl.setVisibility(View.GONE);
                        adImageBean = null;
                    }
                    break;
            }
        }
    };
    //广告展示后延时上报查看
    private static final int MESSAGE_AD = 123;


    private int pos = 0;

    /**
     * Bound to the singer name row, filled in setView as "歌手：" plus the singer, or "歌手：未知" when
     * the singer is empty.
     */
    @BindView(R.id.singer_name_tv)
    TextView singerNameTv;
    LinearLayout topLl;
}
