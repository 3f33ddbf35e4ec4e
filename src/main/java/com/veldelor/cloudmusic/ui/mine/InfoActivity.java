/*
 * Shows a user's profile page. The header holds an avatar, a cover, the name, the fan count, the
 * ID and musician and member badges, and a two-tab pager sits below it. onInitView builds the
 * tabs, subscribes to the "info" event on mRxManager and requests the profile. The network reply
 * reaches handleMsg as a Handler message. handleMsg converts it to InfoTopBean and passes the
 * nested user to initView, which fills the header. Each later "info" event repeats the same
 * request and redraw.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.InfoTopBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.ui.home.fragment.DynamicFragment;
import com.veldelor.cloudmusic.ui.mine.fragment.InfoFragment;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.vipIv)
    ImageView vipIv;

    @BindView(R.id.lvTv)
    TextView lvTv;

    @BindView(R.id.fansTv)
    TextView fansTv;

    @BindView(R.id.idTv)
    TextView idTv;

    @BindView(R.id.isVipIv)
    ImageView isVipIv;

    @BindView(R.id.singerIconIv)
    ImageView singerIconIv;

    @BindView(R.id.coverIv)
    ImageView coverIv;

    @BindView(R.id.focusTv)
    TextView focusTv;

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.expandedViewPager)
    ViewPager viewPager;

    /**
     * Tab titles, kept index-aligned with mFragments so the title at position i labels the
     * fragment at position i.
     */
    private List<String> mTitle = new ArrayList<>();

    private PagerAdapter mPageAdapter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Starts as the "data" extra from the launching Intent and is replaced by the server's user
     * object each time initView runs.
     */
    private UserDataBean userDataBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what separates success from failure, and msg.arg1 identifies the request being
        // answered; only replies tagged HandlerCode.GET_INFO_TYPE are acted on.
        switch (msg.what) {
            // request succeeded
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.GET_INFO_TYPE) {
                    // The response payload is cast to a Map and converted to InfoTopBean; if the
                    // conversion yields null, the header is left as it was.
                    InfoTopBean infoTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), InfoTopBean.class);
                    if (infoTopBean != null) {
                        initView(infoTopBean.getInfo());
                    }
                }
                break;
            // request failed
            case HandlerCode.FAIL:
                hideProgress();
                NewsResponse newsResponse1 = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.GET_INFO_TYPE) {
                    // Shows the server's message text for a failed profile request; other failures
                    // only dismiss the progress indicator.
                    showMessage(newsResponse1.getMsg());
                }
                break;
            default:
                break;
        }
    }

    private void initView(UserDataBean userDataBean) {
        this.userDataBean = userDataBean;
        if (this.userDataBean != null) {
            // The musician badge is shown only when getIs_musician() equals 1; any other value
            // hides both the badge and the level text.
            if (!StringUtil.isNullOrEmpty("" + this.userDataBean.getIs_musician()) && this.userDataBean.getIs_musician() == 1) {
                this.vipIv.setVisibility(View.VISIBLE);
                this.lvTv.setVisibility(View.GONE);
                MusicLevelBean musicLevelBean = this.userDataBean.getMusicLevel();
                if (musicLevelBean != null) {
                    // The level picks the badge image and the label: level 2 gives vip_cheng and
                    // "Lv.2". A level outside 1–3 matches no case, so the badge keeps whatever
                    // image it already had.
                    switch (musicLevelBean.getLevel()){
                        case 1:
                            this.vipIv.setImageResource(R.drawable.vip_lan);
                            this.lvTv.setText("Lv.1");
                            break;
                        case 2:
                            this.vipIv.setImageResource(R.drawable.vip_cheng);
                            this.lvTv.setText("Lv.2");
                            break;
                        case 3:
                            this.vipIv.setImageResource(R.drawable.vip_zi);
                            this.lvTv.setText("Lv.3");
                            break;
                    }
                }
            }else {
                this.vipIv.setVisibility(View.GONE);
                this.lvTv.setVisibility(View.GONE);
            }

            // The member icon appears only when is_member, passed through NumberUtil.moneyNoZero,
            // equals "1"; null or empty hides it.
            if (!StringUtil.isNullOrEmpty(this.userDataBean.getIs_member()) && NumberUtil.moneyNoZero(this.userDataBean.getIs_member()).equals("1")) {
                this.isVipIv.setVisibility(View.VISIBLE);
            } else {
                this.isVipIv.setVisibility(View.GONE);
            }

            // The same avatar URL feeds both the circular header image and the cover, each with
            // its own default drawable.
            Glides.getInstance().loadCircle(mContext, this.userDataBean.getAvatar(), singerIconIv, R.drawable.default_header);
            Glides.getInstance().load(mContext, this.userDataBean.getAvatar(), coverIv, R.drawable.bg_singer);
            // Falls back to a placeholder nickname when username is null or empty.
            this.nameTv.setText(!StringUtil.isNullOrEmpty(this.userDataBean.getUsername()) ? this.userDataBean.getUsername() : "暂无昵称");
            // The fan count gets the fans label as a prefix and is formatted through
            // NumberUtil.moneyNoZero.
            this.fansTv.setText(!StringUtil.isNullOrEmpty("" + this.userDataBean.getFans()) ? "粉丝：" + NumberUtil.moneyNoZero("" + this.userDataBean.getFans()) : "粉丝：0");
            this.idTv.setText(!StringUtil.isNullOrEmpty("" + this.userDataBean.getRand_id()) ? "ID：" + this.userDataBean.getRand_id() : "ID：");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_info;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The intent extra is stored here, but the header is drawn only from the server response
        // in initView.
        userDataBean = (UserDataBean) getIntent().getSerializableExtra("data");
        topTitle.setTitle("");
        topTitle.setBgColor(7, this);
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
        // Every "info" event posted on mRxManager reruns getData, which refreshes the header.
        mRxManager.on("info", new Consumer<String>() {
            @Override
            public void accept(String info) throws Exception {
                getData();
            }
        });
        // Initial request; handleMsg calls hideProgress on both success and failure.
        getData();
    }

    private void setTabView() {
        mFragments.clear();
        mTitle.add("动态");
        mTitle.add("资料");
        // Tab 0 is the DynamicFragment feed and tab 1 is the InfoFragment, matching the title
        // order above.
        mFragments.add(DynamicFragment.newInstance(3));
        mFragments.add(InfoFragment.newInstance(1));
        mPageAdapter = new PagerAdapter(this.getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; setTabView and initView dereference those views.
        ButterKnife.bind(this);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // Sends type 4 as the only parameter, with this Activity's handler, so the reply comes
        // back to handleMsg.
        params.put("type", 4);
        UserApi.postMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, params, "https://music-server.example/api/home/infoCate", (BaseActivity) mContext);
    }
}
