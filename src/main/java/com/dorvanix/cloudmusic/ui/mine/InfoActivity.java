/*
 * Shows a user's profile page: a header with avatar, name, fans, id and badges, and two tabs
 * holding a DynamicFragment and an InfoFragment. onInitView builds the title bar and tabs,
 * subscribes to the "info" event and calls getData, which posts a request with code 2046.
 * handleMsg maps a 4002 reply for that code to InfoTopBean and passes its info to initView, which
 * fills the header. A 4001 reply for that code shows the reply's message. Each "info" event
 * repeats the request, so the header is refilled whenever that event is sent.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.InfoTopBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.ui.home.fragment.DynamicFragment;
import com.dorvanix.cloudmusic.ui.mine.fragment.InfoFragment;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.singer_icon_iv)
    ImageView singerIconIv;
    @BindView(R.id.is_vip_iv)
    ImageView isVipIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;

    /**
     * Set from the intent in onInitView, then replaced by each initView call with the user from
     * the latest reply.
     */
    private UserDataBean userDataBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse res = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2046:
                        // A null mapping leaves the header as it was; a bean with a null info also
                        // leaves it, because initView checks for null.
                        InfoTopBean infoTopBean = GsonUtil.map2Bean((Map) res.getDataObject(), InfoTopBean.class);
                        if (infoTopBean != null) {
                            initView(infoTopBean.getInfo());
                        }
                        break;
                }
                break;
            case 4001:
                hideProgress();
                res = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2046:
                        showMessage(res.getMsg());
                        break;
                }
                break;
        }
    }

    private void initView(UserDataBean info) {
        userDataBean = info;
        if (userDataBean != null) {
            // Only is_musician equal to 1 shows the musician badge; lvTv is hidden in both
            // branches, even though its text is set per level.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") && userDataBean.getIs_musician() == 1) {
                vipIv.setVisibility(View.VISIBLE);
                lvTv.setVisibility(View.GONE);
                MusicLevelBean musicLevel = userDataBean.getMusicLevel();
                if (musicLevel != null) {
                    // Levels 1, 2 and 3 each pick a badge drawable and a level label; any other
                    // level keeps whatever image vipIv already had.
                    switch (musicLevel.getLevel()) {
                        case 1:
                            vipIv.setImageResource(R.drawable.vip_lan);
                            lvTv.setText("Lv.1");
                            break;
                        case 2:
                            vipIv.setImageResource(R.drawable.vip_cheng);
                            lvTv.setText("Lv.2");
                            break;
                        case 3:
                            vipIv.setImageResource(R.drawable.vip_zi);
                            lvTv.setText("Lv.3");
                            break;
                    }
                }
            } else {
                vipIv.setVisibility(View.GONE);
                lvTv.setVisibility(View.GONE);
            }
            // is_member goes through NumberUtil.moneyNoZero, and the member badge shows only when
            // the result is exactly "1".
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) &&
                    NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                isVipIv.setVisibility(View.VISIBLE);
            } else {
                isVipIv.setVisibility(View.GONE);
            }

            // The same avatar address feeds both the round header image and the cover, each with
            // its own fallback drawable.
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), singerIconIv, R.drawable.default_header);
            Glides.getInstance().load(mContext, userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
            // An empty username shows a no-nickname placeholder; the fan count is formatted with
            // moneyNoZero behind the fans label.
            nameTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
            fansTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getFans() + "") ? "粉丝：" + NumberUtil.moneyNoZero(userDataBean.getFans() + "") : "粉丝：0");
            idTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getRand_id() + "") ? "ID：" + userDataBean.getRand_id() + "" : "ID：");
        }
    }

    @BindView(R.id.id_tv)
    TextView idTv;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onInitView() {
        super.onInitView();
        // The intent's user is stored, but initView is not called here, so the header is drawn
        // only from the server reply.
        userDataBean = (UserDataBean) getIntent().getSerializableExtra("data");
        topTitle.setTitle("");
        topTitle.setBgColor(7, InfoActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        setTabView();
        // Registered before the first request, so every later "info" event triggers a fresh
        // getData.
        mRxManager.on("info", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                getData();
            }
        });
        getData();
    }

    private List<String> mTitle = new ArrayList<>();

    private void setTabView() {
        // Tab i takes title i of mTitle and fragment i of mFragments, so both lists must be filled
        // in the same order.
        mFragments.clear();
        mTitle.add("动态");
        mTitle.add("资料");
        mFragments.add(DynamicFragment.newInstance(3));
        mFragments.add(InfoFragment.newInstance(1));

        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_info;
    }

    private PagerAdapter mPageAdapter;

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The request carries only a fixed type value; the code 2046 passed below is what
        // handleMsg matches in arg1.
        map.put("type", 4);
        UserApi.postMethod(handler, mContext, 2046, 2046, map, "https://app.example/api/home/infoCate", (BaseActivity) mContext);
    }
}
