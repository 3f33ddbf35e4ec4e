/*
 * Lets the user add a bank card or edit an existing one, choosing the card type from a list
 * fetched from the server. An id extra above 0 switches the screen to edit mode, which prefills
 * the fields and sends the edit with that id; otherwise a new card is added. Tapping the type row
 * requests the types and opens a bottom popup. The choice comes back through the "selCardType"
 * event and is written into categoryTv, which the submit button then reads as the selected type.
 * Replies to the three requests arrive in handleMsg and are told apart by msg.arg1.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.common.choosePop.SelCardTypePop;
import com.dorvanix.cloudmusic.utils.JsonUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCardActivity extends BaseActivity {
    MyTitleView topTitle;
    TextView categoryTv;
    EditText cardEd;
    EditText nameEd;
    EditText phoneEd;
    TextView addTv;
    /**
     * Id of the card being edited, from the "id" extra; 0 when absent, meaning add mode.
     */
    private int id;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2123:
                        // The response's data object holds a "type_info" entry that is itself
                        // turned into a map; its values, not its keys, become the type names.
                        Map<String, String> map1 = JsonUtil.toMap(JsonUtil.toMap(result.getDataObject()).get("type_info"));
                        List<String> list = new ArrayList<>();
                        for (String key : map1.keySet()) {
                            list.add(map1.get(key));
                        }
                        // With no types, the method returns early and no popup is shown.
                        if (list.size() == 0) return;
                        LogUtil.showLog("AddCard", list.get(0));
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true) //启用状态栏阴影
                                .asCustom(new SelCardTypePop(AddCardActivity.this, list))
                                .show();
                        break;

                    case 2124:
                        showMessage("添加成功");
                        // Notifies subscribers of the "refresh" event, with "cg", before closing.
                        mRxManager.post("refresh", "cg");
                        finish();
                        break;
                    case 2126:
                        showMessage("修改成功");
                        mRxManager.post("refresh", "cg");
                        finish();
                        break;
                }
                break;
            case 4001:
                hideProgress();
                // Only the add and edit requests show msg.obj as text here; a 4001 for the type
                // request shows nothing.
                switch (msg.arg1) {
                    case 2124:
                    case 2126:
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        String type = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        String card = getIntent().getStringExtra("card");
        id = getIntent().getIntExtra("id", 0);
        // Only edit mode fills the fields. The prefilled type uses txt_333333, while a type picked
        // later is shown in txt_666666.
        if (id > 0) {
            nameEd.setText(name);
            phoneEd.setText(phone);
            categoryTv.setText(type);
            categoryTv.setTextColor(getResources().getColor(R.color.txt_333333));
            cardEd.setText(card);
        }
        addTv.setText(id > 0 ? "修改" : "添加");
        topTitle.setTitle((id <= 0 ? "添加" : "修改") + "银行卡");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        // Receives the "selCardType" event; an empty value leaves the current text and colour
        // unchanged.
        mRxManager.on("selCardType", s -> {
            if (!TextUtils.isEmpty(s.toString())) {
                categoryTv.setText(s.toString());
                categoryTv.setTextColor(getResources().getColor(R.color.txt_666666));
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both add_tv and sel_ll are routed here by the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                String category = categoryTv.getText().toString();
                // Fields are checked in the order type, card, name, phone, and the first empty one
                // stops the submit with its own message; "请选择" counts as an empty type.
                if (TextUtils.isEmpty(category) || category.equals("请选择")) {
                    showMessage("请选择银行卡类型");
                    return;
                }
                String cardStr = cardEd.getText().toString();
                if (TextUtils.isEmpty(cardStr)) {
                    showMessage("请输入卡号");
                    return;
                }
                String nameStr = nameEd.getText().toString();
                if (TextUtils.isEmpty(nameStr)) {
                    showMessage("请输入姓名");
                    return;
                }
                String phoneStr = phoneEd.getText().toString();
                if (TextUtils.isEmpty(phoneStr)) {
                    showMessage("请输入手机号");
                    return;
                }
                // id decides the request: above 0 edits that card, otherwise a new card is added.
                if (id > 0) {
                    edit(category, cardStr, nameStr, phoneStr);
                } else {
                    addCard(category, cardStr, nameStr, phoneStr);
                }
                break;
            case R.id.sel_ll:
                getCardType();
                break;
        }
    }

    /**
     * Sends the four fields under request code 2124; handleMsg closes the screen on the 4002
     * reply.
     */
    private void addCard(String categoryStr, String cardStr, String nameStr, String phoneStr) {
        showProgress("");
        Map map = new HashMap();
        map.put("mobile", phoneStr);
        map.put("name", nameStr);
        map.put("type", categoryStr);
        map.put("card", cardStr);
        UserApi.postMethod(handler, mContext, 2124, 2124, map,
                "https://app.example//api/home/addCard", (BaseActivity) mContext);
    }

    /**
     * Same body as addCard plus "id", under code 2126.
     */
    private void edit(String categoryStr, String cardStr, String nameStr, String phoneStr) {
        showProgress("");
        Map map = new HashMap();
        map.put("mobile", phoneStr);
        map.put("name", nameStr);
        map.put("type", categoryStr);
        map.put("card", cardStr);
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2126, 2126, map,
                "https://app.example//api/home/editCard", (BaseActivity) mContext);
    }

    /**
     * Sends no parameters and shows no progress, unlike add and edit.
     */
    private void getCardType() {
        UserApi.postMethod(handler, mContext, 2123, 2123, null,
                "https://app.example//api/home/cardType", (BaseActivity) mContext);
    }
}
