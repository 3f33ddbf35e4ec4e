/*
 * Fetches one user's profile summary from the server and fills a profile header with it. A
 * newInstance factory stores type and, optionally, id in the arguments. onInitView reads them and
 * calls getData, which starts a request tagged 2046. handleMsg receives the reply, converts a
 * successful one to InfoTopBean and passes it to initView, which switches rows on or off and sets
 * texts and images. Bound views exist only between onCreateView and onDestroyView.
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
import butterknife.Unbinder;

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
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class InfoFragment1 extends BaseFragment {

    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.isVip_iv)
    ImageView isVipIv;
    @BindView(R.id.vip_ll)
    LinearLayout vipLl;
    @BindView(R.id.dengji_tv)
    TextView dengjiTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.jieshao_ll)
    LinearLayout jieshaoLl;


    @BindView(R.id.real_name_tv)
    TextView realNameTv;
    @BindView(R.id.real_name_ll)
    LinearLayout realNameLl;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.zuopin_tv)
    TextView zuopinTv;
    @BindView(R.id.zuopin_ll)
    LinearLayout zuopinLl;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.sign_ll)
    LinearLayout signLl;
    private int type;
    /**
     * User whose profile is requested; it is 0 when the fragment came from the one-argument
     * factory, because Bundle.getInt returns 0 for a missing key.
     */
    private int id;
    /**
     * Info part of the last successful reply, set in initView; it is null until such a reply
     * arrives.
     */
    private UserDataBean userDataBean;


    private int isMusician = 0;
    private int isMember = 0;
    private int pageIndex = 1;
    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_info1;
    }

    /**
     * Arguments survive fragment re-creation, so onInitView can read type and id again after the
     * system restores the fragment.
     */
    public static InfoFragment1 newInstance(int type, int id) {
        InfoFragment1 fragment = new InfoFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static InfoFragment1 newInstance(int type) {
        InfoFragment1 fragment = new InfoFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Relies on the fragment having been built through a newInstance factory; otherwise
        // getArguments() returns null.
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");
        getData();
    }

    /**
     * handleMsg matches the reply by arg1 against 2046, the tag passed here, so both values must
     * change together.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        map.put("id", id);
        // Logged-in users send their token; anonymous requests carry no token and send no_check
        // set to false instead.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        } else {
            map.put("token", UserUtil.getUserToken());
        }
        // mContext is cast to BaseActivity, so a host activity of another class makes this throw
        // ClassCastException.
        UserApi.getMethod(handler, mContext, 2046, 2046, map, "https://music.example/api/home/infoCate", (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request failed
            case 4001:
                hideProgress();
                NewsResponse jsonData = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2046:
                        showMessage(jsonData.getMsg());
                        break;
                }
                break;
            // request succeeded
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2046:
                        // The reply's data object is read as a map and mapped onto InfoTopBean; if
                        // the result is null, the header stays as it was.
                        InfoTopBean infoTopBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), InfoTopBean.class);
                        if (infoTopBean != null) {
                            initView(infoTopBean);
                        }

                        break;
                }
                break;
        }
    }

    /**
     * Only is_musician == 1 shows the intro row and the level badge in place of dengjiTv; any
     * other value hides the singer and intro rows.
     */
    private void initView(InfoTopBean infoTopBean) {
        userDataBean = infoTopBean.getInfo();
        if (userDataBean != null) {
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") && userDataBean.getIs_musician() == 1) {
                jieshaoLl.setVisibility(View.VISIBLE);
                dengjiTv.setVisibility(View.GONE);
                vipIv.setVisibility(View.VISIBLE);
                AuthBean auth=userDataBean.getAuth();

                if(auth!=null){
                    desTv.setText(!StringUtil.isNullOrEmpty(auth.getDesc())? auth.getDesc():"暂无简介");
                }
                MusicLevelBean level = userDataBean.getMusicLevel();
                if (level != null) {
                    // Levels 1, 2 and 3 each pick one badge drawable; any other level, or no level
                    // object, keeps the image vipIv already has.
                    switch (level.getLevel()) {
                        case 1:
                            vipIv.setImageResource(R.drawable.vip_lan);
                            break;
                        case 2:
                            vipIv.setImageResource(R.drawable.vip_cheng);

                            break;
                        case 3:
                            vipIv.setImageResource(R.drawable.vip_zi);
                            break;
                    }
                }
            } else {
                singerLl.setVisibility(View.GONE);
                jieshaoLl.setVisibility(View.GONE);
            }
            // Membership depends on the string NumberUtil.moneyNoZero returns for is_member:
            // exactly "1" gives the red background, and anything else, including an empty
            // is_member, gives the gray one.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                isVipIv.setBackgroundResource(R.drawable.shape_red30);
            } else {
                isVipIv.setBackgroundResource(R.drawable.shape_gray30);
            }
            // An empty or null username falls back to a fixed placeholder text.
            nameTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
            idTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getRand_id() + "") ? "" + userDataBean.getRand_id() : "");
            signTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getSign() + "") ? userDataBean.getSign() + "" : "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding to the view the base class returns lets the @BindView ids resolve inside
        // fragment_info1; the Unbinder is kept so onDestroyView can release the views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment stops referencing the destroyed view tree;
        // the binding throws on a second unbind, so this must run exactly once per onCreateView.
        unbinder.unbind();
    }

}
