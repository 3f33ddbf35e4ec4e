/*
 * Lists downloaded songs, plays them through PlayerService and deletes one through a popup.
 * initdata reads every finished download from DownFileStore into entities and builds a matching
 * SongsInfoBean for each in list, in the same order, so one index names the same song in both. It
 * then posts message 123, whose handler ends the refresh and redraws the adapter. Before any
 * playback, add converts list into musicInfos and hands it to the player, and play starts the
 * service with the chosen item's url and index. Deletion takes two steps: the more button records
 * the row in itemdex, and the "mydel" event then removes that row from the store, the disk and
 * both lists.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.dao.DownFileStore;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.home.adapter.LibraryAdapter1;
import com.veldelor.executor.PlayMusic;
import com.veldelor.executor.model.MusicInfo;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/****
 * 本地歌曲
 */
public class DownMusicFragment extends BaseFragment {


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
    /**
     * Display rows for the adapter; they stay index-aligned with entities, and the delete handler
     * depends on that.
     */
    private List<SongsInfoBean> list = new ArrayList<>();
    private LibraryAdapter1 adapter;
    private int pageIndex = 1;

    private Boolean flag;

    private PlayerService playerService;

    private static int mCurrentPosition = -1;
    /**
     * Set by play to record that playback was requested.
     */
    private boolean isPlaying;
    private boolean isPause;

    private final static String TAG = "LocalMusicFragment";

    /**
     * Factory that stores the given type in the argument bundle under "type"; arguments survive
     * fragment recreation, which constructor parameters do not.
     */
    public static DownMusicFragment newInstance(int type) {
        DownMusicFragment fragment = new DownMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        playerService = PlayerService.getInstance();

        adapter = new LibraryAdapter1(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the more button opens the popup; clicks on other child views of the row are
                // ignored.
                if (view.getId() == R.id.more_iv) {
                    // Remembers which row the popup is for, because the later deletion event
                    // carries no index of its own.
                    itemdex = position;
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true) //启用状态栏阴影
                            .asCustom(new MusicMorePop(getActivity(), 5, list.get(position)))
                            .show();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // add rebuilds musicInfos from list first, so position refers to the same song in
                // both.
                add();
                play(musicInfos.get(position), position);

            }
        });
        // Only pull-to-refresh is active, and it reloads the whole download list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initdata();
            }
        });
        initdata();

        mRxManager.on("mydel", new Consumer<SongsInfoBean>() {
            @Override
            public void accept(SongsInfoBean model) throws Exception {
                //获取相应下载id的路径，然后删除文件
                try {
                    // Removes the download record by its id as a string, then builds the file path
                    // as directory plus file name plus the url's extension; for a url ending in
                    // /song.mp3 the suffix is .mp3. If the url has no dot, substring(-1) throws
                    // after the record is already gone. If itemdex is -1, get throws before
                    // anything is deleted. Either way control lands in the catch and neither list
                    // changes.
                    DownFileStore.getInstance().delete("" + entities.get(itemdex).getDownloadId());
                    File file = new File(entities.get(itemdex).getSaveDirPath() + entities.get(itemdex).getFileName() + entities.get(itemdex).getUrl().substring(entities.get(itemdex).getUrl().lastIndexOf(".")));
                    if (file.exists()) {
                        file.delete();
                    }
                    // Both lists drop the same index so they stay aligned for later deletions.
                    list.remove(itemdex);
                    entities.remove(itemdex);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reset after each event: a repeated event without a fresh selection then fails on
                // get(-1) inside the try and deletes nothing.
                itemdex = -1;
            }
        });


    }

    /**
     * Starts PlayerService with the song's url, its index and the play command as extras. position
     * is meant to index the playlist that add has just given the player, which is why both callers
     * run add first.
     */
    public void play(MusicInfo item, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", item.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);

        isPlaying = true;
        isPause = false;
    }

    DownFileStore downFileStore;
    private ArrayList<DownloadDBEntity> entities = new ArrayList<>();
    private int itemdex = -1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Posted by initdata once list is rebuilt; it stops the refresh spinner and redraws
            // every row.
            case 123://列表数据加载完成
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
                break;

        }
    }

    private void initdata() {
        entities.clear();
        list.clear();
        downFileStore = DownFileStore.getInstance();
        // entities is replaced by the store's result rather than filled; a null or empty result
        // leaves list empty, and the screen shows no rows.
        entities = downFileStore.getDownLoadedListAll();
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                SongsInfoBean songsInfoBean = new SongsInfoBean();
                // The download id is stored as a string and must parse as an int; a non-numeric id
                // throws NumberFormatException out of initdata.
                songsInfoBean.setId(Integer.parseInt(entities.get(i).getDownloadId()));
                songsInfoBean.setMusic(entities.get(i).getUrl());
                songsInfoBean.setName(entities.get(i).getFileName());
                songsInfoBean.setSinger(entities.get(i).getArtist());
                songsInfoBean.setImg(entities.get(i).getImage());
                // Duration is kept as text here and parsed back to a long in add.
                songsInfoBean.setDuration("" + entities.get(i).getDuration());
                list.add(songsInfoBean);
            }
        }

        // The redraw goes through the handler rather than running inline, so it happens when
        // message 123 is processed.
        handler.sendEmptyMessage(123);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_local_music;
    }

    Unbinder unbinder;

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

    PlayMusic playMusic;
    List<MusicInfo> musicInfos = new ArrayList<>();


    @OnClick(R.id.paly_ll)
    public void onViewClicked() {
        // An empty list produces a message and nothing plays; otherwise the whole list becomes the
        // playlist and playback starts at index 0.
        if (list.size() == 0) {
            showMessage("没有歌曲，无法播放");
            return;
        }
        add();
        play(musicInfos.get(0), 0);
    }

    private void add() {
        // A new list is built on each call, so a list handed to the player earlier is not changed
        // in place.
        musicInfos = new ArrayList<>();
        musicInfos.clear();
        for (int i = 0; i < list.size(); i++) {
            SongsInfoBean item = list.get(i);
            MusicInfo item1 = new MusicInfo();
            item1.songId = item.getId();
            // A missing or empty text field becomes "" and a missing duration becomes 0. A
            // duration of "215" becomes 215L, while non-numeric text throws NumberFormatException.
            item1.data = !StringUtil.isNullOrEmpty(item.getMusic()) ? item.getMusic() : "";
            item1.header = !StringUtil.isNullOrEmpty(item.getImg()) ? item.getImg() : "";
            item1.musicName = !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "";
            item1.artist = !StringUtil.isNullOrEmpty(item.getSinger()) ? item.getSinger() : "";
            item1.duration = !StringUtil.isNullOrEmpty(item.getDuration()) ? Long.parseLong(item.getDuration()) : 0L;
            item1.lrc = !StringUtil.isNullOrEmpty(item.getLrc()) ? item.getLrc() : "";
            item1.islocal = false;
            musicInfos.add(item1);
        }
        // The player receives the whole list with index 0; the song to play is chosen afterwards
        // by the position passed to play.
        playerService.setMp3Infos(musicInfos, 0);
        playerService.setChangePlayList(9);
    }

}
