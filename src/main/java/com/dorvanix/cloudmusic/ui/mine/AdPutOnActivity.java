/*
 * Runs the ad launch form: the user picks an ad type, a singer for singer ads, an uploaded image,
 * a pay mode and a day or click option, then submits. Choices arrive either as mRxManager events
 * from the selection popups and the singer picker, or as handler messages for the upload, price
 * and launch replies. The fields adType, payType, day, count, imageUrl, singerBean and money carry
 * that state between the listeners, handleMsg and the submit check. A price request is sent
 * whenever the relevant day or click option changes. The launch request in add() is sent only
 * after the submit checks pass, so add() can assume every value it reads is set.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.wxphonto.GlideImageLoader;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AdBean;
import com.dorvanix.cloudmusic.model.AdRankBean;
import com.dorvanix.cloudmusic.model.AdTopBean;
import com.dorvanix.cloudmusic.model.ImageUrl;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.common.WebviewContentActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.AdSelPop;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告投放
 */
public class AdPutOnActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.name_ed)
    TextView nameEd;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.payType_tv)
    TextView payTypeTv;
    @BindView(R.id.payType_ll)
    LinearLayout payTypeLl;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.count_ll)
    LinearLayout countLl;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.day_ll)
    LinearLayout dayLl;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * 0 blocks submission. The type0 event sets it to 1 or 2, and add() sends it as "type".
     */
    private int adType = 0;//0:请选择类型,1:歌手广告,2:官方广告
    private String imageUrl;
    /**
     * The type1 event sets this. Exactly 1 selects the day option; any other nonzero value selects
     * the click option, both in the submit checks and in add().
     */
    private int payType = 0;//0:请选择,1:按天付费,2按次付费
    /**
     * These are the last options picked in the count and day popups. Each id is sent to the price
     * request, and each name is sent as "value" at launch.
     */
    private AdBean day, count;
    Map map;
    AdSelPop adSelPop, adSelPop1, adSelPop2, adSelPop3;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.login_rule_btn)
    TextView loginRuleBtn;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    ImageUrl imgbean;
    /**
     * Holds the most recent response taken from a handler message, whichever request it answered.
     */
    NewsResponse<String> result;
    /**
     * Holds the price string from the last 2078 reply. It is cleared on every pay-type or option
     * change, and while it is empty the submit is blocked.
     */
    private String money = "";


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ad_put_on;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler of this class to the views of the
        // layout.
        ButterKnife.bind(this);
    }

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
                hintKbTwo();
                finish();
            }

        });


        // The singer row is shown only for singer ads. A string other than the two cases updates
        // the label but leaves adType and the row as they were.
        mRxManager.on("type0", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                typeTv.setText(o);
                switch (o) {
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
        // Switching the pay mode drops the old price and asks for a new one only if an option of
        // the new kind was picked earlier. Otherwise money stays empty until one is picked. Only
        // the row for the chosen mode stays visible.
        mRxManager.on("type1", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                payTypeTv.setText(o);
                switch (o) {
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
        mRxManager.on("type2", new Consumer<AdBean>() {
            @Override
            public void accept(AdBean o) throws Exception {
                // Every pick sends a fresh price request with the option id. money is cleared at
                // once; it and the button text are set only when the 2078 reply arrives.
                count = o;
                countTv.setText(o.getName() + "次");
                money = "";
                getMoney(count.getId());
            }
        });
        // Same flow as type2, for the day option. For example, an option named "7" is shown as
        // "7天", and "7" is sent as the launch value.
        mRxManager.on("type3", new Consumer<AdBean>() {
            @Override
            public void accept(AdBean o) throws Exception {
                day = o;
                dayTv.setText(o.getName() + "天");
                money = "";
                getMoney(day.getId());
            }
        });
        // Stores the singer whose id add() sends as singer_id. The name shown here is what the
        // submit check tests for singer ads.
        mRxManager.on("selsinger", new Consumer<AdRankBean>() {
            @Override
            public void accept(AdRankBean o) throws Exception {
                singerBean = o;
                nameEd.setText(o.getUsername());
            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4001 and 4007 only show the server message, 4002 carries a successful reply keyed by
        // arg1, and 4006 carries the uploaded image.
        switch (msg.what) {
            case 4001:
                hideProgress();
                result = (NewsResponse) msg.obj;
                showMessage(result.getMsg());
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse) msg.obj;
                // arg1 matches the request codes passed in getMoney (2078) and add (2079).
                switch (msg.arg1) {
                    case 2078:// 广告价格
                        // If the price is null or empty, money stays empty, the button keeps its
                        // old text and submission stays blocked.
                        AdTopBean bean = (AdTopBean) GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdTopBean.class);
                        if (bean != null) {
                            if (!StringUtil.isNullOrEmpty(bean.getPrice())){
                                money = bean.getPrice();
                                sureTv.setText("确认并支付音乐币"+NumberUtil.moneyNoZero(money));
                            }

                        }
                        break;
                    case 2079:// 投放广告
                        showMessage(result.getMsg());
                        // The activity closes first, then a "finish" event with "cg" is posted to
                        // any other listeners.
                        finish();
                        mRxManager.post("finish", "cg");
                        break;


                }
                break;
            case 4006:
                // The progress dialog is hidden only when the payload parses to an ImageUrl. Its
                // src becomes imageUrl, which the submit check requires.
                imgbean = (ImageUrl) GsonUtil.map2Bean((Map<String, Object>) ((NewsResponse) msg.obj).getDataObject(),
                        ImageUrl.class);
                if (imgbean != null) {
                    hideProgress();
                    imageUrl = imgbean.getSrc();
                    Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic);
                }
                break;
            case 4007:
                hideProgress();
                result = (NewsResponse) msg.obj;
                showMessage(result.getMsg());
                break;
        }
    }


    @OnClick({R.id.type_ll, R.id.icon_iv, R.id.payType_ll, R.id.count_ll, R.id.day_ll, R.id.sure_tv, R.id.login_rule_btn, R.id.ll_rule, R.id.singer_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type_ll:
                // Each popup is built on first use and reused afterwards. The isShow check stops a
                // second show while it is already open. The same pattern repeats for the other
                // three popups; the integer passed to AdSelPop differs for each.
                if (adSelPop == null) {
                    adSelPop = new AdSelPop(mContext, 0);
                    new XPopup.Builder(mContext)
                            .atView(typeLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop)
                            .show();
                } else {
                    if (!adSelPop.isShow()) {
                        new XPopup.Builder(mContext)
                                .atView(typeLl)
                                .hasShadowBg(false)
                                .asCustom(adSelPop)
                                .show();
                    }
                }
                break;
            // Configures the shared picker for one image, camera allowed, cropped to a 750x300
            // focus area and saved at 750x300. The result comes back in onActivityResult.
            case R.id.icon_iv:
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(true);
                imagePicker.setFocusHeight(300);
                imagePicker.setFocusWidth(750);
                imagePicker.setOutPutX(750);
                imagePicker.setOutPutY(300);
                imagePicker.setMultiMode(false);
                Intent intent1 = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent1, 1004);
                break;
            case R.id.payType_ll:
                if (adSelPop1 == null) {
                    adSelPop1 = new AdSelPop(mContext, 1);
                    new XPopup.Builder(mContext)
                            .atView(payTypeLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop1)
                            .show();
                } else {
                    if (!adSelPop1.isShow()) {
                        new XPopup.Builder(mContext)
                                .atView(payTypeLl)
                                .hasShadowBg(false)
                                .asCustom(adSelPop1)
                                .show();
                    }
                }
                break;
            case R.id.count_ll:
                if (adSelPop2 == null) {
                    adSelPop2 = new AdSelPop(this, 2);
                    new XPopup.Builder(mContext)
                            .atView(countLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop2)
                            .show();
                } else {
                    if (!adSelPop2.isShow()) {
                        new XPopup.Builder(mContext)
                                .atView(countLl)
                                .hasShadowBg(false)
                                .asCustom(adSelPop2)
                                .show();
                    }
                }
                break;
            case R.id.day_ll:
                if (adSelPop3 == null) {
                    adSelPop3 = new AdSelPop(this, 3);
                    new XPopup.Builder(mContext)
                            .atView(dayLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop3)
                            .show();
                } else {
                    if (!adSelPop3.isShow()) {
                        // On reopening, the day popup is also given PopupPosition.Bottom, which
                        // the first show does not set.
                        new XPopup.Builder(mContext)
                                .atView(dayLl)
                                .popupPosition(PopupPosition.Bottom)
                                .hasShadowBg(false)
                                .asCustom(adSelPop3)
                                .show();
                    }
                }
                break;
            case R.id.login_rule_btn:
                map = new HashMap();
                map.put("title", "广告服务协议");
                // The agreement text is read from the "advert" preference, defaulting to empty,
                // and passed under "content" to the web content screen.
                map.put("content", PreferencesManager.getInstance().getString("advert", ""));
                UiManager.switcher(mContext, map, WebviewContentActivity.class);
                break;
            case R.id.ll_rule:
                // The selected state of this image is the agreement flag that the submit check
                // reads.
                ivSelect.setSelected(!ivSelect.isSelected());
                break;
            case R.id.sure_tv:
                // The checks run in order: type, singer for type 1 only, image, pay mode, day or
                // click option, agreement, then price. The first one that fails shows its message
                // and stops.
                if (adType == 0) {
                    showMessage("请选择投放类型");
                    return;
                }
                if (adType == 1) {
                    if (StringUtil.isNullOrEmpty(nameEd.getText().toString())) {
                        showMessage("请选择歌手");
                        return;
                    }
                }
                if (StringUtil.isNullOrEmpty(imageUrl)) {
                    showMessage("请上传图片");
                    return;
                }
                if (payType == 0) {
                    showMessage("请选择付费类型");
                    return;
                }
                if (payType == 1) {
                    if (day == null) {
                        showMessage("请选择天数");
                        return;
                    }
                } else {
                    if (count == null) {
                        showMessage("请选择次数");
                        return;
                    }


                }
                if (!ivSelect.isSelected()) {
                    showMessage("请您详细阅读并同意广告服务协议");
                    return;
                }
                // money is empty while a price reply is still pending, or when the reply lacked a
                // price.
                if (StringUtil.isNullOrEmpty(money)) {
                    showMessage("未获取到需支付音乐币数量，请重试");
                    return;
                }

                add();

                break;
            case R.id.singer_ll:
                map = new HashMap();
                // Opens singer selection with type 0. The chosen singer returns through the
                // "selsinger" event.
                map.put("type", 0);
                UiManager.switcher(mContext, map, SingerSelActivity.class);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The test is on resultCode, not requestCode. Only the first picked item's path is
        // uploaded, and it is taken without a null check on data.
        if (resultCode == 1004) {
            ArrayList<ImageItem> imgs = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            File file = new File(imgs.get(0).path);
            // 开始上传
            setUploadFile(file);
        }
    }

    /**
     * 上传文件
     *
     * @param file
     */
    private void setUploadFile(File file) {
        // The progress dialog stays up until handleMsg gets the 4006, 4001 or 4007 reply.
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "http://music.example/api/upload/upload", file, this.handler, (BaseActivity) mContext);
    }

    /**
     * Sends the option id with request code 2078. handleMsg's 2078 branch writes the reply into
     * money and into the button text.
     */
    private void getMoney(int id) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", id);
        UserApi.getMethod(handler, this.mContext, 2078, 2078, parmas, "http://music.example/api/advert/advertPrice", (BaseActivity) mContext);
    }

    /**
     * Set only by the selsinger event, and read only by add() for singer ads.
     */
    private AdRankBean singerBean;

    /**
     * Builds the launch body: type, singer_id for type 1, image, key as the pay mode, value as the
     * option name, and price formatted by moneyNoZero. It is sent with code 2079, and handleMsg
     * closes the screen on success.
     */
    private void add() {
        showProgress("");
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("type", adType);
        if (adType == 1) {
            // The submit check tests only nameEd's text, which the selsinger event sets together
            // with singerBean.
            parmas.put("singer_id", singerBean.getId());
            Log.d("aaaa",nameEd.getText().toString()+"singer--singer");
        }
        parmas.put("image", imageUrl);
        parmas.put("key", payType);
        if (payType == 1) {
            parmas.put("value", day.getName());
            Log.d("aaaa",day.getName()+"value--day");
        } else {
            parmas.put("value", count.getName());
            Log.d("aaaa",count.getName()+"value--count");
        }
        parmas.put("price", NumberUtil.moneyNoZero(money));
        UserApi.postMethod(handler, this.mContext, 2079, 2079, parmas, "http://music.example/api/advert/launch", (BaseActivity) mContext);
    }

    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    /**
     * Shown or hidden by the type0 event according to the ad type.
     */
    @BindView(R.id.singer_wai)
    LinearLayout singerWai;
}
