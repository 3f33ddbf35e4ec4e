/*
 * Bottom sheet of actions for one circle post identified by id: report it or delete it, chosen by
 * mType. onCreate shows the report row when mType is 0 and the delete row for any other value.
 * Both actions need a logged-in user and a non-empty id. Delete goes to the server through
 * UserApi, and its outcome returns as messages to handler. On success the handler toasts,
 * broadcasts a del_circle event on rxManager and dismisses the sheet.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.home.JuBaoActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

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

    /**
     * On FAIL, obj is read as a NewsResponse and its message toasted; any exception there is
     * swallowed. A SUCCESS message counts only when arg1 equals DEL_CIRCLE, the code del passes to
     * UserApi; other SUCCESS messages are ignored.
     */
    protected Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case HandlerCode.FAIL:
                    if (msg.obj != null) {
                        try {
                            NewsResponse response = (NewsResponse) msg.obj;
                            String message = response.getMsg();
                            ToastUtil.show(message, mContent);
                        } catch (Exception e) {
                        }
                    }

                    break;
                case HandlerCode.SUCCESS:
                    if (msg.arg1 == HandlerCode.DEL_CIRCLE) {//删除动态成功
                        ToastUtil.show("删除成功", mContent);
                        // Broadcasts the deletion on the del_circle channel before the sheet
                        // closes.
                        rxManager.post("del_circle", "cg");
                        dismiss();
                    }
                    break;
            }
        }
    };
    RxManager rxManager = new RxManager();


    private Activity mContent;

    private int mType;

    private String id;

    public MorePop(Activity context, String id, int type) {
        super(context);
        this.id = id;
        this.mContent = context;
        this.mType = type;
    }

    /**
     * Leaves id and mContent null and mType 0, so the report row shows, but with a null id a
     * logged-in tap does nothing.
     */
    public MorePop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        if (mType == 0) {
            jubaoRl.setVisibility(View.VISIBLE);
            delLl.setVisibility(View.GONE);
        } else {
            jubaoRl.setVisibility(View.GONE);
            delLl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.jubao_rl, R.id.cancel_tv, R.id.del_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jubao_rl:
                // A guest is sent to login and the sheet stays open; it closes only when the
                // report screen is opened.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                if (!StringUtil.isNullOrEmpty(id)) {
                    dismiss();
                    jubao(id);
                }
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.del_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                if (!StringUtil.isNullOrEmpty(id)) {
                    // The sheet stays open while the request runs; handler dismisses it only on a
                    // successful delete.
                    del();
                }
                break;
        }
    }

    private void jubao(String id) {
        UiManager.switcher(mContent, JuBaoActivity.class);
    }

    private void del() {
        Map map = new HashMap<>();
        map.put("id", id);
        // mContent must be a BaseActivity or this cast throws; the map holding the id is the
        // request body.
        UserApi.postMethod(handler, mContent, HandlerCode.DEL_CIRCLE, HandlerCode.DEL_CIRCLE, map, "http://music.example//api/music_circle/delDynamic", (BaseActivity) mContent);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_circle_more;
    }
}
