/*
 * Screen for editing the profile description. onInitView prefills the text box from the "data"
 * user bean when the user is flagged as a musician. The submit click checks that the text is not
 * empty, then posts it as "desc". handleMsg hides the progress dialog for both success and
 * failure. On success it shows the server text, closes the screen and posts an "info" event on the
 * Rx bus.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AuthBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;

import java.util.HashMap;
import java.util.Map;

public class ChangeJianjieActivity extends BaseActivity {

    MyTitleView topTitle;
    EditText jianjieEd;
    TextView sureTv;

    /**
     * Read from the "data" extra and used only to prefill the text.
     */
    private UserDataBean userDataBean;
    private String url = "";
    private int sex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jianjie_change;
    }

    /**
     * 4002 is success, with arg1 holding the request code; 4001 is failure.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse<String> result = (NewsResponse<String>) msg.obj;
        switch (msg.what) {
            case 4002:
                hideProgress();
                switch (msg.arg1) {
                    // Description saved: the server text is shown, the screen closes, and
                    // subscribers of "info" receive "cg".
                    case 2056:
                        showMessage(result.getMsg());
                        finish();
                        mRxManager.post("info", "cg");
                        break;
                }
                break;
            case 4001:
                hideProgress();

                // The error text is shown only when a response is attached, and any failure
                // reading it is ignored silently.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        userDataBean = (UserDataBean) getIntent().getSerializableExtra("data");

        topTitle.setTitle("修改简介");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Prefills only when the bean exists, is_musician is 1 and auth is present, showing "" for
        // a null or empty desc; in every other case the box starts empty.
        if (userDataBean != null) {
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "")) {
                if (userDataBean.getIs_musician() == 1) {
                    AuthBean auth = userDataBean.getAuth();
                    if (auth != null) {
                        jianjieEd.setText(StringUtil.isNullOrEmpty(auth.getDesc()) ? "" : auth.getDesc());
                    }
                }
            }
        }
    }

    /**
     * Bound to the submit view; empty input shows a prompt and nothing is sent.
     */
    public void onViewClicked() {
        String input = jianjieEd.getText().toString();
        if (StringUtil.isNullOrEmpty(input)) {
            showMessage("简介内容不能为空");
            return;
        }
        add(input);
    }

    /**
     * Posts only the desc field under request code 2056; the reply reaches handleMsg.
     */
    private void add(String input) {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("desc", input);
        UserApi.postMethod(handler, mContext, 2056, 2056, params, "http://api-host.example/api/home/updateDesc", (BaseActivity) mContext);
    }
}
