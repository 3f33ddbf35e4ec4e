/*
 * Shows a user's profile fields, lets the user change the avatar and sex, bind a phone and take
 * back nickname or signature values, sends each change to the profile-update endpoint, and lets
 * the title bar's right button hand the bean to loginTrue only once all six fields are filled. The
 * UserBean arrives in the launching Intent. setUserBean copies it into the working strings and
 * labels, and it runs again whenever a successful UPDATE_INFO reply replaces the bean. UserApi
 * replies come back as Messages to handleMsg. A picked avatar goes from onActivityResult to a file
 * upload, and the uploaded URL then triggers a second update call.
 */
package com.veldelor.cloudmusic.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.ImageUrl;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserBean;
import com.veldelor.cloudmusic.ui.common.choosePop.ChooseListPop;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetInfoActivity extends BaseActivity {

    /**
     * The view fields are package-visible and never assigned in this class;
     * SetInfoActivity_ViewBinding writes them by layout id and sets them back to null in unbind.
     */
    MyTitleView topTitle;
    ImageView ivHeader;
    TextView tvId;
    TextView tvNickname;
    LinearLayout llNickname;
    TextView tvSex;
    LinearLayout llSex;
    TextView tvBirth;
    LinearLayout llBirth;
    TextView tvSign;
    LinearLayout llSign;
    TextView tvBindPhone;
    LinearLayout llBindPhone;

    /**
     * This is the profile being edited. When the Intent lacks it, setUserBean returns early and
     * the labels and working strings keep their defaults.
     */
    private UserBean userBean;
    private ChooseListPop picturePop;
    /**
     * Each option list backs one ChooseListPop and is filled only when its popup is first built.
     */
    private ArrayList<String> listPicture = new ArrayList<>();
    private ChooseListPop sexPop;
    private ArrayList<String> listSex = new ArrayList<>();
    private String sex = "";

    /**
     * These are working copies of the profile fields that the right-button handler checks.
     * setUserBean turns null into an empty string, so StringUtil.isNullOrEmpty is the only test
     * needed.
     */
    private String header;
    private String nickName;
    private String birthday;
    private String signature;
    private String phone;
    private Calendar selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the Serializable extra under the key "userBean"; a caller that puts no UserBean
        // there gets an empty screen.
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        setUserBean();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // FAIL and UPLOAD_FILE_FAIL share one path: the progress indicator is hidden, and the
        // server message is shown only when msg.obj casts to NewsResponse. Any exception in that
        // step is swallowed, so no message appears.
        switch (msg.what) {
            case HandlerCode.FAIL:
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse res = (NewsResponse) msg.obj;
                // arg1 carries the code passed to UserApi.postMethod, so only UPDATE_INFO replies
                // refresh the screen. The reply data is parsed back into a UserBean and redrawn,
                // which also resets every working copy.
                switch (msg.arg1) {
                    case HandlerCode.UPDATE_INFO:
                        userBean = GsonUtil.getObject(res.getData(), UserBean.class);
                        setUserBean();
                        break;
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                // An upload reply is JSON with a url list. An empty body, unparsable JSON, an
                // empty list or a first entry not starting with "http" all end in the same failure
                // toast. For a list of two URLs, only element zero is sent as the new header.
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    showMessage("上传失败");
                    return;
                }
                ImageUrl imageUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                if (imageUrl == null) {
                    showMessage("上传失败");
                    return;
                }
                List<String> urlList = imageUrl.getUrl();
                if (urlList != null && urlList.size() > 0) {
                    if (urlList.get(0).startsWith("http")) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("userId", userBean.getUserId());
                        maps.put("header", urlList.get(0));
                        // The header field is not set locally here. It changes only when the
                        // SUCCESS reply for this UPDATE_INFO call rebuilds userBean and
                        // setUserBean runs.
                        UserApi.postMethod(handler, mContext, HandlerCode.UPDATE_INFO, HandlerCode.UPDATE_INFO, maps,
                                "http://music.example//app/userInfo/alterInfo/json", (BaseActivity) mContext);
                    } else {
                        showMessage("上传失败");
                    }
                } else {
                    showMessage("上传失败");
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.person_set_info_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
        topTitle.setTitle("资料填写");
        topTitle.setRightText("下一步");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        // The right slot sizes itself to the "下一步" text.
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // The checks run in a fixed order and stop at the first empty field, so the user
                // sees one prompt at a time. loginTrue receives the current bean only when all six
                // fields are non-empty.
                if (StringUtil.isNullOrEmpty(header)) {
                    showMessage("请上传头像");
                    return;
                }
                if (StringUtil.isNullOrEmpty(nickName)) {
                    showMessage("请设置昵称");
                    return;
                }
                if (StringUtil.isNullOrEmpty(sex)) {
                    showMessage("请设置性别");
                    return;
                }
                if (StringUtil.isNullOrEmpty(birthday)) {
                    showMessage("请设置生日");
                    return;
                }
                if (StringUtil.isNullOrEmpty(signature)) {
                    showMessage("请设置签名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(phone)) {
                    showMessage("请绑定手机号");
                    return;
                }
                loginTrue(userBean, mContext);
            }
        });
    }

    private void setUserBean() {
        if (userBean == null)
            return;
        // Null is turned into an empty string so later checks and request maps never see null from
        // these fields.
        header = userBean.getHeader() != null ? userBean.getHeader() : "";
        nickName = userBean.getNickName() != null ? userBean.getNickName() : "";
        sex = userBean.getSex() != null ? userBean.getSex() : "";
        birthday = userBean.getBirthday() != null ? userBean.getBirthday() : "";
        signature = userBean.getSignature() != null ? userBean.getSignature() : "";
        phone = userBean.getPhone() != null ? userBean.getPhone() : "";
        Glides.getInstance().loadCircle(mContext, userBean.getHeader(), ivHeader, R.drawable.default_header, 200, 200);
        tvId.setText(!StringUtil.isNullOrEmpty(userBean.getHomesickId()) ? "ID:" + userBean.getHomesickId() : "");
        tvNickname.setText(userBean.getNickName() != null ? userBean.getNickName() : "");
        tvSex.setText(userBean.getSex() != null ? userBean.getSex() : "");
        // The label shows the first 11 characters of the stored birthday, while the birthday field
        // keeps the full string.
        tvBirth.setText(!StringUtil.isNullOrEmpty(userBean.getBirthday()) ? birthday.substring(0, 11) : "");
        tvSign.setText(userBean.getSignature() != null ? userBean.getSignature() : "");
        // The label shows the number through StringUtil.hidePhone, while the phone field keeps the
        // full number.
        tvBindPhone.setText(userBean.getPhone() != null ? StringUtil.hidePhone(userBean.getPhone()) : "");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // Each popup is built on its first click and reused afterwards, so later clicks
                // only show it again.
                if (picturePop == null) {
                    listPicture.clear();
                    listPicture.add("拍照");
                    listPicture.add("相册");
                    picturePop = new ChooseListPop(mContext, listPicture, "");
                    picturePop.setChooseListen(new ChooseListPop.OnChooseListen() {
                        @Override
                        public void setOnChoose(String str) {
                            switch (str) {
                                case "拍照":
                                    break;
                                case "相册":
                                    // Choosing the album opens ImageGridActivity. Its result is
                                    // picked up in onActivityResult by the result code
                                    // ImagePicker.RESULT_CODE_ITEMS, not by the request code 100.
                                    Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                                    startActivityForResult(intent, 100);
                                    break;
                            }
                        }
                    });
                }
                // moveUpToKeyboard(false) stops the popup from shifting when a soft keyboard is
                // open.
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(picturePop)
                        .show();
                break;
            case R.id.ll_nickname:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("type", 1);
                map1.put("content", tvNickname.getText().toString());
                map1.put("title", "修改昵称");
                break;
            case R.id.ll_sex:
                if (sexPop == null) {
                    listSex.clear();
                    listSex.add("男");
                    listSex.add("女");
                    // The popup gets the sex value as it stood at first opening, because the popup
                    // is not rebuilt afterwards.
                    sexPop = new ChooseListPop(mContext, listSex, sex);
                    sexPop.setChooseListen(new ChooseListPop.OnChooseListen() {
                        @Override
                        public void setOnChoose(String s) {
                            // The choice goes into the label and the working copy before the
                            // server replies. A successful reply then redraws everything from the
                            // returned bean.
                            sex = s;
                            tvSex.setText(sex);
                            Map<String, Object> map = new HashMap<>();
                            map.put("userId", userBean.getUserId());
                            map.put("sex", sex);
                            UserApi.postMethod(handler, mContext, HandlerCode.UPDATE_INFO, HandlerCode.UPDATE_INFO, map,
                                    "http://music.example//app/userInfo/alterInfo/json", (BaseActivity) mContext);
                        }
                    });
                }
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(sexPop)
                        .show();
                break;
            case R.id.ll_birth:
                break;
            case R.id.ll_sign:
                Map<String, Object> map3 = new HashMap<>();
                map3.put("type", 2);
                map3.put("content", tvSign.getText().toString());
                map3.put("title", "个性签名");
                break;
            case R.id.ll_bind_phone:
                Map<String, Object> map4 = new HashMap<>();
                map4.put("userBean", userBean);
                // BindPhoneActivity gets the bean and request code UPDATE_INFO. Because
                // onActivityResult switches on the result code, the returned phone is read only if
                // that activity finishes with UPDATE_INFO as its result code.
                UiManager.switcher((Activity) mContext, map4, BindPhoneActivity.class, HandlerCode.UPDATE_INFO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode rather than requestCode, so the branch taken depends on what
        // the finished activity reports.
        switch (resultCode) {
            case ImagePicker.RESULT_CODE_ITEMS:
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ArrayList<File> fileList = new ArrayList<>();
                fileList.add(new File(images.get(0).path));
                Glides.getInstance().loadCircle(mContext, images.get(0).path, ivHeader, R.drawable.default_header, 200, 200);
                // The upload URL takes its user id from UserUtil, not from userBean.
                String url = "http://music.example//fileupload?userId=" + UserUtil.getUserId();
                UserApi.uploadFile(mContext, url, fileList, handler, (BaseActivity) mContext);
                break;
            case HandlerCode.UPDATE_INFO:
                // A type of 1 sets the nickname and 2 sets the signature, and a missing type
                // counts as 1. Any other type still posts a map holding only userId.
                if (data != null && data.hasExtra("type") && data.hasExtra("content")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", userBean.getUserId());
                    if (data.getIntExtra("type", 1) == 1) {
                        nickName = data.getStringExtra("content");
                        map.put("nickName", nickName);
                    }
                    if (data.getIntExtra("type", 1) == 2) {
                        signature = data.getStringExtra("content");
                        map.put("signature", signature);
                    }
                    UserApi.postMethod(handler, mContext, HandlerCode.UPDATE_INFO, HandlerCode.UPDATE_INFO, map,
                            "http://music.example//app/userInfo/alterInfo/json", (BaseActivity) mContext);
                }
                // A returned phone is applied locally to both the bean and the working copy, with
                // no server call here, and the label shows it masked.
                if (data != null && data.hasExtra("phone")) {
                    userBean.setPhone(phone = data.getStringExtra("phone"));
                    tvBindPhone.setText(StringUtil.hidePhone(data.getStringExtra("phone")));
                }
                break;
        }
    }
}
