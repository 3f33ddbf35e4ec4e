/*
 * Shows a centered dialog that asks for an amount and publishes it through RxManager under the
 * "money" key. onClick closes the dialog on close_iv. On sure_tv it rejects empty input or input
 * of exactly "0"; otherwise it dismisses and posts the raw text. dismiss is overridden to also
 * hide the soft keyboard, and onDismiss calls clear on rxManager.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.Map;

public class InputCountPop extends CenterPopupView {
    TextView titleTv;
    ImageView closeIv;
    EditText inputEd;
    TextView sureTv;
    LinearLayout ll;
    /**
     * Kept as an Activity because dismiss needs getCurrentFocus and getSystemService from it.
     */
    private Activity mContext;
    private RxManager rxManager = new RxManager();
    private Map map;
    IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);

    public InputCountPop(Activity context) {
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
        // Limits the dialog to 85% of the window width: on a 1080-pixel-wide window it is at most
        // 918 pixels wide.
        return (int) (XPopupUtils.getWindowWidth(mContext) * .85f);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        rxManager.clear();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.sure_tv:
                String input = inputEd.getText().toString();
                // Only "0" exactly is rejected. "00" or "0.0" pass and are posted as typed.
                if (StringUtil.isNullOrEmpty(input) || input.equals("0")) {
                    ToastUtil.show("请输入金额", mContext);
                    return;
                }
                // dismiss runs before the post, so the dialog is closed and the keyboard hidden
                // before anything receives the amount.
                dismiss();
                rxManager.post("money", input);
                break;
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden only when some view in the activity has focus and is attached to
        // a window.
        super.dismiss();

        //隐藏软盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the keyboard call when the input method is not active.
        if (imm.isActive()) {
            if (mContext.getCurrentFocus() != null && mContext.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_input_count;
    }

}
