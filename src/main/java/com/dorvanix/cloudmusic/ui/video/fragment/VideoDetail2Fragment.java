/*
 * Shows the detail panel for one video: its title, play count, publish time, publisher avatar and
 * level badge, like, collect and follow controls, a list of recommended videos and a banner ad.
 * newInstance packs the video data and a type into the arguments; onInitView reads them back, and
 * setV fills the views and sets the toggle fields type, isCollect and isfollw from the bean's
 * flags. Each click handler sends a request through UserApi tagged with one of the request codes
 * at the bottom of the class, and handleMsg matches the reply by msg.arg1. On what 4002 it flips
 * the matching toggle field and its view. The download button first checks the local downloaded
 * list, then asks the server with getCanDown, and the CANDOWN reply opens a payment popup, starts
 * down() or shows a refusal.
 */
package com.dorvanix.cloudmusic.ui.video.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

/**
 * Views come from ButterKnife bindings made in onCreateView, and the bound fields are declared
 * both here and near the end of the class.
 */
public class VideoDetail2Fragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Top-level video data taken from the "data" argument; its is_like, is_collect and is_follow
     * flags set the initial toggle states.
     */
    private VideoDetaiToplBean bean;
    private List<VideoBean> list = new ArrayList<>();
    private VideoInfoAdapter adapter;
    /**
     * Like state, 0 for not liked and 1 for liked; handleMsg uses it to choose the toast and the
     * next icon.
     */
    private int type = 0;
    /**
     * Follow state, 0 or 1; it is changed by the ZHUANLI reply and by the "iscollect" event.
     */
    private int isfollw = 0;
    /**
     * Collect state, 0 or 1, flipped on each ISLIKE reply.
     */
    private int isCollect = 0;
    /**
     * Taken from the "mType" argument; 4 hides the download, collect and publisher rows, and the
     * value is also sent as topic_type by collect and passed to GiftPop.
     */
    private int mType = 0;
    private DownFileStore1 downFileStore;
    private ArrayList<DownloadDBEntity> entities;
    private CanDownBean canDownBean;
    private VideoDetailBean detailBean;
    /**
     * Like count shown locally, seeded from like_num in setV and adjusted by one on each ZAN reply
     * so that no reload is needed.
     */
    private int num;

    /**
     * Replies to the requests sent by zan, collect, addfocus and getCanDown arrive here, with the
     * request code in msg.arg1.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Only a follow or like request gets its server message shown on this path. Every
            // result here clears the progress dialog opened by zan, collect or addfocus.
            case 4001:
                hideProgress();
                switch (msg.arg1) {
                    case ZHUANLI:
                    case ZAN:
                        showMessage(((NewsResponse) msg.obj).getMsg());
                        break;
                }
                break;
            // Each toggle branch under 4002 reads its state field before flipping it, so the toast
            // tells what the finished request did.
            case 4002:
                hideProgress();
                NewsResponse baseResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {

                    case ZAN:
                        // Example: type 0 and num 12 means a like was sent, so the toast says the
                        // like worked, the icon turns red, num becomes 13 and type becomes 1; a
                        // second reply brings num back to 12.
                        showMessage(type == 0 ? "点赞成功" : "取消点赞成功");
                        switch (type) {
                            case 0:
                                likeIv.setImageDrawable(getResources().getDrawable(R.drawable.red_yes));
                                type = 1;
                                num += 1;
                                zanNumTv.setText("" + num);

                                break;
                            case 1:
                                --num;
                                likeIv.setImageDrawable(getResources().getDrawable(R.drawable.video_zan));
                                zanNumTv.setText("" + num);
                                type = 0;
                                break;
                        }
                        break;
                    case ISLIKE:
                        showMessage(isCollect == 0 ? "添加喜欢成功" : "取消喜欢成功");
                        if (isCollect == 0) {
                            isCollect = 1;
                            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));
                        } else {
                            isCollect = 0;
                            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.video_like));
                        }

                        // Tells other screens subscribed to "like" that the collect state changed.
                        mRxManager.post("like", "cg");
                        break;
                    case ZHUANLI:
                        showMessage(baseResponse.getMsg());
                        if (isfollw == 0) {
                            isfollw = 1;
                            focusTv.setText("已关注");
                            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
                        } else {
                            isfollw = 0;
                            focusTv.setText("关注");
                            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
                        }
                        // Tells subscribers to "refresh" that the follow state changed.
                        mRxManager.post("refresh", "cg");
                        break;
                    case CANDOWN://下载
                        // The reply data object is cast to a map and converted into
                        // CanDownTopBean; a null result or a null info shows an error toast
                        // instead.
                        CanDownTopBean topBean = GsonUtil.map2Bean((Map<String, Object>) baseResponse.getDataObject(), CanDownTopBean.class);
                        if (topBean != null) {
                            canDownBean = topBean.getInfo();
                            if (canDownBean != null) {
                                if (!StringUtil.isNullOrEmpty(canDownBean.getIs_download() + "")) {
                                    // 1 means the video must be bought, 2 means it is free and 3
                                    // means it cannot be downloaded; any other value does nothing.
                                    switch (canDownBean.getIs_download()) {
                                        case 1://付费
                                            // The member price is chosen over the regular price,
                                            // and the string stays empty when both are null.
                                            String price = "";
                                            if (canDownBean.getMember_price() != null) {
                                                price = canDownBean.getMember_price();
                                            } else if (canDownBean.getPrice() != null) {
                                                price = canDownBean.getPrice();
                                            }
                                            new XPopup.Builder(getContext()).asCustom(new SelPop((Activity) mContext, 5, price, detailBean)).show();
                                            break;
                                        case 2://免费
                                            down();
                                            break;
                                        case 3://不能下载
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
     * The keys "data" and "mType" must match the ones onInitView reads, so create the fragment
     * through this method rather than the bare constructor.
     */
    public static VideoDetail2Fragment newInstance(VideoDetaiToplBean detaiToplBean, int type) {
        VideoDetail2Fragment fragment = new VideoDetail2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", detaiToplBean);
        bundle.putInt("mType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs arguments set by newInstance; without them getArguments returns null and the first
     * read fails.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        bean = (VideoDetaiToplBean)
                getArguments().getSerializable("data");
        mType = getArguments().getInt("mType");

        detailBean = bean.getInfo();
        setV(detailBean);

        int p = ScreenUtil.dp2px(mContext, 15);

        // The adapter holds this same list, so any later change to list must be followed by an
        // adapter notify call.
        list.addAll(bean.getRecommend());
        adapter = new VideoInfoAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The same 15dp value in pixels is used for both spacing values of the vertical divider.
        recycler.addItemDecoration(new LinearItemDecoration(p, p, false, LinearLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", list.get(position).getId());
            map.put("mType", 2);

        });
        // The more button builds a small VideoDetailBean from the list item, holding only id,
        // video, cover and name, and hands it to SharePop.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.more_iv:
                    VideoBean music = list.get(i);
                    VideoDetailBean bean = new VideoDetailBean();
                    bean.setId(music.getId());
                    bean.setVideo(music.getVideo());
                    bean.setCover(music.getCover());
                    bean.setName(music.getName());
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(getActivity(), 2, bean)).show();
                    break;


            }
        });

        // Follow state pushed from elsewhere; "1" shows followed and "0" shows not followed, and
        // any other string is ignored.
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

        // Requests a banner ad into the gg1 container with slot id "10562"; the load callback only
        // calls its super method.
        AdClient client = new AdClient(getActivity());
        client.requestBannerAd(gg1, "10562", new AdLoadAdapter() {
            @Override
            public void onAdLoad(SSPAd ad) {
                super.onAdLoad(ad);
            }

        });

    }

    /**
     * When detailBean is null the text and publisher views are skipped, but the like, collect and
     * follow states below are still set from the top-level bean.
     */
    private void setV(VideoDetailBean detailBean) {
        if (detailBean != null) {
            if (mType == 4) {
                downLl.setVisibility(View.GONE);
                collectLl.setVisibility(View.GONE);
                singerLl.setVisibility(View.GONE);
            }

            contentTv.setText(!StringUtil.isNullOrEmpty(detailBean.getName()) ? detailBean.getName() : "");
            // Example: a play count of 35 and a create time T give "35次播放  发布时间：T"; with no create
            // time only the label follows the count.
            timeTv.setText(
                    (!StringUtil.isNullOrEmpty(detailBean.getPlayer_num() + "") ? detailBean.getPlayer_num() + "次播放" : "0次播放") +
                            (!StringUtil.isNullOrEmpty(detailBean.getCreate_time()) ? "  发布时间：" + detailBean.getCreate_time() : "  发布时间："));
            num = detailBean.getLike_num();
            zanNumTv.setText(!StringUtil.isNullOrEmpty(detailBean.getLike_num() + "") ? detailBean.getLike_num() + "" : "0");

            UserDataBean dataBean = detailBean.getDataUser();
            if (dataBean != null) {
                Glides.getInstance().loadCircle(mContext, dataBean.getAvatar(), singerIconIv, R.drawable.default_header);
                nameTv.setText(!StringUtil.isNullOrEmpty(dataBean.getUsername()) ? dataBean.getUsername() : "暂无昵称");
                MusicLevelBean level = dataBean.getMusicLevel();
                if (level != null) {
                    vipIv.setVisibility(View.VISIBLE);
                    // Levels 1 to 3 each map to a badge drawable; any other level leaves the badge
                    // visible with whatever image it already had.
                    switch (level.getLevel()) {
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

        // These flags come from bean, not from detailBean, and they set the starting values that
        // handleMsg later flips.
        if (bean.isIs_like()) {
            type = 1;
            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.red_yes));
        } else {
            type = 0;
            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.video_zan));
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
    protected int getLayoutResource() {
        return R.layout.fragment_video_detail;
    }


    /**
     * The base class inflates the layout, and the bindings are made only after that, so bound
     * views are usable from here until onDestroyView unbinds them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every action except opening the publisher page sends a user who is not logged in to
     * LoginActivity first.
     */
    @OnClick({R.id.focus_tv, R.id.liwu_ll, R.id.like_ll, R.id.collect_ll, R.id.down_ll, R.id.singer_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.focus_tv://关注
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (detailBean != null && detailBean.getDataUser() != null) {
                    addfocus("" + detailBean.getDataUser().getId());
                }
                break;
            case R.id.liwu_ll:
                // A logged-in user with no detailBean gets no response, because neither branch
                // matches.
                if (UserUtil.isLogin() && detailBean != null) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new GiftPop(getActivity(), detailBean.getId(), mType)).show();
                } else if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
            case R.id.like_ll://点赞
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (detailBean != null) {
                    zan("" + detailBean.getId());
                }
                break;
            case R.id.collect_ll://收藏
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (detailBean != null) {
                    collect("" + detailBean.getId());
                }
                break;
            case R.id.down_ll://下载
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (detailBean == null) {
                    return;
                }
                // Scans every downloaded entry and compares its downloadId, parsed as an int, with
                // the video id; a match stops here with a toast.
                downFileStore = DownFileStore1.getInstance();
                entities = downFileStore.getDownLoadedListAll();
                if (entities != null) {
                    if (entities.size() > 0) {
                        for (int i = 0; i < entities.size(); i++) {
                            if (detailBean.getId() == Integer.parseInt(entities.get(i).getDownloadId())) {
                                ToastUtil.show("该视频已经下载过了", getContext());
                                return;
                            }
                        }
                        // Whether the list is null, empty or has no match, the result is the same
                        // request to the server.
                        getCanDown();
                    } else {
                        getCanDown();
                    }
                } else {
                    getCanDown();
                }


                break;
            case R.id.singer_ll://个人页
                if (detailBean != null) {
                    Map<String, Object> map = new HashMap<>();
                    // Opens the publisher page with the video's uid as "id".
                    map.put("id", detailBean.getUid());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
                }
                break;
        }
    }

    /**
     * 获取能否下载
     */
    private void getCanDown() {
        ToastUtil.show("获取下载信息", getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", detailBean.getId());
        map.put("topic_type", 2);
        UserApi.getMethod(handler, mContext, CANDOWN, CANDOWN, map, "http://api-host.example/api/music/downloadInfo", (BaseActivity) mContext);
    }

    /**
     * Reached only from the free case of the CANDOWN reply; the video URL goes in data, the cover
     * in albumData, and isVideo 1 marks the entry as a video.
     */
    private void down() {
        ToastUtil.show("开始下载", getContext());
        MusicInfo downSong = new MusicInfo();
        downSong.songId = detailBean.getId();
        downSong.data = !StringUtil.isNullOrEmpty(detailBean.getVideo()) ? detailBean.getVideo() : "";
        downSong.albumData = !StringUtil.isNullOrEmpty(detailBean.getCover()) ? detailBean.getCover() : "";
        downSong.musicName = !StringUtil.isNullOrEmpty(detailBean.getName()) ? detailBean.getName() : "";
        // The video name fills both the title and the artist fields, because the bean has no
        // separate artist.
        downSong.artist = !StringUtil.isNullOrEmpty(detailBean.getName()) ? detailBean.getName() : "";
        downSong.duration = 0;
        downSong.lrc = "";
        downSong.islocal = false;
        downSong.isVideo = 1;
        Down1.downMusic(mContext, downSong);
    }

    /**
     * 点赞
     *
     * @param id
     */
    private void zan(String id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "1");
        UserApi.postMethod(handler, mContext, ZAN, ZAN, map, "http://api-host.example/api/music_circle/likes", (BaseActivity) mContext);
    }

    /**
     * 收藏
     *
     * @param id
     */
    private void collect(String id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", id);
        map.put("topic_type", mType);
        UserApi.postMethod(handler, mContext, ISLIKE, ISLIKE, map, "http://api-host.example/api/home/likeAdd", (BaseActivity) mContext);
    }

    /**
     * 关注
     *
     * @param id
     */
    private void addfocus(String id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, ZHUANLI, ZHUANLI, map, "http://api-host.example/api/home/follow", (BaseActivity) mContext);
    }

    /**
     * Container for the banner ad requested in onInitView.
     */
    @BindView(R.id.gg1)
    LinearLayout gg1;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.singer_icon_iv)
    ImageView singerIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.zan_num_tv)
    TextView zanNumTv;
    @BindView(R.id.collect_iv)
    ImageView collectIv;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.focus_tv)
    TextView focusTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.like_ll)
    LinearLayout likeLl;
    @BindView(R.id.liwu_ll)
    LinearLayout liwuLl;
    @BindView(R.id.collect_ll)
    LinearLayout collectLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    /**
     * Request codes passed to UserApi and returned in msg.arg1; each must stay unique so that
     * handleMsg picks the right branch.
     */
    private static final int ZAN = 2001;//点赞
    private static final int ZHUANLI = 2019;//关注
    private static final int CANDOWN = 2089;//下载权限
    private static final int ISLIKE = 2009;//是否喜欢
}
