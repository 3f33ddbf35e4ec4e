/*
 * Collects free-text feedback and posts it to the server. ButterKnife.bind in onCreate fills the
 * view fields, and a click on sureTv calls onViewClicked. onViewClicked rejects blank input and
 * otherwise calls reqProblemData to send the trimmed text. The reply comes back through handleMsg:
 * on failure the progress is hidden and the server message shown; on success with arg1 FEEDBACK a
 * toast appears and the screen closes.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.HashMap;
import java.util.Map;

public class ProblemActivity extends BaseActivity {

    MyTitleView topTitle;
    EditText problemContent;
    TextView sureTv;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up ProblemActivity_ViewBinding and runs it against the window's decor view. That
        // assigns topTitle, problemContent and sureTv and wires the sureTv click; until then those
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("意见反馈");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);

        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // The error payload is optional. If obj is absent, or the cast to NewsResponse
                // fails, no message is shown, but the progress is still hidden above.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse<String>) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                // Only the FEEDBACK code is handled; any other SUCCESS code just hides the
                // progress.
                switch (msg.arg1) {
                    case HandlerCode.FEEDBACK:
                        ToastUtil.show("提交成功", mContext);
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Sends the trimmed text under key "content". FEEDBACK is passed as the request code, the same
     * value handleMsg expects in msg.arg1 on success.
     */
    private void reqProblemData() {
        showProgress("");
        Map<String, Object> param = new HashMap<>();
        param.put("content", problemContent.getText().toString().trim());
        UserApi.postMethod(handler, mContext, HandlerCode.FEEDBACK, HandlerCode.FEEDBACK, param, "http://music.example/api/home/feedBack", (BaseActivity) mContext);
    }

    /**
     * Runs from the debounced sureTv click. Whitespace-only input trims to empty: for example, "
     * " fails the check, shows a toast and sends nothing.
     */
    public void onViewClicked() {

        if (StringUtil.isNullOrEmpty(problemContent.getText().toString().trim())) {
            ToastUtil.show("描述原因不能为空", mContext);
            return;
        } else {
            reqProblemData();
        }

    }
}
