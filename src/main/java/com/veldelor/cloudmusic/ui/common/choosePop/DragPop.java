/*
 * Center popup that hosts a Captcha view and reports its result as an integer on the "captcha" tag
 * of an RxManager: 1 for success, 2 for failure and 3 for too many failures. Success and failure
 * both close the popup, and failure also shows a toast. The maximum-failure case leaves the popup
 * open.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;

import butterknife.ButterKnife;

import com.luozm.captcha.Captcha;
import com.lxj.xpopup.core.CenterPopupView;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

public class DragPop extends CenterPopupView {


    private Context mContext;

    /**
     * Created in onCreate, so any post must happen after onCreate.
     */
    private RxManager mRxManager;

    /**
     * Set by DragPop_ViewBinding and null before bind runs.
     */
    Captcha captcha;

    public DragPop(Activity context) {
        super(context);
        mContext = context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before setCaptchaListener, since captcha is null until it is bound.
        ButterKnife.bind(this);
        mRxManager = new RxManager();
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                // Posting before dismiss delivers the result while the popup still exists.
                mRxManager.post("captcha", 1);
                dismiss();
                return "验证通过";
            }

            @Override
            public String onFailed(int count) {
                mRxManager.post("captcha", 2);
                ToastUtil.show("验证失败", mContext);
                dismiss();
                return "验证失败";
            }

            @Override
            public String onMaxFailed() {
                mRxManager.post("captcha", 3);
                return "可以走了";
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_music_drag;
    }
}
