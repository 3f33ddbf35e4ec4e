/*
 * Loads one user's profile and shows it in a header. onInitView reads the "type" and "id"
 * arguments and calls getData, which sends the id through UserApi together with either the login
 * token or a no_check flag. The reply comes back as a Message to handleMsg. On success it maps the
 * response data into an InfoTopBean and passes it to initView, which fills the name, id, sign,
 * member badge and musician rows. On failure it shows the server's message. The view fields are
 * bound by ButterKnife in onCreateView and cleared in onDestroyView, so they are only usable
 * between those two calls.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class InfoFragment1 extends BaseFragment {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView.
     */
    TextView idTv;
    TextView nameTv;
    LinearLayout nameLl;
    ImageView isVipIv;
    LinearLayout vipLl;
    TextView dengjiTv;
    ImageView vipIv;
    LinearLayout singerLl;
    TextView desTv;
    LinearLayout jieshaoLl;
    TextView realNameTv;
    LinearLayout realNameLl;
    TextView sexTv;
    LinearLayout sexLl;
    TextView addressTv;
    LinearLayout addressLl;
    TextView zuopinTv;
    LinearLayout zuopinLl;
    TextView signTv;
    LinearLayout signLl;

    Unbinder unbinder;

    /**
     * type and id are read from the fragment arguments in onInitView, and getData sends id as
     * "id".
     */
    private int type;
    private int id;
    private int isMusician=0;
    private int isMember=0;
    private int pageIndex = 1;
    /**
     * Holds the profile from the most recent successful reply and is replaced on each one.
     */
    private UserDataBean userDataBean;


    /**
     * msg.what says whether the request succeeded or failed, and msg.arg1 says which request it
     * was. Only GET_INFO_TYPE is handled here; for any other request code only the progress
     * indicator is hidden.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            //请求成功
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    //用户信息
                    case HandlerCode.GET_INFO_TYPE:
                        // The response data is cast unchecked to a Map before it is converted. If
                        // the conversion returns null, the views are left as they were.
                        InfoTopBean infoTopBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoTopBean.class);
                        if (infoTopBean != null) {
                            initView(infoTopBean);
                        }
                        break;
                }
                break;
            //请求失败
            case HandlerCode.FAIL:
                hideProgress();
                NewsResponse errorRes = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_INFO_TYPE:
                        showMessage(errorRes.getMsg());
                        break;
                }
                break;
        }

    }

    /**
     * The values go into the arguments Bundle rather than fields, so the framework restores them
     * when it recreates the fragment.
     */
    public static InfoFragment1 newInstance(int type,int id) {
        InfoFragment1 f = new InfoFragment1();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", id);
        f.setArguments(args);
        return f;
    }

    /**
     * Does nothing when the bean has no user info. Otherwise it sets each section from
     * userDataBean.
     */
    private void initView(InfoTopBean infoTopBean) {
        userDataBean = infoTopBean.getInfo();
        if (userDataBean != null) {
            //是否为音乐人
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician()+"") && userDataBean.getIs_musician() == 1) {
                jieshaoLl.setVisibility(View.VISIBLE);
                dengjiTv.setVisibility(View.GONE);
                vipIv.setVisibility(View.VISIBLE);
                final AuthBean authBean = userDataBean.getAuth();
                if (authBean != null) {
                    desTv.setText(StringUtil.isNullOrEmpty(authBean.getDesc()) ? "暂无简介" : authBean.getDesc());
                }
                //音乐人等级
                final MusicLevelBean musicLevelBean = userDataBean.getMusicLevel();
                if (musicLevelBean != null) {
                    // Levels 1, 2 and 3 each select a badge drawable. Any other level leaves vipIv
                    // showing whatever image it already had.
                    switch (musicLevelBean.getLevel()) {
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
                jieshaoLl.setVisibility(View.GONE);
                singerLl.setVisibility(View.GONE);
            }
            //是否为vip
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                //是vip
                isVipIv.setBackgroundResource(R.drawable.shape_red30);
            } else {
                isVipIv.setBackgroundResource(R.drawable.shape_gray30);
            }
            // A placeholder text is shown when the username is null or empty.
            nameTv.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "暂无昵称" : userDataBean.getUsername());

            idTv.setText(StringUtil.isNullOrEmpty(userDataBean.getRand_id()+"") ? "" : userDataBean.getRand_id()+"");
            signTv.setText(StringUtil.isNullOrEmpty(userDataBean.getSign()+"") ? "" : userDataBean.getSign()+"");

        }
    }

    /**
     * This variant stores no "id", so in onInitView getInt("id") returns Bundle's default of 0,
     * and getData then sends id 0.
     */
    public static InfoFragment1 newInstance(int type) {
        InfoFragment1 f = new InfoFragment1();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // getArguments must not be null, so the fragment has to be created through one of the
        // newInstance methods.
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");

        // The request starts as soon as the view is initialised. Its result arrives later through
        // handleMsg.
        getData();

    }


    private void getData() {

        // The request always sends "type" 4, whatever value the type field holds.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        map.put("id", id);
        // A logged-out user sends no_check false in place of a token.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        } else {
            map.put("token", UserUtil.getUserToken());
        }
          // GET_INFO_TYPE is the same code that handleMsg matches on msg.arg1. mContext is cast to
          // BaseActivity, so a host of any other type throws ClassCastException here.
          UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, map, "https://music-app.example/api/home/infoCate", (BaseActivity) mContext);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has created rootView, because the views are looked up inside
        // rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields. A second call throws, so it must run exactly once for each
        // onCreateView.
        unbinder.unbind();
    }



    @Override
    protected int getLayoutResource() {
        // This layout must contain every id that InfoFragment1_ViewBinding looks up, or binding
        // fails.
        return R.layout.fragment_info1;
    }

}
