/*
 * A login screen whose taps arrive through onClicked and are routed by view id. One view opens
 * LoginActivity, one opens the service agreement page, and the rule row toggles a local agreement
 * flag. The login view shows a prompt to agree to the service agreement while that flag is 0.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.ui.common.WebviewContentActivity;
import com.dorvanix.cloudmusic.utils.PreferencesManager;

import java.util.HashMap;

public class PhoneLoginActivity extends BaseActivity {

    TextView phoneTv;
    TextView loginTv;
    TextView otherTv;
    ImageView ivSelect;
    TextView loginRuleBtn;
    LinearLayout llRule;

    @Override
    protected void onInitView() {
        super.onInitView();
    }


    /**
     * Agreement state. It is 0 until the rule row is tapped, then flips between 1 and 0 on each
     * tap, and the ll_rule case keeps the checkbox icon matched to it.
     */
    private int isSel = 0;//0默认 1点击

    public void onClicked(View view) {
        switch (view.getId()) {

            case R.id.login_tv:
                if (isSel == 1){

                }else {
                    showMessage("请同意服务协议");
                }

                break;
            case R.id.other_tv:

                UiManager.switcher(mContext, LoginActivity.class);
                break;

            case R.id.login_rule_btn:
                HashMap<String, String> map = new HashMap<>();
                map.put("title", "用户服务协议");
                // The agreement text comes from the stored preference "user", or an empty string
                // when none is saved, and is passed under "content" to WebviewContentActivity.
                map.put("content", PreferencesManager.getInstance().getString("user", ""));
                UiManager.switcher(mContext, map, WebviewContentActivity.class);
                break;

            case R.id.ll_rule:
                if (isSel == 0) {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_white));
                    isSel = 1;
                }else {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    isSel = 0;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_phone_login;
    }
}
