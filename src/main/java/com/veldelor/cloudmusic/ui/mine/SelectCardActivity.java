/*
 * Shows the user's saved bank cards and returns the tapped one to the screen that launched it.
 * getData requests the card list and del sends a delete. Both replies come back through the shared
 * handler to handleMsg, which refills the list or reloads after a delete. Tapping a row sets
 * result code 200 with a display label and the card id. The edit icon opens AddCardActivity with
 * the card's fields, and a "refresh" event reloads the list.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.CardTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.mine.adapter.SelCardAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCardActivity extends BaseActivity {
    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler;
    View listNoDataLay;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_card;
    }

    private SelCardAdapter adapter;
    /**
     * Shared with SelCardAdapter; it is cleared and refilled in place, so the adapter sees the
     * change on notifyDataSetChanged.
     */
    private List<CardTopBean.CardBean> list = new ArrayList<>();
    private String cardNum = "";

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // A failed request only hides the spinner; the previous list stays on screen.
            case HandlerCode.FAIL:
                hideProgress();
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                final NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.CARD_LIST:
                        // The response data is a map converted to CardTopBean. A null bean or null
                        // info returns early and leaves the list untouched.
                        CardTopBean bean = GsonUtil.map2Bean(((Map<String, Object>) response.getDataObject()), CardTopBean.class);
                        if (bean == null) {
                            return;
                        }

                        if (bean.getInfo() == null) {
                            return;
                        }
                        list.clear();
                        if (bean.getInfo().size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            list.addAll(bean.getInfo());
                        } else {
                            // With no cards the empty layout shows, and the title's right button
                            // becomes an "add" shortcut to AddCardActivity.
                            listNoDataLay.setVisibility(View.VISIBLE);

                            topTitle.setRightText("添加");
                            topTitle.setRightSize(15);
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
                            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            topTitle.iv_right.setLayoutParams(lp);
                            topTitle.setRightBtnListener(() -> {
                                UiManager.switcher(this, AddCardActivity.class);
                            });
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case HandlerCode.DEL_CARD:
                        showMessage("删除成功");
                        // After a delete the list is fetched again, and "refresh" is posted so any
                        // listener, including the one registered in onInitView, reloads too.
                        getData();
                        mRxManager.post("refresh", "del");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("选择银行卡");

        topTitle.setBgColor(3, SelectCardActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);


        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });

        adapter = new SelCardAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        // The delete icon removes the card by id; the edit icon passes its type, name, mobile,
        // card number and id to AddCardActivity.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.del_iv:
                    del(list.get(position).getId());
                    break;
                case R.id.edit_iv:
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", list.get(position).getType());
                    map.put("name", list.get(position).getName());
                    map.put("phone", list.get(position).getMobile());
                    map.put("card", list.get(position).getCard());
                    map.put("id", list.get(position).getId());
                    UiManager.switcher(SelectCardActivity.this, map, AddCardActivity.class);
                    break;
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CardTopBean.CardBean bean = list.get(position);
            Intent intent = getIntent();
            // Keeps the last four characters, or the whole string if it is shorter: "6222001234"
            // gives "1234", and "123" stays "123".
            String c = bean.getCard().substring(bean.getCard().length() < 4 ? 0 : bean.getCard().length() - 4);
            intent.putExtra("content", bean.getType() + "（尾号" + c + "）");
            intent.putExtra("id", bean.getId());
            // Reuses the launching intent as the result, so its original extras travel back along
            // with "content" and "id".
            setResult(200, intent);
            finish();
        });
        getData();
        // Any "refresh" event, including the one posted after a delete, reloads the card list.
        mRxManager.on("refresh", o -> {
            getData();
        });
    }


    /**
     * Requests the card list with the user token; the reply reaches handleMsg tagged CARD_LIST,
     * which its arg1 switch matches.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, HandlerCode.CARD_LIST, HandlerCode.CARD_LIST, map, "http://music.app.example//api/home/cardLst",
                (BaseActivity) mContext);
    }

    /**
     * Posts the card id and token; a successful reply is handled under DEL_CARD.
     */
    private void del(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", UserUtil.getUserToken());
        UserApi.postMethod(handler, mContext, HandlerCode.DEL_CARD, HandlerCode.DEL_CARD, map, "http://music.app.example//api/home/delCard",
                (BaseActivity) mContext);
    }
}
