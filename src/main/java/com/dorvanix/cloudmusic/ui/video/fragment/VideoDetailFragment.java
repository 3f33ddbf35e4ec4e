/*
 * Shows the detail page for one video. The page has the author card, the title, the play count and
 * publish time, the like, collect and follow toggles, a download entry and a list of recommended
 * videos. onInitView reads the top bean and mode that newInstance stored in the arguments, fills
 * the views through setV and seeds the int flags type, isCollect and isfollw from the bean's
 * booleans. Clicks go through onViewClicked, which sends UserApi requests with this fragment's
 * handler, and handleMsg switches on the same codes read back from arg1. A download first checks
 * the local download store, then asks the server for download rules (code 2089) before it starts
 * the download or opens a price popup.
 */
package com.dorvanix.cloudmusic.ui.video.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.dao.DownFileStore1;
import com.dorvanix.cloudmusic.dao.DownloadDBEntity;
import com.dorvanix.cloudmusic.model.CanDownBean;
import com.dorvanix.cloudmusic.model.CanDownTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.VideoBean;
import com.dorvanix.cloudmusic.model.VideoDetaiToplBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.GiftPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.SelPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.VideoInfoAdapter;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.video.VideoDetailActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.LinearItemDecoration;
import com.dorvanix.executor.Down1;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailFragment extends BaseFragment {
    LinearLayout gg1;
    ImageView singerIconIv;
    TextView nameTv;
    ImageView vipIv;
    TextView idTv;
    TextView fansTv;
    TextView focusTv;
    LinearLayout downLl;
    TextView contentTv;
    TextView timeTv;
    LinearLayout likeLl;
    ImageView likeIv;
    TextView zanNumTv;
    LinearLayout liwuLl;
    LinearLayout collectLl;
    ImageView collectIv;
    RecyclerView recycler;
    Unbinder unbinder;
    LinearLayout singerLl;
    private VideoInfoAdapter adapter;
    /**
     * Backs the recommendation adapter; both click listeners index into it by adapter position, so
     * it must hold the same items in the same order as the adapter.
     */
    private List<VideoBean> list = new ArrayList<>();
    private VideoDetailBean detailBean;
    private VideoDetaiToplBean bean;
    /**
     * Like state: 0 means not liked and 1 means liked. It is seeded in setV and flipped only when
     * a 2001 reply arrives with what 4002.
     */
    private int type = 0;
    /**
     * Follow state, 0 or 1. It is set from the bean in setV, from the "iscollect" event and from
     * each 2019 reply.
     */
    private int isfollw = 0;
    /**
     * Collect state, 0 or 1. It is seeded in setV and flipped by each 2009 reply.
     */
    private int isCollect = 0;
    /**
     * Display mode from the arguments. Mode 4 hides the download, collect and author rows; the
     * value is also sent as topic_type when collecting and passed to GiftPop.
     */
    private int mType = 0;
    /**
     * Shown like count. It starts at the bean's like number and only moves by one on each local
     * toggle; it is never reloaded from the server here.
     */
    private int num;
    /**
     * Download rules from the latest 2089 reply, read only inside handleMsg.
     */
    private CanDownBean canDownBean;

    /**
     * Receives the replies to the requests this fragment sends. what 4001 only hides progress and,
     * for like and follow, shows the server message. what 4002 hides progress and applies the
     * action named by arg1.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.arg1 == 2019 || msg.arg1 == 2001) {
                    NewsResponse response = (NewsResponse) msg.obj;
                    showMessage(response.getMsg());
                }
                break;
            case 4002:
                hideProgress();
                // The cast runs before the arg1 switch, so every 4002 message must carry a
                // NewsResponse in obj.
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2001:
                        showMessage(type == 0 ? "点赞成功" : "取消点赞成功");
                        // The direction of the toggle comes from the local flag, not from the
                        // reply. Example: with type 0 and num 12, one reply sets the red icon,
                        // type 1 and count 13; the next reply sets type 0 and count 12 again.
                        if (type == 0) {
                            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.red_yes));
                            type = 1;
                            num++;
                            zanNumTv.setText(num + "");
                        } else if (type == 1) {
                            num--;
                            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.video_zan));
                            zanNumTv.setText(num + "");

                            type = 0;
                        }
                        break;
                    case 2009:
                        showMessage(isCollect == 0 ? "添加喜欢成功" : "取消喜欢成功");
                        if (isCollect == 0) {
                            isCollect = 1;
                            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));
                        } else {
                            isCollect = 0;
                            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.video_like));
                        }
                        // Broadcasts a "like" event through mRxManager after the collect icon
                        // changes, for any subscriber that listens on that key.
                        mRxManager.post("like", "cg");


                        break;
                    case 2019:
                        showMessage(response.getMsg());
                        // The toast text comes from the server, but the button state is flipped
                        // from isfollw alone.
                        if (isfollw == 0) {
                            isfollw = 1;
                            focusTv.setText("已关注");
                            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
                        } else {
                            isfollw = 0;
                            focusTv.setText("关注");
                            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
                        }
                        // Broadcasts "refresh" after the follow state changes.
                        mRxManager.post("refresh", "cg");


                        break;
                    case 2089:
                        // Converts the reply's data map into CanDownTopBean with Gson; a null
                        // result or a null info shows an error toast instead.
                        CanDownTopBean bean = (CanDownTopBean) GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), CanDownTopBean.class);
                        if (bean != null) {
                            canDownBean = bean.getInfo();
                            if (canDownBean != null) {
                                if (StringUtil.isNullOrEmpty(canDownBean.getIs_download() + "")) {
                                    ToastUtil.show("视频下载信息出错，请重试", getContext());
                                    return;
                                }
                                // 1 opens SelPop with a price: the member price if present, else
                                // the plain price, else "". 2 downloads at once, 3 shows a
                                // refusal, and any other value does nothing.
                                switch (canDownBean.getIs_download()) {
                                    case 1://会员可以下载
                                        String price = "";
                                        if (canDownBean.getMember_price() != null) {
                                            price = canDownBean.getMember_price();
                                        } else if (canDownBean.getPrice() != null) {
                                            price = canDownBean.getPrice();
                                        }
                                        new XPopup.Builder(getContext())
                                                .asCustom(new SelPop((Activity) mContext, 5, price, detailBean))
                                                .show();
                                        break;
                                    case 2://任何人下载
                                        down();
                                        break;
                                    case 3://不允许下载
                                        ToastUtil.show("抱歉，该视频不支持下载", getContext());
                                        break;

                                }
                            } else {
                                ToastUtil.show("视频下载信息出错，请重试", getContext());
                            }
                        } else {
                            ToastUtil.show("歌曲下载信息出错，请重试", getContext());
                        }
                        break;

                }
                break;
        }
    }
    private DownFileStore1 downFileStore;
    private ArrayList<DownloadDBEntity> entities;
    /**
     * Packs the bean under "data" and the mode under "mType". onInitView reads these exact keys,
     * so the fragment must be created here for getArguments to be non-null.
     */
    public static VideoDetailFragment newInstance(VideoDetaiToplBean bean, int mType) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putInt("mType", mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The mode must be read before setV runs, because setV hides rows when it is 4.
        bean = (VideoDetaiToplBean) getArguments().getSerializable("data");
        mType = getArguments().getInt("mType");
        // this.bean must be assigned before setV, since setV reads is_like, is_collect and
        // is_follow from this.bean rather than from its parameter.
        detailBean = bean.getInfo();
        setV(detailBean);
        // A 15 dp gap converted to pixels, used for both spacing values of the list decoration.
        int dp10 = ScreenUtil.dp2px(mContext, 15);
        list.addAll(bean.getRecommend());
        adapter = new VideoInfoAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new LinearItemDecoration(dp10, dp10, false, 1));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped recommendation opens a new detail screen for that id with mode 2.
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getId());
                map.put("mType", 2);
                UiManager.switcher(mContext, map, VideoDetailActivity.class);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.more_iv:
                        // Builds a minimal detail bean from the list item, holding only id, video,
                        // cover and name, for the share popup.
                        VideoBean bean = list.get(position);
                        VideoDetailBean bean1 = new VideoDetailBean();
                        bean1.setId(bean.getId());
                        bean1.setVideo(bean.getVideo());
                        bean1.setCover(bean.getCover());
                        bean1.setName(bean.getName());
                        new XPopup.Builder(mContext)

                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(), 2, bean1))
                                .show();
                        break;
                }
            }
        });

        // The "iscollect" event carries the follow state as "1" or "0" and updates the follow
        // button; any other string is ignored.
        mRxManager.on("iscollect", s -> {
            if (s.equals("1")) {
                isfollw = 1;
                focusTv.setText("已关注");
                focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
            } else if (s.equals("0")) {
                isfollw = 0;
                focusTv.setText("关注");
                focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
            }
        });

        // Requests a banner ad into gg1; the load callback only defers to the adapter's default.
        new AdClient(getActivity()).requestBannerAd(gg1,"AD_POSITION_ID",new AdLoadAdapter(){

            @Override
            public void onAdLoad(SSPAd ad) {
                super.onAdLoad(ad);
            }
        });
    }

    /**
     * Fills the page from the detail bean. A null bean skips the text and author fields, but the
     * three toggle flags are still set from this.bean.
     */
    private void setV(VideoDetailBean bean) {
        if (bean != null) {
            if (mType == 4) {
                downLl.setVisibility(View.GONE);
                collectLl.setVisibility(View.GONE);
                singerLl.setVisibility(View.GONE);
            }
            contentTv.setText(!StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "");
            // Example: a play count of 350 and an empty create time give "350次播放  发布时间：", the
            // label with no time after it.
            timeTv.setText((!StringUtil.isNullOrEmpty(bean.getPlayer_num() + "") ? bean.getPlayer_num() + "次播放" : "0次播放") + (!StringUtil.isNullOrEmpty(bean.getCreate_time()) ? "  发布时间：" + bean.getCreate_time() : "  发布时间："));
            // Seeds the local like counter that handleMsg later increments and decrements.
            num = bean.getLike_num();
            zanNumTv.setText(!StringUtil.isNullOrEmpty(bean.getLike_num() + "") ? bean.getLike_num() + "" : "0");
            UserDataBean dataUser = bean.getDataUser();
            if (dataUser != null) {
                Glides.getInstance().loadCircle(mContext, dataUser.getAvatar(), singerIconIv, R.drawable.default_header);
                nameTv.setText(!StringUtil.isNullOrEmpty(dataUser.getUsername()) ? dataUser.getUsername() : "暂无昵称");

                MusicLevelBean musicLevel = dataUser.getMusicLevel();
                if (musicLevel != null) {
                    vipIv.setVisibility(View.VISIBLE);
                    // Level 0 and any level above 3 leave the icon visible with whatever image it
                    // already had.
                    switch (musicLevel.getLevel()) {
                        case 0:
                            break;
                        case 1:
                            vipIv.setImageResource(R.drawable.vip_lan);
                            break;
                        case 2:
                            vipIv.setImageResource(R.drawable.vip_cheng);

                            break;
                        case 3:
                            vipIv.setImageResource(R.drawable.vip_zi);

                            break;
                    }
                } else {
                    vipIv.setVisibility(View.GONE);
                }

            }
        }
        // The flags are seeded from the top bean, which carries the viewer's relation to this
        // video, not from the detail bean.
        if (!this.bean.isIs_like()) {

            type = 0;
            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.video_zan));

        } else {
            type = 1;
            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.red_yes));

        }

        if (!this.bean.isIs_collect()) {

            isCollect = 0;
            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.video_like));

        } else {
            isCollect = 1;
            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));

        }


        if (this.bean.isIs_follow()) {
            isfollw = 1;
            focusTv.setText("已关注");
            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));

        } else {
            isfollw = 0;
            focusTv.setText("关注");
            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));

        }
    }

    /**
     * Binds the view fields to the inflated layout; the Unbinder is kept so onDestroyView can
     * release the bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_detail;
    }

    /**
     * The author row opens the author's page without a login check. Every other action sends a
     * user who is not logged in to the login screen and returns without doing anything else.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.singer_ll:
                if (detailBean != null) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("id", detailBean.getUid());
                    UiManager.switcher(mContext, m, SingerDetailActivity.class);
                }
                break;
            case R.id.focus_tv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (detailBean != null && detailBean.getDataUser() != null) {
                    addfocus(detailBean.getDataUser().getId() + "");
                }
                break;
            case R.id.liwu_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (detailBean == null) {
                    break;
                }
                new XPopup.Builder(mContext)

                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new GiftPop(getActivity(), detailBean.getId(), mType))
                        .show();
                break;
            case R.id.down_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (detailBean == null) {
                    break;
                }
                downFileStore = DownFileStore1.getInstance();
                // Scans the finished downloads for this video. Example: a detail id of 57 and a
                // stored download id "57" stop with a toast. A download id that is not numeric
                // makes parseInt throw.
                entities = downFileStore.getDownLoadedListAll();
                if (entities != null) {
                    if (entities.size() > 0) {
                        for (int i = 0; i < entities.size(); i++) {
                            if (detailBean.getId() == Integer.parseInt(entities.get(i).getDownloadId())) {
                                ToastUtil.show("该视频已经下载过了", getContext());
                                return;
                            }
                        }
                        // A null list, an empty list or no matching id all lead to the same server
                        // check.
                        getCanDown();
                    } else {
                        getCanDown();
                    }
                } else {
                    getCanDown();
                }
                break;
            case R.id.collect_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (detailBean != null) {
                    collect(detailBean.getId() + "");
                }
                break;
            case R.id.like_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (detailBean != null) {
                    zan(detailBean.getId() + "");
                }
                break;
        }
    }

    /**
     * Asks the server whether this video (topic type 2) may be downloaded. The reply comes back to
     * handleMsg as code 2089, which decides between downloading, showing a price popup or
     * refusing.
     */
    private void getCanDown() {

        ToastUtil.show("获取下载信息",getContext());
        Map<String, Object> map = new HashMap<>();

        map.put("topic_id", detailBean.getId());
        map.put("topic_type", 2);

        UserApi.getMethod(handler, mContext,
                2089, 2089,
                map, "http://server.example/api/music/downloadInfo", (BaseActivity) mContext);
    }

    /**
     * Starts the download through Down1 with a MusicInfo marked as video (isVideo 1). The name
     * fills both title and artist, duration is 0, lyrics are empty, and null or empty strings
     * become "".
     */
    private void down() {
//        下载
        ToastUtil.show("开始下载",getContext());
        MusicInfo info = new MusicInfo();
        info.songId = detailBean.getId();
        info.data = StringUtil.isNullOrEmpty(detailBean.getVideo()) ? "" : detailBean.getVideo();
        info.albumData = StringUtil.isNullOrEmpty(detailBean.getCover()) ? "" : detailBean.getCover();
        info.musicName = StringUtil.isNullOrEmpty(detailBean.getName()) ? "" : detailBean.getName();
        info.artist = StringUtil.isNullOrEmpty(detailBean.getName()) ? "" : detailBean.getName();
        info.duration = 0;
        info.lrc = "";
        info.islocal = false;
        info.isVideo = 1;

        Down1.downMusic(mContext, info);

    }

    /**
     * Sends the like request with type "1". The same request goes out for liking and unliking;
     * handleMsg picks the direction from the local type flag.
     */
    private void zan(String id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "1");

        UserApi.postMethod(handler, mContext,
                2001, 2001,
                map, "http://server.example/api/music_circle/likes", (BaseActivity) mContext);

    }

    /**
     * Collects or uncollects the video, sending mType as topic_type; the reply arrives as code
     * 2009.
     */
    private void collect(String dataId) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", dataId);
        map.put("topic_type", mType);
        UserApi.postMethod(handler, mContext,
                2009, 2009,
                map, "http://server.example/api/home/likeAdd", (BaseActivity) mContext);
    }

    /**
     * Toggles following for the author's user id; the reply arrives as code 2019 and flips
     * isfollw.
     */
    private void addfocus(String dataId) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", dataId);

        UserApi.postMethod(handler, mContext,
                2019, 2019,
                map, "http://server.example/api/home/follow", (BaseActivity) mContext);
    }


}
