/*
 * Lists the audio tracks returned by MediaUtils.getMp3Infos in a single-select RecyclerView and
 * controls playback by starting PlayerService with intents that carry an integer MSG code plus
 * extras. onInitView reads the "type" argument, takes the service instance from
 * PlayerService.getRxMqtt and builds the adapter. A row click either hands the whole list to the
 * service and plays that row, or compares the row with the last tapped one to choose between a new
 * play and a code-4002 command. play, pause and resume each build an intent with the same action
 * and PlayerService component, then update isPlaying and isPause. onViewClicked, wired by the
 * binding class, handles the play-all row.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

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

import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.receiver.MediaUtils;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.executor.PlayMusic;
import com.dorvanix.executor.model.MusicInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicFragment extends BaseFragment {
    private static final String TAG = "LocalMusicFragment";
    TextView listNoDataTv;
    LinearLayout palyLl;
    LinearLayout downLl;
    RelativeLayout topRl;
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataBtn;

    SmartRefreshLayout refreshLayout;
    ImageView iconIv;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView moreIv;
    LinearLayout ll;

    /**
     * Static, so every instance of this fragment shares it and it outlives any single fragment. It
     * starts at -1, and rows start at 0, so the first tap that reaches the else branch always
     * counts as a new row.
     */
    private static int mCurrentPosition = -1;
    /**
     * The same list object is given to the adapter and to playerService.setMp3Infos, so positions
     * in the adapter match positions in the service's list.
     */
    private List<MusicInfo> enties = new ArrayList<>();
    private Boolean flag;
    private int type = 0;
    private SelectableAdapter<MusicInfo> adapter;
    private PlayerService playerService;
    PlayMusic playMusic;
    private int pageIndex = 1;
    private boolean isPause;
    private boolean isPlaying;
    private Handler mHandler;

    /**
     * The type goes into the arguments bundle under "type" and is read back in onInitView. A
     * fragment made with the bare constructor has no arguments, so getArguments() would return
     * null at that read.
     */
    public static LocalMusicFragment newInstance(int type) {
        LocalMusicFragment fragment = new LocalMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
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


        // Every tap handler below calls this instance, so it must be obtained before the adapter
        // can receive clicks.
        playerService = PlayerService.getRxMqtt();

        enties.clear();
        // SINGLE select mode with the dance_item row layout. The adapter is built over the
        // still-empty enties list, which is filled further down.
        adapter = new SelectableAdapter<MusicInfo>(mContext, enties, R.layout.dance_item, SelectableAdapter.ESelectMode.SINGLE) {

            @Override
            public void setViewData(VVholder holder, MusicInfo data, int position) {
                // The beat, add and more views of the row layout are hidden on every row.
                holder.setVisible(false, R.id.beat_tv);
                holder.setVisible(false, R.id.add_iv);
                holder.setVisible(false, R.id.more_iv);
                String title = data.musicName;
                String songer = data.artist;
                // The title falls back to a fixed placeholder text when musicName is null or
                // empty.
                holder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(title) ? title : "未知");
                // The second line is built from the artist and the title, with the same
                // placeholder when the result is empty.
                String artistAlbum = StringUtil.getArtistAndAlbum(songer, title);
                holder.setText(R.id.content_tv, StringUtil.isNullOrEmpty(artistAlbum) ? "未知" : artistAlbum);

            }

            @Override
            public void setListener(VVholder holder, View view) {
                // Only the R.id.ll row container gets a listener, so onClickBack only ever
                // receives that id.
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View v, int position, VVholder holder) {
                switch (v.getId()) {
                    case R.id.ll:
                        // When the service's changePlayList value is not 1, the service's list is
                        // replaced with this one at the tapped position and the value is set to 1.
                        // Later taps then take the else branch.
                        if (playerService.getChangePlayList() != 1) {
                            playerService.setMp3Infos(enties, position);
                            playerService.setChangePlayList(1);
                            play(getItem(position), position);
                        } else {
                            // Example: mCurrentPosition is -1, so tapping row 2 sets it to 2 and
                            // plays row 2. Tapping row 2 again sets flag false and sends code 4002
                            // for position 2.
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
                                // Unlike play(), this intent carries no url, only the code and
                                // mCurrentPosition.
                                Intent serviceIntent = new Intent(mContext, PlayerService.class);
                                serviceIntent.putExtra("MSG", 4002);
                                serviceIntent.putExtra("position", mCurrentPosition);
                                serviceIntent.setAction("com.lzw.media.MUSIC_SERVICE");
                                mContext.startService(serviceIntent);
                                isPlaying = true;
                                isPause = false;
                            }
                        }
                        break;
                }
            }
        };

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);


        // Both pull-to-refresh and load-more are off, so the list is loaded only once, here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // The rows are added after the adapter is created, and update then receives the same list
        // object it already holds.
        enties.addAll(MediaUtils.getMp3Infos(mContext));
        adapter.update(enties);
    }

    /**
     * 开始播放音乐
     */
    public void play(MusicInfo info, int pos) {
        // The intent sets both an action and an explicit PlayerService class, and carries the file
        // path from info.data, the list position and code 4001.
        Intent localIntent = new Intent();
        localIntent.setAction("com.lzw.media.MUSIC_SERVICE");
        localIntent.setClass(mContext, PlayerService.class);
        localIntent.putExtra("url", info.data);
        localIntent.putExtra("position", pos);
        localIntent.putExtra("MSG", 4001);
        mContext.startService(localIntent);
        // The flags are set as soon as the intent is sent and do not depend on what the service
        // does with it.
        isPlaying = true;
        isPause = false;
    }

    /**
     * 暂停音乐
     */
    public void pause() {
        // Only the code 4003 is sent, with no position or path, so the service acts on whatever it
        // is currently playing.
        Intent localIntent = new Intent();
        localIntent.setClass(mContext, PlayerService.class);
        localIntent.setAction("com.lzw.media.MUSIC_SERVICE");
        localIntent.putExtra("MSG", 4003);
        mContext.startService(localIntent);
        isPlaying = false;
        isPause = true;
    }

    /**
     * 恢复播放音乐
     */
    private void resume() {
        // Sends code 4004 with no other extras and marks the state as playing again.
        Intent localIntent = new Intent();
        localIntent.setAction("com.lzw.media.MUSIC_SERVICE");
        localIntent.setClass(mContext, PlayerService.class);
        localIntent.putExtra("MSG", 4004);
        mContext.startService(localIntent);
        isPause = false;
        isPlaying = true;
    }

    /**
     * Several views are bound to this method, but only paly_ll is handled, so clicks on the others
     * do nothing here.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.paly_ll:
                // An empty list shows a message instead of reaching enties.get(0), which would
                // throw on an empty list.
                if (enties.size() == 0) {
                    showMessage("没有歌曲，无法播放");
                } else {
                    // Play-all always starts at index 0 and sets changePlayList to 1, like the
                    // first-tap branch of the row handler.
                    playerService.setMp3Infos(enties, 0);
                    playerService.setChangePlayList(1);
                    play(enties.get(0), 0);
                }
                break;
        }
    }

}
