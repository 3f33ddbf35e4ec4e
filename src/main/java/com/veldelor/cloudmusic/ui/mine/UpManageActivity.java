/*
 * Hosts a three-tab upload screen. setTabView pairs three titles with three fragments in a
 * PagerAdapter and attaches the ViewPager to the SlidingTabLayout. onInitView sets the soft-input
 * mode and title bar, builds the tabs, then subscribes to the "finish" bus topic so that another
 * component can close this screen.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.ui.mine.fragment.UpFragment1;
import com.veldelor.cloudmusic.ui.mine.fragment.UpFragment3;
import com.veldelor.cloudmusic.ui.mine.fragment.UpFragment4;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传管理
 */
public class UpManageActivity extends BaseActivity {


    MyTitleView topTitle;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    LinearLayout midLl;

    private List<String> mTitle = new ArrayList<String>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Keeps the keyboard hidden on entry and resizes the window when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        topTitle.setTitle("上传管理");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        setTabView();

        // Any string posted on "finish" closes the activity; the payload is ignored.
        mRxManager.on("finish", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                finish();
            }
        });
    }



    private void setTabView() {
        mFragments.clear();
        mTitle.add("上传音乐");
        mTitle.add("上传伴奏");
        mTitle.add("上传视频");
        // Titles and fragments pair by index: the music, accompaniment and video tabs hold
        // UpFragment1, UpFragment4 and UpFragment3, in that order.
        mFragments.add(new UpFragment1());
        mFragments.add(new UpFragment4());
        mFragments.add(new UpFragment3());
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);

        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_up;
    }


}
