/*
 * Shows the user's bank cards, lets them delete or edit one, and returns the chosen card to the
 * caller. getData and del send requests carrying the token through UserApi with request codes 2122
 * and 2125. Replies come back to handleMsg as message 4002 with the code in arg1: 2122 refills the
 * shared list, and 2125 reloads it and broadcasts "refresh". Tapping a row writes a summary and
 * the id into the starting intent and finishes with result code 200, and any "refresh" event
 * reloads the list.
 */
package com.dorvanix.cloudmusic.ui.mine;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.CardTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.mine.adapter.SelCardAdapter;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCardActivity extends BaseActivity {

    MyTitleView topTitle;

    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    View listNoDataLay;
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler;

    private SelCardAdapter adapter;
    /**
     * The same list the adapter shows. It is cleared and refilled in place, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<CardTopBean.CardBean> list = new ArrayList<>();

    private String cardNum = "";

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Only hides the progress indicator; the list and the rest of the screen stay as they
            // were.
            case 4001:
                hideProgress();

                int what = msg.arg1;
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                // The request code passed by getData or del tells which reply this is.
                int what1 = msg.arg1;
                switch (what1) {
                    case 2122:
                        // The response data arrives as a Map and is converted into a CardTopBean.
                        CardTopBean cardTopBean = (CardTopBean) GsonUtil.map2Bean((Map) response.getDataObject(), CardTopBean.class);
                        // A missing bean or a missing info list leaves the previously shown cards
                        // on screen.
                        if (cardTopBean == null) {
                            return;
                        }
                        if (cardTopBean.getInfo() == null) {
                            return;
                        }
                        // Cleared before refilling so that a reload after a delete does not keep
                        // the removed row.
                        list.clear();
                        if (cardTopBean.getInfo().size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            list.addAll(cardTopBean.getInfo());

                        } else {
                            // With no cards, the empty layout shows and the right title slot
                            // becomes a text button that opens AddCardActivity.
                            listNoDataLay.setVisibility(View.VISIBLE);
                            topTitle.setRightText("添加");
                            topTitle.setRightSize(15);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            topTitle.iv_right.setLayoutParams(layoutParams);
                            topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
                                @Override
                                public void onRightBtnClick() {
                                    UiManager.switcher(SelectCardActivity.this, AddCardActivity.class);
                                }
                            });
                        }
                        // Runs for both branches, so an empty result also removes the old rows.
                        adapter.notifyDataSetChanged();

                        break;
                    case 2125:
                        showMessage("删除成功");
                        // Reloads this list, then notifies listeners on "refresh" that a card was
                        // deleted.
                        getData();
                        mRxManager.post("refresh", "del");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("选择银行卡");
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
        adapter = new SelCardAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Which child was tapped decides the action; i is the adapter position in list.
                switch (view.getId()) {
                    case R.id.del_iv:
                        del(list.get(i).getId());
                        break;
                    case R.id.edit_iv:
                        // Passes the card's fields, including its id, so that AddCardActivity
                        // opens with this card's data.
                        Map map = new HashMap();
                        map.put("type", list.get(i).getType());
                        map.put("name", list.get(i).getName());
                        map.put("phone", list.get(i).getMobile());
                        map.put("card", list.get(i).getCard());
                        map.put("id", list.get(i).getId());
                        UiManager.switcher(SelectCardActivity.this, map, AddCardActivity.class);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                CardTopBean.CardBean cardBean = list.get(i);
                Intent intent = getIntent();
                // Keeps the last four characters of the card number; for example, "6222001234"
                // gives type followed by "（尾号1234）". A number shorter than four characters is
                // shown whole.
                intent.putExtra("content", cardBean.getType() + "（尾号"+ cardBean.getCard().substring(cardBean.getCard().length()<4?0:cardBean.getCard().length()-4) + "）");
                intent.putExtra("id", cardBean.getId());
                // Reuses the intent that started this screen, so the caller reads "content" and
                // "id" from a result with code 200.
                setResult(200, intent);
                finish();
            }
        });
        getData();

        // Reloads whenever any "refresh" event is posted to this screen's RxManager.
        mRxManager.on("refresh", s -> getData());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取银行卡列表
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtil.getUserToken());
        // Code 2122 is passed in both code arguments and comes back as arg1 of message 4002.
        UserApi.getMethod(handler, mContext, 2122, 2122, map, "https://api.example//api/home/cardLst", (BaseActivity) mContext);
    }

    /**
     * 删除银行卡
     */
    private void del(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", UserUtil.getUserToken());
        // Replies to the delete come back with arg1 2125, which shows a message and reloads.
        UserApi.postMethod(handler, mContext, 2125, 2125, map, "https://api.example//api/home/delCard", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_select_card;
    }
}
