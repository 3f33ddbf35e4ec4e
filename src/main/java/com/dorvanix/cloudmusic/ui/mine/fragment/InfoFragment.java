/*
 * Personal-info screen that fetches the user's profile and turns it into labels and navigation
 * targets. getData sends a request with code 2046, and the base fragment's handler returns the
 * result through handleMsg, with 4001 for failure and 4002 for success. On success the response
 * data becomes an InfoTopBean and initView fills every row. initView also stores userDataBean and
 * the certification state, which onViewClicked reads to decide which screen to open. An "info"
 * event on mRxManager repeats the request so other screens can ask for a refresh. ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.AuthBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.InfoTopBean;
import com.dorvanix.cloudmusic.ui.login.BindPhoneActivity;
import com.dorvanix.cloudmusic.ui.mine.BindWxorZfbActivity;
import com.dorvanix.cloudmusic.ui.mine.ChangeInfoActivity;
import com.dorvanix.cloudmusic.ui.mine.ChangeJianjieActivity;
import com.dorvanix.cloudmusic.ui.mine.SingerCertificationActivity;
import com.dorvanix.cloudmusic.ui.mine.VipActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class InfoFragment extends BaseFragment {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.bj_tv1)
    TextView bjTv1;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.bj_tv2)
    TextView bjTv2;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.bj_tv)
    TextView bjTv;
    @BindView(R.id.tv)
    TextView tv;
    Unbinder unbinder;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.bj_tv3)
    TextView bjTv3;
    @BindView(R.id.wx_tv)
    TextView wxTv;
    @BindView(R.id.zfb_tv)
    TextView zfbTv;
    @BindView(R.id.kt_tv1)
    TextView ktTv1;
    @BindView(R.id.singer_tv)
    TextView singerTv;
    @BindView(R.id.jianjie_tv)
    TextView jianjieTv;
    @BindView(R.id.kt_tv2)
    TextView ktTv2;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.bd_tv1)
    TextView bdTv1;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.bd_tv2)
    TextView bdTv2;
    @BindView(R.id.zfb_ll)
    LinearLayout zfbLl;
    @BindView(R.id.vip_ll)
    LinearLayout vipLl;
    @BindView(R.id.vip_tv)
    TextView vipTv;
    @BindView(R.id.bj_tv4)
    TextView bjTv4;
    @BindView(R.id.jianjie_ll)
    LinearLayout jianjieLl;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    /**
     * Reused extras map; each click that navigates replaces it with a new HashMap before filling
     * it.
     */
    Map map;
    private UserDataBean userDataBean;
    /**
     * Stays 0 until the first successful load. initView then sets it to 1 or 2, and the kt_tv2
     * click branches on it.
     */
    private int isMusician = 0;//认证  1 为已认证   2为未认证
    /**
     * Set by initView to 1 when the normalized is_member equals "1", and to 2 otherwise.
     */
    private int isMember = 0;//开通付费会员
    private int pageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // arg1 carries the request code passed to UserApi.getMethod. Only 2046, the profile
        // request, is handled here, so other replies on the same handler leave this screen alone.
        switch (msg.what) {
            //失败
            case 4001:
                hideProgress();
                NewsResponse error = (NewsResponse) msg.obj;
                if (msg.arg1 == 2046) {
                    showMessage(error.getMsg());
                }
                break;
            //成功
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == 2046) {
                    // The payload arrives as a generic map and GsonUtil turns it into an
                    // InfoTopBean. A null result leaves the screen as it was.
                    InfoTopBean infoTopBean = (InfoTopBean) GsonUtil.map2Bean((Map) response.getDataObject(), InfoTopBean.class);
                    if (infoTopBean != null) {
                        initView(infoTopBean);
                    }
                }
                break;
        }
    }

    private void initView(InfoTopBean infoTopBean) {
        userDataBean = infoTopBean.getInfo();
        if (userDataBean == null) {
            return;
        }
        // Values other than 1 fall into the "not certified" path, which hides the intro row and
        // sets isMusician to 2. For example, 0 shows "去认证".
        if (StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "")) {
            singerTv.setText("");
            ktTv2.setText("去认证");
            jianjieLl.setVisibility(View.GONE);
            isMusician = 2;
        } else {
            if (userDataBean.getIs_musician() == 1) {
                singerTv.setText("");
                isMusician = 1;
                ktTv2.setText("已认证");
                ktTv2.setTextColor(getResources().getColor(R.color.txt_333333));
                ktTv2.setBackgroundResource(R.drawable.shape_gray30);
                jianjieLl.setVisibility(View.VISIBLE);
                AuthBean authBean = userDataBean.getAuth();
                if (authBean != null) {
                    jianjieTv.setText(StringUtil.isNullOrEmpty(authBean.getDesc()) ? "暂无简介" : authBean.getDesc());
                }
            } else {
                singerTv.setText("");
                isMusician = 2;
                ktTv2.setText("去认证");
                jianjieLl.setVisibility(View.GONE);
            }
        }

        // A null or empty is_member, or one whose moneyNoZero form is not exactly "1", counts as
        // not a member and shows "去开通". A member sees "去续费".
        if (StringUtil.isNullOrEmpty(userDataBean.getIs_member()) || !NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
            isMember = 2;
            ktTv1.setText("去开通");
        } else {
            isMember = 1;
            ktTv1.setText("去续费");
        }

        // Any non-empty stored account string counts as bound, and the action label then switches
        // from bind to modify.
        if (!StringUtil.isNullOrEmpty(userDataBean.getWechat())) {
            wxTv.setText("已绑定");
            bdTv1.setText("去修改");
        } else {
            wxTv.setText("暂未绑定");
            bdTv1.setText("去绑定");
        }

        if (!StringUtil.isNullOrEmpty(userDataBean.getAlipay())) {
            zfbTv.setText("已绑定");
            bdTv2.setText("去修改");
        } else {
            zfbTv.setText("暂未绑定");
            bdTv2.setText("去绑定");
        }

        // With a phone on record, the button is selected, disabled and dark-text, so it accepts no
        // clicks. Without one, it is enabled with white text and opens the phone binding screen.
        bjTv3.setSelected(!StringUtil.isNullOrEmpty(userDataBean.getMobile()));
        bjTv3.setEnabled(StringUtil.isNullOrEmpty(userDataBean.getMobile()));
        bjTv3.setTextColor(getResources().getColor(StringUtil.isNullOrEmpty(userDataBean.getMobile()) ? R.color.white : R.color.txt_333333));

        Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv, R.drawable.default_header);
        idTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getRand_id() + "") ? userDataBean.getRand_id() + "" : "");
        nameTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
        // Only 1 and 2 map to labels; any other value leaves whatever sexTv already shows.
        if (!StringUtil.isNullOrEmpty(userDataBean.getGender() + "")) {
            switch (userDataBean.getGender()) {
                case 1:
                    sexTv.setText("男");
                    break;
                case 2:
                    sexTv.setText("女");
                    break;
            }
        }
        // A stored number is shown masked through StringUtil.hidePhone, and an absent one clears
        // the field.
        phoneTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getMobile()) ? StringUtil.hidePhone(userDataBean.getMobile()) : "");
    }

    /**
     * Puts the given type into the arguments under the key "type".
     */
    public static InfoFragment newInstance(int type) {
        InfoFragment infoFragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_info;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        getData();
        // Any post of "info" re-runs the profile request. The payload s is ignored.
        mRxManager.on("info", s -> {
            getData();
        });
    }

    @OnClick({R.id.bj_tv, R.id.bj_tv1, R.id.bj_tv2, R.id.bj_tv3, R.id.bd_tv1, R.id.bd_tv2, R.id.bj_tv4, R.id.kt_tv1, R.id.kt_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bj_tv:
            case R.id.bj_tv1:
            case R.id.bj_tv2:
                if (userDataBean != null) {
                    map = new HashMap<String, Object>();
                    map.put("data", userDataBean);
                    UiManager.switcher(mContext, map, ChangeInfoActivity.class);
                }
                break;
            case R.id.bj_tv3:
                if (userDataBean != null) {
                    map = new HashMap<String, Object>();
                    map.put("phone", userDataBean.getMobile());
                    UiManager.switcher(mContext, map, BindPhoneActivity.class);
                }
                break;
            case R.id.bj_tv4:
                if (userDataBean != null) {
                    map = new HashMap<String, Object>();
                    map.put("data", userDataBean);
                    UiManager.switcher(mContext, map, ChangeJianjieActivity.class);
                }
                break;
            case R.id.bd_tv1:
                map = new HashMap<String, Object>();
                map.put("type", 1);//0支付宝 1微信
                UiManager.switcher(mContext, map, BindWxorZfbActivity.class);
                break;
            case R.id.bd_tv2:
                map = new HashMap<String, Object>();
                map.put("type", 0);//0支付宝 1微信
                UiManager.switcher(mContext, map, BindWxorZfbActivity.class);
                break;
            case R.id.kt_tv1:
                if (userDataBean != null) {
                    map = new HashMap<String, Object>();
                    map.put("data", userDataBean);
                    UiManager.switcher(mContext, map, VipActivity.class);
                }
                break;
            case R.id.kt_tv2:
                // Only state 2 opens certification, and only 1 shows the already-certified
                // message. The pre-load 0 does nothing.
                if (isMusician == 2) {
                    UiManager.switcher(mContext, SingerCertificationActivity.class);
                } else if (isMusician == 1) {
                    showMessage("您已认证过了");
                }
                break;
        }
    }

    /**
     * Uses code 2046 for both success and failure routing, matching the arg1 check in handleMsg.
     * mContext is cast to BaseActivity, so this fragment must be hosted in one.
     */
    private void getData() {
        Map<String, Object> hash_map = new HashMap<String, Object>();
        hash_map.put("type", 4);
        hash_map.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, 2046, 2046, hash_map, "https://app.example/api/home/infoCate", (BaseActivity) mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound views; after that the view
        // fields are unbound.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
