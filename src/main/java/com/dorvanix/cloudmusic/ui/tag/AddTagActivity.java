/*
 * Shows the picked images, one TagFragment per image in a ViewPager, and lets the user drop tags
 * onto the image on the current page. onCreate builds the fragment list from the "images" intent
 * extra before the adapter is set, sizes the pager from the width/height ratio, and tracks the
 * selected page in currentPostion. onViewClicked is wired to tv_add_tag by the view binding and
 * uses that index to reach the page's tagLayout. MyPagerAdapter keeps the fragments list pointing
 * at the instances the FragmentManager actually attaches.
 */
package com.dorvanix.cloudmusic.ui.tag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.tags.RandomDragTagView;
import com.dorvanix.base.widget.tags.TagModel;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 为照片添加标签
 */
public class AddTagActivity extends BaseActivity {

    ViewPager viewPager;
    TextView tvAddTag;

    /**
     * Indexed by page position; instantiateItem replaces each entry with the attached instance.
     */
    private List<TagFragment> fragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private List<ImageItem> images = new ArrayList<>();

    /**
     * Changed only from onPageSelected. The starting 0 covers the first page, which ViewPager
     * shows without a selection callback.
     */
    private int currentPostion = 0;
    /**
     * Both are 1, so every page is square; the same pair goes to each TagFragment and sets the
     * pager height.
     */
    private double width = 1f;
    private double height = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry an "images" ArrayList of ImageItem, because the loop iterates it
        // with no null check.
        images = getIntent().getParcelableArrayListExtra("images");
        // The fragments are created before setAdapter, so getCount already reports one page per
        // image.
        for (ImageItem imageItem : images) {
            TagFragment tagFragment = TagFragment.newInstance(width, height, imageItem.path);
            fragments.add(tagFragment);
        }
        // viewPager must already be bound here. Height = displayWidth * height / width; with both
        // ratios 1 and a displayWidth of 1080, the pager is 1080 px tall.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.height = (int) (displayWidth * height / width);
        viewPager.setLayoutParams(layoutParams);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void onViewClicked() {

        // Adds a "添加标签" tag to the current page's tagLayout, passing two random floats in [0, 1),
        // a random boolean, 1 and an empty string. tagLayout is null once that fragment's view has
        // been unbound, so the page's view must exist.
        fragments.get(currentPostion).tagLayout.addTagView("添加标签",
                new Random().nextFloat(), new Random().nextFloat(), new Random().nextBoolean(), 1, "");

    }

    private void saveTag() {
        for (int i = 0; i < fragments.size(); i++) {
            TagFragment tagFragment = fragments.get(i);
            List<TagModel> mTagList = new ArrayList<>();
            for (int j = 0; j < tagFragment.tagLayout.getChildCount(); j++) {
                View child = tagFragment.tagLayout.getChildAt(j);
                if (child instanceof RandomDragTagView) {
                    RandomDragTagView tagView = (RandomDragTagView) child;
                    TagModel tag = new TagModel();
                    boolean showLeftView = tagView.isShowLeftView();
                    tag.direction = showLeftView ? 1 : 2;
                    tag.name = tagView.getTagText();
                    tag.coordinatex = tagView.getPercentTransX();
                    tag.coordinatey = tagView.getPercentTransY();
                    tag.type = tagView.getType();
                    if (!StringUtil.isNullOrEmpty(tagView.getItemId())) {
                        tag.itemId = !StringUtil.isNullOrEmpty(tagView.getItemId()) ? tagView.getItemId() : "";
                    }
                    mTagList.add(tag);
                }
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.push_add_tag_activity;
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager. After the
     * activity is recreated it can reattach those instead of calling getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TagFragment fragment = (TagFragment) super.instantiateItem(container, position);
            // Storing the returned instance means fragments.get(currentPostion) reaches the
            // fragment on screen, not an unattached one built in onCreate.
            fragments.set(position, fragment);
            return fragment;
        }

    }

}
