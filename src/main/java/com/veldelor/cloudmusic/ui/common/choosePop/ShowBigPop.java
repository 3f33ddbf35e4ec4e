/*
 * Shows a single image in a centered popup and closes it when the image is tapped. onCreate binds
 * the views through ShowBigPop_ViewBinding, which fills image and ll and routes image clicks to
 * onViewClicked. It then loads the money string into image as the image source, with default_1_1
 * as the fallback drawable. Only the constructors at 37 and 45 set money; the others leave it null
 * when onCreate uses it.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldelor.base.control.Glides;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.model.RechargeBean;
import com.veldelor.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Map;

public class ShowBigPop extends CenterPopupView {
    ImageView image;
    LinearLayout ll;
    Map map;
    int id = -1;

    RxManager rxManager = new RxManager();
    int type;
    private RechargeBean bean;
    private Context activity;
    String money;
    public ShowBigPop(Activity context, int type, RechargeBean bean) {
        super(context);
        this.type = type;
        this.bean = bean;
        activity = context;
    }

    public ShowBigPop(Activity context, int type, String money, int id) {
        super(context);
        this.type = type;
        this.money = money;
        this.id = id;
        activity = context;
    }

    public ShowBigPop(Context context, int type, String money) {
        super(context);
        this.type = type;
        this.money = money;
        activity = context;
    }

    public ShowBigPop(Context context, int type) {
        super(context);
        this.type = type;
    }

    public ShowBigPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the load below, because image is only assigned by the binding.
        ButterKnife.bind(this);
        // activity is the context the constructor stored, and money is passed as the source to
        // load into image.
        Glides.getInstance().load(activity, money, image, R.drawable.default_1_1);

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_show_big;
    }


    /**
     * Reached only through the debounced click listener that the binding puts on the image view.
     */
    public void onViewClicked() {
        dismiss();
    }
}
