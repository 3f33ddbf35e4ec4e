/*
 * Shows a user's profile page for the "id" intent extra, together with a mini player bar that
 * follows PlayerService. Network requests go out through UserApi with this activity's handler, and
 * handleMsg routes each reply by arg1 to initView, the follow toggle or the ad overlay. initView
 * picks the layout: a musician gets five tabs and an ad request, while any other user gets two
 * tabs and no overlay. Showing an ad posts a delayed message 123, which later sends the exposure
 * report in see(). PlayerReceiver keeps mCurrentPosition, mp3Infos and isPause in step with the
 * service's broadcasts, and onViewClicked reads those fields to send pause, continue, next or play
 * intents back to the service.
 */
package com.veldelor.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AdImageBean;
import com.veldelor.cloudmusic.model.AdImageTopBean;
import com.veldelor.cloudmusic.model.AuthBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.InfoTopBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.home.fragment.MusicFragment;
import com.veldelor.cloudmusic.ui.home.fragment.MusicFragment1;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.WebsiteActivity;
import com.veldelor.cloudmusic.ui.mine.fragment.InfoFragment1;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingerDetailActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate, called after super.onCreate; the last group
     * (cover_iv, ad_iv, cancel_tv, cover_rl) forms the ad overlay.
     */
    @BindView(R.id.tool_name_tv)
    TextView toolNameTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.focus_tv)
    TextView focusTv;
    @BindView(R.id.header_iv)
    ImageView headerIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.is_vip_tv)
    ImageView isVipTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.lv_ll)
    LinearLayout lvLl;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.shop_ll)
    LinearLayout shopLl;
    @BindView(R.id.info_ll)
    LinearLayout infoLl;
    @BindView(R.id.col_toolbar)
    CollapsingToolbarLayout colToolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.current_music_item_cover)
    ImageView iconIv;
    @BindView(R.id.current_music_item_title)
    TextView titleTv;
    @BindView(R.id.current_music_item_singer)
    TextView contentTv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.listen_iv)
    ImageView listenIv;
    @BindView(R.id.upload_iv)
    ImageView uploadIv;
    @BindView(R.id.gif_iv)
    ImageView giftIv;
    @BindView(R.id.be_listen_iv)
    ImageView beListenIv;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.ad_iv)
    ImageView adIv;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.cancel_tv)
    ImageView cancelTv;
    @BindView(R.id.cover_rl)
    RelativeLayout coverRl;

    /**
     * Handles two kinds of message: the delayed ad-exposure tick (what 123) and UserApi replies,
     * where what is SUCCESS or FAIL, arg1 is the request code and obj is the NewsResponse.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case 123://广告曝光上报
                see();
                break;
        }

        if (msg.what == HandlerCode.SUCCESS) {
            hideProgress();
            NewsResponse response = (NewsResponse) msg.obj;
            switch (msg.arg1) {
                case HandlerCode.GET_INFO_TYPE://单页信息
                    // The reply data arrives as a Map and GsonUtil.map2Bean converts it; if
                    // conversion yields null, the page stays unfilled.
                    InfoTopBean data = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), InfoTopBean.class);
                    if (data != null) {
                        initView(data.getInfo());
                    }
                    break;

                case HandlerCode.ADD_FOCUS:
                    showMessage(response.getMsg());
                    // The follow state is flipped locally instead of being read back from the
                    // server. For example, 0 becomes 1 and shows "已关注" (followed) with the
                    // selected style and dark text, and the next success flips it back to "+关注"
                    // with white text.
                    if (isFollow == 0) {
                        isFollow = 1;
                        focusTv.setText("已关注");
                        focusTv.setSelected(true);
                        focusTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                        // The new state is broadcast on mRxManager as "iscollect" ("1" or "0");
                        // "refresh" is posted below so that other subscribers reload too.
                        mRxManager.post("iscollect", "1");
                    } else {
                        isFollow = 0;
                        focusTv.setText("+关注");
                        focusTv.setSelected(false);
                        focusTv.setTextColor(mContext.getResources().getColor(R.color.white));
                        mRxManager.post("iscollect", "0");

                    }
                    mRxManager.post("refresh", "cg");
                    break;

                case HandlerCode.GET_AD_IMAGE://广告插屏
                    AdImageTopBean bean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), AdImageTopBean.class);
                    if (bean != null && bean.getImage() != null) {
                        // The ad is kept in adImageBean so that the click handler can use its link
                        // and see() can use its id.
                        adImageBean = bean.getImage();

                        setview(bean.getImage());
                    } else {
                        // With no ad image, the overlay that initView made visible is hidden again
                        // and the stored ad is cleared.
                        coverRl.setVisibility(View.GONE);
                        adImageBean = null;
                    }
                    break;

            }

        }else if (msg.what ==HandlerCode.FAIL){
            hideProgress();
            // On failure, only a follow request shows the server's message; any other failed
            // request just hides the progress dialog.
            switch (msg.arg1){
                case HandlerCode.ADD_FOCUS:
                    NewsResponse response = (NewsResponse) msg.obj;
                    showMessage(response.getMsg());
                    break;
            }
        }
    }

    /**
     * The ad from the most recent successful GET_AD_IMAGE reply, or null if that reply had no
     * image.
     */
    private AdImageBean adImageBean;

    /**
     * Shows the overlay, then loads the ad image with a placeholder.
     */
    private void setview(AdImageBean image) {

        coverRl.setVisibility(View.VISIBLE);
        Glides.getInstance().load(mContext, image.getImage(), adIv, R.drawable.default_1_2);

        // Message 123 is posted with a delay of 2000 ms, so the exposure report is sent two
        // seconds after the ad appears; onDestroy removes any such message still pending.
        Message ms = new Message();
        ms.what = 123;
        handler.sendMessageDelayed(ms, 2000);
    }

    private List<String> mTitle = new ArrayList<String>();  //标题集合

    /**
     * Profile id taken from the intent (0 if the extra is absent). It is used in the info and ad
     * requests, in every tab fragment and as user_id in the exposure report.
     */
    private int id;

    private int userId;

    private Boolean flag;

    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Profile last passed to initView; the follow button does nothing while it is null.
     */
    private UserDataBean userDataBean;

    /**
     * Follow state kept as 0 or 1 and mirrored on focusTv; initView sets it from the server and
     * each successful follow reply flips it.
     */
    private int isFollow = 0;//默认为未关注

    /**
     * The bean is stored before the null check, so a null result also clears the field and leaves
     * the views unchanged.
     */
    private void initView(UserDataBean userDataBean) {
        this.userDataBean = userDataBean;
        if (userDataBean == null) return;


        // getIs_musician() is concatenated to a string for the empty check. Only the value 1 takes
        // the musician branch; every other value goes to the ordinary-user branch.
        if (!StringUtil.isNullOrEmpty(this.userDataBean.getIs_musician() + "") &&
                this.userDataBean.getIs_musician() == 1) {

            // setTabView runs before the ad request, and coverRl is shown at once; the ad reply
            // hides it again if no image comes back.
            setTabView();

            //请求广告数据
            getAdData();

            lvLl.setVisibility(View.GONE);
            coverRl.setVisibility(View.VISIBLE);
            signTv.setText(this.userDataBean.getSign());

            //获取封面图
            AuthBean authBean = userDataBean.getAuth();
            // The cover and circular header both use the auth avatar when it has one, and the
            // user's own avatar otherwise. When authBean is null, this branch sets neither the
            // images nor the name.
            if (authBean != null) {

                if (!StringUtil.isNullOrEmpty(authBean.getAvatar())) {
                    Glides.getInstance().load(mContext, authBean.getAvatar(), coverIv, R.drawable.bg_singer);
                    Glides.getInstance().loadCircle(mContext, authBean.getAvatar(), headerIv, R.drawable.default_header);
                } else {
                    Glides.getInstance().load(mContext, this.userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
                    Glides.getInstance().loadCircle(mContext, this.userDataBean.getAvatar(), headerIv, R.drawable.default_header);
                }

                //获取歌手名字
                if (!StringUtil.isNullOrEmpty(authBean.getName())) {
                    // The auth name is preferred; otherwise the username is used, with "暂无昵称" (no
                    // nickname) when both are empty.
                    nameTv.setText(!StringUtil.isNullOrEmpty(authBean.getName()) ? authBean.getName() : "暂无昵称");
                    toolNameTv.setText(!StringUtil.isNullOrEmpty(authBean.getName()) ? authBean.getName() : "暂无昵称");
                } else {
                    nameTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getUsername()) ? this.userDataBean.getUsername() : "暂无昵称");
                    toolNameTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getUsername()) ? this.userDataBean.getUsername() : "暂无昵称");

                }
            }

            //获取等级
            MusicLevelBean levelBean = this.userDataBean.getMusicLevel();
            if (levelBean != null) {
                // Only levels 1 to 3 set lvTv, and any other level leaves its text as it was; lvLl
                // is hidden in both branches anyway.
                switch (levelBean.getLevel()) {
                    case 1:
                        lvTv.setText("Lv.1");
                        break;

                    case 2:
                        lvTv.setText("Lv.2");
                        break;

                    case 3:
                        lvTv.setText("Lv.3");
                        break;
                }
            }
        } else {//普通用户

            // Ordinary users get two tabs, no ad request and a hidden overlay, and the images
            // always come from the user's own avatar.
            setTabView1();

            lvLl.setVisibility(View.GONE);
            coverRl.setVisibility(View.GONE);

            nameTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getUsername()) ? this.userDataBean.getUsername() : "暂无昵称");
            toolNameTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getUsername()) ? this.userDataBean.getUsername() : "暂无昵称");

            Glides.getInstance().load(mContext, this.userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
            Glides.getInstance().loadCircle(mContext, this.userDataBean.getAvatar(), headerIv, R.drawable.default_header);

            signTv.setText(this.userDataBean.getSign());
        }

        //是否是会员
        if (!StringUtil.isNullOrEmpty(this.userDataBean.getIs_member()) &&
                NumberUtil.moneyNoZero(this.userDataBean.getIs_member()).equals("1")) {
            isVipTv.setVisibility(View.VISIBLE);
            vipIv.setVisibility(View.VISIBLE);

        } else {
            isVipTv.setVisibility(View.GONE);
            vipIv.setVisibility(View.GONE);

        }

        //上传标识
        if (!TextUtils.isEmpty(this.userDataBean.getUpload_reach()) &&
                this.userDataBean.getUpload_reach().equals("1")) {
            uploadIv.setVisibility(View.VISIBLE);
        } else {
            uploadIv.setVisibility(View.GONE);

        }

        //收听标识
        if (!TextUtils.isEmpty(this.userDataBean.getListen_reach()) &&
                this.userDataBean.getListen_reach().equals("1")) {
            listenIv.setVisibility(View.VISIBLE);
        } else {
            listenIv.setVisibility(View.GONE);

        }

        //礼物标识
        if (!TextUtils.isEmpty(this.userDataBean.getGift_reach()) &&
                this.userDataBean.getGift_reach().equals("1")) {
            giftIv.setVisibility(View.VISIBLE);
        } else {
            giftIv.setVisibility(View.GONE);

        }

        //被收听标识
        if (!TextUtils.isEmpty(this.userDataBean.getBe_listen_reach()) &&
                this.userDataBean.getBe_listen_reach().equals("1")) {
            beListenIv.setVisibility(View.VISIBLE);
        } else {
            beListenIv.setVisibility(View.GONE);

        }

        //设置粉丝数
        fansTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getFans() + "") ? this.userDataBean.getFans() + "" : "0");

        //设置关注数
        idTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getFollow_num() + "") ? this.userDataBean.getFollow_num() + "" : "0");

        // The server's follow flag sets isFollow and the same two button styles that the ADD_FOCUS
        // toggle uses.
        if (this.userDataBean.isIs_follow()) {
            isFollow = 1;
            focusTv.setText("已关注");
            focusTv.setSelected(true);
            focusTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));

        } else {
            isFollow = 0;
            focusTv.setText("+关注");
            focusTv.setSelected(false);
            focusTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }


    /**
     * Index into mp3Infos of the track shown in the bar. Broadcasts and the next button update it,
     * and it is sent to the service as "position".
     */
    private int mCurrentPosition;//当前音乐
    /**
     * Playlist held by PlayerService, read again on each UPDATE_ACTION broadcast and on the first
     * MUSIC_CURRENT broadcast.
     */
    private List<MusicInfo> mp3Infos;
    private PagerAdapter mPageAdapter;
    Intent intent;
    private int currentTime;
    /**
     * The "FIRST" preference; when it is 0, the bar previews the first playlist track at startup.
     */
    int first = 0;
    PlayerReceiver playerReceiver;

    @Override
    protected void onInitView() {
        super.onInitView();

        id = getIntent().getIntExtra("id", 0);


        // The receiver is registered for six player actions here and unregistered in onDestroy.
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");

        registerReceiver(playerReceiver, filter);

        playerService = PlayerService.getInstance();

        // The profile request is asynchronous; its result reaches initView through handleMsg.
        getData();

        first = PreferencesManager.getInstance().getInt("FIRST", 0);

        // This only fills the bar and does not start playback; isPause is still true, so the icon
        // shows the stopped state.
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }

        // Switches the back arrow between white and black and shows the toolbar title as the app
        // bar collapses. The first matching case wins: offset 0 (fully expanded) gives white and
        // no title. infoLl's screen y between 1 and the bottom of the back button gives black and
        // no title. An |offset| reaching getTotalScrollRange() shows the title. infoLl above the
        // screen top gives black.
        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {


            int[] location = new int[]{0, 0};

            infoLl.getLocationOnScreen(location);


            if (verticalOffset == 0) {
                backIv.setImageResource(R.drawable.back_white);
                toolNameTv.setVisibility(View.GONE);
            } else if (location[1] > 0 && location[1] <= backIv.getTop() + backIv.getHeight()) {//信息栏已滑到返回按钮下方
                backIv.setImageResource(R.drawable.back_black);
                toolNameTv.setVisibility(View.GONE);

            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                toolNameTv.setVisibility(View.VISIBLE);
                backIv.setImageResource(R.drawable.back_black);
            } else if (location[1] < 0) {
                // The fully collapsed case was already handled above, so here the offset is below
                // the scroll range.
                if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    backIv.setImageResource(R.drawable.back_black);
                    toolNameTv.setVisibility(View.GONE);
                } else {
                    backIv.setImageResource(R.drawable.back_white);
                    toolNameTv.setVisibility(View.GONE);

                }

            } else {
                backIv.setImageResource(R.drawable.back_white);
                toolNameTv.setVisibility(View.GONE);

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_singer_detail1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding happens after super.onCreate, so the @BindView fields are null until this line
        // runs.
        ButterKnife.bind(this);

    }

    /**
     * Only back, more, ll, play, next, focus and ad have cases in the switch; a click on any other
     * listed id does nothing.
     */
    @OnClick({R.id.tool_name_tv, R.id.back_iv, R.id.more_iv, R.id.focus_tv, R.id.header_iv, R.id.name_tv,
            R.id.is_vip_tv, R.id.lv_tv, R.id.lv_ll, R.id.sign_tv, R.id.shop_ll, R.id.listen_iv,
            R.id.upload_iv, R.id.gif_iv, R.id.be_listen_iv, R.id.fans_tv, R.id.id_tv,
            R.id.ll, R.id.play_iv, R.id.next_iv, R.id.ad_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.more_iv:

                // Opens the playlist popup from the bottom at the current index; nothing happens
                // while the playlist is null or empty.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(SingerDetailActivity.this,
                                    mCurrentPosition, mp3Infos))
                            .show();
                }
                break;


            case R.id.ll:
                // Tapping the bar opens the full player screen.
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;


            // If playing (isPause false), a PAUSE_MSG is sent. If paused before any broadcast or
            // manual play (isFirst), the first track starts through play(). Otherwise a
            // CONTINUE_MSG is sent for mCurrentPosition. The icon changes only when the service
            // broadcasts back.
            case R.id.play_iv:
                if (playerService != null) {
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    } else {
                        if (isFirst) {
                            if (mp3Infos == null || mp3Infos.isEmpty()) {
                                break;
                            }
                            play(mp3Infos.get(0), 0);
                            isFirst = false;
                        } else {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.CONTINUE_MSG);
                            startService(intent);
                        }
                    }
                }

                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // The index is advanced before the bound check and restored when it runs past the
                // end. For example, with 3 tracks at index 2 it becomes 3, which is not below 3,
                // so it drops back to 2 and "没有下一首了" (no next song) is shown.
                mCurrentPosition++;
                if (mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", AppConstantUtil.NEXT_MSG);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;

            case R.id.focus_tv:
                // Logged-out users are sent to the login screen; return leaves the handler at
                // once.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                } else {
                    if (userDataBean != null) {
                        addfocus(userDataBean.getId());
                    }
                }
                break;

            case R.id.ad_iv:
                // The ad opens WebsiteActivity with its link as "h5Url", but only when an ad is
                // stored and its link is non-empty.
                if (adImageBean != null && !StringUtil.isNullOrEmpty(adImageBean.getLink())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("h5Url", adImageBean.getLink());
                    UiManager.switcher(mContext, map, WebsiteActivity.class);
                }
                break;

        }
    }


    /**
     * Inner receiver that reads and writes the outer fields isFirst, mCurrentPosition,
     * currentTime, isPause and mp3Infos, and refreshes the bar through iniView.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {

                // MUSIC_CURRENT fills the bar only once, while isFirst is true. Clearing isFirst
                // makes the next play tap send CONTINUE_MSG instead of starting the first track.
                if (isFirst) {

                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                    iniView(musicInfo);

                    isFirst = false;
                }

                hideProgress();


            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {

                hideProgress();

            } else if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");

            } else if (action.equals("com.lzw.action.PATH_ERROR")) {

                hideProgress();
                // The stop drawable marks the paused or failed state and play_start marks playing,
                // the same mapping iniView uses.
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");

            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {

                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);


            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {

                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_start);

            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {

                hideProgress();

                // UPDATE_ACTION always reloads the index, time, pause flag and playlist from the
                // service, then redraws the bar.
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);

                mp3Infos = playerService.getMp3Infos();
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);
            }
        }
    }

    /**
     * Fills the mini bar from a track, or clears it for null. A track with an empty data path
     * still shows, after a "歌曲播放失败" (playback failed) message.
     */
    private void iniView(MusicInfo musicInfo) {

        if (musicInfo != null) {
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }

            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", iconIv, R.drawable.default_header);

            String music_name = musicInfo.musicName;
            String artist = musicInfo.artist;
            // The subtitle is built by StringUtil.getArtistAndAlbum(artist, music_name); the title
            // falls back to "未知" (unknown).
            String content = StringUtil.getArtistAndAlbum(artist, music_name);
            titleTv.setText(StringUtil.isNullOrEmpty(music_name) ? "未知" : music_name);
            contentTv.setText(content);

            // The store is cleared before the insert, so it is left holding just this track as the
            // current music.
            CurrentMusicUtil util = new CurrentMusicUtil();
            util.deleteAll();
            util.insertInTx(musicInfo);

            // A play_start icon means the service exists and isPause is false; every other case
            // shows stop.
            if (playerService != null) {
                if (!isPause) {//播放中
                    playIv.setImageResource(R.drawable.play_start);
                } else {
                    playIv.setImageResource(R.drawable.stop);
                }
            } else
                playIv.setImageResource(R.drawable.stop);

        } else {
            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }
    }

    /**
     * Musician tabs: home, music, accompaniment, video and posts. The titles and fragments are
     * added in matching order, with MusicFragment type codes 1, 5, 2 and 3. Both lists are cleared
     * first so that a repeated initView does not duplicate tabs.
     */
    private void setTabView() {

        mFragments.clear();
        mTitle.clear();

        mTitle.add("主页");
        mTitle.add("音乐");
        mTitle.add("伴奏");
        mTitle.add("视频");
        mTitle.add("动态");

        mFragments.add(InfoFragment1.newInstance(1, id));
        mFragments.add(MusicFragment.newInstance(1, id));
        mFragments.add(MusicFragment.newInstance(5, id));
        mFragments.add(MusicFragment.newInstance(2, id));
        mFragments.add(MusicFragment.newInstance(3, id));

        // A new adapter is built on each call and attached before the tab layout, because
        // setViewPager reads the pager's current adapter.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ordinary-user tabs: home and posts, with the posts tab using MusicFragment1 type 3. The same
     * clear-then-fill order keeps the titles and fragments aligned.
     */
    private void setTabView1() {

        mFragments.clear();
        mTitle.clear();

        mTitle.add("主页");
        mTitle.add("动态");

        mFragments.add(InfoFragment1.newInstance(1, id));
        mFragments.add(MusicFragment1.newInstance(3, id));

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }


    private boolean isPlaying;//正在播放音乐

    /**
     * Starts true, so the bar first shows stop and the first play tap takes the isPause branch.
     */
    private boolean isPause = true;//暂停中

    /**
     * Stays true until the first MUSIC_CURRENT broadcast or the first manual play, and decides
     * between starting track 0 and continuing.
     */
    boolean isFirst = true;

    /**
     * Sends PLAY_MSG with the track's url and index. isPause is cleared right away, before the
     * service confirms, so a quick second tap sends a pause.
     */
    public void play(MusicInfo musicInfo, int index) {

        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicInfo.data);
        intent.putExtra("position", index);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }


    /**
     * Requests profile type 4 for this id. A logged-out user sends no_check false, and a logged-in
     * user sends the token instead. GET_INFO_TYPE serves as both request codes, and handleMsg
     * matches it in arg1.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("type", 4);
        map.put("id", id);

        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        } else {
            map.put("token", UserUtil.getUserToken());
        }

        UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, map,
                "https://music.example/api/home/infoCate", (BaseActivity) mContext);

    }

    /**
     * Requests the ad for this profile id; the reply comes back as GET_AD_IMAGE and either fills
     * or hides the overlay.
     */
    private void getAdData() {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("id", id);


        UserApi.getMethod(handler, mContext, HandlerCode.GET_AD_IMAGE, HandlerCode.GET_AD_IMAGE, map,
                "https://music.example/api/advert/show", (BaseActivity) mContext);

    }


    /**
     * Reports the ad as seen, sending the stored ad's id and the profile id as user_id. handleMsg
     * here has no case for SEE_AD_IMAGE, so the reply only hides the progress dialog on success.
     */
    private void see() {

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("advert_id", adImageBean.getId());
        map.put("user_id", id);


        UserApi.getMethod(handler, mContext, HandlerCode.SEE_AD_IMAGE, HandlerCode.SEE_AD_IMAGE, map,
                "https://music.example/api/advert/see", (BaseActivity) mContext);
    }


    /**
     * The parameter is the profile's user id and shadows the id field. The same request both
     * follows and unfollows, and handleMsg flips the local state on each success.
     */
    private void addfocus(int id) {

        showProgress("");

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("id", id);


        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map,
                "https://music.example/api/home/follow", (BaseActivity) mContext);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registerReceiver call in onInitView. Pending message 123 is
        // removed so that an exposure report cannot fire after the activity is destroyed.
        unregisterReceiver(playerReceiver);

        handler.removeMessages(123);


    }
}
