/*
 * Shows a bottom sheet of plain text names. The row at mPosition gets the red check icon and every
 * other row gets the unchecked icon. Tapping a row closes the sheet and posts a YinzhiBean with
 * the chosen name and its index on the "change" event through RxManager. Subscribers to that event
 * decide what to do with the choice. The sheet keeps no choice of its own, so each new instance
 * takes its marked index from the constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.model.AdImageBean;
import com.veldelor.cloudmusic.model.CanDownBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.YinzhiBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MusicListYizhiPop extends BottomPopupView {



    TextView numTv;
    RecyclerView recycler;
    TextView cancelTv;
    LinearLayout fragmetGoodStand;
    Map map;
    private AdImageBean adImageBean;
    private SelectableAdapter<String> adapter;
    private int mPosition;
    private Activity mContent;
    /**
     * Starts empty, but the three-argument constructor replaces it with the caller's list.
     * onCreate shows whichever list is held when it runs.
     */
    private List<String> mp3Infos = new ArrayList<>();
    private CanDownBean canDownBean;
    private SongsInfoBean songsInfoBean;
    /**
     * Created with the sheet and used here only to post the "change" event.
     */
    private RxManager rxManager = new RxManager();
    /**
     * This is the only constructor that sets mContent, and onCreate passes mContent to the adapter
     * and the layout manager.
     */
    public MusicListYizhiPop(Activity mContent, int pos,List<String> mp3Infos) {
        super(mContent);
        mPosition = pos;
        this.mContent = mContent;
        this.mp3Infos = mp3Infos;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_music_list_yinzhi ;
    }

    public MusicListYizhiPop(Context context) {
        super(context);
    }

    public MusicListYizhiPop(Context context, int pos) {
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
        ButterKnife.bind(this);
        // Count label, e.g. three names give "(3)".
        numTv.setText("(" + mp3Infos.size() + ")");
        Log.d("aaaa", mPosition + "=========");
        adapter = new SelectableAdapter<String>(mContent, mp3Infos, R.layout.dance_item_yinzhi, SelectableAdapter.ESelectMode.SINGLE) {


            @Override
            public void setViewData(VVholder vh, String projectBean, int position) {
                TextView textView = (TextView) vh.getView(R.id.title_tv);
                ImageView add = (ImageView) vh.getView(R.id.add_iv);
                // Each row shows the string exactly as given, with no formatting.
                vh.setText(R.id.title_tv, projectBean);

                // Only the icon marks the chosen row; the title colour does not change.
                if (mPosition == position) {
                    add.setImageResource(R.drawable.put_yes_red);
                } else {
                    add.setImageResource(R.drawable.put_no);
                }

            }

            @Override
            public void setListener(VVholder vh, View parent) {
                // Only the row container is registered, so taps on add_iv are not sent to
                // onClickBack.
                vh.setOnclickListener(R.id.ll);

            }

            @Override
            public void onClickBack(View v, int position, VVholder vh) {
                switch (v.getId()) {
                    case R.id.ll:
                        // The sheet is closed before the event is posted. The event carries the
                        // index as well as the name, so two rows with the same text can still be
                        // told apart.
                        dismiss();
                        YinzhiBean yinzhiBean = new YinzhiBean();
                        yinzhiBean.setName(mp3Infos.get(position));
                        yinzhiBean.setPos(position);
                        rxManager.post("change",yinzhiBean);
                        break;

                }
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(mContent));
        recycler.setAdapter(adapter);
    }

    /**
     * Sends PlayerService a play request with the url, the position and PLAY_MSG through
     * startService, using mContent as the context.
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
     * Closing from cancel_tv posts no event, so subscribers see no change.
     */
    public void onViewClicked() {
        dismiss();
    }
}
