/*
 * Shows a bottom sheet of the play queue held by PlayerService, with the entry at mPosition drawn
 * in red as the current song. Tapping a row sends a play request to PlayerService through
 * startService and closes the sheet. Tapping the row's add_iv button removes that entry from the
 * service's queue, unless it is the current one. After a removal, the list, the count label and
 * mPosition are refreshed so the red highlight stays on the same song. ButterKnife.bind in
 * onCreate fills numTv and recycler, so they are null before that call.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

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

import com.lxj.xpopup.core.BottomPopupView;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.model.AdImageBean;
import com.veldelor.cloudmusic.model.CanDownBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.weight.baserx.RxManager;
import com.veldelor.executor.model.MusicInfo;

import java.util.List;
import java.util.Map;

public class MusicListPop extends BottomPopupView {



    TextView numTv;
    RecyclerView recycler;
    TextView cancelTv;
    LinearLayout fragmetGoodStand;
    Map map;
    private AdImageBean adImageBean;
    private CanDownBean canDownBean;
    private SongsInfoBean songsInfoBean;
    RxManager rxManager = new RxManager();
    private PlayerService playerService;
    private SelectableAdapter<MusicInfo> adapter;
    /**
     * Index into mp3Infos of the highlighted row. It moves down by one when an entry before it is
     * removed.
     */
    private int mPosition;
    private Activity mContent;
    /**
     * The list the adapter shows. After each removal it is replaced by the service's current list.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * onCreate reads mp3Infos.size() and passes mContent to the adapter and layout manager, so a
     * sheet that is shown must be built with this constructor.
     */
    public MusicListPop(Activity mContent, int pos,List<MusicInfo> mp3Infos) {
        super(mContent);
        mPosition = pos;
        this.mContent = mContent;
        this.mp3Infos = mp3Infos;
    }
    /**
     * The layout must contain num_tv, recycler, cancel_tv and fragmet_good_stand, which the view
     * binding looks up by id.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_music_list ;
    }

    public MusicListPop(Context context) {
        super(context);
    }

    public MusicListPop(Context context, int pos) {
        super(context);
        mPosition = pos;
    }



    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerCode.FAIL:
                    int pos = msg.arg1;
                    break;

                case HandlerCode.SUCCESS:
                    NewsResponse response = (NewsResponse) msg.obj;
                    int tag = msg.arg1;
                    break;
            }
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fetched before the adapter is built because the remove branch of onClickBack calls
        // playerService.del.
        playerService = PlayerService.getInstance();
        // Must run before numTv is used, because binding is what assigns the view fields.
        ButterKnife.bind(this);
        // The count is shown in parentheses, so 5 queued songs display "(5)".
        numTv.setText("(" + mp3Infos.size() + ")");
        Log.d("aaaa", mPosition + "=========");
        // The adapter receives the same list instance held in mp3Infos. Removals refresh it
        // through adapter.update.
        adapter = new SelectableAdapter<MusicInfo>(mContent, mp3Infos, R.layout.dance_item1, SelectableAdapter.ESelectMode.SINGLE) {


            @Override
            public void setViewData(VVholder vh, MusicInfo projectBean, int position) {
                TextView textView = (TextView) vh.getView(R.id.title_tv);
                // The title is "artist-name". An empty artist drops both the artist and the dash.
                // An empty name is replaced by fixed placeholder text, so artist "A" with name "B"
                // gives "A-B".
                vh.setText(R.id.title_tv, (StringUtil.isNullOrEmpty(projectBean.artist) ? "" : projectBean.artist + "-") + (StringUtil.isNullOrEmpty(projectBean.musicName) ? "未知" : projectBean.musicName));

                // Compared when each row is bound, so the red colour follows mPosition only for
                // rows that are bound again, as happens after adapter.update.
                if (mPosition == position) {
                    textView.setTextColor(getResources().getColor(R.color.red_btn_bg_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.txt_333333));
                }

            }

            @Override
            public void setListener(VVholder vh, View parent) {
                // Only these two child views forward clicks to onClickBack; the switch below
                // handles exactly these ids.
                vh.setOnclickListener(R.id.ll);
                vh.setOnclickListener(R.id.add_iv);
            }

            @Override
            public void onClickBack(View v, int position, VVholder vh) {
                switch (v.getId()) {
                    case R.id.ll:
                        // Passes both the track's data path and its queue index, so the service
                        // gets the URL and the position together.
                        play(mp3Infos.get(position).data, position);
                        dismiss();
                        break;
                    case R.id.add_iv:
                        // The current song cannot be removed. A toast is shown and the list stays
                        // as it was.
                        if (mPosition == position) {

                            ToastUtil.show("当前歌曲正在播放，无法删除",getContext());
                            return;
                        }
                        // Removal goes through the service so its queue and this list stay the
                        // same.
                        playerService.del(position);
                        // An earlier removal shifts the current song up one place. For example,
                        // with mPosition 3, removing index 1 makes it 2. Removing index 5 leaves
                        // it at 3.
                        if (position < mPosition) {
                            mPosition--;
                        }
                        // The list is read back from the service after del instead of being edited
                        // here, so the display follows the queue the service now holds.
                        mp3Infos= playerService.getMp3Infos();
                        numTv.setText("(" + mp3Infos.size() + ")");
                        adapter.update(mp3Infos);
                        break;

                }
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(mContent));
        recycler.setAdapter(adapter);
    }

    /**
     * Builds an explicit Intent for PlayerService carrying the url, the position and the PLAY_MSG
     * command, and sends it with startService. It needs mContent, which only the three-argument
     * constructor sets.
     */
    public void play(String path,int pos) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContent, PlayerService.class);
        intent.putExtra("url", path);
        intent.putExtra("position", pos);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContent.startService(intent);
    }


    /**
     * Called by the view binding when cancel_tv is clicked; it only closes the sheet.
     */
    public void onViewClicked() {
        dismiss();
    }
}
