/*
 * Shows one video's detail panel (title, play count, uploader, like, collect and follow state)
 * above a list of recommended videos, and turns taps into UserApi requests. Taps go through
 * onViewClicked, which checks login and sends a request that reports back to handler. handleMsg
 * then flips the local flags type, isCollect and isfollw, together with their icons and texts,
 * instead of reading the new state from the server. newInstance packs the top bean and mType into
 * the arguments that onInitView reads, and setV seeds every flag from that bean before any request
 * is sent. Downloading takes two steps: getCanDown asks the server, and handleMsg picks a paid
 * popup, down() or a refusal.
 */
package com.veldelor.cloudmusic.ui.video.fragment;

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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.dao.DownFileStore1;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.model.CanDownBean;
import com.veldelor.cloudmusic.model.CanDownTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.VideoBean;
import com.veldelor.cloudmusic.model.VideoDetaiToplBean;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.ui.common.choosePop.GiftPop;
import com.veldelor.cloudmusic.ui.common.choosePop.SelPop;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.home.adapter.VideoInfoAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.LinearItemDecoration;
import com.veldelor.executor.Down1;
import com.veldelor.executor.model.MusicInfo;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetail2Fragment extends BaseFragment {
    ImageView likeIv;
    TextView zanNumTv;
    LinearLayout likeLl;
    ImageView collectIv;
    LinearLayout collectLl;
    LinearLayout liwuLl;
    LinearLayout downLl;
    TextView contentTv;
    TextView timeTv;
    ImageView singerIconIv;
    TextView idTv;
    ImageView vipIv;
    TextView nameTv;
    TextView fansTv;
    TextView focusTv;
    LinearLayout singerLl;
    RecyclerView recycler;
    LinearLayout gg1;
    /**
     * Backs the recommendation adapter and is filled once in onInitView. Positions from the
     * adapter's click callbacks index straight into it.
     */
    private List<VideoBean> list = new ArrayList<>();

    Unbinder unbinder;

    private VideoInfoAdapter adapter;
    private VideoDetaiToplBean bean;
    /**
     * Like state: 0 means not liked, 1 means liked. num is the like count shown in zanNumTv, and
     * handleMsg changes both together.
     */
    private int type = 0;
    private int num;
    /**
     * Follow and collect states, each 0 or 1, seeded by setV, flipped by handleMsg and, for
     * follow, also set by the "iscollect" event.
     */
    private int isfollw = 0;
    private int isCollect = 0;
    /**
     * Taken from the arguments. With the value 4, setV hides the download, collect and uploader
     * rows. The value is also sent as topic_type by collect and passed to GiftPop.
     */
    private int mType = 0;

    /**
     * arg1 holds the request code given to UserApi: 2001 like, 2009 collect, 2019 follow, 2089
     * download info. For 4001, only a follow or like request shows the server message; every
     * other code just hides the progress dialog.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.arg1 == HandlerCode.ADD_FOCUS || msg.arg1 == HandlerCode.APPRISE) {
                    NewsResponse response = (NewsResponse) msg.obj;
                    showMessage(response.getMsg());
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                // Every success result is cast to NewsResponse before the switch, so any request
                // sent with this handler must deliver one.
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.ADD_FOCUS:
                        showMessage(response.getMsg());
                        // The state is toggled, not read from the reply, so it stays correct only
                        // while isfollw matches the server's state before the request. The same
                        // holds for type and isCollect below.
                        if (isfollw == 0) {
                            isfollw = 1;
                            focusTv.setText("已关注");
                            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
                        } else {
                            isfollw = 0;
                            focusTv.setText("关注");
                            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
                        }
                        // A "refresh" event carrying "cg" is posted after a follow or an unfollow
                        // alike.
                        mRxManager.post("refresh", "cg");
                        break;
                    case HandlerCode.APPRISE:
                        showMessage(type == 0 ? "点赞成功" : "取消点赞成功");
                        // Example: with num 5 and type 0, a success makes num 6 and type 1 and
                        // shows "6". The next success returns to 5 and type 0.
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
                    case HandlerCode.COLLECT:
                        showMessage(isCollect == 0 ? "添加喜欢成功" : "取消喜欢成功");
                        if (isCollect == 0) {
                            isCollect = 1;
                            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));
                        } else {
                            isCollect = 0;
                            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.video_like));
                        }
                        // A "like" event carrying "cg" is posted for adding and for removing
                        // alike.
                        mRxManager.post("like", "cg");
                        break;
                    case HandlerCode.GET_CAN_DOWN:
                        // The data object arrives as a generic map and is converted into
                        // CanDownTopBean. A null result leads to the final error toast.
                        CanDownTopBean topBean = GsonUtil.map2Bean((Map) response.getDataObject(), CanDownTopBean.class);
                        if (topBean != null) {
                            // The assignment inside the condition stores the info in the
                            // canDownBean field, so it is available outside this handler.
                            if ((canDownBean = topBean.getInfo()) != null) {
                                if (!StringUtil.isNullOrEmpty(canDownBean.getIs_download() + "")) {
                                    // Only the values 1 (paid), 2 (free) and 3 (not downloadable)
                                    // are handled. Any other value does nothing, with no toast.
                                    switch (canDownBean.getIs_download()) {
                                        case 1://付费
                                            String price = "";
                                            // The member price wins over the normal price. For
                                            // example, member "8" and price "10" give "8". If both
                                            // are null, SelPop receives "".
                                            if (canDownBean.getMember_price() != null) {
                                                price = canDownBean.getMember_price();
                                            } else if (canDownBean.getPrice() != null) {
                                                price = canDownBean.getPrice();
                                            }
                                            // mContext must be an Activity here. SelPop receives
                                            // the mode 5, the chosen price and the current
                                            // detailBean.
                                            new XPopup.Builder(getContext()).asCustom(new SelPop((Activity) mContext, 5, price, detailBean)).show();
                                            break;
                                        case 2://免费
                                            down();
                                            break;
                                        case 3://不可下载
                                            ToastUtil.show("抱歉，该视频不支持下载", getContext());
                                            break;
                                    }
                                } else {
                                    ToastUtil.show("视频下载信息出错，请重试", getContext());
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

    /**
     * The keys "data" and "mType" must match what onInitView reads back. The bean must be
     * Serializable to go into the Bundle.
     */
    public static VideoDetail2Fragment newInstance(VideoDetaiToplBean titleBean, int mType) {
        VideoDetail2Fragment fragment = new VideoDetail2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", titleBean);
        bundle.putInt("mType", mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_detail;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        bean = (VideoDetaiToplBean) getArguments().getSerializable("data");
        mType = getArguments().getInt("mType");
        // detailBean may be null; setV skips its text fields then. bean itself is dereferenced
        // here and in setV, so it must not be null.
        detailBean = bean.getInfo();
        setV(detailBean);
        int itemSpace = ScreenUtil.dp2px(mContext, 15);
        // Recommendations are copied into list, and the adapter is given that same list object.
        list.addAll(bean.getRecommend());
        adapter = new VideoInfoAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));//创建默认的线性LayoutManager
        recycler.addItemDecoration(new LinearItemDecoration(itemSpace, itemSpace, false, LinearLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", list.get(position).getId());
            map.put("mType", 2);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the more_iv child are handled; they open a share popup for that row.
            if (view.getId() == R.id.more_iv) {
                VideoBean rec = list.get(position);
                // Only id, video, cover and name are copied into the bean passed to SharePop.
                VideoDetailBean b = new VideoDetailBean();
                b.setId(rec.getId());
                b.setVideo(rec.getVideo());
                b.setCover(rec.getCover());
                b.setName(rec.getName());
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new SharePop(getActivity(), 2, b))
                        .show();
            }
        });
        // Despite its name, this event drives the follow button: "1" shows followed, "0" shows not
        // followed, and any other string is ignored.
        mRxManager.on("iscollect", (isc) -> {
            if (isc.equals("1")) {
                isfollw = 1;
                focusTv.setText("已关注");
                focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));

            } else if (isc.equals("0")) {
                isfollw = 0;
                focusTv.setText("关注");
                focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
            }
        });
        // Requests a banner ad into the gg1 container. onAdLoad adds nothing beyond the adapter's
        // default.
        AdClient adClient = new AdClient(getActivity());
        adClient.requestBannerAd(gg1, "AD_SLOT_ID", new AdLoadAdapter() {
            @Override
            public void onAdLoad(SSPAd ad) {
                super.onAdLoad(ad);

            }
        });
    }

    /**
     * Set in onInitView and read by every tap handler and by down and getCanDown. Most tap
     * handlers check it for null first.
     */
    private VideoDetailBean detailBean;

    private void setV(VideoDetailBean detailBean) {
        // A null detailBean skips only the text and uploader part. The like, collect and follow
        // flags below are still seeded from bean.
        if (detailBean != null) {
            if (mType == 4) {
                downLl.setVisibility(View.GONE);
                collectLl.setVisibility(View.GONE);
                singerLl.setVisibility(View.GONE);
            }
            contentTv.setText(!StringUtil.isNullOrEmpty(detailBean.getName()) ? detailBean.getName() : "");
            // Example: a player_num of 120 and a create_time T give "120次播放  发布时间：T". An empty
            // create_time leaves the label with nothing after it.
            timeTv.setText((!StringUtil.isNullOrEmpty(detailBean.getPlayer_num() + "") ? detailBean.getPlayer_num() + "次播放" : "0次播放")
                    + (!StringUtil.isNullOrEmpty(detailBean.getCreate_time()) ? "  发布时间：" + detailBean.getCreate_time() : "  发布时间："));
            // Seeds the counter that APPRISE success then increments or decrements.
            num = detailBean.getLike_num();
            zanNumTv.setText(!StringUtil.isNullOrEmpty(detailBean.getLike_num() + "") ? detailBean.getLike_num() + "" : "0");
            UserDataBean userDataBean = detailBean.getDataUser();
            if (userDataBean != null) {
                Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), singerIconIv, R.drawable.default_header);
                nameTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
                MusicLevelBean levelBean = userDataBean.getMusicLevel();
                if (levelBean != null) {
                    vipIv.setVisibility(View.VISIBLE);
                    // Levels other than 1 to 3 leave vipIv visible with whatever image it already
                    // shows.
                    switch (levelBean.getLevel()) {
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
        // These three blocks bring the local 0/1 flags into line with the server flags in bean,
        // which the toggling in handleMsg depends on.
        if (!bean.isIs_like()) {
            type = 0;
            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.video_zan));
        } else {
            type = 1;
            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.red_yes));
        }
        if (!bean.isIs_collect()) {
            isCollect = 0;
            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.video_like));
        } else {
            isCollect = 1;
            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));
        }
        if (bean.isIs_follow()) {
            isfollw = 1;
            focusTv.setText("已关注");
            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
        } else {
            isfollw = 0;
            focusTv.setText("关注");
            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //将fragment与view绑定
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are cleared, so handler results or events that arrive
        // later must not touch them.
        unbinder.unbind();
    }

    /**
     * Dispatches by view id. Like, collect, gift, download and follow need a logged-in user and
     * otherwise open LoginActivity. The uploader row works without login.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.like_ll:
                if (UserUtil.isLogin()) {
                    if (detailBean != null) {
                        zan(detailBean.getId() + "");
                    }

                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
            case R.id.collect_ll:
                if (UserUtil.isLogin()) {
                    if (detailBean != null) {
                        collect(detailBean.getId() + "");
                    }

                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
            case R.id.liwu_ll:
                // A logged-in user with a null detailBean gets nothing: neither the popup nor the
                // login screen.
                if (UserUtil.isLogin() && detailBean != null) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new GiftPop(getActivity(), detailBean.getId(), mType))
                            .show();
                } else if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
            case R.id.down_ll:
                if (UserUtil.isLogin()) {
                    if (detailBean == null) {
                        break;
                    }
                    // Downloaded entries are checked first so a video already on the device is not
                    // requested again.
                    downFileStore = DownFileStore1.getInstance();
                    entities = downFileStore.getDownLoadedListAll();
                    if (entities != null && entities.size() > 0) {
                        for (int i = 0; i < entities.size(); i++) {
                            // The video id is compared with each entry's downloadId parsed as an
                            // int. A match shows a toast and returns, which skips getCanDown.
                            if (detailBean.getId() == (Integer.parseInt(entities.get(i).getDownloadId()))) {
                                ToastUtil.show("该视频已经下载过了", getContext());
                                return;
                            }
                        }
                        // Both branches end in getCanDown: a list with no match and an empty or
                        // null list are treated alike.
                        getCanDown();
                    } else {
                        getCanDown();
                    }
                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
            case R.id.focus_tv:
                if (UserUtil.isLogin()) {
                    // Following needs both the detail bean and its uploader. It sends the
                    // uploader's id, not the video's.
                    if (detailBean != null && detailBean.getDataUser() != null)
                        addfocus(detailBean.getDataUser().getId() + "");
                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
            case R.id.singer_ll:
                // Opens the uploader's page with getUid as "id", without any login check.
                if (detailBean != null) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("id", detailBean.getUid());
                    UiManager.switcher(mContext, map1, SingerDetailActivity.class);
                }
                break;
        }
    }

    /**
     * canDownBean is assigned in handleMsg's GET_CAN_DOWN branch. downFileStore and entities are
     * refreshed on each download tap.
     */
    private CanDownBean canDownBean;
    private DownFileStore1 downFileStore;
    private ArrayList<DownloadDBEntity> entities;

    private void getCanDown() {
        ToastUtil.show("获取下载信息", getContext());
        Map<String, Object> map = new HashMap<>();
        // topic_type is fixed at 2 here, while collect sends mType. The reply arrives in handleMsg
        // as GET_CAN_DOWN.
        map.put("topic_id", detailBean.getId());
        map.put("topic_type", 2);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_CAN_DOWN, HandlerCode.GET_CAN_DOWN, map, "http://api.service.example/api/music/downloadInfo", (BaseActivity) mContext);
    }

    private void down() {
        ToastUtil.show("开始下载", getContext());
        MusicInfo musicInfo = new MusicInfo();
        // Video fields are mapped onto a MusicInfo. artist reuses the video name, duration is 0,
        // and isVideo 1 marks the entry as a video for Down1.
        musicInfo.songId = detailBean.getId();
        musicInfo.data = !StringUtil.isNullOrEmpty(detailBean.getVideo()) ? detailBean.getVideo() : "";
        musicInfo.albumData = !StringUtil.isNullOrEmpty(detailBean.getCover()) ? detailBean.getCover() : "";
        musicInfo.musicName = !StringUtil.isNullOrEmpty(detailBean.getName()) ? detailBean.getName() : "";
        musicInfo.artist = !StringUtil.isNullOrEmpty(detailBean.getName()) ? detailBean.getName() : "";
        musicInfo.duration = 0L;
        musicInfo.lrc = "";
        musicInfo.islocal = false;
        musicInfo.isVideo = 1;
        Down1.downMusic(mContext, musicInfo);
    }

    private void zan(String id) {
        showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The same request, with type "1", is sent for liking and for unliking. The local type
        // field alone decides which way handleMsg flips the icon and count.
        map.put("type", 1 + "");
        UserApi.postMethod(handler, mContext, HandlerCode.APPRISE, HandlerCode.APPRISE, map, "http://api.service.example/api/music_circle/likes", (BaseActivity) mContext);
    }

    private void collect(String id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", id);
        // The collected item's kind comes from mType, as given to newInstance.
        map.put("topic_type", mType);
        UserApi.postMethod(handler, mContext, HandlerCode.COLLECT, HandlerCode.COLLECT, map, "http://api.service.example/api/home/likeAdd", (BaseActivity) mContext);
    }

    private void addfocus(String id) {
        showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map, "http://api.service.example/api/home/follow", (BaseActivity) mContext);
    }

}
