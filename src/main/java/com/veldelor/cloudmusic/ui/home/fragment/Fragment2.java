/*
 * A fragment that loads a list of songs from the server and plays one when tapped. getData posts a
 * request through the shared handler, and handleMsg fills the list on success or rolls back the
 * page number on failure. In both cases it swaps between the list and a no-data layout. A tap
 * turns the loaded songs into a MusicInfo playlist for PlayerService, starts playback by intent
 * and opens the player screen. A tap on the item's more icon opens a bottom popup instead. The
 * song list is shared with the adapter and changed in place, and the playlist is cached between
 * taps.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.FindMoreTopBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.model.find.SongsMoreInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.adapter.SongMoreAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广场舞
 */

public class Fragment2 extends BaseFragment {
  Unbinder unbinder;
  RecyclerView recycler;

  ImageView listNoDataImv;
  TextView listNoDataTv;
  TextView listNoDataBtn;
  View listNoDataLay;
  SmartRefreshLayout refreshLayout;

  private SongMoreAdapter adapter;
  /**
   * The adapter is given this same instance, so it is cleared and refilled in place and the
   * adapter is told with notifyDataSetChanged.
   */
  private List<SongsMoreInfoBean> list = new ArrayList<>();

  /**
   * Page number of the last request; page 1 means the reply replaces the list instead of appending
   * to it.
   */
  private int pageIndex = 1;
  private PlayerService playerService;
  private boolean isPlaying;
  private boolean isPause;
  /**
   * Playlist built from list on the first tap; set back to null on a page-1 reload so the next tap
   * rebuilds it from the new songs.
   */
  List<MusicInfo> musicInfos;

  @Override protected void handleMsg(Message msg) {
    super.handleMsg(msg);
    switch (msg.what) {
      case HandlerCode.SUCCESS:
        hideProgress();
        // Only requests sent with arg1 GET_SONG are acted on below; the success payload is read as
        // a NewsResponse holding a map.
        NewsResponse obj2 = (NewsResponse) msg.obj;
        if (msg.arg1 == HandlerCode.GET_SONG) {
          refreshLayout.finishRefresh();
          refreshLayout.finishLoadMore();
          FindMoreTopBean findMoreTopBean =
              GsonUtil.map2Bean((Map) obj2.getDataObject(), FindMoreTopBean.class);
          // On a refresh, for example 20 songs shown and 15 returned, the list is emptied first
          // and ends with 15, not 35.
          if (pageIndex == 1) {
            list.clear();
            musicInfos = null;
          }
          if (findMoreTopBean != null) {
            if (findMoreTopBean.getSongs_info() != null
                && findMoreTopBean.getSongs_info().size() > 0) {
              list.addAll(findMoreTopBean.getSongs_info());
            }
            adapter.notifyDataSetChanged();
          }
          // An empty result hides the list and shows the no-data layout; for example, page 1
          // returning zero songs leaves list empty and recycler GONE.
          if (list != null && list.size() > 0) {
            recycler.setVisibility(View.VISIBLE);
            listNoDataLay.setVisibility(View.GONE);
          } else {
            recycler.setVisibility(View.GONE);
            listNoDataLay.setVisibility(View.VISIBLE);
          }
        }

        break;
      case HandlerCode.FAIL:
        hideProgress();

        if (msg.obj != null) {
          try {
            String msg1 = ((NewsResponse) msg.obj).getMsg();
            showMessage(msg1);
          } catch (Exception e) {
          }
        }
        if (msg.arg1 == HandlerCode.GET_SONG) {
          refreshLayout.finishRefresh();
          refreshLayout.finishLoadMore();
          // Undoes the increment for a page that failed to load, so page 3 failing leaves
          // pageIndex at 2 and a retry asks for page 3 again; page 1 stays 1.
          if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
          }
          // The list is left as it was, so a failed refresh keeps the songs already shown.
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

  @Override protected int getLayoutResource() {
    return R.layout.fragment_dance;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View inflate = super.onCreateView(inflater, container, savedInstanceState);
    // The returned binder is kept so onDestroyView can null the view fields that were set here.
    unbinder = ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this, the bound view fields are null until the next onCreateView binds them again.
    unbinder.unbind();
  }

  @Override protected void onInitView() {
    super.onInitView();
    playerService = PlayerService.getInstance();
    adapter = new SongMoreAdapter(mContext, list, 1);
    recycler.setLayoutManager(new LinearLayoutManager(mContext));
    recycler.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.more_iv:
            // The item's fields are copied into the bean the popup expects; if the item is null,
            // the popup gets an empty bean.
            SongsMoreInfoBean songsMoreInfoBean = list.get(position);
            SongsInfoBean songsInfoBean = new SongsInfoBean();
            if (songsMoreInfoBean != null) {
              songsInfoBean.setId(songsMoreInfoBean.getId());
              songsInfoBean.setImg(songsMoreInfoBean.getImg());
              songsInfoBean.setName(songsMoreInfoBean.getName());
              songsInfoBean.setMusic(songsMoreInfoBean.getMusic());
              songsInfoBean.setUid(songsMoreInfoBean.getUid());
              songsInfoBean.setSinger(songsMoreInfoBean.getSinger());
            }
            new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)//手动指定弹窗的位置
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(new MusicMorePop(getActivity(), 1, songsInfoBean))
                .show();
            break;
        }
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The playlist is rebuilt when another list is currently loaded in PlayerService or none
        // is cached here; otherwise the cached one is reused and only the position changes.
        if (playerService.getChangePlayList() != PlayerService.WUQU || musicInfos == null) {
          musicInfos = new ArrayList<>();
          for (int i = 0; i < list.size(); i++) {
            SongsMoreInfoBean moreInfoBean = list.get(i);
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.songId = moreInfoBean.getId();
            // Missing text fields become "" and a missing duration becomes 0, so each MusicInfo
            // has no null strings.
            musicInfo.data = StringUtil.isNullOrEmpty(moreInfoBean.getMusic()) ? ""
                : moreInfoBean.getMusic();
            musicInfo.header =
                StringUtil.isNullOrEmpty(moreInfoBean.getImg()) ? "" : moreInfoBean.getImg();
            musicInfo.musicName =
                StringUtil.isNullOrEmpty(moreInfoBean.getName()) ? "" : moreInfoBean.getName();
            musicInfo.artist =
                StringUtil.isNullOrEmpty(moreInfoBean.getSinger()) ? "" : moreInfoBean.getSinger();
            musicInfo.duration = StringUtil.isNullOrEmpty(moreInfoBean.getDuration()) ? 0
                : Long.parseLong(moreInfoBean.getDuration());
            musicInfo.lrc =
                StringUtil.isNullOrEmpty(moreInfoBean.getLyric()) ? "" : moreInfoBean.getLyric();
            musicInfo.islocal = false;
            musicInfos.add(musicInfo);
          }

          // The playlist and start position are handed over first, then the list is tagged WUQU so
          // the next tap here can reuse it.
          playerService.setMp3Infos(musicInfos, position);
          playerService.setChangePlayList(PlayerService.WUQU);
        }
        // The playlist is built in the same order as list, so one position indexes both.
        play(musicInfos.get(position), position);
        Map<String, Object> params = new HashMap<>();
        UiManager.switcher(mContext, params, PlayMusicActivity.class);
      }
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes handleMsg replace the list rather than append to it.
        pageIndex = 1;
        getData();
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        pageIndex = pageIndex + 1;

      }
    });
    // With load-more switched off, pull-to-refresh and the first load are the only triggers of
    // getData.
    refreshLayout.setEnableLoadMore(false);

    getData();
  }

  /**
   * Sends the song's URL, its position and the play command to PlayerService; startService
   * delivers the intent to a running service or starts one.
   */
  public void play(MusicInfo info, int position) {
    Intent mIntent = new Intent();
    mIntent.setAction("com.lzw.media.MUSIC_SERVICE");
    mIntent.setClass(mContext, PlayerService.class);
    mIntent.putExtra("url", info.data);
    mIntent.putExtra("position", position);
    mIntent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
    mContext.startService(mIntent);
    isPlaying = true;
    isPause = false;
  }

  private void getData() {
    Map<String, Object> params = new HashMap<>();
    // Guests send no_check set to false; logged-in users send an empty map.
    if (!UserUtil.isLogin()) {
      params.put("no_check", false);
    }
    // GET_SONG is passed so the reply matches the arg1 check in handleMsg; the cast requires the
    // host activity to be a BaseActivity.
    UserApi.postMethod(handler, mContext, HandlerCode.GET_SONG, HandlerCode.GET_SONG, params,
        "http://music.cloud.example/api/more/songs", (BaseActivity) mContext);
  }
}
