/*
 * Shows the player's current queue in a bottom popup and lets the user play or delete songs from
 * it. Each MusicInfo row reads "artist-name", and the playing row is drawn red. Tapping a row
 * starts PlayerService on that song and closes the popup; tapping a row's add_iv icon deletes that
 * song through the service. onCreate reads mContent and mp3Infos, which only the three-argument
 * constructor sets. mPosition is the one value the row callbacks share, and each delete keeps it
 * on the same song.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.model.AdImageBean;
import com.dorvanix.cloudmusic.model.CanDownBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;
import java.util.Map;

public class MusicListPop extends BottomPopupView {


    TextView numTv;
    RecyclerView recycler;
    TextView cancelTv;
    LinearLayout fragmetGoodStand;


    Map map;

    /**
     * Index of the playing song in mp3Infos; setViewData paints that row red and the delete branch
     * refuses to remove it.
     */
    private int mPosition;
    private Activity mContent;

    /**
     * Starts as the caller's list and is replaced by playerService.getMp3Infos() after each
     * delete, so after a delete it mirrors the service.
     */
    private List<MusicInfo> mp3Infos;
    private SelectableAdapter<MusicInfo> adapter;
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int arg1 = 0;
            switch (msg.what) {
                case 4001:
                    arg1 = msg.arg1;
                    break;
                case 4002:
                    arg1 = msg.arg1;
                    final NewsResponse newsPagerResponse = (NewsResponse) msg.obj;
                    break;
            }
        }
    };
    private SongsInfoBean songsInfoBean;
    private CanDownBean canDownBean;
    RxManager rxManager = new RxManager();
    private AdImageBean adImageBean;
    private PlayerService playerService;


    public MusicListPop(Context context) {
        super(context);
    }

    public MusicListPop(Activity mContent, int mPosition, List<MusicInfo> mp3Infos) {
        super(mContent);
        this.mPosition = mPosition;
        this.mContent = mContent;
        this.mp3Infos = mp3Infos;
    }

    public MusicListPop(Context context, int mPosition) {
        super(context);
        this.mPosition = mPosition;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_music_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Only the delete branch uses this service handle, for del and getMp3Infos; playback goes
        // through an intent instead.
        playerService = PlayerService.getRxMqtt();
        // Fills numTv, recycler and the other view fields through MusicListPop_ViewBinding; the
        // later lines in onCreate need them.
        ButterKnife.bind(this);
        // Count in brackets, e.g. a 12-song queue shows "(12)".
        numTv.setText("(" + mp3Infos.size() + ")");
        Log.d("aaaa", mPosition + "=========");
        adapter = new SelectableAdapter<MusicInfo>(mContent, mp3Infos, R.layout.dance_item1, SelectableAdapter.ESelectMode.SINGLE) {
                    @Override
                    public void setViewData(VVholder holder, MusicInfo mp3Info, int position) {
                        TextView titleTv = holder.getView(R.id.title_tv);
                        // An empty artist drops the "artist-" prefix and an empty name becomes
                        // "未知" (unknown): artist "" with name "Rain" gives "Rain", and artist
                        // "Lee" with a null name gives "Lee-未知".
                        holder.setText(R.id.title_tv, (StringUtil.isNullOrEmpty(mp3Info.artist) ? "" : mp3Info.artist + "-") + (StringUtil.isNullOrEmpty(mp3Info.musicName) ? "未知" : mp3Info.musicName));
                        // mPosition tracks the playing row, so the red row stays on the playing
                        // song after rows above it are deleted.
                        if (mPosition == position) {
                            titleTv.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
                        } else {
                            titleTv.setTextColor(getResources().getColor(R.color.txt_333333));
                        }
                    }

                    @Override
                    public void setListener(VVholder holder, View converView) {
                        // Both the whole row and its add_iv icon route clicks to onClickBack,
                        // which tells them apart by view id.
                        holder.setOnclickListener(R.id.ll);
                        holder.setOnclickListener(R.id.add_iv);

                    }

                    @Override
                    public void onClickBack(View v, int position, VVholder holder) {
                        switch (v.getId()) {
                            case R.id.ll:
                                // 歌曲播放
                                play(mp3Infos.get(position).data, position);
                                // mPosition is left alone here because the popup closes right
                                // after playback is started.
                                dismiss();
                                break;
                            case R.id.add_iv:
                                if (mPosition == position) {
                                    ToastUtil.show("当前歌曲正在播放，无法删除", getContext());
                                } else {
                                    // The delete by index goes to the service first; the local
                                    // list is then re-read from the service rather than edited in
                                    // place.
                                    playerService.del(position);
                                    // Removing a row above the playing one shifts it up: playing
                                    // at 5, deleting row 2 moves it to 4, while deleting row 7
                                    // leaves it at 5.
                                    if (position < mPosition) {
                                        mPosition--;
                                    }
                                    mp3Infos = playerService.getMp3Infos();
                                    numTv.setText("(" + mp3Infos.size() + ")");
                                    // Hands the adapter the fresh list so that rows, highlight and
                                    // count agree with the service.
                                    adapter.update(mp3Infos);
                                }
                                break;

                        }
                    }

                    ;
                }

        ;
        recycler.setLayoutManager(new LinearLayoutManager(mContent));
        recycler.setAdapter(adapter);

    }

    /**
     * 歌曲播放
     */
    public void play(String url, int position) {
        // Explicit intent to PlayerService carrying the song url, its queue index and MSG 0x0fa1;
        // startService delivers it to the running service or starts the service first.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContent, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 0x0fa1);
        mContent.startService(intent);

    }



    /**
     * Click target for cancel_tv, wired by MusicListPop_ViewBinding; it only closes the popup.
     */
    public void onViewClicked() {
        dismiss();
    }

}
