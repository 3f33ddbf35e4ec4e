/*
 * Runs the musician-certification form: it loads the user's current certification record, lets the
 * user pick and upload identity and extra photos, and submits the filled form. Network calls go
 * through UserApi with the shared handler, and each reply comes back to handleMsg, where msg.what
 * gives the outcome and msg.arg1 the request code (2099 for the load, 2024 for the submit). A
 * photo tap sets photeType before opening the picker; onActivityResult uploads the chosen file,
 * and the upload reply uses photeType to choose which url field and ImageView receive the returned
 * address.
 */
package com.dorvanix.cloudmusic.ui.mine;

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
import com.dorvanix.cloudmusic.model.IsRenzhengBean;
import com.dorvanix.cloudmusic.model.IsRenzhengTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.common.WebviewContentActivity;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingerCertificationActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate; they are null before that
     * call.
     */
    MyTitleView topTitle;
    EditText nameEd;
    EditText phoneEd;
    EditText wxEd;
    EditText cardIdEd;
    EditText addressEd;
    ImageView idImageIv1;
    ImageView idImageIv2;
    ImageView idImageIv3;
    ImageView iconIv;
    ImageView videoIv;

    ImageView ivSelect;
    LinearLayout llRule;
    TextView loginRuleBtn;

    TextView sureBtn;
    ImageView closeIv;
    LinearLayout nanLl;
    LinearLayout nvLl;
    TextView tijiaoTv;
    LinearLayout noLl;
    ScrollView yesLl;
    LinearLayout refuseLl;
    TextView waitingTv;
    FrameLayout shenhezhongFl;
    EditText desEd;
    ImagePicker imagePicker;
    Intent intent;

    ImageUrl imgbean;

    /**
     * Uploaded image addresses by slot, matching photeType: url1 front of the ID card, url2 back,
     * url3 the photo holding the card, url4 the avatar, url5 the extra photo. Submission requires
     * url1 to url3 and sends url5 only when non-empty.
     */
    private String url1, url2, url3, url4, url5;
    private String videoUrl;
    /**
     * Set to 1 when the loaded record has status 2, which makes the submit button refuse to post;
     * status 3 resets it to 0.
     */
    private int can = 0;
    /**
     * Written by each photo tap before the picker opens and read when the upload reply arrives, so
     * it must still name the tapped slot at that point; a second tap before the reply redirects
     * the result.
     */
    int photeType = 0;
    /**
     * Consent flag toggled between 0 and 1 by the rule row; submit posts only when it is 1.
     */
    private int isSel = 0;
    /**
     * 1 or 2, chosen by the two gender rows or taken from the loaded record, and sent as the
     * "type" parameter; starts at 1 so the first row is the default.
     */
    private int sex = 1;

    ImageView nanIv,nvIv;
    /**
     * Replies are sorted first by msg.what: 4001 and 4007 only hide progress and show the server
     * message, 4002 carries a successful request reply identified by msg.arg1, and 4006 carries an
     * upload result.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse<String> value = (NewsResponse<String>) msg.obj;
        switch (msg.what) {
            case 4001:
            case 4007: {
                hideProgress();
                // Any exception from the cast or from reading the message is ignored, so only the
                // progress indicator is hidden.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            }
            case 4002:
                hideProgress();
                switch (msg.arg1) {
                    // Reply to getData: the data map is converted to IsRenzhengTopBean, and the
                    // form is filled only when it holds an info record, so a user with no record
                    // keeps the empty form.
                    case 2099:
                        IsRenzhengTopBean bean3 = GsonUtil.map2Bean((Map<String, Object>) value.getDataObject(), IsRenzhengTopBean.class);
                        if (bean3.getInfo() != null) {
                            setView(bean3.getInfo());
                        }
                        break;
                    // Reply to add: the server message is shown and the screen closes.
                    case 2024:
                        showMessage(value.getMsg());
                        finish();
                        break;

                }
                break;
            case 4006:
                NewsResponse<String> settingRes = (NewsResponse<String>) msg.obj;
                hideProgress();
                // The upload reply's data map becomes an ImageUrl; a null result leaves every slot
                // unchanged.
                imgbean = GsonUtil.map2Bean((Map<String, Object>) settingRes.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    // Example: tapping id_image_iv2 sets photeType to 1, so the returned src is
                    // stored in url2 and shown in idImageIv2. The avatar and extra slots pass
                    // ad_pic as the placeholder image.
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
                            Glides.getInstance().load(mContext, url4, iconIv, R.drawable.ad_pic);
                            break;
                        case 4:
                            url5= imgbean.getSrc();
                            Glides.getInstance().load(mContext, url5, videoIv, R.drawable.ad_pic);
                            break;
                    }

                }
                break;

        }
    }
    /**
     * Status 2 locks the form into the under-review state and shows the overlay; status 3 relabels
     * the button for resubmission; any other status leaves the button as it is. After that the
     * stored urls, gender and text fields are overwritten from the record.
     */
    private void setView(IsRenzhengBean bean) {
        int s= bean.getStatus();
        switch (s) {
            case 2:
                sureBtn.setText("正在审核中");
                sureBtn.setTextColor(this.getResources().getColor(R.color.txt_333333));
                sureBtn.setBackgroundResource(R.drawable.shape_circle_gray);
                can = 1;
                shenhezhongFl.setVisibility(View.VISIBLE);
                // Clearing the overlay's listener means taps on it do nothing while it covers the
                // form.
                shenhezhongFl.setOnClickListener(null);
                break;
            case 3:
                sureBtn.setText("重新提交");
                can = 0;
                break;
        }
        url1 = bean.getId_face();
        url2 = bean.getId_back();
        url3 = bean.getId_hold();
        url4 = bean.getAvatar();
        url5=bean.getOther();
        sex=bean.getType();
        Glides.getInstance().load(mContext, url1, idImageIv1,R.drawable.default_1_1);
        Glides.getInstance().load(mContext, url2, idImageIv2,R.drawable.default_1_1);
        Glides.getInstance().load(mContext, url3, idImageIv3,R.drawable.default_1_1);
        Glides.getInstance().load(mContext, url5, videoIv,R.drawable.default_1_1);
        // A type other than 1 or 2 leaves both gender icons as they were, while sex still holds
        // that value.
        if (!StringUtil.isNullOrEmpty(sex+"")){
            switch (sex){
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
        // A null or empty value from the record becomes an empty string, so each field is always
        // reset rather than kept from earlier input.
        nameEd.setText(!StringUtil.isNullOrEmpty( bean.getName())?bean.getName():"");
        phoneEd.setText(!StringUtil.isNullOrEmpty( bean.getMobile())?bean.getMobile():"");
        wxEd.setText(!StringUtil.isNullOrEmpty( bean.getWechar_no())?bean.getWechar_no():"");
        cardIdEd.setText(!StringUtil.isNullOrEmpty( bean.getId_card())?bean.getId_card():"");
        addressEd.setText(!StringUtil.isNullOrEmpty( bean.getAddress())?bean.getAddress():"");
        desEd.setText(!StringUtil.isNullOrEmpty( bean.getDesc())?bean.getDesc():"");

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_certification;
    }

    /**
     * Configures the title bar, whose back button hides the keyboard before closing, and then
     * starts loading the existing record.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("音乐人认证");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });

        getData();
    }

    /**
     * Views are bound only after super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Shared click handler for the whole form, dispatching on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv://头像照片

                // The avatar picker crops to a 600 by 600 square; the identity and extra photos
                // below use an uncropped 800 by 500 setting. Every picker allows a single image
                // and offers the camera.
                photeType = 3;
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(true);
                imagePicker.setFocusHeight(600);
                imagePicker.setFocusWidth(600);
                imagePicker.setOutPutX(600);
                imagePicker.setOutPutY(600);
                imagePicker.setMultiMode(false);
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.id_image_iv1://身份证正面照片
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(false);
                imagePicker.setFocusHeight(500);
                imagePicker.setFocusWidth(800);
                imagePicker.setOutPutX(800);
                imagePicker.setOutPutY(500);
                imagePicker.setMultiMode(false);
                photeType = 0;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.id_image_iv2://身份证背面照片
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(false);
                imagePicker.setFocusHeight(500);
                imagePicker.setFocusWidth(800);
                imagePicker.setOutPutX(800);
                imagePicker.setOutPutY(500);
                imagePicker.setMultiMode(false);
                photeType = 1;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.id_image_iv3://手持带身份证照片
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(false);
                imagePicker.setFocusHeight(500);
                imagePicker.setFocusWidth(800);
                imagePicker.setOutPutX(800);
                imagePicker.setOutPutY(500);
                imagePicker.setMultiMode(false);
                photeType = 2;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.video_iv://其他信息照片
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(false);
                imagePicker.setFocusHeight(500);
                imagePicker.setFocusWidth(800);
                imagePicker.setOutPutX(800);
                imagePicker.setOutPutY(500);
                imagePicker.setMultiMode(false);
                photeType = 4;
                intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;

            // Swaps the notice layout for the scrollable form so the user can fill it again.
            case R.id.tijiao_tv://重新提交
                noLl.setVisibility(View.GONE);
                yesLl.setVisibility(View.VISIBLE);


                break;

            // Checks run in a fixed order and stop at the first failure, showing one message and
            // returning without posting; the consent check comes last.
            case R.id.sure_btn:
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
                // Spaces are removed before counting: "138 0013 8000" becomes 11 characters and
                // passes, while add still sends the text as typed, spaces included.
                if (!(phoneEd.getText().toString().trim().replace(" ", "").length() == 11)) {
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
                // Only the three identity photos are required; the avatar and extra photo may be
                // absent.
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
                if (isSel==1){
                    add();
                }else {
                    showMessage("请同意音乐版权免责声明");
                }
                break;

            case R.id.ll_rule:
                if (isSel == 0) {//选中
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                    isSel = 1;
                } else {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    isSel = 0;
                }
                break;
            case R.id.login_rule_btn:
                Map<String, String> parmas = new HashMap<>();
                parmas.put("title", "音乐版权免责声明");
                parmas.put("content", PreferencesManager.getInstance().getString("copyright", ""));
                UiManager.switcher(mContext, parmas, WebviewContentActivity.class);
                break;
            // Clearing url5 makes add omit the "other" parameter.
            case R.id.iv_close:
                videoUrl = "";
                url5 = "";
                videoIv.setImageResource(R.drawable.ad_pic);
                closeIv.setVisibility(View.GONE);
                break;
            case R.id.nan_ll:
                nanIv.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                nvIv.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                sex=1;
                break;
            case R.id.nv_ll:
                nvIv.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                nanIv.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                sex=2;
                break;
        }
    }

    /**
     * Reacts to any request code as long as the picker returned items; only the first chosen image
     * is uploaded, and its address arrives later in handleMsg under 4006.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data == null) {
                ToastUtil.show("未获取到图片", mContext);
                return;
            }
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            List<File> files = new ArrayList<>();
            files.add(new File(images.get(0).path));
            setUploadFile(new File(images.get(0).path));
        }
    }

    /**
     * Shows progress before uploading; handleMsg hides it when the reply arrives, whether it
     * succeeds or fails.
     */
    private void setUploadFile(File file) {
        showProgress("图片上传中");
        UserApi.uploadOneFile(mContext,
                "https://music.example/api/upload/upload",
                file,
                handler, this);
    }

    //提交
    private void add() {
        // Sends the text fields untrimmed along with the three required photo addresses; the reply
        // returns with arg1 2024, which shows the server message and closes the screen.
        showProgress("");
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("name", nameEd.getText().toString());
        parmas.put("type", sex);
        parmas.put("mobile", phoneEd.getText().toString());
        parmas.put("wechar_no", wxEd.getText().toString());
        parmas.put("id_card", cardIdEd.getText().toString());
        parmas.put("address", addressEd.getText().toString());
        parmas.put("id_face", url1);
        parmas.put("id_back", url2);
        parmas.put("id_hold", url3);
        if (!TextUtils.isEmpty(url5)) {
            parmas.put("other", url5);
        }
        UserApi.postMethod(handler, mContext, 2024, 2024,
                parmas, "https://music.example/api/home/auth", (BaseActivity) mContext);
    }

    //获取认证信息
    private void getData() {
        // Fetches the current record with no parameters; the reply returns with arg1 2099 and
        // fills the form through setView.
        showProgress("");
        UserApi.getMethod(handler, mContext, 2099, 2099,
                null, "https://music.example/api/musician/attestation", (BaseActivity) mContext);
    }
}
