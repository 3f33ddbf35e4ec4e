/*
 * Shows a centered confirm/close popup whose width is capped at 85% of the window. onCreate binds
 * the views, and ShowPop_ViewBinding sends taps on close_iv and sure_tv to onClick. Confirming
 * posts "cg" under the "bindPhone" key through rxManager, then dismisses. Every dismiss also hides
 * the soft keyboard for the activity's focused view, and onDismiss clears rxManager.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 这是一个有确认与取消的弹窗交互
 */

public class ShowPop extends CenterPopupView {
    TextView titleTv;
    ImageView closeIv;
    TextView contenTv;
    TextView sureTv;
    LinearLayout ll;

    private Activity mContext;


    private Map map;

    private RxManager rxManager = new RxManager();

    IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);

    public ShowPop(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }


    @Override
    protected int getMaxWidth() {
        // XPopupUtils reports the window width, and the int cast truncates: for example, 1080 px
        // gives 1080 * 0.85 = 918 px.
        return (int) (XPopupUtils.getWindowWidth(mContext) * 0.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_show;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clears whatever rxManager holds when the popup goes away, so the manager does not
        // outlive this popup.
        rxManager.clear();
    }

    public void onClick(View view) {
        // Both bound buttons share this handler, so the case is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.sure_tv:
                // The event is posted before dismiss, while rxManager has not yet been cleared by
                // onDismiss.
                rxManager.post("bindPhone", "cg");
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager inputMethodManager = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and the activity has a
        // focused view with a window token. hideSoftInputFromWindow needs that token.
        if (inputMethodManager.isActive() && mContext.getCurrentFocus() != null) {
            if (mContext.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(mContext.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
