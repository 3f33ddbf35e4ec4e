/*
 * Shows the signed-in user's profile with edit and binding actions: avatar, id, name, gender,
 * phone, two linked accounts, membership and musician certification. onInitView requests the
 * profile with the user token, and requests it again whenever an "info" event arrives on
 * mRxManager. The response reaches handleMsg, which on success converts the data object into an
 * InfoTopBean and passes it to initView. initView fills the labels and records userDataBean and
 * isMusician, which onViewClicked then reads to decide which screen to open. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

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

import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.AuthBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.InfoTopBean;
import com.veldelor.cloudmusic.ui.login.BindPhoneActivity;
import com.veldelor.cloudmusic.ui.mine.BindWxorZfbActivity;
import com.veldelor.cloudmusic.ui.mine.ChangeInfoActivity;
import com.veldelor.cloudmusic.ui.mine.ChangeJianjieActivity;
import com.veldelor.cloudmusic.ui.mine.SingerCertificationActivity;
import com.veldelor.cloudmusic.ui.mine.VipActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.UserUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class InfoFragment extends BaseFragment {

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.bj_tv)
    TextView bjTv;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.singer_tv)
    TextView singerTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.kt_tv1)
    TextView ktTv1;
    @BindView(R.id.kt_tv2)
    TextView ktTv2;
    @BindView(R.id.vip_iv)
    TextView vipTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.bj_tv1)
    TextView bjTv1;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.bj_tv2)
    TextView bjTv2;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.jianjie_tv)
    TextView jianjieTv;
    @BindView(R.id.bj_tv4)
    TextView bjTv4;
    @BindView(R.id.jianjie_ll)
    LinearLayout jianjieLl;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.bj_tv3)
    TextView bjTv3;
    @BindView(R.id.wx_tv)
    TextView wxTv;
    @BindView(R.id.bd_tv1)
    TextView bdTv1;
    @BindView(R.id.zfb_tv)
    TextView zfbTv;
    @BindView(R.id.bd_tv2)
    TextView bdTv2;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.zfb_ll)
    LinearLayout zfbLl;
    @BindView(R.id.vip_ll)
    LinearLayout vipLl;
    /**
     * Null until the first successful response; while it is null, the buttons that pass user data
     * to another screen do nothing.
     */
    private UserDataBean userDataBean;
    /**
     * Extras for UiManager.switcher; each click branch builds a new HashMap before filling it.
     */
    Map map;
    /**
     * isMusician is 0 until the first response, then 1 for certified or 2 otherwise. A kt_tv2 tap
     * opens certification only when it is 2, and says already certified only when it is 1.
     */
    private int isMusician = 0;
    /**
     * 0 before the first response, then 1 when the member flag reads "1" and 2 otherwise, as set
     * in initView.
     */
    private int isMember = 0;
    private int pageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what tells success from failure and msg.arg1 tells which request it was; only
        // GET_INFO_TYPE is acted on in either branch.
        switch (msg.what) {
            case HandlerCode.SUCCESS: {
                // The progress indicator is hidden for every success, before the request type is
                // checked.
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_INFO_TYPE: {
                        // The response data arrives as a Map and is turned into an InfoTopBean by
                        // GsonUtil.map2Bean; a null result leaves the screen as it was.
                        InfoTopBean infoTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), InfoTopBean.class);
                        if (infoTopBean != null) {
                            initView(infoTopBean);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case HandlerCode.FAIL: {
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_INFO_TYPE: {
                        // On failure, the message returned with the response is shown to the user.
                        showMessage(newsResponse.getMsg());
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            default:
                break;
        }
    }

    private void initView(InfoTopBean infoTopBean) {
        userDataBean = infoTopBean.getInfo();
        if (userDataBean != null) {
            // Only an is_musician value equal to 1 takes this branch; 0 or any other value falls
            // to the else branch and sets isMusician to 2.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") && userDataBean.getIs_musician() == 1) {
                singerTv.setText("");
                isMusician = 1;
                ktTv2.setText("已认证");
                ktTv2.setTextColor(getResources().getColor(R.color.txt_333333));
                ktTv2.setBackgroundResource(R.drawable.shape_gray30);
                // The bio row is visible only for certified users; the else branch hides it.
                jianjieLl.setVisibility(View.VISIBLE);
                AuthBean authBean = userDataBean.getAuth();
                if (authBean != null) {
                    // An empty description shows a placeholder; with no auth object the row keeps
                    // whatever text it had.
                    jianjieTv.setText(StringUtil.isNullOrEmpty(authBean.getDesc()) ? "暂无简介" : authBean.getDesc());
                }

            } else {
                singerTv.setText("");
                isMusician = 2;
                ktTv2.setText("去认证");
                jianjieLl.setVisibility(View.GONE);

            }
            // The member flag is a string, passed through NumberUtil.moneyNoZero before comparing
            // with "1"; members are offered renewal, everyone else is offered sign-up.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                isMember = 1;
                ktTv1.setText("去续费");
            } else {
                isMember = 2;
                ktTv1.setText("去开通");

            }
            // A non-empty account value marks it bound and turns its button into edit; an empty
            // one shows unbound with a bind button.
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
            // The phone button works only while no mobile number is stored: with a number it is
            // selected, disabled and dark; without one it is enabled and white.
            bjTv3.setSelected(!StringUtil.isNullOrEmpty(userDataBean.getMobile()));
            bjTv3.setEnabled(StringUtil.isNullOrEmpty(userDataBean.getMobile()));
            bjTv3.setTextColor(getResources().getColor(StringUtil.isNullOrEmpty(userDataBean.getMobile()) ? R.color.white : R.color.txt_333333));
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv, R.drawable.default_header);
            idTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getRand_id() + "") ? (userDataBean.getRand_id() + "") : "");
            nameTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");

            // Gender 1 and 2 set a label; 0 or any other value leaves sexTv unchanged.
            if (!StringUtil.isNullOrEmpty(userDataBean.getGender() + "")) {
                switch (userDataBean.getGender()) {
                    case 0:
                        break;
                    case 1:
                        sexTv.setText("男");
                        break;
                    case 2:
                        sexTv.setText("女");
                        break;
                }
            }
            // A stored number is shown through StringUtil.hidePhone; without one the field is
            // blank.
            phoneTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getMobile()) ? StringUtil.hidePhone(userDataBean.getMobile()) : "");

        }
    }

    /**
     * Stores type in the arguments bundle under the key "type".
     */
    public static InfoFragment newInstance(int type) {
        InfoFragment infoFragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        infoFragment.setArguments(bundle);
        return infoFragment;

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        getData();
        // Any string posted under "info" triggers a new request; the value itself is ignored.
        mRxManager.on("info", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });
    }

    @OnClick({R.id.bd_tv1, R.id.bd_tv2, R.id.kt_tv2

            , R.id.bj_tv3, R.id.kt_tv1

            , R.id.bj_tv, R.id.bj_tv1, R.id.bj_tv2, R.id.bj_tv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All three edit buttons open the same profile editor, passing the current user data
            // under "data".
            case R.id.bj_tv:
            case R.id.bj_tv1:
            case R.id.bj_tv2: {
                if (userDataBean != null) {
                    map = new HashMap<>();
                    map.put("data", userDataBean);
                    UiManager.switcher(mContext, map, ChangeInfoActivity.class);
                }
            }
            break;
            case R.id.bj_tv4: {
                if (userDataBean != null) {
                    map = new HashMap<>();
                    map.put("data", userDataBean);
                    UiManager.switcher(mContext, map, ChangeJianjieActivity.class);
                }
            }
            break;
            case R.id.kt_tv1: {
                if (userDataBean != null) {
                    map = new HashMap<>();
                    map.put("data", userDataBean);
                    UiManager.switcher(mContext, map, VipActivity.class);
                }
            }
            break;
            // This button, set alongside the zfb row in initView, opens the binding screen with
            // type 0; bd_tv1 opens it with type 1. Neither needs userDataBean.
            case R.id.bd_tv2: {
                map = new HashMap<>();
                map.put("type", 0);
                UiManager.switcher(mContext, map, BindWxorZfbActivity.class);
            }
            break;
            case R.id.kt_tv2: {
                if (isMusician == 2) {
                    UiManager.switcher(mContext, SingerCertificationActivity.class);
                } else if (isMusician == 1) {
                    showMessage("您已认证过了");
                }
            }
            break;
            case R.id.bj_tv3: {
                if (userDataBean != null) {
                    map = new HashMap<>();
                    // The stored mobile is passed under "phone"; initView enables this button only
                    // when that value is empty.
                    map.put("phone", userDataBean.getMobile());
                    UiManager.switcher(mContext, map, BindPhoneActivity.class);
                }
            }
            break;
            case R.id.bd_tv1: {
                map = new HashMap<>();
                map.put("type", 1);
                UiManager.switcher(mContext, map, BindWxorZfbActivity.class);
            }
            break;

        }
    }

    private void getData() {
        // Type 4 and the user token form the request parameters.
        Map map = new HashMap<>();
        map.put("type", 4);
        map.put("token", UserUtil.getUserToken());

        // GET_INFO_TYPE is passed as both codes, and handleMsg matches it in msg.arg1. mContext is
        // cast to BaseActivity, so the host must be one or this throws ClassCastException.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, map, "https://app.example/api/home/infoCate", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_info;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutResource's layout; binding has to follow so the
        // @BindView fields and the @OnClick handler attach to that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view references after the base teardown; unbind throws if it runs twice,
        // and it is called once per created view.
        unbinder.unbind();
    }


}
