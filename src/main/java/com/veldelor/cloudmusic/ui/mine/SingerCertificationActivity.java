/*
 * Runs the musician certification form: it loads any earlier application, lets the user pick and
 * upload images, and submits the form. onInitView starts a status query, and every network reply
 * comes back as a Message to handleMsg. A status reply fills the form through setView, an upload
 * reply stores the image's returned src in one of five url slots, and a submit reply closes the
 * screen. Picking an image sets photeType, configures the shared ImagePicker and starts its grid
 * activity. onActivityResult uploads the chosen file, and handleMsg later reads photeType to
 * decide which slot and image view get the result. The submit button checks the fields, the three
 * ID images and the agreement toggle before add posts the form.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.veldelor.cloudmusic.model.IsRenzhengBean;
import com.veldelor.cloudmusic.model.IsRenzhengTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingerCertificationActivity extends BaseActivity {
    /**
     * None of these views is assigned in this class itself; handleMsg, setView and onViewClicked
     * all dereference them.
     */
    TextView sureBtn;
    MyTitleView topTitle;
    TextView waitingTv;
    TextView tijiaoTv;
    ImageView nanIv, nvIv;
    ImageView iconIv, videoIv;
    LinearLayout noLl, nanLl, nvLl, refuseLl;
    ScrollView yesLl;
    TextView loginRuleBtn;
    ImageView ivSelect, closeIv;
    EditText nameEd, phoneEd, wxEd, cardIdEd, addressEd, desEd;
    ImageView idImageIv1, idImageIv2, idImageIv3;
    FrameLayout shenhezhongFl;

    /**
     * Image slots indexed by photeType 0 to 4: url1, url2 and url3 take the id_face, id_back and
     * id_hold images, url4 the avatar and url5 the "other" image. setView or an upload reply fills
     * them.
     */
    private String url1;
    private String url2;
    private String url3;
    private String url4;
    private String url5;
    private String videoUrl;
    /**
     * 1 while the server reports status 2, which makes the submit button refuse to submit again; 0
     * otherwise.
     */
    private int can = 0;

    /**
     * Slot index (0 to 4) for the next upload reply; each picker case sets it before launching the
     * picker.
     */
    int photeType = 0;

    Intent intent;
    ImagePicker imagePicker;

    LinearLayout llRule;
    /**
     * Agreement toggle: 1 when ticked, 0 otherwise; add runs only when it is 1.
     */
    private int isSel = 0;
    ImageUrl imgbean;

    /**
     * 1 when nan_ll is selected and 2 when nv_ll is; it defaults to 1 and is sent as "type".
     */
    private int sex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_certification;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // The cast comes before the switch, so msg.obj is expected to be a NewsResponse or null
        // for every code.
        NewsResponse rs = (NewsResponse) msg.obj;
        Map<String, Object> mm;
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                // arg1 tells the status query reply apart from the submit reply.
                switch (msg.arg1) {
                    case HandlerCode.IS_RENZHENG:
                        NewsResponse ns2 = (NewsResponse) msg.obj;
                        IsRenzhengTopBean bean2 = GsonUtil.map2Bean((Map<String, Object>) ns2.getDataObject(), IsRenzhengTopBean.class);
                        // A reply without info leaves the form in its empty starting state.
                        if (bean2.getInfo() != null) {
                            setView(bean2.getInfo());
                        }
                        break;
                    case HandlerCode.RENZHENG:
                        showMessage(rs.getMsg());
                        // A successful submit shows the server's message and closes the screen.
                        finish();
                        break;
                }
                break;

            case HandlerCode.FAIL:
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                // A failure may carry no response; a failed cast or read is swallowed, so the
                // progress dialog is still hidden and nothing is thrown.
                if (msg.obj != null) {
                    try {
                        rs = (NewsResponse) msg.obj;
                        showMessage(rs.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;

            case HandlerCode.UPLOAD_FILE_SUCCESS:
                NewsResponse res = (NewsResponse) msg.obj;
                mm = (Map<String, Object>) res.getDataObject();
                hideProgress();
                imgbean = GsonUtil.map2Bean(mm, ImageUrl.class);
                // photeType is read when the reply arrives, so it must still hold the slot of the
                // pick that started this upload.
                if (imgbean != null) {
                    switch (photeType) {
                        case 0:
                            url1 = imgbean.getSrc();
                            Glides.getInstance().load(mContext, url1, idImageIv1);
                            break;
                        case 1:
                            url2 = imgbean.getSrc();
                            Glides.getInstance().load(mContext, url2, idImageIv2);
                            break;
                        case 2:
                            url3 = imgbean.getSrc();
                            Glides.getInstance().load(mContext, url3, idImageIv3);
                            break;
                        case 3:
                            url4 = imgbean.getSrc();
                            // The avatar and "other" slots use ad_pic as their fallback image,
                            // which is also what iv_close restores.
                            Glides.getInstance().load(mContext, url4, iconIv, R.drawable.ad_pic);
                            break;
                        case 4:
                            url5 = imgbean.getSrc();
                            Glides.getInstance().load(mContext, url5, videoIv, R.drawable.ad_pic);
                            break;
                    }

                }
                break;
        }
    }

    private void setView(IsRenzhengBean bean) {
        // Status 2 locks submission and shows the shenhezhong overlay. Status 3 relabels the
        // button for resubmission and unlocks it. Any other status leaves the button unchanged.
        switch (bean.getStatus()) {
            case 2:
                sureBtn.setText("正在审核中");
                sureBtn.setTextColor(getResources().getColor(R.color.txt_333333));
                sureBtn.setBackgroundResource(R.drawable.shape_circle_gray);
                can = 1;

                shenhezhongFl.setVisibility(View.VISIBLE);
                // Android's setOnClickListener marks a view clickable even when given null, so the
                // visible overlay takes the taps that would otherwise reach the form beneath it.
                shenhezhongFl.setOnClickListener(null);
                break;
            case 3:
                sureBtn.setText("重新提交");
                can = 0;
                break;
        }

        // Copying the server's image URLs into the slots lets a resubmission pass the image checks
        // without uploading again.
        url1 = bean.getId_face();
        url2 = bean.getId_back();
        url3 = bean.getId_hold();
        url4 = bean.getAvatar();
        url5 = bean.getOther();
        sex = bean.getType();
        Glides.getInstance().load(mContext, url1, idImageIv1, R.drawable.default_1_1);
        Glides.getInstance().load(mContext, url2, idImageIv2, R.drawable.default_1_1);
        Glides.getInstance().load(mContext, url3, idImageIv3, R.drawable.default_1_1);
        Glides.getInstance().load(mContext, url5, videoIv, R.drawable.default_1_1);

        if (!StringUtil.isNullOrEmpty(sex + "")) {
            // A type other than 1 or 2 leaves both indicators as they were.
            switch (sex) {
                case 1:
                    nanIv.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                    nvIv.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    break;
                case 2:
                    nvIv.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                    nanIv.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    break;
            }
        }

        // Null or empty server values become empty text instead of being passed to setText.
        nameEd.setText(!StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "");
        phoneEd.setText(!StringUtil.isNullOrEmpty(bean.getMobile()) ? bean.getMobile() : "");
        wxEd.setText(!StringUtil.isNullOrEmpty(bean.getWechar_no()) ? bean.getWechar_no() : "");
        cardIdEd.setText(!StringUtil.isNullOrEmpty(bean.getId_card()) ? bean.getId_card() : "");
        addressEd.setText(!StringUtil.isNullOrEmpty(bean.getAddress()) ? bean.getAddress() : "");
        desEd.setText(!StringUtil.isNullOrEmpty(bean.getDesc()) ? bean.getDesc() : "");

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("音乐人认证");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // The keyboard is hidden before the screen closes.
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        // A progress dialog stays up until handleMsg receives SUCCESS or FAIL for this query.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the layout must already be set by then.
        ButterKnife.bind(this);
    }

    /**
     * One handler for all clickable views, chosen by id. Each picker case sets photeType before it
     * launches the picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
                // The avatar is cropped to a 600 by 600 square, unlike the other images, which are
                // uncropped with an 800 by 500 frame.
                photeType = 3;
                // ImagePicker is a shared singleton, so each case sets every option again;
                // otherwise the crop and size settings from the last pick would carry over.
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());              // 设置标准的图片加载器
                imagePicker.setShowCamera(true);                      // 显示拍照按钮
                imagePicker.setCrop(true);                           // 允许裁剪
                imagePicker.setFocusHeight(600);
                imagePicker.setFocusWidth(600);
                imagePicker.setOutPutX(600);
                imagePicker.setOutPutY(600);
                imagePicker.setMultiMode(false);
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                // Request code 1004, although onActivityResult checks only the result code.
                startActivityForResult(intent, 1004);
                break;
            case R.id.iv_close:
                videoUrl = "";
                // Clearing url5 makes add leave out the "other" key.
                url5 = "";
                videoIv.setImageResource(R.drawable.ad_pic);
                closeIv.setVisibility(View.GONE);
                break;
            case R.id.nan_ll:
                nanIv.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                nvIv.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                sex = 1;
                break;
            case R.id.ll_rule:
                // Any value other than 0 switches the toggle back to 0, so it only ever holds 0 or
                // 1.
                switch (isSel) {
                    case 0:
                        ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                        isSel = 1;
                        break;
                    default:
                        ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                        isSel = 0;
                        break;
                }
                break;
            case R.id.login_rule_btn:
                Map<String, Object> map = new HashMap<>();
                map.put("title", "音乐版权免责声明");
                map.put("content", PreferencesManager.getInstance().getString("copyright", ""));
                UiManager.switcher(mContext, map, WebviewContentActivity.class);
                break;
            case R.id.nv_ll:
                nvIv.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                nanIv.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                sex = 2;
                break;
            case R.id.id_image_iv1:
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());              // 设置标准的图片加载器
                imagePicker.setShowCamera(true);                      // 显示拍照按钮
                imagePicker.setCrop(false);                           // 不裁剪
                imagePicker.setFocusHeight(500);
                imagePicker.setFocusWidth(800);
                imagePicker.setOutPutX(800);
                imagePicker.setOutPutY(500);
                imagePicker.setMultiMode(false);
                photeType = 0;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.id_image_iv2:
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());              // 设置标准的图片加载器
                imagePicker.setShowCamera(true);                      // 显示拍照按钮
                imagePicker.setCrop(false);                           // 不裁剪
                imagePicker.setFocusHeight(500);
                imagePicker.setFocusWidth(800);
                imagePicker.setOutPutX(800);
                imagePicker.setOutPutY(500);
                imagePicker.setMultiMode(false);
                photeType = 1;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.id_image_iv3:
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());              // 设置标准的图片加载器
                imagePicker.setShowCamera(true);                      // 显示拍照按钮
                imagePicker.setCrop(false);                           // 不裁剪
                imagePicker.setFocusHeight(500);
                imagePicker.setFocusWidth(800);
                imagePicker.setOutPutX(800);
                imagePicker.setOutPutY(500);
                imagePicker.setMultiMode(false);
                photeType = 2;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.sure_btn:
                // Checks run in this order, and the first one that fails shows its message and
                // stops the submit.
                if (can == 1) {
                    showMessage("正在审核中，无需再次提交");
                    return;
                }
                if (StringUtil.isNullOrEmpty(nameEd.getText().toString().trim())) {
                    showMessage("请输入姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(phoneEd.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                }
                // Spaces are removed before the length check, so "123 4567 8901" becomes
                // "12345678901", has 11 characters and passes.
                if (phoneEd.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(wxEd.getText().toString().trim())) {
                    showMessage("请输入微信号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(cardIdEd.getText().toString().trim())) {
                    showMessage("请输入身份证号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(addressEd.getText().toString().trim())) {
                    showMessage("请输入现居地址");
                    return;
                }
                // Only the three ID images are required; the avatar and "other" slots may stay
                // empty.
                if (StringUtil.isNullOrEmpty(url1)) {
                    showMessage("请上传身份证正面照");
                    return;
                }
                if (StringUtil.isNullOrEmpty(url2)) {
                    showMessage("请上传身份证反面照");
                    return;
                }
                if (StringUtil.isNullOrEmpty(url3)) {
                    showMessage("请上传手持身份证照片");
                    return;
                }

                // The agreement is checked last, after every field and image has passed.
                if (isSel == 1) {
                    add();
                } else {
                    showMessage("请同意音乐版权免责声明");
                }
                break;
            case R.id.tijiao_tv:
                // Switches from the intro panel to the form.
                noLl.setVisibility(View.GONE);
                yesLl.setVisibility(View.VISIBLE);
                break;
            case R.id.video_iv:
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());              // 设置标准的图片加载器
                imagePicker.setShowCamera(true);                      // 显示拍照按钮
                imagePicker.setCrop(false);                           // 不裁剪
                imagePicker.setFocusHeight(500);
                imagePicker.setFocusWidth(800);
                imagePicker.setOutPutX(800);
                imagePicker.setOutPutY(500);
                imagePicker.setMultiMode(false);
                // The "video" slot is filled through the same image picker and the same upload as
                // the ID photos.
                photeType = 4;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying ImagePicker's item code is taken, whatever the request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null) {
                ToastUtil.show("未获取到图片", mContext);
                return;
            }
            // Multi mode is off for every pick, so only the first item is used.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            List<File> pics = new ArrayList<>();
            pics.add(new File(images.get(0).path));
            // The reply comes back to handleMsg, where photeType decides which slot it fills.
            setUploadFile(new File(images.get(0).path));
        }
    }

    private void setUploadFile(File file) {
        // The dialog is hidden again in handleMsg on either upload success or failure.
        showProgress("图片上传中");
        UserApi.uploadOneFile(mContext, "https://music.app.example/api/upload/upload", file, handler, this);
    }

    /**
     * Sends the field text and the chosen sex as "type", with the three ID image URLs. "other" is
     * added only when url5 is non-empty, so an empty slot means the key is absent rather than sent
     * empty.
     */
    private void add() {
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("name", nameEd.getText().toString());
        params.put("type", sex);
        params.put("mobile", phoneEd.getText().toString());
        params.put("wechar_no", wxEd.getText().toString());
        params.put("id_card", cardIdEd.getText().toString());
        params.put("address", addressEd.getText().toString());
        params.put("id_face", url1);
        params.put("id_back", url2);
        params.put("id_hold", url3);
        if (!TextUtils.isEmpty(url5)) {
            params.put("other", url5);
        }
        // The reply comes back under RENZHENG; on success handleMsg shows its message and finishes
        // the activity.
        UserApi.postMethod(handler, mContext, HandlerCode.RENZHENG, HandlerCode.RENZHENG, params, "https://music.app.example/api/home/auth", (BaseActivity) mContext);
    }

    private void getData() {
        showProgress("");
        // Sends no parameters; the reply comes back under IS_RENZHENG and fills the form through
        // setView.
        UserApi.getMethod(handler, mContext, HandlerCode.IS_RENZHENG, HandlerCode.IS_RENZHENG, null, "https://music.app.example/api/musician/attestation", (BaseActivity) mContext);
    }
}
