/*
 * Shows a bottom sheet for sending a gift. onCreate binds the views, installs a single-select
 * horizontal list adapter and requests the gift list, and the Handler fills the list and the money
 * text when the reply arrives. Tapping a gift records it and its price; the confirm button
 * multiplies price by count and posts the gift with the topic id and type given at construction.
 * Replies are matched in the handler by arg1 values 2007 and 2008, the same keys getData and
 * sendGift pass to UserApi, and both requests cast the activity to BaseActivity.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.GiftBean;
import com.dorvanix.cloudmusic.model.GiftTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.home.MusicRankActivity;
import com.dorvanix.cloudmusic.ui.mine.RechargeActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftPop extends BottomPopupView {

  TextView moneyTv;
  RecyclerView recycler;
  RecyclerView recycler1;
  RecyclerView recycler2;
  TextView sureTv;
  LinearLayout fragmetGoodStand;
  GiftTopBean loginBean;
  GiftBean giftBean;
  private RxManager rxManager;
  private Activity activity;
  private SelectableAdapter<GiftBean> giftAdapter;
  private List<GiftBean> giftBeans = new ArrayList<>();
  private SelectableAdapter<GiftBean> historyAdapter;
  private List<GiftBean> historyBeans = new ArrayList<>();
  private SelectableAdapter<Integer> adapter;
  /**
   * Created with no looper argument, so it runs on the thread that built the popup. The 4002
   * branch reads obj as a NewsResponse and dispatches on arg1, while the 4001 branch acts only for
   * key 2008.
   */
  protected Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 4002:
          NewsResponse response = (NewsResponse) msg.obj;
          switch (msg.arg1) {
            case 2007:
              // Converts the reply's data map into a GiftTopBean. The list is cleared first so
              // that a repeated load replaces the gifts instead of appending to them.
              loginBean = (GiftTopBean) GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), GiftTopBean.class);
              giftBeans.clear();
              if (loginBean != null && loginBean.getGift_info().size() > 0) {
                giftBeans.addAll(loginBean.getGift_info());
              }
              // Shows "0" when no bean came back; otherwise the amount is formatted through
              // NumberUtil.moneyNoZero.
              moneyTv.setText(loginBean != null && !StringUtil.isNullOrEmpty(loginBean.getMusic_money() + "") ? NumberUtil.moneyNoZero(loginBean.getMusic_money() + "") : "0");
              giftAdapter.update(giftBeans);
              break;
            case 2008:
              ToastUtil.show("礼物已送出", activity);
              dismiss();
              break;
          }
          break;
        case 4001:
          // Only a failed send shows a message, and a failed list load leaves the sheet empty
          // without notice. The cast sits in a try block, so an obj of another type shows nothing
          // instead of crashing.
          int key = msg.arg1;
          if (key == 2008) {
            if (msg.obj != null) {
              try {
                NewsResponse errorResponse = (NewsResponse) msg.obj;
                ToastUtil.show(errorResponse.getMsg(), activity);
              } catch (Exception e) {
              }
            }
          }
          break;
      }
    }
  };
  /**
   * Gift count; nothing in this class changes it, so every send uses 1.
   */
  private int num = 1;
  private int giftId = -1;
  /**
   * Price times count, computed on confirm; it stays 0 until a gift with a nonzero price has been
   * tapped.
   */
  private int totalMoney = 0;
  /**
   * Price of the last tapped gift, copied in onClickBack.
   */
  private int perice = 0;
  private int id, mType;

  /**
   * With this constructor id stays 0, so a send carries topic_id 0. activity is set only when the
   * context is an Activity.
   */
  public GiftPop(Context context, int mType) {
    super(context);
    if (context instanceof Activity) {
      this.activity = (Activity) context;
    }
    this.mType = mType;
  }

  /**
   * topicId and topicType become topic_id and topic_type in the send request.
   */
  public GiftPop(@NonNull Activity context, int topicId, int topicType) {
    super(context);
    this.activity = context;
    this.id = topicId;
    this.mType = topicType;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_fragment_gift;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);
    // SINGLE mode keeps at most one gift selected. setViewData draws the highlight from
    // isSelected, so the selection state lives in the adapter.
    giftAdapter = new SelectableAdapter<GiftBean>(getContext(), giftBeans, R.layout.gift_item, SelectableAdapter.ESelectMode.SINGLE) {
      @Override
      public void setViewData(VVholder vh, GiftBean item, int position) {
        vh.setText(R.id.money_tv, !StringUtil.isNullOrEmpty(item.getPrice() + "") ? (item.getPrice() + "") : "0");
        vh.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        LinearLayout ll = (LinearLayout) vh.getView(R.id.ll);
        ImageView image = (ImageView) vh.getView(R.id.image);
        Glides.getInstance().load(activity, item.getImg(), image, R.drawable.default_1_1);
        if (isSelected(position)) {
          ll.setBackground(activity.getResources().getDrawable(R.drawable.shape_white4_10));
        } else {
          ll.setBackground(null);
        }
      }

      @Override
      public void setListener(VVholder vh, View convertView) {
        vh.setOnclickListener(R.id.ll);
      }

      @Override
      public void onClickBack(View v, int position, VVholder vh) {
        // Stores the chosen gift and its price so onViewClicked can compute the total; tapping
        // another gift replaces both.
        doSelect(getItem(position));
        giftBean = getItem(position);
        perice = giftBean.getPrice();
      }
    };
    recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    recycler.setAdapter(giftAdapter);
    // Requests the gift data as soon as the views exist. The list stays empty until the handler's
    // 2007 branch updates the adapter.
    getData();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.chinese_ll:
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        UiManager.switcher(activity, map, MusicRankActivity.class);
        dismiss();
        break;
      case R.id.recharge_ll:
        UiManager.switcher(activity, RechargeActivity.class);
        dismiss();
        break;
      case R.id.sure_tv:
        // For example, a gift priced 30 with num 1 gives 30. A total of 0, from no pick yet or a
        // gift priced 0, stops here with a toast. This also keeps sendGift from reading a null
        // giftBean.
        totalMoney = perice * num;
        if (totalMoney == 0) {
          ToastUtil.show("请选择礼物", activity);
          return;
        }
        sendGift();
        break;
    }
  }

  private void getData() {
    UserApi.getMethod(handler, activity,
        2007,
        2007,
        null, "http://music-api.example/api/gift/listOp", (BaseActivity) activity);
  }

  /**
   * The sheet is dismissed only when the handler's 2008 success branch runs, so a failed send
   * leaves it open with the error toast.
   */
  private void sendGift() {
    Map map = new HashMap<>();
    map.put("total", totalMoney);
    map.put("gift_id", giftBean.getId());
    map.put("gift_num", num);
    map.put("topic_id", id);
    map.put("topic_type", mType);
    UserApi.postMethod(handler, activity,
        2008,
        2008,
        map, "http://music-api.example/api/gift/giveOp", (BaseActivity) activity);
  }

}
