/*
 * A profile completion screen that uses the same form, avatar upload and submit checks as
 * ChangeInfoActivity, but loads the profile from the server instead of from the launching intent.
 * onInitView subscribes to the "gender" channel and calls getData. The GET_INFO_TYPE reply is
 * converted to an InfoTopBean and passed to initView, which fills the form. Views and taps are
 * attached by ChangeInfoActivity1_ViewBinding rather than by annotations. After a successful
 * update, and on the hardware back key, the screen finishes and opens TabsActivity; the title
 * bar's back button only finishes.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.wxphonto.GlideImageLoader;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.ImageUrl;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.InfoTopBean;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.SelSexPop;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangeInfoActivity1 extends BaseActivity {
    /**
     * These view fields carry no annotations; ChangeInfoActivity1_ViewBinding assigns them, and
     * they stay null until it runs.
     */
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
     * Replaced in initView by the info part of the server reply, so the intent value read in
     * onInitView does not fill the form.
     */
    private UserDataBean userDataBean;
    NewsResponse<String> result;
    private ImageUrl imgbean;
    /**
     * Empty until initView finds an avatar or an upload succeeds; submitting is refused while it
     * is empty.
     */
    private String url = "";//图片地址
    private int sex = 1;//1男2女
    private int isMusican = 0;//是否音乐家
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_info_change;
    }

    /**
     * Replies from the upload, the update and the profile fetch all arrive here; the nested switch
     * on msg.arg1 tells INFO_UP apart from GET_INFO_TYPE.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                result = (NewsResponse<String>) msg.obj;
                hideProgress();
                // Converts the upload reply's data into ImageUrl; on success, src becomes the
                // avatar that add() sends and is drawn in the circular icon.
                imgbean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    url = imgbean.getSrc();
                    Glides.getInstance().loadCircle(mContext, imgbean.getSrc(), iconIv, R.drawable.default_header);
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.INFO_UP:
                        showMessage(result.getMsg());
                        ChangeInfoActivity1.this.finish();
                        mRxManager.post("info", "cg");
                        // Besides closing the screen and notifying the "info" channel, a
                        // successful update opens TabsActivity, the same place the back key leads
                        // to.
                        UiManager.switcher(mContext, TabsActivity.class);
                        break;
                    case HandlerCode.GET_INFO_TYPE:
                        // If the conversion returns null, initView is skipped and the form is left
                        // as it was.
                        InfoTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoTopBean.class);
                        if (bean != null) {
                            initView(bean);
                        }

                        break;
                }
                break;
            case HandlerCode.UPLOAD_FILE_FAIL:
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the form from bean.getInfo(). If info is null, userDataBean is still set to null, but
     * every field is left untouched.
     */
    private void initView(InfoTopBean bean) {
        userDataBean = bean.getInfo();
        if (userDataBean != null) {
            url = StringUtil.isNullOrEmpty(userDataBean.getAvatar()) ? "" : userDataBean.getAvatar();
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv, R.drawable.default_header);
            nameEd.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "" : userDataBean.getUsername());
            // Gender is compared as a string. Only 1 and 2 set sex and the label; any other value
            // leaves sex at 1 and the label empty, which blocks submitting with a gender prompt.
            if (!StringUtil.isNullOrEmpty("" + userDataBean.getGender())) {
                switch (""+userDataBean.getGender()) {
                    case "1":
                        sex = 1;
                        sexEd.setText("男");
                        break;
                    case "2":
                        sex = 2;
                        sexEd.setText("女");
                        break;
                    default:
                        break;
                }
            }
            phoneEd.setText(StringUtil.isNullOrEmpty(userDataBean.getMobile()) ? "" : userDataBean.getMobile());
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This value is overwritten when the fetched profile reaches initView.
        userDataBean = (UserDataBean) this.getIntent().getSerializableExtra("data");
        topTitle.setTitle("完善信息");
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

        // Labels set sex as follows: "男" is 1, "女" is 2, and any other text is displayed but
        // counts as 1.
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
        // The fetch starts after the gender subscription is registered, and the form stays empty
        // until its reply is handled.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(this);

    }

    /**
     * Reached through the listeners that ChangeInfoActivity1_ViewBinding sets on the avatar,
     * gender and submit views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv: {
                //头像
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
                // Request code 1004 is not checked when the result comes back.
                startActivityForResult(new Intent(mContext.getApplicationContext(), ImageGridActivity.class), 1004);
            }
            break;
            case R.id.sex_ed: {
                //性别
                new XPopup.Builder(mContext)
                        .asCustom(new SelSexPop(mContext, 1))
                        .show();
            }
            break;
            case R.id.sure_tv: {
                //提交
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
            }
            break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_CODE_ITEMS and takes the first image, which with a select limit of 1
        // is the only one.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                setUploadFile(new File(images.get(0).path));
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    private void setUploadFile(File selectFile) {
        showProgress("图片上传中");
        UserApi.uploadOneFile(mContext, "http://api.example/api/upload/upload",
                selectFile, handler, ChangeInfoActivity1.this);
    }

    private void add() {
        showProgress("");
        // Sends username, avatar and gender; the phone and jianjie fields are not sent.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("username", nameEd.getText().toString());
        params.put("avatar", url);
        params.put("gender", sex);
        UserApi.postMethod(handler, mContext, HandlerCode.INFO_UP, HandlerCode.INFO_UP, params, "http://api.example/api/home/updateInfo", (BaseActivity) mContext);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Requests the profile with type 4 and the stored user token; the reply is handled under
        // GET_INFO_TYPE.
        params.put("type", 4);
        params.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, params, "https://api.example/api/home/infoCate", (BaseActivity) mContext);
    }

    /**
     * The back key is consumed on its ACTION_DOWN, which finishes the screen and opens
     * TabsActivity; other actions and other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    UiManager.switcher(mContext, TabsActivity.class);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
