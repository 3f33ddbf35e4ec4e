/*
 * Lists plain string options in a bottom popup and marks the entry at mPosition with the
 * put_yes_red icon. A row tap closes the popup and broadcasts the choice. The broadcast is a
 * YinzhiBean holding the tapped string and its index, posted under the "change" key of rxManager,
 * so any subscriber to that key acts on it. onCreate reads mContent and mp3Infos, so the popup has
 * to come from the three-argument constructor. Nothing in this class moves mPosition after
 * construction.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.model.AdImageBean;
import com.dorvanix.cloudmusic.model.CanDownBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.YinzhiBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MusicListYizhiPop extends BottomPopupView {


    TextView numTv;
    RecyclerView recycler;
    TextView cancelTv;
    LinearLayout fragmetGoodStand;


    Map map;

    private int mPosition;
    private Activity mContent;

    /**
     * Empty list until the three-argument constructor supplies the options.
     */
    private List<String> mp3Infos = new ArrayList<>();
    private SelectableAdapter<String> adapter;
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
    /**
     * Created together with the popup; here it is used only to post the "change" event.
     */
    private RxManager rxManager = new RxManager();
    private AdImageBean adImageBean;


    public MusicListYizhiPop(Context context) {
        super(context);
    }

    public MusicListYizhiPop(Activity mContent, int mPosition, List<String> mp3Infos) {
        super(mContent);
        this.mPosition = mPosition;
        this.mContent = mContent;
        this.mp3Infos = mp3Infos;
    }

    public MusicListYizhiPop(Context context, int mPosition) {
        super(context);
        this.mPosition = mPosition;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_music_list_yinzhi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        numTv.setText("(" + mp3Infos.size() + ")");
        Log.d("aaaa", mPosition + "=========");
        adapter = new SelectableAdapter<String>(mContent, mp3Infos, R.layout.dance_item_yinzhi, SelectableAdapter.ESelectMode.SINGLE) {
                    @Override
                    public void setViewData(VVholder holder, String s, int position) {
                        TextView titleTv = holder.getView(R.id.title_tv);
                        ImageView addIv = holder.getView(R.id.add_iv);
                        holder.setText(R.id.title_tv, s);
                        // The selected row is shown by its icon rather than by text colour;
                        // titleTv is fetched but not restyled.
                        if (mPosition == position) {
                            addIv.setImageResource(R.drawable.put_yes_red);
                        } else {
                            addIv.setImageResource(R.drawable.put_no);
                        }
                    }

                    @Override
                    public void setListener(VVholder holder, View converView) {
                        // Only the row container is registered, so each onClickBack call is a
                        // whole-row tap and needs no id switch.
                        holder.setOnclickListener(R.id.ll);

                    }

                    @Override
                    public void onClickBack(View v, int position, VVholder holder) {
                        // Closes first, then posts: tapping row 1 of ["A","B"] posts a bean with
                        // name "B" and pos 1 under "change".
                        dismiss();
                        YinzhiBean yinzhiBean = new YinzhiBean();
                        yinzhiBean.setName(mp3Infos.get(position));
                        yinzhiBean.setPos(position);
                        rxManager.post("change", yinzhiBean);
                    }
                }

        ;
        recycler.setLayoutManager(new LinearLayoutManager(mContent));
        recycler.setAdapter(adapter);

    }

    /**
     * 歌曲播放
     */
    public void play(String url, int position) {
        // Same explicit PlayerService intent as in MusicListPop, with url, index and MSG 0x0fa1
        // extras.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContent, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 0x0fa1);
        mContent.startService(intent);

    }



    /**
     * Target for cancel_tv; it closes the popup without posting anything.
     */
    public void onViewClicked() {
        dismiss();
    }

}
