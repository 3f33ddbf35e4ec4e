/*
 * Lists the device's audio files in a single-select RecyclerView and starts playback by sending
 * Intents to PlayerService. onInitView reads the "type" argument, builds the adapter, fills enties
 * from MediaUtils.getMp3Infos and passes the list to the adapter. Row taps and the play-all
 * control both give enties to the service as its playlist before the first play. Every command is
 * a startService call with the same action string and an "MSG" extra that picks the operation. The
 * local isPlaying/isPause flags are set right after each Intent is sent, without waiting for the
 * service.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.receiver.MediaUtils;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.executor.PlayMusic;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicFragment extends BaseFragment {
    private static final String TAG = "LocalMusicFragment";

    /**
     * The same list object is given to the adapter and to PlayerService.setMp3Infos. onInitView
     * clears it and then refills it.
     */
    private List<MusicInfo> enties = new ArrayList<>();
    private SelectableAdapter<MusicInfo> adapter;
    @BindView(R.id.paly_ll)
    LinearLayout palyLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.ll)
    LinearLayout ll;


    /**
     * Static, so the last tapped row index carries over between instances of this fragment. -1
     * means no row has been tapped yet, so once the playlist is installed the first row tap always
     * counts as a new song.
     */
    private static int mCurrentPosition = -1;
    /**
     * Set only in the row-click handler. True means the tapped row differs from mCurrentPosition
     * and must be played from its file.
     */
    private Boolean flag;
    private boolean isPlaying;
    private boolean isPause;
    private Handler mHandler;
    PlayMusic playMusic;
    private PlayerService playerService;

    private int type = 0;

    private int pageIndex = 1;

    /**
     * Create the fragment through this factory. onInitView calls getArguments().getInt("type"),
     * which needs this Bundle to exist.
     */
    public static LocalMusicFragment newInstance(int type) {
        LocalMusicFragment fragment = new LocalMusicFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_local_music;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        playerService = PlayerService.getInstance();


        // Cleared before the adapter is built, so running onInitView again does not add the files
        // to the list twice.
        enties.clear();
        adapter = new SelectableAdapter<MusicInfo>(mContext, enties, R.layout.dance_item, SelectableAdapter.ESelectMode.SINGLE) {


            @Override
            public void setViewData(VVholder vholder, final MusicInfo data, final int position) {

                // The shared dance_item row layout has beat, add and more widgets; this screen
                // hides all three.
                vholder.setVisible(false, R.id.beat_tv);
                vholder.setVisible(false, R.id.add_iv);
                vholder.setVisible(false, R.id.more_iv);
                final String title = data.musicName;
                final String artistName = data.artist;
                // An empty or null title shows the placeholder "未知" instead of a blank line.
                vholder.setText(R.id.title_tv, (!StringUtil.isNullOrEmpty(title) ? title : "未知"));
                // The subtitle is built by StringUtil.getArtistAndAlbum from the artist and the
                // title. An empty result falls back to the same placeholder.
                String artistAlbum = StringUtil.getArtistAndAlbum(artistName, title);
                vholder.setText(R.id.content_tv, (StringUtil.isNullOrEmpty(artistAlbum) ? "未知" : artistAlbum));

            }

            @Override
            public void setListener(VVholder vholder, View view) {
                // Only the row container R.id.ll is registered, so onClickBack receives taps from
                // it alone.
                vholder.setOnclickListener(R.id.ll);

            }

            @Override
            public void onClickBack(View v, final int position, VVholder vvholder) {
                if (v.getId() == R.id.ll) {
                    // The value 1 is what this fragment writes after installing its list. Any
                    // other value means the service holds a different playlist, so the first tap
                    // installs enties at the tapped index and plays that song.
                    if (playerService.getChangePlayList() != 1) {
                        playerService.setMp3Infos(enties, position);
                        playerService.setChangePlayList(1);
                        play(getItem(position), position);
                    } else {
                        // With the list already installed, tapping a different row (for example 3
                        // after 1) stores the new index and plays it. Tapping the same row again
                        // sets flag to false.
                        if (position != mCurrentPosition) {
                            mCurrentPosition = position;
                            flag = true;
                            isPause = false;
                            isPlaying = true;
                        } else {
                            flag = false;
                            isPlaying = true;
                            isPause = false;
                        }
                        if (flag) {
                            play(getItem(position), position);
                            isPlaying = true;
                            isPause = false;
                        } else {
                            // On a repeat tap the Intent carries no "url". It sends only
                            // PLAYING_MSG and the stored mCurrentPosition, so the service handles
                            // the current track instead of reloading it.
                            Intent intent = new Intent(mContext, PlayerService.class);
                            intent.putExtra("MSG", AppConstantUtil.PLAYING_MSG);
                            intent.putExtra("position", mCurrentPosition);
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            mContext.startService(intent);

                            isPlaying = true;
                            isPause = false;
                        }
                    }
                }
            }
        };

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Pull-to-refresh and load-more are both switched off, because the whole list is loaded by
        // one query below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // All files are read synchronously on this call, then the adapter is refreshed with the
        // filled list.
        enties.addAll(MediaUtils.getMp3Infos(mContext));
        adapter.update(enties);

    }


    //播放音乐
    public void play(final MusicInfo music, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", music.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);//播放命令，不同的命令对应不同的操作
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;

    }

    //暂停播放音乐
    public void pause() {
        Intent intent = new Intent();
        intent.setClass(mContext, PlayerService.class);
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
        mContext.startService(intent);
        isPlaying = false;
        isPause = true;
    }

    //在音乐暂停时候可以调用resume()重新播放音乐
    private void resume() {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("MSG", AppConstantUtil.CONTINUE_MSG);
        mContext.startService(intent);
        isPause = false;
        isPlaying = true;
    }

    /**
     * Six ids route here, but only paly_ll takes an action. Clicks from the other five pass
     * through with no effect.
     */
    @OnClick({R.id.paly_ll, R.id.down_ll, R.id.play_iv, R.id.next_iv, R.id.more_iv, R.id.ll})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.paly_ll){
            // The early return also keeps enties.get(0) below from throwing on an empty list.
            if(enties.size() == 0){
                showMessage("没有歌曲，无法播放");
                return;
            }
            // Installs the whole list starting at index 0 and marks it as this fragment's, so
            // later row taps take the already-installed branch.
            playerService.setMp3Infos(enties, 0);
            playerService.setChangePlayList(1);
            play(enties.get(0), 0);
        }
    }

}
