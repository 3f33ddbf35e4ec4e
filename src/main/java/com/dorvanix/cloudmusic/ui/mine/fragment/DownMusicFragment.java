/*
 * Lists downloaded songs from DownFileStore, lets the user play one song or all of them through
 * PlayerService, and deletes a song together with its file. initdata rebuilds two parallel lists
 * from the store: entities, the database records, and list, the SongsInfoBean rows the adapter
 * shows, so index i in both refers to the same download. It then posts message 123 so handleMsg
 * ends the refresh animation and redraws. Before each play, add converts list into MusicInfo
 * entries and hands them to PlayerService, and play then starts the service with the chosen entry.
 * Deletion relies on itemdex, which the more-icon click sets and the "mydel" handler reads.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.dao.DownFileStore;
import com.dorvanix.cloudmusic.dao.DownloadDBEntity;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.home.adapter.LibraryAdapter1;
import com.dorvanix.executor.PlayMusic;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownMusicFragment extends BaseFragment {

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

    Unbinder unbinder;

    private LibraryAdapter1 adapter;
    private List<SongsInfoBean> list = new ArrayList<>();
    private int pageIndex = 1;

    /**
     * Message 123 is posted by initdata; it ends the pull-to-refresh animation and redraws the
     * adapter after list was refilled. Other codes get only the base handling.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 123:
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the fragment with the given value stored under the "type" argument key; nothing in
     * this class reads that argument.
     */
    public static DownMusicFragment newInstance(int type) {
        DownMusicFragment fragment = new DownMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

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

    @Override
    protected void onInitView() {
        super.onInitView();
        // Kept so add can push the play queue into PlayerService; it must be set before any click
        // handler runs add.
        playerService = PlayerService.getRxMqtt();
        // The adapter reads the list field itself, so initdata clears and refills that same
        // instance rather than replacing it.
        adapter = new LibraryAdapter1(mContext, list,1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.more_iv) {
                    // Remembers which row the popup was opened for; the "mydel" handler deletes at
                    // this index and then resets it to -1.
                    itemdex = position;
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicMorePop(getActivity(), 5,list.get(position))).show();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // add rebuilds musicInfos from list in the same order, so the tapped position maps
                // to the same song, e.g. tapping row 2 plays musicInfos.get(2), built from
                // list.get(2).
                add();
                play(musicInfos.get(position), position);
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initdata();
            }
        });
        initdata();
        // Removes the record picked in the "more" popup together with its downloaded file
        mRxManager.on("mydel", new Consumer<SongsInfoBean>() {
            @Override
            public void accept(SongsInfoBean bean) throws Exception {
                try {
                    // The store key is the download id as a string. Because entities and list are
                    // indexed in step, removing itemdex from both further down keeps them aligned.
                    DownFileStore.getInstance().delete("" + entities.get(itemdex).getDownloadId());
                    // The path is save directory + file name + the URL's extension from its last
                    // dot, e.g. name "song" and a URL ending "/a.mp3" give dir + "song.mp3". A URL
                    // with no dot makes lastIndexOf return -1 and substring throw, which the catch
                    // below handles.
                    File file = new File(entities.get(itemdex).getSaveDirPath()
                            + entities.get(itemdex).getFileName()
                            + entities.get(itemdex).getUrl().substring(entities.get(itemdex).getUrl().lastIndexOf(".")));
                    if (file.exists()) {
                        file.delete();
                    }
                    entities.remove(itemdex);
                    list.remove(itemdex);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                itemdex = -1;
            }
        });
    }

    /**
     * Starts PlayerService with the song's data URL, its queue position and 4001 under "MSG". The
     * queue itself was handed to the service by add, which both callers run first. isPlaying and
     * isPause are set here without any reply from the service.
     */
    public void play(MusicInfo mp3Info, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", mp3Info.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }

    /**
     * Refills list from every downloaded record in DownFileStore, copying id, URL, name, artist,
     * image and duration into a SongsInfoBean. The download id must be a decimal integer string or
     * parseInt throws. The duration is stored as text and parsed back to a long in add. The method
     * ends by posting 123 instead of touching the adapter, so the redraw happens in handleMsg.
     */
    private void initdata() {
        entities.clear();
        list.clear();
        downFileStore = DownFileStore.getInstance();
        // Replaces entities with the store's list; a null result skips the loop, leaves list empty
        // and still posts 123.
        entities = downFileStore.getDownLoadedListAll();
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                SongsInfoBean bean = new SongsInfoBean();
                bean.setId(Integer.parseInt(entities.get(i).getDownloadId()));
                bean.setMusic(entities.get(i).getUrl());
                bean.setName(entities.get(i).getFileName());
                bean.setSinger(entities.get(i).getArtist());
                bean.setImg(entities.get(i).getImage());
                bean.setDuration("" + entities.get(i).getDuration());
                list.add(bean);
            }
        }
        handler.sendEmptyMessage(123);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.paly_ll)
    public void onViewClicked() {
        // Guards the play-all button, because with no songs musicInfos.get(0) would have nothing
        // to return.
        if (list.size() == 0) {
            showMessage("没有歌曲，无法播放");
            return;
        }
        // Play-all queues every song and starts from index 0.
        add();
        play(musicInfos.get(0), 0);
    }

    private Boolean flag;
    private boolean isPause;
    private boolean isPlaying;

    PlayMusic playMusic;
    private PlayerService playerService;
    private static int mCurrentPosition = -1;
    List<MusicInfo> musicInfos = new ArrayList<>();

    /**
     * Builds a fresh musicInfos from list, substituting "" or 0 for missing fields, and installs
     * it as the player's queue starting at index 0, then passes 9 to setChangePlayList. Every
     * entry is marked as not local. The duration text must parse as a long, e.g. "215000" becomes
     * 215000L; non-numeric text throws NumberFormatException.
     */
    private void add() {
        musicInfos = new ArrayList<>();
        musicInfos.clear();
        for (int i = 0; i < list.size(); i++) {
            SongsInfoBean musicInfo = list.get(i);
            MusicInfo mp3Info = new MusicInfo();
            mp3Info.songId = musicInfo.getId();
            mp3Info.data = StringUtil.isNullOrEmpty(musicInfo.getMusic()) ? "" : musicInfo.getMusic();
            mp3Info.header = StringUtil.isNullOrEmpty(musicInfo.getImg()) ? "" : musicInfo.getImg();
            mp3Info.musicName = StringUtil.isNullOrEmpty(musicInfo.getName()) ? "" : musicInfo.getName();
            mp3Info.artist = StringUtil.isNullOrEmpty(musicInfo.getSinger()) ? "" : musicInfo.getSinger();
            mp3Info.duration = StringUtil.isNullOrEmpty(musicInfo.getDuration()) ? 0 : Long.parseLong(musicInfo.getDuration());
            mp3Info.lrc = StringUtil.isNullOrEmpty(musicInfo.getLrc()) ? "" : musicInfo.getLrc();
            mp3Info.islocal = false;
            musicInfos.add(mp3Info);
        }
        playerService.setMp3Infos(musicInfos, 0);
        playerService.setChangePlayList(9);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_local_music;
    }

    private final static String TAG = "LocalMusicFragment";
    private DownFileStore downFileStore;
    /**
     * -1 means no row is selected; it is set by the more-icon click and consumed and reset by the
     * "mydel" handler.
     */
    private int itemdex = -1;
    /**
     * Parallel to list: entry i is the database record behind list.get(i), and deletion removes
     * the same index from both.
     */
    private ArrayList<DownloadDBEntity> entities = new ArrayList<>();
}
