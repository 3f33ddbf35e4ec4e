/*
 * Lets the user place text tags on a set of picked images, with one TagFragment per image in a
 * ViewPager. onCreate reads the image list from the intent, builds the fragments and sizes the
 * pager. A page listener records the visible page, so the bound add-tag button adds a tag to that
 * page's layout. saveTag walks each fragment's tag layout and turns each RandomDragTagView into a
 * TagModel.
 */
package com.veldelor.cloudmusic.ui.tag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.tags.RandomDragTagView;
import com.veldelor.base.widget.tags.TagModel;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AddTagActivity extends BaseActivity {

    private List<TagFragment> fragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    TextView tvAddTag;
    ViewPager viewPager;

    private List<ImageItem> images = new ArrayList<>();
    /**
     * Index of the page on screen; onPageSelected keeps it current and onViewClicked reads it.
     */
    private int currentPostion = 0;
    /**
     * Image aspect values handed to every fragment and used for the pager height; both stay 1 in
     * this class.
     */
    private double width = 1, height = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.push_add_tag_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry an "images" parcelable list; without it this returns
        // null and the loop below throws NullPointerException.
        images = getIntent().getParcelableArrayListExtra("images");
        for (ImageItem imageItem : images) {
            TagFragment fragment = TagFragment.newInstance(width, height, imageItem.path);
            fragments.add(fragment);
        }
        //根据图片尺寸动态计算VIEWPAGER的高
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // Height follows the image aspect ratio. With width and height both 1 the pager is square,
        // so a displayWidth of 1080 gives a height of 1080.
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

    /**
     * Adds an "添加标签" tag to the current page at random x and y fractions in [0, 1), on a random
     * side, with type 1 and an empty id. The page's fragment must have its view bound, or
     * tagLayout is null.
     */
    public void onViewClicked() {
        TagFragment tagFragment = fragments.get(currentPostion);
        tagFragment.tagLayout.addTagView("添加标签", new Random().nextFloat(), new Random().nextFloat(), new Random().nextBoolean(), 1, "");
    }

    /**
     * Serves the prepared fragments by index; the page count equals the number of picked images.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TagFragment fragment = (TagFragment) super.instantiateItem(container, position);
            // After recreation the FragmentManager can hand back a restored fragment instead of
            // the one built in onCreate. Storing it keeps fragments pointing at the instance on
            // screen, which onViewClicked and saveTag rely on.
            fragments.set(position, fragment);
            return fragment;
        }
    }


    private void saveTag() {
        // Only RandomDragTagView children become TagModels; other views in the tag layout are
        // skipped.
        for (int i = 0; i < fragments.size(); i++) {
            TagFragment tagFragment = fragments.get(i);
            List<TagModel> tagModels = new ArrayList<>();
            for (int j = 0; j < tagFragment.tagLayout.getChildCount(); j++) {
                View tagView = tagFragment.tagLayout.getChildAt(j);
                if (tagView instanceof RandomDragTagView) {
                    RandomDragTagView randomDragTagView = (RandomDragTagView) tagView;
                    TagModel tagModel = new TagModel();
                    // Direction is 1 when the tag's left view shows and 2 otherwise; the
                    // coordinates are the percentage offsets the view reports.
                    tagModel.direction = randomDragTagView.isShowLeftView() ? 1 : 2;
                    tagModel.name = randomDragTagView.getTagText();
                    tagModel.coordinatex = randomDragTagView.getPercentTransX();
                    tagModel.coordinatey = randomDragTagView.getPercentTransY();
                    tagModel.type = randomDragTagView.getType();
                    // itemId is set only for a non-empty id, so an empty id leaves the model's
                    // default value.
                    if (!StringUtil.isNullOrEmpty(randomDragTagView.getItemId())) {
                        tagModel.itemId = !StringUtil.isNullOrEmpty(randomDragTagView.getItemId()) ? randomDragTagView.getItemId() : "";
                    }
                    tagModels.add(tagModel);
                }
            }
        }
    }
}
