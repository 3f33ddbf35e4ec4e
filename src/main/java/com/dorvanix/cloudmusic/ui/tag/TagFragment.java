/*
 * Shows one picked image with a RandomDragTagLayout over it, into which AddTagActivity adds tags.
 * newInstance puts width, height and the image path into the arguments Bundle, and onCreate reads
 * them back. onCreateView binds the views through ButterKnife, onInitView loads the image, and
 * onDestroyView unbinds, which nulls the view fields the activity reads.
 */
package com.dorvanix.cloudmusic.ui.tag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.widget.tags.RandomDragTagLayout;
import com.dorvanix.base.widget.tags.TagModel;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TagFragment extends BaseFragment {

    ImageView ivIamge;
    RandomDragTagLayout tagLayout;
    TextView tvAddTag;
    /**
     * Stays 1 when the fragment has no arguments.
     */
    private double width = 1f;
    private double height = 1f;
    private String imageFile;
    Unbinder unbinder;
    List<TagModel> mTagList = new ArrayList<>();

    /**
     * The values travel in arguments, not constructor parameters, because the system recreates
     * fragments through the empty constructor.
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
        // Without arguments, the fields keep their defaults and imageFile stays null.
        if (getArguments() != null) {
            width = getArguments().getDouble("width");
            height = getArguments().getDouble("height");
            imageFile = getArguments().getString("imageFile");
        }

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // ivIamge must already be bound when this runs.
        Glides.getInstance().load(mContext, imageFile, ivIamge);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, tagLayout is null until the view is created again.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.push_add_tag_fragment;
    }

    public void onViewClicked() {

    }
}
