/*
 * Collects the settings for placing an ad and submits them: ad type, a singer for singer ads, an
 * uploaded banner image, and a payment mode with a click-count or day option. Picks made in the
 * AdSelPop popups and the singer picker arrive as mRxManager events keyed "type0" to "type3" and
 * "selsinger", which update the fields and labels. Picking a count or day option starts a price
 * request. Every network reply comes back to handleMsg through the shared handler, told apart by
 * msg.what and msg.arg1, and fills money or imageUrl or closes the screen. On the confirm button,
 * onViewClicked checks each required field in a fixed order before add() posts the placement.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.wxphonto.GlideImageLoader;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AdBean;
import com.veldelor.cloudmusic.model.AdRankBean;
import com.veldelor.cloudmusic.model.AdTopBean;
import com.veldelor.cloudmusic.model.ImageUrl;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.AdSelPop;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告投放页
 */
public class AdPutOnActivity extends BaseActivity {


    /**
     * These view fields are assigned by AdPutOnActivity_ViewBinding through ButterKnife.bind in
     * onCreate, and they are null again after unbind.
     */
    MyTitleView topTitle;
    TextView typeTv;
    LinearLayout typeLl;
    TextView nameEd;
    ImageView iconIv;
    TextView payTypeTv;
    LinearLayout payTypeLl;
    TextView countTv;
    LinearLayout countLl;
    TextView dayTv;
    LinearLayout dayLl;
    TextView sureTv;
    ImageView ivSelect;
    TextView loginRuleBtn;
    LinearLayout llRule;
    LinearLayout singerLl;
    LinearLayout singerWai;
    /**
     * There is one popup per selector row, created on the first click with mode 0, 1, 2 or 3 and
     * reused later, so clicking a row while its popup is showing does nothing.
     */
    AdSelPop adSelPop;
    AdSelPop adSelPop1;
    AdSelPop adSelPop2;
    AdSelPop adSelPop3;
    ImageUrl imgbean;
    Map map;
    NewsResponse<String> result;
    /**
     * 0 means no type chosen yet, 1 is a singer ad and 2 is an official ad; it is sent as "type"
     * in add().
     */
    private int adType = 0;
    /**
     * 0 means no pay mode chosen yet, 1 is per day and 2 is per click; it is sent as "key" in
     * add().
     */
    private int payType = 0;
    /**
     * These hold the last option picked for each mode; the option's name is sent as "value" and
     * its id is used to fetch the price.
     */
    private AdBean count, day;
    private AdRankBean singerBean;
    /**
     * Set only after an upload succeeds; confirm refuses while it is empty.
     */
    private String imageUrl;
    /**
     * The price string from the server. It is cleared whenever the pay mode or option changes, so
     * confirm is blocked until the new price arrives.
     */
    private String money = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ad_put_on;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("投放管理");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Hides the soft keyboard before leaving so it doesn't stay open over the previous
                // screen.
                hintKbTwo();
                finish();
            }
        });
        mRxManager.on("type0", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                typeTv.setText(s);
                // The switch matches the exact label text; any other text updates the label but
                // leaves adType and the singer row unchanged.
                switch (s) {
                    case "歌手广告":
                        adType = 1;
                        singerWai.setVisibility(View.VISIBLE);
                        break;
                    case "官方广告":
                        adType = 2;
                        singerWai.setVisibility(View.GONE);
                        break;
                }
            }
        });
        mRxManager.on("type1", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                payTypeTv.setText(s);
                // Switching the pay mode clears the price and re-requests it only if an option for
                // the new mode was already picked; otherwise money stays empty until one is
                // chosen. Only the row for the active mode is shown.
                switch (s) {
                    case "按天付费":
                        payType = 1;
                        money = "";
                        if (day != null) {
                            getMoney(day.getId());
                        }
                        countLl.setVisibility(View.GONE);
                        dayLl.setVisibility(View.VISIBLE);
                        break;
                    case "按点击量付费":
                        payType = 2;
                        money = "";
                        if (count != null) {
                            getMoney(count.getId());
                        }
                        countLl.setVisibility(View.VISIBLE);
                        dayLl.setVisibility(View.GONE);
                        break;
                }

            }
        });
        // Every count or day pick requests a new price using the option's id. money ends up
        // holding the price of whichever option was requested last.
        mRxManager.on("type2", new Consumer<AdBean>() {
            @Override
            public void accept(AdBean s) throws Exception {
                count = s;
                // The label adds the unit to the option name, so a name of "100" shows as "100次".
                countTv.setText(s.getName() + "次");

                money = "";
                getMoney(count.getId());
            }
        });
        mRxManager.on("type3", new Consumer<AdBean>() {
            @Override
            public void accept(AdBean s) throws Exception {
                day = s;
                dayTv.setText(s.getName() + "天");
                money = "";
                getMoney(day.getId());
            }
        });
        mRxManager.on("selsinger", new Consumer<AdRankBean>() {
            @Override
            public void accept(AdRankBean s) throws Exception {
                // The singer's id goes out as singer_id in add(), and the name filled into nameEd
                // is what confirm checks for singer ads.
                singerBean = s;
                nameEd.setText(s.getUsername());
            }
        });

    }

    //开始上传
    private void setUploadFile(File image) {
        // The progress dialog stays up until handleMsg receives an upload success or failure.
        showProgress("上传中");

        // The outcome returns to handleMsg as UPLOAD_FILE_SUCCESS or UPLOAD_FILE_FAIL.
        UserApi.uploadOneFile(mContext, "http://music.example/api/upload/upload", image, handler, ((BaseActivity) mContext));
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // SUCCESS replies are further split by arg1, which carries the request code that getMoney
        // and add pass to UserApi.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                showMessage(result.getMsg());
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_AD_MONEY:
                        // Only a non-empty price replaces money. A reply without a price leaves
                        // money empty, so confirm shows the retry message.
                        AdTopBean adTopBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdTopBean.class);
                        if (adTopBean != null) {
                            if (!StringUtil.isNullOrEmpty(adTopBean.getPrice())) {
                                money = adTopBean.getPrice();
                                // The button shows the price formatted by NumberUtil.moneyNoZero,
                                // the same form that add() sends.
                                sureTv.setText("确认并支付音乐币" + NumberUtil.moneyNoZero(money));
                            }
                        }
                        break;
                    case HandlerCode.ADD_AD:
                        showMessage(result.getMsg());
                        finish();
                        // After closing, posts a "finish" event so other subscribers on mRxManager
                        // can react to the placement.
                        mRxManager.post("finish", "cg");
                        break;
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                // The uploaded path is kept in imageUrl for add(), and the preview loads into
                // iconIv with ad_pic as its placeholder.
                imgbean = GsonUtil.map2Bean((Map<String, Object>) ((NewsResponse) msg.obj).getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    hideProgress();
                    imageUrl = imgbean.getSrc();
                    Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic);
                }
                break;
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                showMessage(result.getMsg());
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and click listeners; ButterKnife throws if the layout lacks a
        // required id.
        ButterKnife.bind(this);
    }

    /**
     * Every clickable view in the binding routes here, and the branch is chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                // Confirm checks run in this order: type, singer (for singer ads only), image, pay
                // mode, the option for that mode, the agreement, then the price. The first failing
                // check shows its message and stops.
                if (adType == 0) {
                    showMessage("请选择投放类型");
                    return;
                } else {
                    if (adType == 1) {
                        if (StringUtil.isNullOrEmpty(nameEd.getText().toString())) {
                            showMessage("请选择歌手");
                            return;
                        }
                    }
                }
                if (StringUtil.isNullOrEmpty(imageUrl)) {
                    showMessage("请上传图片");
                    return;
                }

                if (payType == 0) {
                    showMessage("请选择付费类型");
                    return;
                } else {
                    // Any pay mode other than 1 falls through to requiring a click count.
                    if (payType == 1) {
                        if (day == null) {
                            showMessage("请选择天数");
                            return;
                        }
                    } else if (count == null) {
                        showMessage("请选择次数");
                        return;
                    }
                }
                // The selected state of ivSelect serves as the agreement checkbox, toggled by
                // tapping ll_rule.
                if (!ivSelect.isSelected()) {
                    showMessage("请您详细阅读并同意广告服务协议");
                    return;
                }
                // An empty money means the price request is still pending or returned no price.
                if (!StringUtil.isNullOrEmpty(money)) {
                    add();
                } else {
                    showMessage("未获取到需支付音乐币数量，请重试");
                }

                break;
            case R.id.ll_rule:
                ivSelect.setSelected(!ivSelect.isSelected());
                break;
            case R.id.login_rule_btn:
                map = new HashMap();
                map.put("title", "广告服务协议");
                // The agreement text is read from preferences under "advert" and is empty if
                // nothing is stored there.
                map.put("content", PreferencesManager.getInstance().getString("advert", ""));
                UiManager.switcher(mContext, map, WebviewContentActivity.class);
                break;
            case R.id.icon_iv:
                // The ImagePicker singleton is reconfigured on each tap: single selection with a
                // 750×300 crop frame and the same output size. Its result arrives in
                // onActivityResult.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(true);        //允许裁剪
                imagePicker.setFocusHeight(300);
                imagePicker.setFocusWidth(750);
                imagePicker.setOutPutX(750);
                imagePicker.setOutPutY(300);
                imagePicker.setMultiMode(false);      //单选
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.count_ll:
                // The count, pay-mode, type and day rows share this lazy create-then-reuse
                // pattern; the popup is anchored under its row without a dimmed background.
                if (adSelPop2 == null) {
                    adSelPop2 = new AdSelPop(this, 2);
                    new XPopup.Builder(mContext).atView(countLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop2).show();
                } else {
                    if (!adSelPop2.isShow()) {
                        new XPopup.Builder(mContext).atView(countLl)
                                .hasShadowBg(false)
                                .asCustom(adSelPop2).show();
                    }
                }
                break;
            case R.id.payType_ll:
                if (adSelPop1 == null) {
                    adSelPop1 = new AdSelPop(mContext, 1);
                    new XPopup.Builder(mContext).atView(payTypeLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop1).show();
                } else {
                    if (!adSelPop1.isShow()) {
                        new XPopup.Builder(mContext).atView(payTypeLl)
                                .hasShadowBg(false)
                                .asCustom(adSelPop1).show();
                    }
                }
                break;

            case R.id.type_ll:
                if (adSelPop == null) {
                    adSelPop = new AdSelPop(mContext, 0);
                    new XPopup.Builder(mContext).atView(typeLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop).show();
                } else {
                    if (!adSelPop.isShow()) {
                        new XPopup.Builder(mContext).atView(typeLl)
                                .hasShadowBg(false)
                                .asCustom(adSelPop).show();
                    }
                }
                break;
            case R.id.singer_ll:
                map = new HashMap();
                // Opens the singer picker with type 0.
                map.put("type", 0);
                UiManager.switcher(mContext, map, SingerSelActivity.class);
                break;
            case R.id.day_ll:
                if (adSelPop3 == null) {
                    adSelPop3 = new AdSelPop(this, 3);
                    new XPopup.Builder(mContext).atView(dayLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop3).show();
                } else {
                    // Reopening the day popup sets the Bottom position explicitly, while its first
                    // show uses XPopup's default placement.
                    if (!adSelPop3.isShow()) {
                        new XPopup.Builder(mContext).atView(dayLl)
                                .popupPosition(PopupPosition.Bottom)
                                .hasShadowBg(false)
                                .asCustom(adSelPop3).show();
                    }
                }
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker's result code is checked, not the request code. Because multi-select is
        // off, the first item is the single picked image.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> tempFiles = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            setUploadFile(new File(tempFiles.get(0).path));
        }
    }

    //获取广告价格
    private void getMoney(int id) {
        // The id of the chosen AdBean is the only parameter; the reply is handled under
        // GET_AD_MONEY.
        Map params = new HashMap();
        params.put("id", id);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_AD_MONEY, HandlerCode.GET_AD_MONEY, params, "http://music.example/api/advert/advertPrice", ((BaseActivity) mContext));
    }

    //投放
    private void add() {
        showProgress("");
        Map params = new HashMap();
        // The request carries type, singer_id (singer ads only), image, key (pay mode), value
        // (option name) and price.
        params.put("type", adType);
        if (adType == 1) {
            params.put("singer_id", singerBean.getId());
            Log.d("aaaa", nameEd.getText().toString() + "singer--singer");
        }
        params.put("image", imageUrl);
        params.put("key", payType);
        if (payType == 1) {
            params.put("value", day.getName());
            Log.d("aaaa", day.getName() + "value--day");
        } else {
            params.put("value", count.getName());
            Log.d("aaaa", count.getName() + "value--count");
        }
        // The price is sent in the same moneyNoZero form shown on the confirm button.
        params.put("price", NumberUtil.moneyNoZero(money));
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_AD, HandlerCode.ADD_AD, params, "http://music.example/api/advert/launch", ((BaseActivity) mContext));
    }
}
