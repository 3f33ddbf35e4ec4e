/*
 * Lets the user pick a city and returns it to the caller with result code 200 under "data". It
 * builds one section per SideLetterBar letter: the first section holds a single location entry
 * that LocationUtils callbacks update, and the others are filled from assets city.json by the
 * first letter of each city's phonetic. Tapping a side-bar letter scrolls the list. isGetLocation
 * and isReturn decide when a location is retried and when the settings dialog appears.
 */
package com.dorvanix.cloudmusic.ui.music_circle;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.dialog.P2pAlertDialog;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.CityBean;
import com.dorvanix.cloudmusic.model.ProvinceBean;
import com.dorvanix.cloudmusic.ui.music_circle.adapter.CityAdapter;
import com.dorvanix.cloudmusic.utils.LocationUtils;
import com.dorvanix.cloudmusic.utils.ReadAssetsFileUtil;
import com.dorvanix.cloudmusic.weight.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.overlay_tv)
    TextView overlayTv;
    /**
     * Index i matches letter b[i] of the side bar. Index 0 is the location section.
     */
    List<CityBean> cityList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_city;
    }


    private CityAdapter adapter;

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("选择城市");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hideSoftKeyboard();
            this.finish();
        });
        getCityData();
        adapter = new CityAdapter(this, cityList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setAdapter(adapter);


        sideLetterBar.setOverlay(overlayTv);
        // The position the bar reports goes straight to the layout manager, and offset 0 puts that
        // row at the top.
        sideLetterBar.setOnLetterChangedListener((letter, position) ->
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.location_ll)
            {
                // Once a location is known, tapping it returns that city with result 200. Until
                // then the tap starts another location attempt.
                if (isGetLocation)
                {
                    Intent intent = getIntent();
                    intent.putExtra("data", cityList.get(position).getCitys().get(position).getCity());
                    setResult(200, intent);
                    this.finish();
                }else
                {
                    LocationUtils.getInstance(mContext).showLocation();
                }
            }
        });

        LocationUtils.getInstance(mContext).setAddressCallback(new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(Address address) {
                // Writes the address's locality into the single entry of section 0 and redraws.
                if (address != null) {
                    isGetLocation = true;
                    LogUtil.showLog("City", address.toString());
                    cityList.get(0).getCitys().get(0).setCity(address.getLocality());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onGetLocation(double latitude, double longitude) {

            }

            @Override
            public void onFailed(int errorCode) {
                isGetLocation = false;
                cityList.get(0).getCitys().get(0).setCity("定位失败");
                adapter.notifyDataSetChanged();
                // Error 1001 shows the settings dialog only before the first pause. After the user
                // comes back, failures just update the label.
                if (errorCode == 1001) {
                    if (!isReturn)
                    {
                        showDialog();
                    }
                }
            }

            @Override
            public void onGetting() {
                isGetLocation = false;
                cityList.get(0).getCitys().get(0).setCity("正在定位...");
                adapter.notifyDataSetChanged();
            }
        }).showLocation();

    }

    /**
     * Set to true only after an address arrives. Each attempt in progress or failed attempt sets
     * it back to false.
     */
    private boolean isGetLocation = false;
    /**
     * Set on the first pause and never reset.
     */
    private boolean isReturn = false;




    @Override
    protected void onResume() {
        super.onResume();
        // After the screen has been paused and resumed, for example back from location settings,
        // location is retried until one succeeds.
        if (isReturn&&!isGetLocation)
            LocationUtils.getInstance(mContext).showLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isReturn = true;
    }

    @Override
    protected void onDestroy() {
        // The location singleton outlives this screen, so it must not keep calling back into it.
        LocationUtils.getInstance(mContext).setAddressCallback(null);
        super.onDestroy();
    }

    /**
     * Creates one CityBean per letter, and only section 0 gets the placeholder entry. Each city
     * joins the first section from index 1 whose letter equals the first character of its
     * phonetic, so the match is exact and case-sensitive. Cities matching no letter are dropped.
     */
    private void getCityData() {
        String[] b = sideLetterBar.getB();
        for (int i = 0; i < b.length; i++) {
            CityBean bean = new CityBean();
            bean.setPinyin(b[i]);
            List<CityBean.City> citys = new ArrayList<>();
            if (i == 0) {
                CityBean.City city = new CityBean.City();
                city.setCity("正在定位...");
                citys.add(city);
            }
            bean.setCitys(citys);
            cityList.add(bean);
        }


        List<ProvinceBean> provinceBeans = GsonUtil.GsonToList(ReadAssetsFileUtil.getJson(mContext, "city.json"), ProvinceBean.class);

        for (ProvinceBean province : provinceBeans) {
            List<ProvinceBean.City> provinceCities = province.getCity();
            for (ProvinceBean.City city : provinceCities) {
                for (int i = 1; i < b.length; i++) {
                    if (b[i].equals(city.getCityPhonetic().substring(0, 1))) {
                        CityBean.City city1 = new CityBean.City();
                        city1.setCity(city.getCityName());
                        city1.setPinyin(city.getCityPhonetic());
                        cityList.get(i).getCitys().add(city1);
                        break;
                    }
                }
            }
        }

    }


    /**
     * The positive button opens the system location settings and dismisses the dialog. When the
     * user returns, onResume retries the location. The negative button's handler does nothing
     * itself.
     */
    private void showDialog() {

        P2pAlertDialog p2pAlertDialog = new P2pAlertDialog(mContext).builder();
        p2pAlertDialog.setTitle("温馨提示")
                .setMsg("手机定位服务未开启，定位功能无法使用，请开启\"访问我的位置\"。")
                .setNegativeButton("暂不", view -> {

                }).setPositiveButton("去开启", v -> {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mContext.startActivity(intent);
            p2pAlertDialog.dismiss();
        }).show();

    }
}
