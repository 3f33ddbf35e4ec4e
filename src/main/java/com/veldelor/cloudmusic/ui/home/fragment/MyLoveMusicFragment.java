/*
 * Shows the user's liked songs, fetched from a server, together with a mini player bar that both
 * mirrors and drives PlayerService. getData posts a request, and handleMsg receives the reply: it
 * fills list, drops the cached musicInfos and switches between the recycler and the empty-state
 * view. Tapping a row, or the play-all button, first copies list into the service's playlist
 * through add and then sends a PLAY_MSG intent through play; the bar's buttons send pause,
 * continue and next intents instead. PlayerReceiver turns service broadcasts into updates of
 * mCurrentPosition, isPause, mp3Infos and the bar, so those fields follow the service rather than
 * this screen's list.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.MusicBaseBean;
import com.veldelor.cloudmusic.model.MusicOnlineBean;
import com.veldelor.cloudmusic.model.MyLoveTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.adapter.MyloveMusicAdapter;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyLoveMusicFragment extends BaseFragment {
    LinearLayout palyLl;
    LinearLayout downLl;
    RelativeLayout topRl;
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    ImageView iconIv;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView moreIv;
    LinearLayout ll;
    View listNoDataLay;
    /**
     * Rows exactly as loaded; the adapter is built on this same instance, so it is cleared and
     * filled in place and never replaced.
     */
    private List<MusicOnlineBean> list = new ArrayList<>();
    private MyloveMusicAdapter adapter;
    /**
     * Page to request; 1 means the next successful reply replaces list instead of appending to it.
     */
    private int pageIndex = 1;
    private PlayerService playerService;
    PlayerReceiver playerReceiver;
    private boolean isPlaying;
    /**
     * Index into mp3Infos, set from service broadcasts; the next button also advances it locally
     * before asking the service.
     */
    private int mCurrentPosition;
    private int currentTime;
    /**
     * The service's playlist as last read from PlayerService.getMp3Infos; it can hold another
     * screen's list, so its indexes need not match list.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * Playlist built from list by add; set to null after every successful load so the next play
     * rebuilds it to match the new rows.
     */
    List<MusicInfo> musicInfos;
    /**
     * Read from the "FIRST" preference; only a value of 0 makes onInitView fill the bar from the
     * service's first track.
     */
    int first = 0;
    /**
     * Starts true so the first tap on the play button takes the start/continue branch rather than
     * sending a pause.
     */
    private boolean isPause = true;
    Intent intent;
    private Boolean flag;
    /**
     * True until a MUSIC_CURRENT broadcast has filled the bar or the play button has started the
     * service's first track; it gates both of those paths.
     */
    boolean isFirst = true;

    @Override
    protected void handleMsg(Message msg) {
        // Both outcomes hide the progress dialog, but only replies tagged GET_MYLOVE in arg1 touch
        // the refresh layout and the list.
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // A failure whose obj is not a NewsResponse makes the cast throw, and that is
                // swallowed, so no message is shown.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                if (msg.arg1 == HandlerCode.GET_MYLOVE) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Steps back the page that failed so a retry asks for it again; page 1 never
                    // goes below 1.
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                    adapter.notifyDataSetChanged();
                    // Rows already shown stay visible after a failure; the empty view appears only
                    // when nothing has been loaded.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                if (msg.arg1 == HandlerCode.GET_MYLOVE) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    NewsResponse response = (NewsResponse) msg.obj;
                    // The response's data object is treated as a string map and converted into
                    // MyLoveTopBean.
                    MyLoveTopBean bean = GsonUtil.map2Bean((Map<String, String>) response.getDataObject(), MyLoveTopBean.class);
                    // A refresh sets pageIndex to 1, so its reply replaces every row; a reply for
                    // page 2 or higher would be appended after the rows already held.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if (bean.getMusic_info() != null && bean.getMusic_info().size() > 0) {
                        list.addAll(bean.getMusic_info());
                    }
                    // Old playlist indexes may no longer match the new rows, so the cache is
                    // dropped; the next row tap or the play-all button rebuilds it through add.
                    musicInfos = null;

                    adapter.notifyDataSetChanged();
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The receiver must be registered here, before any playback request is sent, because
        // onDestroy unregisters it unconditionally.
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        getActivity().registerReceiver(playerReceiver, filter);
        playerService = PlayerService.getInstance();
        adapter = new MyloveMusicAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // add builds one entry per row, including empty ones for rows without data, so position
        // indexes list and musicInfos alike; the row tap hands the whole list to the service
        // starting at the tapped row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            add(position);
            if (musicInfos != null && musicInfos.size() > 0)
                play(musicInfos.get(position), position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.more_iv:
                    // A row without dataMusic still opens the popup, but with an empty
                    // SongsInfoBean.
                    MusicBaseBean dataMusic = list.get(position).getDataMusic();
                    SongsInfoBean musicsBean = new SongsInfoBean();
                    if (dataMusic != null) {
                        musicsBean.setId(dataMusic.getId());
                        musicsBean.setImg(dataMusic.getImg());
                        musicsBean.setName(dataMusic.getName());
                        musicsBean.setSinger(dataMusic.getSinger());
                        musicsBean.setMusic(dataMusic.getMusic());
                        musicsBean.setDuration(dataMusic.getDuration());
                        musicsBean.setUid(dataMusic.getUid());
                        musicsBean.setType(1);
                    }
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)//启用状态栏阴影
                            .asCustom(new MusicMorePop(getActivity(), 1, musicsBean))
                            .show();
                    break;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads from the first page, which handleMsg takes as a
                // full replacement.
                pageIndex = 1;
                getData();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only advances the page and starts no request; load more is switched off just
                // below, so this listener is not reached while that setting holds.
                pageIndex = pageIndex + 1;
            }
        });
        refreshLayout.setEnableLoadMore(false);
        // Initial fetch; its reply arrives later in handleMsg.
        getData();
        mRxManager.on("like", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Each "like" event posted on mRxManager reloads the list from page 1.
                pageIndex = 1;
                getData();
            }
        });
        first =   PreferencesManager.getInstance().getInt("FIRST",0);
        // With the default 0, the bar shows the service's first track before any broadcast
        // arrives; an empty playlist leaves the bar untouched.
        if(first ==0){
              mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }
    }
    /**
     * Copies every loaded row into the service's playlist. Null or empty fields become "" and
     * duration becomes 0, and a row without dataMusic becomes an empty track. A duration that is
     * not numeric makes Long.parseLong throw NumberFormatException.
     */
    private void add(int position) {
        showProgress("");
        musicInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MusicBaseBean dataMusic = list.get(i).getDataMusic();
            MusicInfo info = new MusicInfo();
            if (dataMusic == null) {
                musicInfos.add(info);
                continue;
            }
            info.songId = dataMusic.getId();
            info.data = StringUtil.isNullOrEmpty(dataMusic.getMusic()) ? "" : dataMusic.getMusic();
            info.header = StringUtil.isNullOrEmpty(dataMusic.getImg()) ? "" : dataMusic.getImg();
            info.musicName = StringUtil.isNullOrEmpty(dataMusic.getName()) ? "" : dataMusic.getName();
            info.artist = StringUtil.isNullOrEmpty(dataMusic.getSinger()) ? "" : dataMusic.getSinger();
            info.duration = StringUtil.isNullOrEmpty(dataMusic.getDuration()) ? 0L : Long.parseLong(dataMusic.getDuration());
            info.lrc = StringUtil.isNullOrEmpty(dataMusic.getLyric()) ? "" : dataMusic.getLyric();
            info.type = 1;
            info.islocal = false;
            musicInfos.add(info);
        }
        // Gives the service the whole list plus the starting index, and tags it MY_LOVE so
        // onViewClicked can tell whether the service still holds this list.
        playerService.setMp3Infos(musicInfos, position);
        playerService.setChangePlayList(PlayerService.MY_LOVE);
        hideProgress();
    }

    /**
     * Called by the view binding for the six clickable views; each case is selected by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paly_ll:
                if (list.size() == 0) {
                    showMessage("没有歌曲，无法播放");
                    return;
                }
                // Rebuilds only when the service holds another list or the cache was dropped by a
                // reload; otherwise the existing playlist is reused and playback restarts at index
                // 0.
                if (playerService.getChangePlayList() != PlayerService.MY_LOVE || musicInfos == null) {
                    add(0);
                }
                if (musicInfos != null && musicInfos.size() > 0)
                    play(musicInfos.get(0), 0);
                break;
            case R.id.down_ll:
                showMessage("下载功能未完善");
                break;
            case R.id.play_iv:
                if (playerService != null) {
                    // isPause false means playing, so the tap pauses the service at
                    // mCurrentPosition.
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        getActivity().startService(intent);

                    } else {
                        // Paused or never started: the very first tap starts the service's first
                        // track, and later taps send CONTINUE_MSG to resume where the service
                        // stopped.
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
                            getActivity().startService(intent);
                        }
                    }
                }
                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // Pre-increments before the bounds check. For example, with 3 tracks and position
                // 2 it becomes 3, which is not below 3, so the position is clamped back to 2 and a
                // message is shown instead of a request.
                if (++mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", AppConstantUtil.NEXT_MSG);
                    getActivity().startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                    return;
                }
                break;
            case R.id.more_iv:
                // Opens the service's playlist, not this screen's list, marked at the current
                // position.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)//启用状态栏阴影
                            .asCustom(new MusicListPop(getActivity(), mCurrentPosition, mp3Infos))
                            .show();
                }
                break;
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
        }
    }


    /**
     * Fills the bar from one track. An empty data path shows a failure message, but the bar is
     * still filled. The track is then stored as the only entry in CurrentMusicUtil. A null track
     * clears the texts and shows the stop icon.
     */
    private void iniView(MusicInfo musicInfo) {
        if (musicInfo != null) {
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(getActivity(), StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? "" : musicInfo.getHeader(), iconIv, R.drawable.logo);
            String music = musicInfo.musicName;
            String artistAndAlbum = StringUtil.getArtistAndAlbum(musicInfo.artist, music);
            titleTv.setText(StringUtil.isNullOrEmpty(music) ? "未知" : music);
            contentTv.setText(artistAndAlbum);
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            // deleteAll comes first, so the store holds exactly one current track.
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);
            if (playerService != null) {
                // play_start is shown while playing and stop while paused, and also when there is
                // no service.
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
     * Extras missing from a broadcast default to -1 for the position and time and to false for
     * isPause.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the first MUSIC_CURRENT fills the bar; later ones just close the progress
            // dialog.
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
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
                // Each state broadcast takes isPause from the service, overriding what play set on
                // its own.
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                //暂停
                playIv.setImageResource(R.drawable.stop);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                //播放
                playIv.setImageResource(R.drawable.play_start);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                // Sent when the service changes track; it rereads the playlist because the service
                // may now hold a different list, then redraws the bar.
                hideProgress();
                //获取Service音乐播放的位置
                mCurrentPosition = intent.getIntExtra("current", -1);
                Log.d("aaaaaaaaaa", mCurrentPosition + "========mylove");
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);
            }
        }
    }

    /**
     * Asks the service to play the given URL at this index. isPause is set to false at once so the
     * next tap on the play button pauses; later broadcasts correct it.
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


    private void getData() {
        // Sends no parameters; the reply reaches handleMsg through handler, tagged GET_MYLOVE.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_MYLOVE, HandlerCode.GET_MYLOVE, null, "http://music.example/api/home/likeOp", (BaseActivity) mContext);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInitView.
        getActivity().unregisterReceiver(playerReceiver);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_love_music;
    }
}
