/*
 * Phone login screen that inflates item_phone_login and handles clicks in onClicked. ll_rule
 * toggles the agreement tick, login_tv prompts unless it is ticked, other_tv switches to
 * LoginActivity, and login_rule_btn opens the agreement text. isSel is the only state these
 * branches share.
 */
package com.veldelor.cloudmusic.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldelor.base.manager.UiManager;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import java.util.HashMap;

public class PhoneLoginActivity extends BaseActivity {

    TextView phoneTv;
    TextView loginTv;
    TextView otherTv;
    ImageView ivSelect;
    TextView loginRuleBtn;
    LinearLayout llRule;
    /**
     * Agreement flag: 0 is unticked (put_no image), 1 is ticked (put_yes_white); only the ll_rule
     * branch changes it.
     */
    private int isSel = 0;


    @Override
    protected void onInitView() {
        super.onInitView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_phone_login;
    }

    /**
     * Receives clicks by view id; ids not listed fall through with no effect.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_rule:
                if (isSel == 0) {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_white));
                    isSel = 1;
                } else {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    isSel = 0;
                }
                break;
            case R.id.login_tv:
                if (isSel != 1) {
                    showMessage("请同意服务协议");
                }

                break;
            case R.id.other_tv:
                UiManager.switcher(mContext, LoginActivity.class);
                break;
            case R.id.login_rule_btn:
                HashMap<String, Object> params = new HashMap<>();
                params.put("title", "用户服务协议");

                // The agreement body is read from the "user" preference; if none is stored, an
                // empty string is passed as the content.
                params.put("content", PreferencesManager.getInstance().getString("user", ""));

                UiManager.switcher(mContext, params, WebviewContentActivity.class);
                break;
        }
    }



}
