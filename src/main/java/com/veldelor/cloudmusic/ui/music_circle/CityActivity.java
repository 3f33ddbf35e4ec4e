/*
 * Shows a letter-indexed city list read from the city.json asset, topped by a row for the device's
 * current city, and returns that located city to the caller. getCityData builds one section per
 * side-bar letter before the adapter is created. The LocationUtils callbacks then rewrite the
 * single entry of section 0 as locating, located or failed. If the screen resumes after a pause
 * without a fix, locating is retried.
 */
package com.veldelor.cloudmusic.ui.music_circle;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.dialog.P2pAlertDialog;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.CityBean;
import com.veldelor.cloudmusic.model.ProvinceBean;
import com.veldelor.cloudmusic.ui.music_circle.adapter.CityAdapter;
import com.veldelor.cloudmusic.utils.LocationUtils;
import com.veldelor.cloudmusic.utils.ReadAssetsFileUtil;
import com.veldelor.cloudmusic.weight.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.overlay_tv)
    TextView overlayTv;
    @BindView(R.id.sideLetterBar)
    SideLetterBar sideLetterBar;
    /**
     * Indexed like sideLetterBar.getLetters(). Entry 0 is the location section, holding a single city
     * that the location callbacks overwrite. Each entry from 1 onward holds the cities for one
     * letter.
     */
    List<CityBean> cityList = new ArrayList<>();
    private CityAdapter adapter;
    private LocationUtils locationUtils;
    /**
     * Becomes true when an address arrives and false on failure or a new attempt; decides whether
     * tapping the location row returns a result or locates again.
     */
    private boolean isGetLocation=false;
    /**
     * Set on the first pause and never cleared; it suppresses the settings dialog after the screen
     * has been left once and lets onResume retry locating.
     */
    private boolean isReturn=false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_city;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("选择城市");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hideSoftKeyboard();
            finish();
        });
        // Must run before the adapter and the location callbacks are set up, because both index
        // cityList.get(0) and its first city.
        getCityData();
        adapter = new CityAdapter(this, cityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        sideLetterBar.setOverlay(overlayTv);
        sideLetterBar.setOnLetterChangedListener((letter, position) -> {
            // 该字母首现的位置

            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);

        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.location_ll:
                    if (isGetLocation){
                        // Sends the city name back under data with result code 200, which
                        // AddMusicCircleActivity reads as the chosen city.
                        Intent data = getIntent();
                        CityBean cityBean = cityList.get(position);
                        CityBean.City city = cityBean.getCitys().get(position);
                        data.putExtra("data",city.getCity());
                        setResult(200,data);
                        finish();
                    }else {
                        // Not located yet, so the tap starts another location attempt.
                        LocationUtils.getInstance(mContext).showLocation();

                    }
                    break;
            }
        });
        locationUtils = LocationUtils.getInstance(mContext).setAddressCallback(new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(Address address) {
                if (address!=null){
                    isGetLocation=true;
                    LogUtil.showLog("City",address.toString());
                    // Writes the locality into the placeholder entry that getCityData created,
                    // then redraws.
                    cityList.get(0).getCitys().get(0).setCity(address.getLocality());
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onGetLocation(double pointx, double pointy) {

            }

            @Override
            public void onFailed(int error) {
                isGetLocation=false;
                cityList.get(0).getCitys().get(0).setCity("定位失败");
                adapter.notifyDataSetChanged();
                // Error 1001 opens the settings dialog, but only while the screen has not yet been
                // paused.
                if (error==1001&&!isReturn){
                    showDialog();
                }
            }

            @Override
            public void onGetting() {
                isGetLocation=false;
                cityList.get(0).getCitys().get(0).setCity("正在定位...");
                adapter.notifyDataSetChanged();
            }
        });
        locationUtils.showLocation();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // On return, for example from the location settings opened by the dialog, locating is
        // retried if no address is known.
        if (isReturn){
            if (!isGetLocation){
                LocationUtils.getInstance(mContext).showLocation();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isReturn=true;
    }

    @Override
    protected void onDestroy() {
        // The location singleton outlives this screen, so it must not keep calling back into it.
        locationUtils.setAddressCallback(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getCityData() {
        // Section i carries letters[i]; only section 0 gets a placeholder city.
        String[] letters = sideLetterBar.getLetters();
        for (int i = 0; i < letters.length; i++) {
            CityBean cityBean = new CityBean();
            cityBean.setPinyin(letters[i]);
            List<CityBean.City> cities = new ArrayList<>();
            if (i == 0) {
                CityBean.City city = new CityBean.City();
                city.setCity("正在定位...");
                cities.add(city);
            }
            cityBean.setCitys(cities);
            cityList.add(cityBean);

        }
        String cityJson = ReadAssetsFileUtil.getJson(mContext, "city.json");
        List<ProvinceBean> cityBeans = GsonUtil.GsonToList(cityJson, ProvinceBean.class);
        // Each city goes to the first section from index 1 whose letter equals the first character
        // of its phonetic spelling, e.g. a phonetic starting with letters[3] lands in section 3.
        // Cities matching no letter are left out, and section 0 never receives cities from the
        // file.
        for (ProvinceBean provinceBean:cityBeans){
            for (ProvinceBean.City city:provinceBean.getCity()){
                for (int i=1;i<letters.length;i++){
                    if (letters[i].equals(city.getCityPhonetic().substring(0,1))){
                        CityBean.City c=new CityBean.City();
                        c.setCity(city.getCityName());
                        c.setPinyin(city.getCityPhonetic());
                        cityList.get(i).getCitys().add(c);
                        break;
                    }
                }


            }
        }

    }
    private void showDialog(){
        // The positive button opens the system location source settings and dismisses the dialog;
        // the negative button's handler does nothing itself.
        P2pAlertDialog dialog = new P2pAlertDialog(mContext).builder();
        dialog.setTitle("温馨提示").setMsg("手机定位服务未开启，定位功能无法使用，请开启\"访问我的位置\"。")
                .setNegativeButton("暂不", v -> {
                })
                .setPositiveButton("去开启", v -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mContext.startActivity(intent);
                    dialog.dismiss();
                }).show();

    }
}
