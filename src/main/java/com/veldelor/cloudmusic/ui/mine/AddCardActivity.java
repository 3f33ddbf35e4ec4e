/*
 * Shows a form for adding a bank card or editing an existing one; an "id" extra above 0 selects
 * edit mode and prefills the fields. Tapping sel_ll requests the card types from the server. A
 * successful response opens a SelCardTypePop with the type names, and the chosen name comes back
 * through the "selCardType" event into categoryTv. Submitting checks type, number, name and phone
 * in that order, then posts either an add or an edit request. On success it sends a "refresh"
 * event and closes the screen.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.common.choosePop.SelCardTypePop;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddCardActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.card_ed)
    EditText cardEd;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.add_tv)
    TextView addTv;

    /**
     * Taken from the "id" extra with default 0; a value above 0 means edit mode, and it is sent as
     * the "id" parameter in that case.
     */
    private int id;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL://失败
                hideProgress();
                // Failure text is shown only for add and edit requests; a failed card-type request
                // just hides the progress indicator.
                if ((msg.arg1==HandlerCode.ADD_CARD) || msg.arg1==HandlerCode.EDIT_CARD) {
                    if(msg.obj!=null){
                        showMessage(msg.obj.toString());
                    }
                }
                break;

            case HandlerCode.SUCCESS://成功
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.EDIT_CARD: {
                        showMessage("修改成功");
                        // Listeners of the "refresh" event get "cg" before this screen closes.
                        mRxManager.post("refresh", "cg");
                        finish();
                    }
                    break;

                    case HandlerCode.ADD_CARD: {
                        showMessage("添加成功");
                        mRxManager.post("refresh", "cg");
                        finish();
                    }
                    break;


                    case HandlerCode.CARD_TYPE: {
                        // The response's type_info is a nested map; only its values are kept, in
                        // the map's iteration order.
                        Map map = JsonUtil.toMap(JsonUtil.toMap(result.getDataObject()).get("type_info"));
                        List list = new ArrayList<>();
                        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next().getKey();
                            list.add(map.get(key));
                        }
                        // With no types there is nothing to choose from, so no popup is shown.
                        if (list.size() == 0) {
                            return;
                        }
                        LogUtil.showLog("AddCard", (String) list.get(0));
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true)
                                .asCustom(new SelCardTypePop(this, list))
                                .show();
                    }
                    break;
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        String strType = getIntent().getStringExtra("type");
        String strName = getIntent().getStringExtra("name");
        String strPhone = getIntent().getStringExtra("phone");
        String strCard = getIntent().getStringExtra("card");

        id = getIntent().getIntExtra("id", 0);
        // Prefill happens only in edit mode; in add mode the layout's defaults stay.
        if (id > 0) {
            nameEd.setText(strName);
            phoneEd.setText(strPhone);
            categoryTv.setText(strType);
            categoryTv.setTextColor(getResources().getColor(R.color.txt_333333));
            cardEd.setText(strCard);
        }

        // The button and title text both follow id: above 0 gives the edit wording, otherwise the
        // add wording.
        addTv.setText(id > 0 ? "修改" : "添加");
        topTitle.setTitle((id <= 0 ? "添加" : "修改") + "银行卡");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });

        // Receives the type chosen in SelCardTypePop; an empty value leaves the current text and
        // color unchanged.
        mRxManager.on("selCardType", o -> {
            if (!TextUtils.isEmpty(o.toString())) {
                categoryTv.setText(o.toString());
                categoryTv.setTextColor(getResources().getColor(R.color.txt_666666));
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_card;
    }


    @OnClick({R.id.add_tv, R.id.sel_ll})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.add_tv:
                String strType = categoryTv.getText().toString();
                // The placeholder text counts as no selection, so the user must pick a type from
                // the popup first.
                if (TextUtils.isEmpty(strType) || strType.equals("请选择")) {
                    showMessage("请选择银行卡类型");
                    return;
                }
                String Card = cardEd.getText().toString();
                if (TextUtils.isEmpty(Card)) {
                    showMessage("请输入卡号");
                    return;
                }
                String strName = nameEd.getText().toString();
                if (TextUtils.isEmpty(strName)) {
                    showMessage("请输入姓名");
                    return;
                }
                String strPhone = phoneEd.getText().toString();
                if (TextUtils.isEmpty(strPhone)) {
                    showMessage("请输入手机号");
                    return;
                }

                // The same validated values go to edit or add depending on id; only edit also
                // sends the id.
                if (id > 0) {
                    edit(strType, Card, strName, strPhone);
                } else {
                    addCard(strType, Card, strName, strPhone);
                }

                break;
            case R.id.sel_ll:
                // Unlike submit, this request shows no progress indicator.
                getCardType();

                break;
        }
    }

    /**
     * 添加银行卡
     *
     * @param strType
     * @param cardNO
     * @param strName
     * @param strPhone
     */
    private void addCard(String strType, String cardNO, String strName, String strPhone) {
        showProgress("");
        // Server parameter names: mobile, name, type and card.
        Map params = new HashMap();
        params.put("mobile", strPhone);
        params.put("name", strName);
        params.put("type", strType);
        params.put("card", cardNO);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_CARD, HandlerCode.ADD_CARD, params, "http://music.example//api/home/addCard", (BaseActivity) mContext);
    }

    /**
     * 编辑银行卡
     *
     * @param strType
     * @param cardNO
     * @param strName
     * @param strPhone
     */
    private void edit(String strType, String cardNO, String strName, String strPhone) {
        showProgress("");
        Map params = new HashMap();
        params.put("mobile", strPhone);
        params.put("name", strName);
        params.put("type", strType);
        params.put("card", cardNO);
        // Names the record to change; id is always above 0 here because edit is called only in
        // that case.
        params.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.EDIT_CARD, HandlerCode.EDIT_CARD, params, "http://music.example//api/home/editCard", (BaseActivity) mContext);
    }

    /**
     * 获取银行卡类型
     */
    private void getCardType() {
        // Sent with no parameters; the reply is handled in the CARD_TYPE branch of handleMsg.
        UserApi.postMethod(handler, mContext, HandlerCode.CARD_TYPE, HandlerCode.CARD_TYPE, null, "http://music.example//api/home/cardType", (BaseActivity) mContext);
    }
}
