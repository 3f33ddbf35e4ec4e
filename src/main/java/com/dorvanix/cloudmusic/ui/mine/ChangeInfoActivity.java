/*
 * Profile editing screen that fills in avatar, nickname, gender and mobile from a UserDataBean
 * passed as the intent extra "data". Tapping the avatar opens a single-image picker with a 400×400
 * crop; the picked file is uploaded, and the 4006 reply stores the returned src in url and shows
 * it. Gender is chosen in a popup, and the value comes back as a label on the "gender" channel,
 * which keeps sex in step. The confirm button checks avatar, nickname and gender, then posts
 * username, avatar and gender; the 4002 reply with arg1 2056 shows the message, closes the screen
 * and posts "cg" on the "info" channel.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ToastUtil;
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
import com.dorvanix.cloudmusic.ui.common.choosePop.SelSexPop;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangeInfoActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.sex_ed)
    TextView sexEd;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.jianjie_ll)
    LinearLayout jianjieLl;
    @BindView(R.id.jianjie_ed)
    EditText jianjieEd;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Avatar URL sent as "avatar"; it is set from the bean or from an upload reply, and while it
     * is empty confirming is blocked.
     */
    private String url = "";
    /**
     * Gender code sent as "gender": 1 or 2, with 1 as the default.
     */
    private int sex = 1;
    private int isMusican = 0;
    private UserDataBean userDataBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // The 4001 and 4007 branches only show the server message; the cast is wrapped in a
            // try so that a bad payload does not crash the handler.
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 4002: //修改
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // Only the 2056 update reply closes the screen; any other 4002 reply only hides
                // the progress indicator.
                if (msg.arg1 == 2056) {
                    showMessage(result.getMsg());
                    finish();
                    mRxManager.post("info", "cg");
                }

                break;
            case 4007:
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 4006://上传图片
                result = (NewsResponse<String>) msg.obj;
                hideProgress();
                // Maps the reply's data object into an ImageUrl; a null result leaves url and the
                // shown avatar unchanged.
                imgbean = (ImageUrl) GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    url = imgbean.getSrc();
                    Glides.getInstance().loadCircle(mContext, imgbean.getSrc(), iconIv, R.drawable.default_header);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_info_change;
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
        topTitle.setTitle("修改信息");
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
        if (userDataBean != null) {
            // A null or empty avatar becomes "", and the confirm check then stops submission until
            // an image is uploaded.
            url = StringUtil.isNullOrEmpty(userDataBean.getAvatar()) ? "" : userDataBean.getAvatar();
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv, R.drawable.default_header);
            nameEd.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "" : userDataBean.getUsername());
            if (!StringUtil.isNullOrEmpty(userDataBean.getGender() + "")) {
                // Gender 1 or 2 sets both sex and the label; any other value leaves sex at 1 and
                // the label empty, so confirming asks for a gender.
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
        // The received label decides the code: "男" gives 1, "女" gives 2, and any other text falls
        // back to 1 while still being shown.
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

    }

    @OnClick({R.id.icon_iv, R.id.sex_ed, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
                // ImagePicker.getInstance() returns a shared instance, so these settings are
                // applied again before each launch: camera on, crop on, one image, 400×400 output.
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
                // 1004 is the request code; onActivityResult compares the result code, not the
                // request code, with 1004.
                startActivityForResult(intent, 1004);
                break;
            case R.id.sex_ed:
                new XPopup.Builder(mContext).asCustom(new SelSexPop(mContext, 1)).show();
                break;
            case R.id.sure_tv:
                // The checks run in order (avatar, nickname, gender) and the first one that fails
                // shows its message and stops; the nickname is checked without trimming.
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
        if (resultCode == 1004) {
            if (data != null) {
                // The chosen items are read from the "extra_result_items" extra, and only the
                // first item's path is uploaded.
                ArrayList<ImageItem> aa = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                setUploadFile(new File(aa.get(0).path));
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }

    }

    private void setUploadFile(File file) {

        showProgress("图片上传中");
        // The upload reply comes back through handleMsg, where the 4006 branch reads the new image
        // address.
        UserApi.uploadOneFile(mContext, "http://app.example/api/upload/upload", file, handler, this);
    }

    /**
     * The mobile field is shown on screen but is not part of this request.
     */
    private void add() {
        showProgress("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", nameEd.getText().toString());
        params.put("avatar", url);
        params.put("gender", sex);
        // 2056 matches the arg1 check in the 4002 branch, which closes the screen on reply.
        UserApi.postMethod(handler, mContext, 2056, 2056, params, "http://app.example/api/home/updateInfo", (BaseActivity) mContext);
    }

    /**
     * Shared by every handleMsg branch and overwritten by each message; it is not read anywhere
     * outside handleMsg.
     */
    NewsResponse<String> result;
    private ImageUrl imgbean;
}
