/*
 * Shows the details of one video passed in as arguments: its title, play count, like count,
 * uploader with a level badge, a list of recommended videos and a banner ad. After views are bound
 * in onCreateView, onInitView reads the arguments, fills the header through setV and wires the
 * recommendation list. The gift, like, download, collect and follow buttons open the login screen
 * for logged-out users; otherwise they send a request through UserApi with the fragment's handler.
 * Replies come back to handleMsg, which flips the local state fields type, isCollect, isfollw and
 * num and swaps icons to match. The fragment posts "refresh" and "like" events through mRxManager,
 * and an incoming "iscollect" event resets the follow button.
 */
package com.veldelor.cloudmusic.ui.video.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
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
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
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

/**
 * Holds the on-screen like, collect and follow state in int fields rather than re-reading the
 * server, so these fields and the icons must be changed together.
 */
public class VideoDetailFragment extends BaseFragment {


    @BindView(R.id.collect_iv)
    ImageView collectIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.zan_num_tv)
    TextView zanNumTv;
    @BindView(R.id.singer_icon_iv)
    ImageView singerIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.focus_tv)
    TextView focusTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView and released in onDestroyView, which drops the bound view references
     * when the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.like_iv)
    ImageView likeIv;

    @BindView(R.id.liwu_ll)
    LinearLayout liwuLl;
    @BindView(R.id.like_ll)
    LinearLayout likeLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.collect_ll)
    LinearLayout collectLl;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.gg1)
    LinearLayout gg1;



    /**
     * Argument payload; besides the info part, its is_like, is_collect and is_follow flags seed
     * the three toggle fields in setV.
     */
    private VideoDetaiToplBean bean;
    /**
     * The info part of bean; the click handlers check it for null before building any request from
     * it.
     */
    private VideoDetailBean detailBean;
    private VideoInfoAdapter adapter;
    /**
     * Assigned only when the download button is clicked, and read right away to check for an
     * earlier download.
     */
    private DownFileStore1 downFileStore;
    private ArrayList<DownloadDBEntity> entities;
    /**
     * The adapter is built on this same list, so the positions passed to the click listeners index
     * straight into it.
     */
    private List<VideoBean> list =new ArrayList<>();
    private int type = 0;//点赞和取消点赞  0 是没点赞的状态
    private int isfollw = 0;//是否关注 0没关注  1关注
    private int isCollect = 0;//是否收藏 0没收藏  1收藏
    /**
     * Like count shown on screen: copied from the server in setV, then moved by exactly one on
     * each successful like or unlike without fetching again.
     */
    private int num;
    /**
     * Screen mode from the arguments: 4 hides the download, collect and singer rows, and the value
     * is also sent as topic_type when collecting and passed to GiftPop.
     */
    private int mType =0;
    /**
     * The bean goes into the Bundle as Serializable, so it survives fragment recreation;
     * onInitView reads both keys back with the same names.
     */
    public static VideoDetailFragment newInstance(VideoDetaiToplBean bean,int mType) {
        VideoDetailFragment contentFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putInt("mType", mType);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }
    @Override
    protected void onInitView() {
        super.onInitView();
        // getArguments() is only filled when the fragment was made through newInstance, so
        // creating it any other way fails here.
        bean = (VideoDetaiToplBean) getArguments().getSerializable("data");
        mType = getArguments().getInt("mType");
        detailBean = bean.getInfo();
        // setV also reads this.bean's flags, so bean must be assigned before this call.
        setV(detailBean);
        // One 15dp gap converted to pixels, used for both spacing values of the item decoration.
        int space = ScreenUtil.dp2px(mContext,15);
        // addAll throws on a null list, so the payload must carry a recommend list, even an empty
        // one.
        list.addAll(bean.getRecommend());
        adapter = new VideoInfoAdapter(mContext,list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new LinearItemDecoration(space, space, false, LinearLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String,Object> map = new HashMap<>();
            // A tapped recommendation always opens a new detail screen with mType 2, whatever mode
            // this screen is in.
            map.put("id",list.get(position).getId());
            map.put("mType",2);
            UiManager.switcher(mContext,map, VideoDetailActivity.class);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.more_iv:
                    // These locals shadow the bean and detailBean fields; the share popup gets a
                    // bean holding only id, video, cover and name.
                    VideoBean bean = list.get(position);
                    VideoDetailBean detailBean = new VideoDetailBean();
                    detailBean.setId(bean.getId());
                    detailBean.setVideo(bean.getVideo());
                    detailBean.setCover(bean.getCover());
                    detailBean.setName(bean.getName());
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(getActivity(), 2 , detailBean))
                            .show();

                    break;
            }
        });

        // "1" marks the uploader as followed and "0" as not followed; any other value leaves the
        // button unchanged.
        mRxManager.on("iscollect", s -> {
            if (s.equals("1")){
                isfollw =1;
                focusTv.setText("已关注");
                focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
            }else if(s.equals("0")){
                isfollw =0;
                focusTv.setText("关注");
                focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
            }
        });

        // Loads a banner ad into the gg1 container; the load callback adds nothing beyond the
        // default behavior.
        new AdClient(getActivity()).requestBannerAd(gg1, "AD_SLOT_ID", new AdLoadAdapter() {
            @Override
            public void onAdLoad(SSPAd sspAd) {
                super.onAdLoad(sspAd);

            }
        });

    }

    /**
     * When detailBean is null the header text keeps its layout defaults, but the like, collect and
     * follow part below still runs from this.bean.
     */
    private void setV(VideoDetailBean detailBean) {
        if (detailBean != null){
            if (mType == 4){
                downLl.setVisibility(View.GONE);
                collectLl.setVisibility(View.GONE);
                singerLl.setVisibility(View.GONE);
            }
            contentTv.setText(!StringUtil.isNullOrEmpty(detailBean.getName())?detailBean.getName():"");
            // With a play count of 120 and no create time, this shows "120次播放  发布时间：" with the
            // time left empty.
            timeTv.setText((!StringUtil.isNullOrEmpty(detailBean.getPlayer_num()+"")?detailBean.getPlayer_num() +"次播放":"0次播放")+(!StringUtil.isNullOrEmpty(detailBean.getCreate_time())?"  发布时间："+detailBean.getCreate_time():"  发布时间："));
            // Seeds the counter that the like handler in handleMsg moves up or down.
            num = detailBean.getLike_num();
            zanNumTv.setText(!StringUtil.isNullOrEmpty("" + detailBean.getLike_num())?"" + detailBean.getLike_num():"0");
            UserDataBean dataUser = detailBean.getDataUser();
            if (dataUser != null){
                Glides.getInstance().loadCircle(mContext,dataUser.getAvatar(),singerIconIv,R.drawable.default_header);
                nameTv.setText(!StringUtil.isNullOrEmpty(dataUser.getUsername())?dataUser.getUsername():"暂无昵称");
                MusicLevelBean musicLevel = dataUser.getMusicLevel();
                if (musicLevel !=null){
                    vipIv.setVisibility(View.VISIBLE);
                    // Levels 1, 2 and 3 each pick a badge image; any other level leaves the badge
                    // visible with the image set in the layout.
                    switch (musicLevel.getLevel()){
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
                }else {
                    vipIv.setVisibility(View.GONE);
                }
            }
        }

        // type 1 means the video is already liked, so the next successful like request is shown as
        // an unlike.
        if (!this.bean.isIs_like()){//点赞和取消点赞  0 是没点赞的状态
            type = 0;
            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.video_zan));
        }else {
            type = 1;
            likeIv.setImageDrawable(getResources().getDrawable(R.drawable.red_yes));
        }

        // isCollect follows the same 0/1 rule as type, and the collect handler flips it on
        // success.
        if (!this.bean.isIs_collect()){
            isCollect = 0;
            collectIv.setImageDrawable((getResources().getDrawable(R.drawable.video_like)));
        }else {
            isCollect = 1;
            collectIv.setImageDrawable((getResources().getDrawable(R.drawable.like_yes)));
        }

        // isfollw is also changed by the "iscollect" event and by the follow reply, so all three
        // places set the same text and background pair.
        if (this.bean.isIs_follow()){
            isfollw = 1;
            focusTv.setText("已关注");
            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
        }else {
            isfollw = 0;
            focusTv.setText("关注");
            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_detail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the inflated view; the matching unbind happens in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    @OnClick({R.id.liwu_ll, R.id.like_ll, R.id.down_ll, R.id.collect_ll, R.id.singer_ll,R.id.focus_tv})
    public void onViewClicked(View view) {
        // Only the singer row works without a login; every other button sends a logged-out user to
        // LoginActivity.
        switch (view.getId()) {
            case R.id.singer_ll:
                // The singer page is opened with the uploader's uid from the video info, not the
                // video id.
                if (detailBean != null){
                    Map<String,Object> map = new HashMap<>();
                    map.put("id",detailBean.getUid());
                    UiManager.switcher(mContext,map, SingerDetailActivity.class);
                }

                break;
            case R.id.liwu_ll://礼物
                // When logged in but detailBean is null, neither branch runs and the tap does
                // nothing.
                if (UserUtil.isLogin() && detailBean != null){
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new GiftPop(getActivity(),detailBean.getId(),mType))
                            .show();
                }else if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                }

                break;
            case R.id.like_ll://点赞
                if (UserUtil.isLogin()){
                    if (detailBean !=null)
                        zan(""+detailBean.getId());
                }else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }

                break;
            case R.id.down_ll://下载
                if (UserUtil.isLogin()){
                    if (detailBean == null)
                        break;
                    downFileStore = DownFileStore1.getInstance();
                    // Loads every finished download record to check whether this video is already
                    // among them.
                    entities = downFileStore.getDownLoadedListAll();
                    if (entities != null && entities.size() > 0){
                        for (int i = 0; i < entities.size(); i++) {
                            // Stored download ids are strings, so each is parsed to an int; for
                            // video id 57 and a stored entry "57" the toast shows and the method
                            // returns without asking the server. A non-numeric id makes parseInt
                            // throw NumberFormatException.
                            if (detailBean.getId() == Integer.parseInt(entities.get(i).getDownloadId())){
                                ToastUtil.show("该视频已经下载过了",getContext());
                                return;
                            }
                        }
                        // Reached only when no stored id matched; both branches then ask the
                        // server for download terms.
                        getCanDown();
                    }else {
                        getCanDown();
                    }
                }else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }

                break;
            case R.id.collect_ll://收藏
                if (UserUtil.isLogin()){
                    if (detailBean != null)
                        collect(""+detailBean.getId());
                }else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }

                break;
            case R.id.focus_tv://关注
                if (UserUtil.isLogin()){
                    if (detailBean !=null && detailBean.getDataUser() != null)
                      addfocus(""+detailBean.getDataUser().getId());
                }else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }

                break;
        }
    }

    /**
     * Asks the server whether and how this video may be downloaded, with topic_type 2; the reply
     * reaches handleMsg under GET_CAN_DOWN. mContext is cast to BaseActivity, so the host must be
     * one.
     */
    private void getCanDown() {//获取下载信息
        ToastUtil.show("获取下载信息",getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", detailBean.getId());
        params.put("topic_type", 2);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_CAN_DOWN, HandlerCode.GET_CAN_DOWN, params, "https://cloud.example/api/music/downloadInfo",
                (BaseActivity) mContext);
    }

    /**
     * Runs only after the server reports is_download 2, and hands the video to the download
     * executor.
     */
    private void down() {
        ToastUtil.show("开始下载",getContext());
        MusicInfo info = new MusicInfo();
        info.songId =detailBean.getId();
        // Null or empty fields become "" so the MusicInfo holds no null strings.
        info.data = StringUtil.isNullOrEmpty(detailBean.getVideo())?"":detailBean.getVideo();
        info.albumData = StringUtil.isNullOrEmpty(detailBean.getCover())?"":detailBean.getCover();
        info.musicName = StringUtil.isNullOrEmpty(detailBean.getName())?"":detailBean.getName();
        // The video name fills both the title and artist fields, since the info used here has no
        // separate artist.
        info.artist = StringUtil.isNullOrEmpty(detailBean.getName())?"":detailBean.getName();
        info.duration = 0;
        info.lrc = "";
        info.islocal = false;
        // Marks the entry as a remote video rather than a local song; duration is unknown, so it
        // is 0.
        info.isVideo = 1;
        Down1.downMusic(mContext,info);
    }

    /**
     * Keeps the download terms from the latest GET_CAN_DOWN reply.
     */
    private CanDownBean canDownBean;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what){
            // On the 4001 path only the follow request (arg1 2019) and the like (2001) show the
            // server message. Every other request just hides the progress dialog.
            case HandlerCode.FAIL:
                // Each request opens a progress dialog, so it is hidden on failure no matter which
                // request failed.
                hideProgress();
                switch (msg.arg1){
                    case HandlerCode.ADD_FOCUS:
                    case HandlerCode.APPRISE:
                        showMessage(((NewsResponse) msg.obj).getMsg());
                        break;
                }

                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                // Every success reply carries a NewsResponse; arg1 tells which request it answers.
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1){
                    case HandlerCode.GET_CAN_DOWN://下载
                        // The data object comes back as a map and is converted into CanDownTopBean
                        // before its info is read.
                        CanDownTopBean canDownTopBean = GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), CanDownTopBean.class);
                        if (canDownTopBean !=null){
                            canDownBean = canDownTopBean.getInfo();
                            if (canDownBean != null){
                                if (!StringUtil.isNullOrEmpty(canDownBean.getIs_download()+"")){
                                    String price = "";
                                    // 1 means paid: the member price is preferred, then the normal
                                    // price, and if both are null SelPop gets an empty price. 2
                                    // means the download may start at once, 3 means it is not
                                    // allowed, and any other value does nothing.
                                    switch (canDownBean.getIs_download()){
                                        case 1:
                                            if (canDownBean.getMember_price() != null){
                                                price = canDownBean.getMember_price();
                                            }else {
                                                if (canDownBean.getPrice() !=null){
                                                    price = canDownBean.getPrice();
                                                }
                                            }
                                            new XPopup.Builder(getContext())
                                                    .asCustom(new SelPop((Activity) mContext,5,price,detailBean))
                                                    .show();

                                            break;
                                        case 2:
                                            down();
                                            break;
                                        case 3:
                                            ToastUtil.show("抱歉，该视频不支持下载",getContext());
                                            break;
                                    }
                                }else {
                                    ToastUtil.show("视频下载信息出错，请重试",getContext());
                                }
                            }else {
                                ToastUtil.show("视频下载信息出错，请重试",getContext());
                            }
                        }else {
                            ToastUtil.show("歌曲下载信息出错，请重试",getContext());
                        }

                        break;
                    case HandlerCode.APPRISE://点赞
                        // type is read before it is flipped, so the message names the action just
                        // done. With 10 likes and type 0, a success turns the icon red, sets type
                        // to 1 and shows 11; the next success shows 10 again.
                        showMessage(type == 0?"点赞成功":"取消点赞成功");
                        switch (type){
                            case 0:
                                likeIv.setImageDrawable(getResources().getDrawable(R.drawable.red_yes));
                                type = 1;
                                num++;
                                zanNumTv.setText(""+num);
                                break;

                            case 1:
                                num--;
                                likeIv.setImageDrawable(getResources().getDrawable(R.drawable.video_zan));
                                zanNumTv.setText(""+num);
                                type = 0;
                                break;
                        }

                       break;
                    case HandlerCode.ADD_FOCUS://关注
                        showMessage(newsResponse.getMsg());
                        // Every successful follow reply flips the local state, whatever the
                        // message says, then posts "refresh" so other screens can reload.
                        if (isfollw == 0){
                            isfollw =1;
                            focusTv.setText("已关注");
                            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
                        }else {
                            isfollw =0;
                            focusTv.setText("关注");
                            focusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
                        }
                        mRxManager.post("refresh","cg");
                        break;
                    case HandlerCode.COLLECT: //收藏
                        showMessage(isCollect == 0?"添加喜欢成功":"取消喜欢成功");
                        // Flips the collect icon the same way, then posts "like" so listeners can
                        // refresh their lists.
                        if (isCollect == 0){
                            isCollect =1;
                            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.like_yes));
                        }else {
                            isCollect =0;
                            collectIv.setImageDrawable(getResources().getDrawable(R.drawable.video_like));
                        }
                        mRxManager.post("like","cg");
                        break;
                }
                break;
        }
    }

    //点赞
    private void zan(String id){
        // The same request with type "1" is sent for both like and unlike; which way the screen
        // flips is decided by the local type field in handleMsg.
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "1");
        UserApi.postMethod(handler, mContext, HandlerCode.APPRISE, HandlerCode.APPRISE, params, "https://cloud.example/api/music_circle/likes",(BaseActivity) mContext);
    }

    //收藏
    private void collect(String id){
        // The progress dialog opened here is hidden in handleMsg on both success and failure.
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", id);
        // Sends the screen mode as topic_type, so the same button collects different kinds of
        // items depending on how the screen was opened.
        params.put("topic_type", mType);
        UserApi.postMethod(handler, mContext, HandlerCode.COLLECT, HandlerCode.COLLECT, params, "https://cloud.example/api/home/likeAdd",(BaseActivity) mContext);
    }

    //关注
    private void addfocus(String id){
        // The id here is the uploader's user id, taken from the video's data user in the click
        // handler, not the video id.
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, params, "https://cloud.example/api/home/follow",(BaseActivity) mContext);
    }


}
