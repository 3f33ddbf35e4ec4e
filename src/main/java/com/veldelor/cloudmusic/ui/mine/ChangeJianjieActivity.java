/*
 * Screen for editing the user's profile description. It pre-fills the text box from a UserDataBean
 * passed in the intent, and on the confirm click it sends the non-empty text to the updateDesc
 * endpoint. UserApi.postMethod reports back through handleMsg, with msg.what set to SUCCESS or
 * FAIL and msg.arg1 carrying the INFO_UP request code. A success shows the server message, closes
 * the screen and posts an "info" event.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AuthBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.HashMap;

public class ChangeJianjieActivity extends BaseActivity {

    MyTitleView topTitle;
    EditText jianjieEd;
    TextView sureTv;
    private String url = "";
    private int sex = 1;
    private UserDataBean userDataBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // The cast runs before the switch, so every message reaching this handler must carry a
        // NewsResponse or null in obj.
        NewsResponse bean = (NewsResponse) msg.obj;
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                if (msg.arg1 == HandlerCode.INFO_UP) {
                    showMessage(bean.getMsg());
                    finish();
                    // finish does not stop this method, so the "info"/"cg" event is still posted
                    // for whatever listens on that channel.
                    mRxManager.post("info", "cg");
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null)
                    try {
                        showMessage(bean.getMsg());
                    } catch (Exception e) {

                    }
                break;

        }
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

        // Only a musician (is_musician == 1) with a non-null auth record gets the current
        // description pre-filled. A null or empty desc becomes an empty field, and without the
        // "data" extra the box stays blank.
        if (userDataBean != null) {
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "")) {
                if (userDataBean.getIs_musician() == 1) {
                    AuthBean authBean = userDataBean.getAuth();
                    if (authBean != null) {
                        jianjieEd.setText(StringUtil.isNullOrEmpty(authBean.getDesc())? "":authBean.getDesc());
                    }
                }
            }


        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jianjie_change;
    }

    /**
     * 提交简介
     */
    private void add(String desc) {
        showProgress("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("desc", desc);
        // The map's only key is "desc"; INFO_UP is passed as both request codes so handleMsg can
        // match it in arg1.
        UserApi.postMethod(handler, mContext, HandlerCode.INFO_UP, HandlerCode.INFO_UP, map, "http://app.example/api/home/updateDesc", (BaseActivity) mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }


    public void onViewClicked() {
        String jianjie = jianjieEd.getText().toString();

        // Empty input is rejected with a toast and no request is sent.
        if (StringUtil.isNullOrEmpty(jianjie)) {
            showMessage("简介内容不能为空");
            return;
        }
        add(jianjie);
    }
}
