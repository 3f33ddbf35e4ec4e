/*
 * Shows a ranking screen with three tabbed pages, each a SingerRankFragment of rank type 1, 2 or
 * 3. All three pages share the id and jumpType passed in the launching Intent. onInitView reads
 * those extras, sets up the title bar with a back button, and then builds the pager. The extras
 * must be read before setTabView runs, because the fragments are created with them.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.ui.mine.fragment.SingerRankFragment;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SingerRankActivity extends BaseActivity {


    private int id;
    private int jumpType;

    public SingerRankActivity() {
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // If an extra is missing, id defaults to 0 and jumpType to 1. Both values go unchanged to
        // every fragment.
        id = getIntent().getIntExtra("id", 0);
        jumpType = getIntent().getIntExtra("jumpType", 1);
        topTitle.setTitle("鲜花榜");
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
        // Dereferences topTitle, slidingTabLayout and viewPager, so the binding must have filled
        // them before onInitView runs.
        setTabView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * These fields are package-private rather than private so that the binding class in this
     * package can assign them.
     */
    MyTitleView topTitle;

    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    private PagerAdapter mPageAdapter;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private void setTabView() {
        mFragments.clear();
        // Titles and fragments are added in matching order, so positions 0 to 2 pair each title
        // with the fragment of type 1 to 3.
        mTitle.add("周榜");
        mTitle.add("月榜");
        mTitle.add("年榜");
        mFragments.add(SingerRankFragment.newInstance(1, id, jumpType));
        mFragments.add(SingerRankFragment.newInstance(2, id, jumpType));
        mFragments.add(SingerRankFragment.newInstance(3, id, jumpType));

        // The adapter is set before setViewPager, so the tab strip is linked to a pager that
        // already holds all three pages. Both views are then made visible.
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain top_title, sliding_tab_layout and view_pager, since the binding
        // treats all three as required.
        return R.layout.activity_singer_rank;
    }
}
