/*
 * Shows a bottom sheet of actions for one song. The add row requires a login and then opens
 * `LuckyDrawActivity`. The manage row opens `SingerRankActivity` with the song's id for songs that
 * are not local, and shows a toast for local ones. Cancel just closes the sheet. `handler` only
 * turns 4001 responses into toasts shown on `activity`.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.LuckyDrawActivity;
import com.dorvanix.cloudmusic.ui.mine.SingerRankActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.Map;

public class MusicBotPop extends BottomPopupView {
    @BindView(R.id.add_playlist_ll)
    LinearLayout addPlaylistLl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.fragmet_good_stand)
    LinearLayout fragmetGoodStand;
    @BindView(R.id.manage_playlist_ll)
    LinearLayout managePlaylistLl;

    private int mType;
    /**
     * Neither constructor assigns `mContent`; every use goes through `activity` instead.
     */
    private Context mContent;
    private RxManager rxManager;

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    if (msg.obj != null) {
                        try {
                            NewsResponse response = (NewsResponse) msg.obj;
                            ToastUtil.show(response.getMsg(), activity);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 4002:
                    int resultCode = msg.arg1;
                    break;
            }
        }
    };
    Map<String, Object> map;
    private MusicInfo musicInfo;
    private Activity activity;


    public MusicBotPop(Activity context, MusicInfo clickedData) {
        super(context);
        musicInfo = clickedData;
        this.activity = context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Created on each `onCreate`, after the views have been bound.
        rxManager = new RxManager();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_bot_play;
    }

    @OnClick({R.id.add_playlist_ll, R.id.manage_playlist_ll, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_playlist_ll:
                // Returns without dismissing, so the sheet stays open when the user is sent to log
                // in.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(activity, LoginActivity.class);
                    return;
                }
                UiManager.switcher(activity, LuckyDrawActivity.class);
                dismiss();
                break;
            case R.id.manage_playlist_ll:
                // A null `musicInfo`, which is what the Context constructor leaves, makes this
                // click do nothing.
                if (musicInfo != null) {
                    if (!musicInfo.islocal) {//如果不是本地音乐
                        Map map = new HashMap<>();
                        // The cast narrows `songId` to an int before it goes into the extras map
                        // beside `jumpType` 1.
                        map.put("id", (int) musicInfo.songId);
                        map.put("jumpType", 1);
                        UiManager.switcher(activity, map, SingerRankActivity.class);
                        dismiss();
                    } else {
                        // Local songs keep the sheet open and only show a toast.
                        ToastUtil.show("该音乐为本地音乐，没有排行榜", activity);
                    }


                }

                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }

    /**
     * Sets neither `musicInfo` nor `activity`.
     */
    public MusicBotPop(final Context context) {
        super(context);
    }

}
