/*
 * Bottom sheet of actions for one track passed in as MusicInfo: open the lucky draw screen, or
 * open the ranking screen for that track. onCreate binds the views and creates rxManager. The
 * lucky draw action needs a logged-in user. The ranking action needs a track that is not local and
 * passes its song id on. handler turns FAIL messages into toasts.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.LuckyDrawActivity;
import com.veldelor.cloudmusic.ui.mine.SingerRankActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;
import com.veldelor.executor.model.MusicInfo;

import java.util.HashMap;
import java.util.Map;

public class MusicBotPop extends BottomPopupView {

    Map map;


    @BindView(R.id.add_playlist_ll)
    LinearLayout addPlaylistLl;
    @BindView(R.id.manage_playlist_ll)
    LinearLayout managePlaylistLl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.fragmet_good_stand)
    LinearLayout fragmetGoodStand;

    /**
     * A FAIL obj is cast to NewsResponse and its message toasted against activity; any exception
     * in that step is swallowed.
     */
    protected Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case HandlerCode.FAIL:
                    if (msg.obj != null) {
                        try {
                            NewsResponse response = (NewsResponse) msg.obj;
                            String message = response.getMsg();
                            ToastUtil.show(message, activity);
                        } catch (Exception e) {
                        }
                    }

                    break;
                case HandlerCode.SUCCESS:
                    int type = msg.arg1;
                    break;
            }
        }
    };



    private RxManager rxManager;
    private MusicInfo musicInfo;
    private Context mContent;
    private Activity activity;
    private int mType;



    public MusicBotPop(Activity actitity, MusicInfo music) {
        super(actitity);
        musicInfo = music;
        activity = actitity;

    }

    /**
     * Leaves musicInfo and activity null; with no track the ranking row does nothing.
     */
    public MusicBotPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
       rxManager = new RxManager();
    }


    @OnClick({R.id.add_playlist_ll, R.id.cancel_tv, R.id.manage_playlist_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_playlist_ll:
                // A guest is sent to login and the sheet stays open; otherwise the lucky draw
                // screen opens and the sheet closes.
                if(!UserUtil.isLogin()){
                    UiManager.switcher(activity, LoginActivity.class);
                    return;
                }
                UiManager.switcher(activity, LuckyDrawActivity.class);
                dismiss();

                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.manage_playlist_ll:
                // A null track makes the tap a no-op. For a track that is not local, the song id
                // is cast to int and sent as id, with jumpType 1, to SingerRankActivity. A local
                // track only gets a toast saying it has no ranking, and the sheet stays open.
                if(musicInfo!=null){
                    if(!musicInfo.islocal){
                        Map<String,Object> map = new HashMap<>();
                        map.put("id",(int)musicInfo.songId);
                        map.put("jumpType",1);
                        UiManager.switcher(activity, map,SingerRankActivity.class);
                        dismiss();
                    }else {
                        ToastUtil.show("该音乐为本地音乐，没有排行榜", activity);
                    }
                }
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_bot_play;
    }

}
