/*
 * Shows a bottom sheet of actions for one item, identified by `id`. Type 0 shows a report row and
 * any other type shows a delete row. Both rows first require a login and open `LoginActivity` when
 * the user is not logged in. Report closes the sheet and opens `JuBaoActivity`. Delete posts the
 * id through `UserApi` with `handler` as the receiver. On the matching result the handler shows a
 * toast, broadcasts `del_circle` through `rxManager` and closes the sheet.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.home.JuBaoActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.Map;

public class MorePop extends BottomPopupView {
    @BindView(R.id.jubao_rl)
    RelativeLayout jubaoRl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.del_ll)
    RelativeLayout delLl;

    private int mType;
    private Activity mContent;

    /**
     * For code 4002, an `arg1` of 2094 (the number `del()` passes to `UserApi.postMethod`) counts
     * as the delete succeeding; any other `arg1` is ignored.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    if (msg.obj != null) {
                        try {
                            NewsResponse response = (NewsResponse) msg.obj;
                            ToastUtil.show(response.getMsg(), mContent);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 4002:
                    switch (msg.arg1) {
                        case 2094:
                            ToastUtil.show("删除成功", mContent);
                            // Broadcasts under the tag `del_circle` before dismissing, so
                            // listeners hear of the deletion even though the sheet closes.
                            rxManager.post("del_circle", "cg");
                            dismiss();
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };
    private String id;
    /**
     * Each popup gets its own `RxManager`, used only to post the delete event.
     */
    RxManager rxManager = new RxManager();

    public MorePop(Activity context, String id, int type) {
        super(context);
        this.id = id;
        mContent = context;
        mType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Only the value 0 selects the report row; every other type value shows the delete row.
        if (mType == 0) {
            jubaoRl.setVisibility(View.VISIBLE);
            delLl.setVisibility(View.GONE);
        } else {
            jubaoRl.setVisibility(View.GONE);
            delLl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_circle_more;
    }

    @OnClick({R.id.jubao_rl, R.id.cancel_tv, R.id.del_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.del_ll:
                // Returns without dismissing, so the sheet stays open behind the login screen.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // A null or empty id makes this click do nothing.
                if (!StringUtil.isNullOrEmpty(id)) {
                    del();
                }
                break;
            case R.id.jubao_rl:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                if (!StringUtil.isNullOrEmpty(id)) {
                    // Closes the sheet before it starts the report screen, which is launched from
                    // `mContent`.
                    dismiss();
                    jubao(id);
                }
                break;
        }
    }

    private void jubao(String replayId) {
        UiManager.switcher(mContent, JuBaoActivity.class);
    }

    /**
     * Leaves `id` null and `mType` 0, so the sheet shows the report row and both action clicks do
     * nothing once the user is logged in.
     */
    public MorePop(final Context context) {
        super(context);
    }

    /**
     * Sends `{"id": id}` and keeps the sheet open until `handler` sees the success code.
     * `mContent` is cast to `BaseActivity`, so the popup must be built with such an activity or
     * this cast throws.
     */
    private void del() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContent, 2094, 2094, map,
                "http://music.example//api/music_circle/delDynamic", (BaseActivity) mContent);
    }
}
