/*
 * Shows one picked image with a RandomDragTagLayout over it for tags. newInstance stores the size
 * and image path in the arguments, and onCreate reads them back. onCreateView binds the views
 * through the generated binding and onDestroyView releases them, so tagLayout is only usable
 * between those two calls.
 */
package com.veldelor.cloudmusic.ui.tag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldelor.base.control.Glides;
import com.veldelor.base.widget.tags.RandomDragTagLayout;
import com.veldelor.base.widget.tags.TagModel;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片item
 */
public class TagFragment extends BaseFragment {

    /**
     * 原始尺寸
     **/
    private double width = 1, height = 1;
    /**
     * 图片
     **/
    ImageView ivIamge;
    /**
     * 标签
     **/
    RandomDragTagLayout tagLayout;
    /**
     * 添加标签按钮
     **/
    TextView tvAddTag;

    /**
     * 当前图片地址
     **/
    private String imageFile;

    /**
     * 获取当前所有标签数据
     **/
    List<TagModel> mTagList = new ArrayList<>();

    Unbinder unbinder;

    /**
     * The values travel in the arguments bundle, so a fragment the system recreates gets them
     * back.
     */
    public static TagFragment newInstance(double width, double height, String imageFile) {
        TagFragment fragment = new TagFragment();
        Bundle args = new Bundle();
        args.putDouble("width", width);
        args.putDouble("height", height);
        args.putString("imageFile", imageFile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, width and height stay 1 and imageFile stays null.
        if (getArguments() != null) {
            width = getArguments().getDouble("width");
            height = getArguments().getDouble("height");
            imageFile = getArguments().getString("imageFile");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.push_add_tag_fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Loads the image at the imageFile path into the bound image view.
        Glides.getInstance().load(mContext, imageFile, ivIamge);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view that super builds; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so any code that touches tagLayout after this sees null.
        unbinder.unbind();
    }

    public void onViewClicked() {

    }
}
