/*
 * Screen for editing the user's avatar, nickname and gender. onInitView requests the current info
 * from getData, and handleMsg passes the reply to initView, which fills the form. Tapping the
 * avatar opens an image picker; the picked file is uploaded, and the returned src is shown and
 * stored in url. The gender popup reports back on the "gender" Rx channel and sets sex. On submit,
 * add posts nickname, url and sex, and a successful reply closes the screen and opens
 * TabsActivity. Every network outcome arrives in handleMsg, keyed by msg.what and, for 4002, by
 * the request code in msg.arg1.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.wxphonto.GlideImageLoader;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.ImageUrl;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.InfoTopBean;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.SelSexPop;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangeInfoActivity1 extends BaseActivity {

    MyTitleView topTitle;
    ImageView iconIv;
    EditText nameEd;
    TextView sexEd;
    EditText phoneEd;
    LinearLayout ll;
    TextView sureTv;
    EditText jianjieEd;
    LinearLayout jianjieLl;

    /**
     * Starts as the "data" intent extra, then initView replaces it with the fetched info, even
     * with null when the reply has no info.
     */
    private UserDataBean userDataBean;

    /**
     * Avatar address sent as "avatar" on submit. It stays empty until initView copies the existing
     * avatar or an upload returns a src, and submit is refused while it is empty.
     */
    private String url = "";
    /**
     * Gender code sent on submit: 1 for 男, 2 for 女. It stays 1 unless the fetched info or the
     * popup sets 2.
     */
    private int sex = 1;
    private ImageUrl imgbean;

    private int isMusican = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_info_change;
    }

    /**
     * Holds the response cast from the last handled message; each case below overwrites it.
     */
    NewsResponse<String> result;

    /**
     * For 4002, msg.arg1 is the request code given to UserApi, so 2056 means the submit from add
     * and 2046 the info fetch from getData.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Upload reply: the data map becomes an ImageUrl. Its src becomes the avatar to submit
            // and is drawn as a circle, with default_header as the fallback.
            case 4006:
                result = (NewsResponse<String>) msg.obj;
                hideProgress();
                imgbean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    url = imgbean.getSrc();
                    Glides.getInstance().loadCircle(mContext, imgbean.getSrc(), iconIv, R.drawable.default_header);
                }
                break;
            case 4007:
                // A failure casting the message or reading its text is caught and printed, so a
                // malformed error message does not crash the screen.
                try {
                    showMessage((result = (NewsResponse<String>) msg.obj).getMsg());
                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                int what = msg.arg1;
                switch (what) {
                    // Submit succeeded: the server text is shown, this screen closes, an "info"
                    // event carrying "cg" goes out on the Rx bus, and TabsActivity opens.
                    case 2056:
                        showMessage(result.getMsg());
                        finish();
                        mRxManager.post("info", "cg");
                        UiManager.switcher(mContext, TabsActivity.class);
                        break;
                    case 2046://信息详情
                        InfoTopBean topBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoTopBean.class);
                        if (topBean != null) {
                            initView(topBean);
                        }
                        break;
                }
                break;
            // Request failure: the spinner is hidden before the error text is shown, and cast or
            // read errors are caught as in 4007.
            case 4001:
                hideProgress();
                try {
                    showMessage((result = (NewsResponse<String>) msg.obj).getMsg());
                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Fills the form from the fetched info, showing "" for each null or empty string. Example:
     * gender 2 sets sex to 2 and shows 女, while a gender other than 1 or 2 leaves sex and the
     * label unchanged. The phone number is shown but is not among the fields add sends.
     */
    private void initView(InfoTopBean bean) {
        userDataBean = bean.getInfo();
        if (userDataBean != null) {
            url = StringUtil.isNullOrEmpty(userDataBean.getAvatar()) ? "" : userDataBean.getAvatar();
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv, R.drawable.default_header);
            nameEd.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "" : userDataBean.getUsername());
            if (!StringUtil.isNullOrEmpty(userDataBean.getGender() + "")) {
                switch (userDataBean.getGender()) {
                    case 1:
                        sex = 1;
                        sexEd.setText("男");
                        break;
                    case 2:
                        sex = 2;
                        sexEd.setText("女");
                        break;
                }
            }
            phoneEd.setText(StringUtil.isNullOrEmpty(userDataBean.getMobile()) ? "" : userDataBean.getMobile());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up ChangeInfoActivity1_ViewBinding, which fills the view fields and routes avatar,
        // gender and submit clicks to onViewClicked.
        ButterKnife.bind(this);
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        userDataBean = (UserDataBean) getIntent().getSerializableExtra("data");
        topTitle.setTitle("完善信息");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);

        topTitle.setLeftBackGround(R.drawable.back_black);
        // The title's back arrow hides the keyboard and only closes the screen, unlike the
        // hardware back key in onKeyDown, which also opens TabsActivity.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The popup's choice arrives on the "gender" channel. The label shows the text as
        // received; 男 maps to 1, 女 to 2, and any other text to 1.
        mRxManager.on("gender", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                sexEd.setText(s);
                if (s.equals("男")) {
                    sex = 1;
                } else if (s.equals("女")) {
                    sex = 2;
                } else {
                    sex = 1;
                }
            }
        });
        // The reply comes back through handleMsg as 4002 with arg1 2046.
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the picker for a single photo, with the camera offered and the crop output
            // fixed at 400x400; the result returns in onActivityResult.
            case R.id.icon_iv:
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(true);
                imagePicker.setFocusHeight(400);
                imagePicker.setFocusWidth(400);
                imagePicker.setOutPutX(400);
                imagePicker.setOutPutY(400);
                imagePicker.setSelectLimit(1);
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.sex_ed:
                // The popup reports its choice through the "gender" channel registered in
                // onInitView.
                new XPopup.Builder(mContext).asCustom(new SelSexPop(mContext, 1)).show();
                break;
            case R.id.sure_tv:
                // Checks run in this order: avatar, nickname, gender label. The first one missing
                // shows its prompt and stops the submit, and an avatar already loaded by initView
                // satisfies the first check.
                if (StringUtil.isNullOrEmpty(url)) {
                    showMessage("请选择头像");
                    return;
                }
                if (StringUtil.isNullOrEmpty(nameEd.getText().toString())) {
                    showMessage("请填写昵称");
                    return;
                }
                if (StringUtil.isNullOrEmpty(sexEd.getText().toString())) {
                    showMessage("请选择性别");
                    return;
                }

                add();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code, and handles only 1004, uploading the
        // first picked item's path. A null intent shows a toast instead.
        switch (resultCode) {
            case 1004:
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    setUploadFile(new File(images.get(0).path));
                } else {
                    ToastUtil.show("未获取到图片", mContext);
                }

                break;
        }
    }


    /**
     * Shows a progress dialog and uploads with this activity's handler, so the result arrives in
     * handleMsg.
     */
    private void setUploadFile(File file) {
        showProgress("图片上传中");
        UserApi.uploadOneFile(mContext, "http://api-host.example/api/upload/upload", file, handler, this);
    }


    /**
     * Sends nickname, avatar url and gender code; the reply arrives as 4002 or 4001 with request
     * code 2056.
     */
    private void add() {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("username", nameEd.getText().toString());
        params.put("avatar", url);
        params.put("gender", sex);
        UserApi.postMethod(handler, mContext, 2056, 2056, params, "http://api-host.example/api/home/updateInfo", (BaseActivity) mContext);
    }


    /**
     * Sends type 4 plus the stored user token to the info endpoint under request code 2046.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        params.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, 2046, 2046, params, "https://api-host.example/api/home/infoCate", (BaseActivity) mContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the back key's press, not its release: it closes this screen, opens
        // TabsActivity and consumes the event. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            UiManager.switcher(mContext, TabsActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
