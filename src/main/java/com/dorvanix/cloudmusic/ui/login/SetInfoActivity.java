/*
 * Shows a user's profile (avatar, ID, nickname, sex, birthday, signature, bound phone) from the
 * UserBean passed in the launching intent, and sends each edit to the server as a UserApi post
 * tagged 1079. Server replies come back through handleMsg, where a 4002/1079 reply replaces
 * userBean and setUserBean redraws every label and field. A new avatar takes three steps: the
 * picker result is uploaded in onActivityResult, the upload reply arrives as 4006, and its URL is
 * then posted. The string fields copied from the bean are what the title bar's right button checks
 * before it calls loginTrue.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.ImageUrl;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.ChooseListPop;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetInfoActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    /**
     * Supplies the userId sent with every update and the values on screen; it is replaced
     * wholesale by each 1079 reply.
     */
    private UserBean userBean;
    /**
     * The option lists and their popups are built on the first tap and reused on later taps.
     */
    private ArrayList<String> listPicture = new ArrayList<>();
    private ChooseListPop picturePop;
    private ArrayList<String> listSex = new ArrayList<>();
    private ChooseListPop sexPop;
    /**
     * Starts as "" so the right-button check fails until a sex is chosen or loaded; it also sets
     * the popup's preselected entry when that popup is first built.
     */
    private String sex = "";
    private Calendar selectedDate;
    /**
     * The String fields below hold copies of the bean's values with null turned into "", and the
     * right-button check reads these copies rather than the bean.
     */
    private String birthday;
    private String signature;
    private String header;
    private String nickName;
    private String phone;

    @Override
    protected int getLayoutResource() {
        return R.layout.person_set_info_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no "userBean" extra, setUserBean returns early and every field except sex stays
        // null, so the right-button check stops at the avatar prompt.
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        setUserBean();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
            // Both codes hide the progress indicator and show the response's message; any failure
            // in the cast or the read is swallowed.
            case 4007: {
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            }
            case 4002:
                NewsResponse response = (NewsResponse) msg.obj;
                // Only arg1 1079 is handled: the reply's data is parsed into a new UserBean and
                // the screen is refreshed from it.
                switch (msg.arg1) {
                    case 1079: {
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserBean();
                        break;
                    }
                }
                break;
            case 4006: {
                // The upload reply passes four checks in turn, and each failure shows the same
                // message and stops; a first URL such as "img/a.png" fails the last check because
                // it does not start with "http".
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    showMessage("上传失败");
                    return;
                }
                ImageUrl imageUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                if (imageUrl == null) {
                    showMessage("上传失败");
                    return;
                }
                List<String> list = imageUrl.getUrl();
                if (list == null || list.size() <= 0) {
                    showMessage("上传失败");
                    return;
                }
                if (!list.get(0).startsWith("http")) {
                    showMessage("上传失败");
                    return;
                }
                // Posts only the userId and the new header URL; the updated profile returns as
                // 4002/1079.
                Map<String, Object> map3 = new HashMap<>();
                map3.put("userId", userBean.getUserId());
                map3.put("header", list.get(0));
                UserApi.postMethod(handler,mContext,1079,1079,map3, "http://api.example//app/userInfo/alterInfo/json",(BaseActivity)mContext);
                break;
            }
        }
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
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        // -2 is LayoutParams.WRAP_CONTENT, so the right-side image is sized to its content.
        layoutParams.width = -2;
        layoutParams.height = -2;
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // Checks run in the order avatar, nickname, sex, birthday, signature, phone, and
                // only the first empty one is reported; loginTrue runs only when all six are
                // non-empty.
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
                loginTrue(userBean,mContext);
            }
        });
    }

    /**
     * Refreshes both the field copies and the labels from userBean, and does nothing when it is
     * null.
     */
    private void setUserBean() {
        if (userBean == null)
            return;
        header = userBean.getHeader() == null ? "" : userBean.getHeader();
        nickName = userBean.getNickName() == null ? "" : userBean.getNickName();
        sex = userBean.getSex() == null ? "" : userBean.getSex();
        birthday = userBean.getBirthday() == null ? "" : userBean.getBirthday();
        signature = userBean.getSignature() == null ? "" : userBean.getSignature();
        phone = userBean.getPhone() == null ? "" : userBean.getPhone();
        // Draws the avatar as a 200x200 circle, with default_header as the placeholder.
        Glides.getInstance().loadCircle(mContext, userBean.getHeader(), ivHeader, R.drawable.default_header, 200, 200);
        tvId.setText(StringUtil.isNullOrEmpty(userBean.getHomesickId()) ? "" : "ID:" + userBean.getHomesickId());
        tvNickname.setText(userBean.getNickName() == null ? "" : userBean.getNickName());
        tvSex.setText(userBean.getSex() == null ? "" : userBean.getSex());
        // Shows only the first 11 characters of the stored birthday string.
        tvBirth.setText(StringUtil.isNullOrEmpty(userBean.getBirthday()) ? "" : birthday.substring(0, 11));
        tvSign.setText(userBean.getSignature() == null ? "" : userBean.getSignature());
        // The phone is masked by hidePhone before it is shown.
        tvBindPhone.setText(userBean.getPhone() == null ? "" : StringUtil.hidePhone(userBean.getPhone()));
    }

    @OnClick({R.id.iv_header, R.id.ll_nickname, R.id.ll_sex, R.id.ll_birth, R.id.ll_sign, R.id.ll_bind_phone})
    public void onViewClicked(View view) {
        HashMap<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_header:
                // The avatar popup's listener handles the two choices separately; only the gallery
                // choice launches an activity.
                if (picturePop == null) {
                    listPicture.clear();
                    listPicture.add("拍照");
                    listPicture.add("相册");
                    picturePop = new ChooseListPop(mContext, listPicture, "");
                    picturePop.setChooseListen(new ChooseListPop.OnChooseListen() {
                        @Override
                        public void setOnChoose(String tag) {
                            switch (tag) {
                                case "拍照":
                                    break;
                                case "相册":
                                    // Starts the image picker with request code 100; its result is
                                    // matched in onActivityResult by resultCode 1004.
                                    Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                                    startActivityForResult(intent, 100);  //打开图片选择
                                    break;
                            }
                        }
                    });
                }
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(picturePop).show();
                break;
            case R.id.ll_nickname:
                map.clear();
                map.put("type", 1);
                map.put("content", tvNickname.getText().toString());
                map.put("title", "修改昵称");
                break;
            case R.id.ll_sex:
                if (sexPop == null) {
                    listSex.clear();
                    listSex.add("男");
                    listSex.add("女");
                    // The current sex is passed as the initial selection only here, when the popup
                    // is created.
                    sexPop = new ChooseListPop(mContext, listSex, sex);
                    sexPop.setChooseListen(new ChooseListPop.OnChooseListen() {
                        @Override
                        public void setOnChoose(String tag) {
                            // The label and field change at once, before the server replies, and
                            // then only userId and sex are posted.
                            sex = tag;
                            tvSex.setText(sex);
                            Map<String, Object> map = new HashMap<>();
                            map.put("userId", userBean.getUserId());
                            map.put("sex", sex);
                            UserApi.postMethod(handler,mContext,1079,1079,map, "http://api.example//app/userInfo/alterInfo/json",(BaseActivity)mContext);
                        }
                    });
                }
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(sexPop).show();
                break;
            case R.id.ll_birth:
                break;
            case R.id.ll_sign:
                map.clear();
                map.put("type", 2);
                map.put("content", tvSign.getText().toString());
                map.put("title", "个性签名");
                break;
            case R.id.ll_bind_phone:
                map.clear();
                // Hands the bean to BindPhoneActivity under request code 1079; the new phone comes
                // back through onActivityResult.
                map.put("userBean", userBean);
                UiManager.switcher((Activity) mContext, map, BindPhoneActivity.class,1079);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so the picker and the editing screens are told
        // apart by the code they return.
        switch (resultCode) {
            case 1004: {
                // Uses only the first picked image: it is shown locally at once, then uploaded
                // with the userId from UserUtil, and the upload reply arrives as 4006.
                final ArrayList<File> images = new ArrayList<>();
                @SuppressWarnings("unchecked")
                ArrayList<ImageItem> resultList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                images.add(new File(resultList.get(0).path));
                Glides.getInstance().loadCircle(mContext, resultList.get(0).path, ivHeader, R.drawable.default_header, 200, 200);
                String url = "http://api.example//fileupload" + "?userId=" + UserUtil.getUserId();
                UserApi.uploadFile(mContext, url, images,handler,(BaseActivity)mContext);
                break;
            }
            case 1079:
                // type 1 updates nickName and type 2 updates signature, with the assignment inside
                // put keeping the field in step. For example, type 2 with content "hi" posts
                // {userId, signature: "hi"}, and the label changes only when the 4002 reply calls
                // setUserBean.
                if (data != null && data.hasExtra("type") && data.hasExtra("content")) {
                    Map<String, Object> map3 = new HashMap<>();
                    map3.put("userId", userBean.getUserId());
                    if (data.getIntExtra("type", 1) == 1)
                        map3.put("nickName", nickName = data.getStringExtra("content"));
                    if (data.getIntExtra("type", 1) == 2)
                        map3.put("signature", signature = data.getStringExtra("content"));
                    UserApi.postMethod(handler,mContext,1079,1079,map3, "http://api.example//app/userInfo/alterInfo/json",(BaseActivity)mContext);
                }
                // The phone goes into userBean, the label and the phone field checked by the next
                // button.
                if (data != null && data.hasExtra("phone")) {
                    userBean.setPhone(phone = data.getStringExtra("phone"));
                    tvBindPhone.setText(StringUtil.hidePhone(data.getStringExtra("phone")));
                }
                break;
        }
    }

}
