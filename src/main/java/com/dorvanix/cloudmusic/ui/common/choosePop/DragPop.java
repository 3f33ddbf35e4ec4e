/*
 * A centred popup wraps a slide captcha and broadcasts its outcome through RxManager under the tag
 * "captcha": 1 on success, 2 on a failed attempt, 3 when the maximum number of failures is
 * reached. Success and an ordinary failure close the popup; reaching the maximum leaves it open.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;

import butterknife.ButterKnife;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.luozm.captcha.Captcha;
import com.lxj.xpopup.core.CenterPopupView;

public class DragPop extends CenterPopupView {
    private Context mContext;
    Captcha captcha;

    public DragPop(Activity context) {
        super(context);
        this.mContext = context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        // Must precede setCaptchaListener, because captcha stays null until the binding assigns
        // it.
        ButterKnife.bind(this);
        // A new RxManager is made on each onCreate, and all three listener callbacks post through
        // it.
        mRxManager = new RxManager();
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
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
                // Unlike the other two outcomes, this one neither dismisses nor shows a toast.
                mRxManager.post("captcha", 3);
                return "可以走了";
            }

        });
    }

    private RxManager mRxManager;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_music_drag;
    }
}
