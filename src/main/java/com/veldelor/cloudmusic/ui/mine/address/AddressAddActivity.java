/*
 * Screen for adding a new delivery address or editing an existing one. The intent's jumpType
 * chooses the mode, and edit mode pre-fills the fields from a serialized AddressBean. On submit,
 * checkInput validates the three fields, then addData or edit posts them through UserApi. The
 * result comes back as a Message to handleMsg, which shows the server message, broadcasts an
 * "address" event through mRxManager and closes the screen. The isDefault flag and the selected
 * state of morenIv are kept equal throughout.
 */
package com.veldelor.cloudmusic.ui.mine.address;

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

import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AddressBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.HashMap;

public class AddressAddActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.address_add_name_et)
    EditText addressAddNameEt;
    @BindView(R.id.address_add_phone_et)
    EditText addressAddPhoneEt;
    @BindView(R.id.address_add_desr_et)
    EditText addressAddDesrEt;
    @BindView(R.id.moren_iv)
    ImageView morenIv;
    @BindView(R.id.moren_ll)
    LinearLayout morenLl;
    @BindView(R.id.address_add_btn)
    TextView addressAddBtn;

    private String userSex;
    private int jumpType;// 0是添加，1是编辑
    private AddressBean addressBean;
    private boolean isDefault = false;// 是否是默认地址
    private int checkProvince;
    private int checkCity;
    private int checkArea;


    /**
     * Both request types report here. FAIL only hides the progress and shows the message when obj
     * is a NewsResponse. SUCCESS is routed on arg1; an arg1 other than the two address codes only
     * hides the progress.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj instanceof NewsResponse) {
                    NewsResponse responseException = (NewsResponse) msg.obj;
                    showMessage(responseException.getMsg().toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case HandlerCode.ADDRESS:
                        showMessage(response.getMsg().toString());
                        // Posting "address" with "cg" lets subscribers of that tag react to the
                        // change before this screen finishes.
                        mRxManager.post("address", "cg");
                        finish();
                        break;


                    case HandlerCode.ADDRESSUPDATA:
                        showMessage(response.getMsg().toString());
                        mRxManager.post("address", "cg");
                        finish();
                        break;


                }
                break;
        }


    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // A missing extra defaults to 0, so the screen opens in add mode.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        if (jumpType == 1) {
            topTitle.setTitle("修改地址");
            // The bean is read before setAddressView runs, and setAddressView returns early when
            // it is null.
            addressBean = (AddressBean) getIntent().getSerializableExtra("itemBean");
            setAddressView();
        } else {
            topTitle.setTitle("添加地址");
        }

        topTitle.setBgColor(2, AddressAddActivity.this);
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

    private void setAddressView() {
        if (addressBean == null) {
            return;
        }
        addressAddNameEt.setText(!StringUtil.isNullOrEmpty(addressBean.getName()) ? addressBean.getName() : "");
        addressAddPhoneEt.setText(!StringUtil.isNullOrEmpty(addressBean.getMobile()) ? addressBean.getMobile() : "");
        addressAddDesrEt.setText(!StringUtil.isNullOrEmpty(addressBean.getAddress()) ? addressBean.getAddress() : "");
        // Only is_default equal to 1 counts as default; every other value leaves the toggle
        // unselected, matching the 1/2 values that addData and edit send.
        if (addressBean.getIs_default() == 1) {
            isDefault = true;
            morenIv.setSelected(true);
        } else {
            isDefault = false;
            morenIv.setSelected(false);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.address_add_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding creates AddressAddActivity_ViewBinding, which fills the @BindView fields and
        // attaches the click listeners for onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * The checks run in order and stop at the first failure with a toast. The phone rule checks
     * only the length after trimming: "13800000000" passes, but "138 0000 0000" has 13 characters
     * and is rejected.
     */
    private boolean checkInput() {
        if (StringUtil.isNullOrEmpty(addressAddNameEt.getText().toString().trim())) {
            ToastUtil.show("请输入收货人姓名", mContext);
            return false;
        }
        if (StringUtil.isNullOrEmpty(addressAddPhoneEt.getText().toString().trim())) {
            ToastUtil.show("请输入收货人手机号", mContext);
            return false;
        }
        if (addressAddPhoneEt.getText().toString().trim().length() != 11) {
            ToastUtil.show("请输入正确的手机号码", mContext);
            return false;
        }

        if (StringUtil.isNullOrEmpty(addressAddDesrEt.getText().toString().trim())) {
            ToastUtil.show("请输入您的详细地址", mContext);
            return false;
        }
        return true;
    }


    /**
     * Sends the trimmed text, the same form that checkInput validated.
     */
    private void addData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", addressAddNameEt.getText().toString().trim());
        map.put("mobile", addressAddPhoneEt.getText().toString().trim());
        map.put("address", addressAddDesrEt.getText().toString().trim());


        // The default flag is sent as 1 for default and 2 otherwise.
        if (isDefault) {
            map.put("is_default", 1);
        } else {
            map.put("is_default", 2);
        }
        // The request code is passed twice, and handleMsg's SUCCESS branch matches arg1 against
        // this same ADDRESS code.
        UserApi.postMethod(handler, mContext, HandlerCode.ADDRESS, HandlerCode.ADDRESS, map, "https://api-host.example/api/user/addressAdd", this);

    }
    private void edit() {
        HashMap<String, Object> map = new HashMap<>();
        // The id identifies the record being edited and comes from the bean passed in the intent.
        map.put("id", addressBean.getId());
        map.put("name", addressAddNameEt.getText().toString().trim());
        map.put("mobile", addressAddPhoneEt.getText().toString().trim());
        map.put("address", addressAddDesrEt.getText().toString().trim());

        if (isDefault) {
            map.put("is_default", 1);
        } else {
            map.put("is_default", 2);
        }
        UserApi.postMethod(handler, mContext, HandlerCode.ADDRESSUPDATA, HandlerCode.ADDRESSUPDATA, map, "https://api-host.example/api/user/addressEdit", this);

    }



    @OnClick({R.id.address_add_btn, R.id.moren_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.moren_ll:
                // Toggling updates the flag and the icon's selected state together, so the value
                // sent on save matches what the user sees.
                if (isDefault) {
                    isDefault = false;
                    morenIv.setSelected(false);
                } else {
                    isDefault = true;
                    morenIv.setSelected(true);
                }

                break;
            case R.id.address_add_btn:
                if (!checkInput()) {
                    return;
                }
                hintKbTwo();
                // The progress shown here is hidden in handleMsg on either FAIL or SUCCESS.
                showProgress("");
                // jumpType 0 adds a new address, and any other value edits the existing one.
                if (jumpType==0){
                    addData();
                }else {
                    edit();
                }


                break;
        }
    }
}
