/*
 * Shows a form for a delivery address and either adds a new one or edits an existing one, as
 * chosen by the jumpType intent extra. onInitView sets the title and, in edit mode, fills the
 * fields from the passed AddressBean. onViewClicked toggles the default flag, or validates the
 * input with checkInput and then sends addData or edit through UserApi while showing progress.
 * Replies come back to handleMsg, which hides the progress and shows the server message. When a
 * 4002 reply carries the add or edit code, it also posts an "address" event and closes the screen.
 */
package com.dorvanix.cloudmusic.ui.mine.address;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AddressBean;
import com.dorvanix.cloudmusic.model.NewsResponse;

import java.util.HashMap;

public class AddressAddActivity extends BaseActivity {



    MyTitleView topTitle;
    EditText addressAddNameEt;
    EditText addressAddPhoneEt;
    EditText addressAddDesrEt;
    ImageView morenIv;
    LinearLayout morenLl;
    TextView addressAddBtn;
    private int checkProvince;
    private int checkCity;
    private int checkArea;
    private String userSex;
    private AddressBean addressBean;
    /**
     * This intent extra is 1 for editing a passed AddressBean. Submit adds only when the value is
     * 0 and edits for any other value.
     */
    private int jumpType;
    /**
     * The local default-address choice is kept in step with morenIv's selected state and starts
     * false for a new address.
     */
    private boolean isDefault = false;


    @Override
    protected int getLayoutResource() {
        return R.layout.address_add_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Hides the progress and shows the reply's message only when the payload is a
            // NewsResponse; the screen stays open.
            case 4001: {
                hideProgress();
                if (msg.obj instanceof NewsResponse) {
                    NewsResponse response = (NewsResponse) msg.obj;
                    showMessage(response.getMsg().toString());
                }
            }
            break;
            // arg1 identifies which request finished and matches the code passed to
            // UserApi.postMethod.
            case 4002: {
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    // 1036 = 修改地址, 2063 = 添加地址
                    case 1036:
                    case 2063:
                        showMessage(response.getMsg().toString());
                        // The "address" event with "cg" is posted before finish. Any other arg1
                        // value neither posts the event nor closes the screen.
                        mRxManager.post("address", "cg");
                        finish();
                        break;
                }
            }
            break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        jumpType = getIntent().getIntExtra("jumpType", 0);
        if (jumpType == 1) {
            topTitle.setTitle("修改地址");
            // The bean comes from the itemBean extra. If it is null, setAddressView returns early
            // and leaves the fields empty.
            addressBean = (AddressBean) getIntent().getSerializableExtra("itemBean");
            setAddressView();
        } else {
            topTitle.setTitle("添加地址");
        }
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

    private void setAddressView() {
        if (null == addressBean) {
            return;
        }
        addressAddNameEt.setText(!StringUtil.isNullOrEmpty(addressBean.getName()) ? addressBean.getName() : "");
        addressAddPhoneEt.setText(!StringUtil.isNullOrEmpty(addressBean.getMobile()) ? addressBean.getMobile() : "");
        addressAddDesrEt.setText(!StringUtil.isNullOrEmpty(addressBean.getAddress()) ? addressBean.getAddress() : "");
        // An is_default of 1 marks the default address; any other value leaves it unchecked.
        if (addressBean.getIs_default() == 1) {
            isDefault = true;
            morenIv.setSelected(true);
        } else {
            isDefault = false;
            morenIv.setSelected(false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind attaches AddressAddActivity_ViewBinding, which fills the view fields
        // and routes both clicks to onViewClicked.
        ButterKnife.bind(this);

    }

    /**
     * 校验信息
     *
     * @return 校验通过返回true，否则返回false
     */
    private boolean checkInput() {
        // The checks run in order and stop at the first failure, each showing one toast.
        if (StringUtil.isNullOrEmpty(addressAddNameEt.getText().toString().trim())) {
            ToastUtil.show("请输入收货人姓名", mContext);
            return false;
        }

        if (StringUtil.isNullOrEmpty(addressAddPhoneEt.getText().toString().trim())) {
            ToastUtil.show("请输入收货人手机号", mContext);
            return false;
        }

        // The phone only has to be 11 characters after trimming. " 13800138000 " passes, and a
        // value with inner spaces or letters is judged by its length alone.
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

    //添加地址
    private void addData() {
        // Values go out trimmed, the same form that checkInput tested.
        HashMap<String, Object> mAction = new HashMap<>();
        mAction.put("name", addressAddNameEt.getText().toString().trim());
        mAction.put("mobile", addressAddPhoneEt.getText().toString().trim());
        mAction.put("address", addressAddDesrEt.getText().toString().trim());
        // The request uses 1 for default and 2 for not default; setAddressView reads the same 1
        // back.
        if (isDefault) {
            mAction.put("is_default", 1);
        } else {
            mAction.put("is_default", 2);
        }
        UserApi.postMethod(handler, mContext,
                2063,
                2063,
                mAction,
                "http://api.example/api/user/addressAdd",this);
    }

    //修改地址
    private void edit() {
        HashMap<String, Object> mAction = new HashMap<>();
        // The id names the address to change, so this needs the addressBean that only jumpType 1
        // loads.
        mAction.put("id", addressBean.getId());
        mAction.put("name", addressAddNameEt.getText().toString().trim());
        mAction.put("mobile", addressAddPhoneEt.getText().toString().trim());
        mAction.put("address", addressAddDesrEt.getText().toString().trim());
        if (isDefault) {
            mAction.put("is_default", 1);
        } else {
            mAction.put("is_default", 2);
        }
        UserApi.postMethod(handler, mContext,
                1036,
                1036,
                mAction,
                "http://api.example/api/user/addressEdit",this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.moren_ll:
                // The flag and the image are flipped together, so the value sent matches what the
                // user sees.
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
                // Validation runs before the progress shows, so a failed check leaves no spinner.
                // handleMsg hides the progress when the reply arrives.
                showProgress("");
                if (jumpType ==0){
                    addData();
                }else {
                    edit();
                }
                break;
        }
    }

}
