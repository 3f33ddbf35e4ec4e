/*
 * Shows a singer's home page. On start it reads the singer id from the launching intent, builds
 * four MusicFragment tabs for that id and requests the profile; the reply comes back through
 * handleMsg and fills the header via initView. A mini player bar mirrors PlayerService.
 * PlayerReceiver turns the service's broadcasts into a current index, a paused flag and a
 * refreshed bar through iniView, while clicks on the bar send play, pause, continue or next
 * commands back to the service as intents. isFirst, isPause, mCurrentPosition and mp3Infos are
 * shared by the click handler and the receiver, and the receiver registered in onInitView is
 * unregistered in onDestroy.
 */
package com.veldelor.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.InfoTopBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.fragment.MusicFragment;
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

/**
 * 歌手主页
 */

public class SingerDetailActivity2 extends BaseActivity {


    ImageView coverIv;
    MyTitleView topTitle;
    ImageView vipIv;
    TextView nameTv;
    TextView lvTv;
    TextView fansTv;
    TextView idTv;
    TextView focusTv;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    ImageView iconIv;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView moreIv;
    LinearLayout ll;
    ImageView singerIconIv;
    ImageView isVipIv;
    /**
     * Singer id from the launching intent's "id" extra, 0 when absent; both the profile request
     * and every tab fragment receive it.
     */
    private int id;
    private PagerAdapter mPageAdapter;
    /**
     * Tab titles and tab fragments are filled in the same order, so index i of each list belongs
     * to the same tab.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index into mp3Infos of the current song. The next button advances it locally, and
     * UPDATE_ACTION or the first MUSIC_CURRENT broadcast overwrites it with the service's value.
     */
    private int mCurrentPosition;
    /**
     * Playlist read from PlayerService; it stays null until onInitView (with FIRST at 0) or a
     * broadcast fills it, which is why the next button checks it for null.
     */
    private List<MusicInfo> mp3Infos;
    private int currentTime;
    /**
     * Value of the FIRST preference read in onInitView; only 0 makes the bar preview the
     * playlist's first song at start.
     */
    int first = 0;
    Intent intent;
    /**
     * True means the service is not playing: the play button then sends play or continue, and the
     * icon shows stop. It starts true so a fresh screen offers to play.
     */
    private boolean isPause = true;
    private Boolean flag;
    private UserDataBean userDataBean;
    private boolean isPlaying;
    PlayerReceiver playerReceiver;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                /*网络请求失败*/
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_INFO_TYPE:
                        showMessage(response.getMsg());
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response1 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_INFO_TYPE://歌手主页
                        // The reply data arrives as a generic map, so GsonUtil maps it onto
                        // InfoTopBean instead of casting it.
                        Map<String, Object> map = (Map<String, Object>) response1.getDataObject();
                        InfoTopBean infoTopBean = GsonUtil.map2Bean(map, InfoTopBean.class);
                        if (infoTopBean != null) {
                            initView(infoTopBean.getInfo());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Fills the header from the profile. A null profile leaves the views untouched but still
     * replaces the stored userDataBean with null.
     */
    private void initView(UserDataBean userDataBean) {
        this.userDataBean = userDataBean;
        if (userDataBean != null) {
            // Musicians get the vipIv badge, coloured by level 1 to 3; any other level keeps
            // whatever image the view already has. lvTv is hidden in both branches.
            if (!StringUtil.isNullOrEmpty("" + this.userDataBean.getIs_musician()) && this.userDataBean.getIs_musician() == 1) {
                vipIv.setVisibility(View.VISIBLE);
                lvTv.setVisibility(View.GONE);
                MusicLevelBean musicLevelBean = this.userDataBean.getMusicLevel();
                if (musicLevelBean != null) {
                    int level = musicLevelBean.getLevel();
                    switch (level) {
                        case 1://等级1，蓝色：
                            vipIv.setImageResource(R.drawable.vip_lan);
                            break;
                        case 2://等级2，橙色：
                            vipIv.setImageResource(R.drawable.vip_cheng);
                            break;
                        case 3://等级3，紫色：
                            vipIv.setImageResource(R.drawable.vip_zi);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                vipIv.setVisibility(View.GONE);
                lvTv.setVisibility(View.GONE);
            }
            // The member flag is passed through NumberUtil.moneyNoZero before it is compared, so
            // isVipIv shows only when that result equals "1".
            if (!StringUtil.isNullOrEmpty(this.userDataBean.getIs_member()) && NumberUtil.moneyNoZero(this.userDataBean.getIs_member()).equals("1")) {
                isVipIv.setVisibility(View.VISIBLE);
            } else {
                isVipIv.setVisibility(View.GONE);
            }
            // The same avatar URL feeds both the round singer icon and the cover background, each
            // with its own placeholder drawable.
            Glides.getInstance().loadCircle(mContext, this.userDataBean.getAvatar(), singerIconIv, R.drawable.default_header);
            Glides.getInstance().load(mContext, this.userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
            // Missing values fall back to fixed texts, for example an empty fans value shows 粉丝：0
            // and an empty id shows only the ID： prefix.
            nameTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getUsername()) ? this.userDataBean.getUsername() : "暂无昵称");
            fansTv.setText(!StringUtil.isNullOrEmpty("" + this.userDataBean.getFans()) ? "粉丝：" + this.userDataBean.getFans() : "粉丝：0");
            idTv.setText(!StringUtil.isNullOrEmpty("" + this.userDataBean.getRand_id()) ? "ID：" + this.userDataBean.getRand_id() : "ID：");
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_singer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind sets every view field through SingerDetailActivity2_ViewBinding and
        // attaches the click listeners that call onViewClicked.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onInitView.
        super.onDestroy();
        unregisterReceiver(playerReceiver);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        id = getIntent().getIntExtra("id", 0);
        topTitle.setTitle("");
        topTitle.setBgColor(7, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        setTabView();
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        // These six actions are the service broadcasts this screen reacts to; PlayerReceiver
        // dispatches on the action string.
        filter.addAction("com.lzw.action.UPDATE_ACTION"); // 更新
        filter.addAction("com.lzw.action.MUSIC_CURRENT"); // 当前音乐播放时间
        filter.addAction("com.lzw.action.MUSIC_DURATION");// 新音乐长度
        filter.addAction("com.lzw.action.MUSIC_PAUSE"); // 播放暂停
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");// 播放继续
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);

        playerService = PlayerService.getInstance();
        getData();
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        // With FIRST at 0 the bar previews the playlist's first song; an empty playlist leaves the
        // bar as laid out.
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                MusicInfo musicInfo = mp3Infos.get(0);
                iniView(musicInfo);
            }
        }

    }

    /**
     * 更新当前音乐的view
     *
     * @param musicInfo
     */
    private void iniView(MusicInfo musicInfo) {
        // A null song clears the title and subtitle and shows the stop icon.
        if (musicInfo != null) {
            // An empty data path only triggers the failure toast; the bar is still filled with the
            // song.
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                /*播放失败*/
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", iconIv, R.drawable.default_header);
            String title = musicInfo.musicName;
            String content = StringUtil.getArtistAndAlbum(musicInfo.artist, title);
            titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
            contentTv.setText(content);
            /**
             * 记录当前音乐
             */
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            // deleteAll followed by insertInTx replaces the stored current song, so only this one
            // record remains.
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);
            // The icon follows isPause: play_start while playing, and stop when paused or when
            // there is no service.
            if (playerService != null) {
                if (!isPause) {
                    playIv.setImageResource(R.drawable.play_start);
                } else {
                    playIv.setImageResource(R.drawable.stop);
                }
            } else {
                playIv.setImageResource(R.drawable.stop);
            }
        } else {
            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }
    }

    /**
     * The type numbers passed to MusicFragment do not follow title order. For example, the third
     * title 伴奏 pairs with type 5 and the fourth, 动态, with type 3.
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("音乐");
        mTitle.add("视频");
        mTitle.add("伴奏");
        mTitle.add("动态");
        mFragments.add(MusicFragment.newInstance(1, id));
        mFragments.add(MusicFragment.newInstance(2, id));
        mFragments.add(MusicFragment.newInstance(5, id));
        mFragments.add(MusicFragment.newInstance(3, id));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Handles clicks from the bound views. The ll row and more_iv open PlayMusicActivity; next and
     * play send commands to PlayerService as startService intents carrying MSG, position and, when
     * a song must be loaded, url.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
            case R.id.more_iv:
                /*进入播放界面*/
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.next_iv:
                /*播放下一个*/
                if (mp3Infos == null) {
                    break;
                }
                // The index is advanced first and checked after. With 5 songs and index 4 it
                // becomes 5, fails the check and is set back to 4 with the 没有下一首了 message.
                ++mCurrentPosition;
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
            case R.id.play_iv:
                /*播放暂停*/
                if (playerService != null) {
                    // The first press on a paused bar starts song 0 with PLAY_MSG. Later presses
                    // send CONTINUE_MSG for the current index, and a press while playing sends
                    // PAUSE_MSG. Outside play, isPause changes only when a broadcast arrives.
                    if (isPause) {
                        /*继续播放*/
                        if (isFirst) {
                            // An empty or missing playlist leaves isFirst true, so a later press
                            // can try again.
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
                    } else {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    }
                }
                break;
        }
    }

    /*
        是否是第一次进入当前界面
     */
    boolean isFirst = true;

    /**
     * Starts a song by URL at the given index. It sets isPlaying and isPause at once, before any
     * broadcast confirms that playback began.
     */
    public void play(MusicInfo musicInfo, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicInfo.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }


    /**
     * Keeps the bar in step with the service's broadcasts. Every branch except LOADING hides the
     * progress indicator, and branches that read isPause take it from the broadcast's extra,
     * defaulting to false.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                /**
                 * 更新播放时间
                 */
                if (isFirst) {
                    // Only the first MUSIC_CURRENT after entering syncs the index, playlist and
                    // bar. Clearing isFirst here also makes the play button send CONTINUE_MSG
                    // instead of starting song 0.
                    mCurrentPosition = intent.getIntExtra("current", -1);// 当前播放歌曲的索引
                    currentTime = intent.getIntExtra("currentTime", -1);// 当前音乐播放的时间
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
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {/*暂停播放*/
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_start);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {/*新歌曲准备播放*/
                hideProgress();
                // UPDATE_ACTION always resyncs, so a song change requested here by the next
                // button, or made elsewhere, reaches the bar through this branch.
                mCurrentPosition = intent.getIntExtra("current", -1);// 当前播放歌曲的索引
                currentTime = intent.getIntExtra("currentTime", -1);// 当前音乐播放的时间
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);
            }
        }

    }

    /**
     * Requests the singer profile with type 4 and the singer id. A logged-in user adds the token;
     * otherwise no_check is sent as false. The reply reaches handleMsg through handler, tagged
     * GET_INFO_TYPE.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        map.put("id", id);
        if (UserUtil.isLogin()) {
            map.put("token", UserUtil.getUserToken());
        } else {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, map, "https://music.example/api/home/infoCate", (BaseActivity) mContext);

    }
}
