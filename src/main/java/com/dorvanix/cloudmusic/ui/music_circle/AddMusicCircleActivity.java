/*
 * Composes and publishes a music-circle post made of text up to 500 characters, up to six local
 * images, mentioned users and an optional city. Picked images build up in listOnlyTrue and files,
 * and imagesData rebuilds the adapter's list from them plus a trailing add tile. Publishing runs
 * through the shared handler: when files exist they are uploaded first, the 4019 case stores the
 * returned URLs and calls addCircle, and the 4002 case with arg1 1018 closes the screen and posts
 * a refresh event. Request code 100 serves the mention, city and image pickers, which are told
 * apart by their result code.
 */
package com.dorvanix.cloudmusic.ui.music_circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.wxphonto.GlideImageLoader;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.ImageBean;
import com.dorvanix.cloudmusic.model.ImageUrl1;
import com.dorvanix.cloudmusic.model.MyFocusBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.home.SingerMoreActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.music_circle.adapter.ImageViewGridViewAdapter;
import com.dorvanix.cloudmusic.ui.music_circle.adapter.MentionGridViewAdapter;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.ViewFlexboxLayoutManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMusicCircleActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.content_ed)
    EditText contentEd;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    @BindView(R.id.image_lay)
    RelativeLayout imageLay;
    @BindView(R.id.push_tv)
    TextView pushTv;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.mention_recycler_view)
    RecyclerView mentionRecyclerView;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;

    /**
     * Backing list of the image adapter: the picked images, followed by a placeholder with
     * location true while there are fewer than six.
     */
    private List<ImageBean> list = new ArrayList<>();
    /**
     * Only the real picked images, in the same order as files. Both lists must stay index-aligned,
     * because a delete removes the same position from each.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    private ImageViewGridViewAdapter imageAdapter;


    /**
     * Always ends with an empty MyFocusBean that acts as the add button. Real mentions are
     * inserted before it.
     */
    private ArrayList<MyFocusBean> mentionList = new ArrayList<>();
    private MentionGridViewAdapter mentionAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_music_circle;
    }

    /**
     * An empty string means no location was chosen, and addCircle then sends no location field.
     */
    String city="";

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        switch (message.what) {
            // Shows the length recorded in num against the 500 limit.
            case 234:
                numTv.setText(num + "/500");
                break;
            // Pins the counter at the limit instead of showing the real length, and warns the
            // user.
            case 123:
                numTv.setText("500/500");
                showMessage("输入的内容不能多于500字");
                break;
            // Both codes hide the progress indicator and show the response's message. An obj that
            // is not a NewsResponse makes the cast throw, which is caught and ignored.
            case 4007:
            case 4001:
                hideProgress();
                if (message.obj != null) {
                    try {
                        showMessage(((NewsResponse) message.obj).getMsg());
                    } catch (Exception e) {

                    }
                }


                break;
            // Converts the response's data map into ImageUrl1 and keeps its src array as listUrl.
            // If the conversion gives null, listUrl keeps its earlier value. addCircle then
            // publishes.
            case 4019:
                ImageUrl1 obj = (ImageUrl1) GsonUtil.map2Bean((Map) ((NewsResponse) message.obj).getDataObject(), ImageUrl1.class);

                this.imgbean = obj;
                if (imgbean != null) {
                    listUrl = imgbean.getSrc();
                }
                addCircle();
                break;
            case 4002:
                hideProgress();
                // arg1 is the request code that addCircle passes to postMethod, so 1018 marks the
                // publish reply.
                NewsResponse data = (NewsResponse) message.obj;
                switch (message.arg1) {
                    case 1018:
                        showMessage(data.getMsg());
                        finish();
                        // Tells other screens listening for "refresh" to reload after a successful
                        // post.
                        mRxManager.post("refresh","cg");
                        break;
                }

                break;
        }
    }

    /**
     * Server URLs of the uploaded images, which addCircle joins with '|'.
     */
    String[] listUrl;
    ImageUrl1 imgbean;

    @Override
    protected void onInitView() {
        super.onInitView();
        // Keeps the keyboard hidden on entry, and resizes the window when the keyboard opens so
        // the form stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        topTitle.setBgColor(3, (BaseActivity) mContext);

        topTitle.setTitle("发布动态");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        imageAdapter = new ImageViewGridViewAdapter(mContext, list, displayWidth);
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With n images the add tile sits at position n, so clicking it skips the preview.
                // For example, with 2 images the tile is at 2. Any other position previews every
                // real image's path, starting at the clicked index.
                if (position != listOnlyTrue.size()) {
                    if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < listOnlyTrue.size(); i++) {
                            list.add(listOnlyTrue.get(i).getPath());
                        }
                        startPreview(list, position);
                    }
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Removes the same index from both lists so they stay aligned, then rebuilds,
                    // which brings back the add tile if the count drops below six.
                    case R.id.iv_del:
                        listOnlyTrue.remove(position);
                        files.remove(position);
                        imagesData();
                        break;
                    // Here position equals the number of images already chosen, which addImage
                    // uses as its limit check.
                    case R.id.iv_image_add:
                        hintKbTwo();
                        addImage(position);
                        break;
                }
            }
        });


        imagesData();


        // Placeholder entry that stays last and works as the add button.
        mentionList.add(new MyFocusBean());
        mentionAdapter = new MentionGridViewAdapter(mContext, mentionList);
        ViewFlexboxLayoutManager viewFlexboxLayoutManager = new ViewFlexboxLayoutManager(this);
        viewFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);// 按正常方向换行
        viewFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW); // 主轴为水平方向，起点在左端
        viewFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//主轴的起点对齐
        mentionRecyclerView.setLayoutManager(viewFlexboxLayoutManager);
        mentionRecyclerView.setAdapter(mentionAdapter);
        mentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on any entry but the last removes that mention. A tap on the last opens
                // SingerMoreActivity with the current list and type 3, and its picks come back
                // with result code 100.
                if (position != mentionList.size() - 1) {
                    mentionList.remove(position);
                    mentionAdapter.notifyDataSetChanged();
                } else
                {
                    Map map = new HashMap();
                    map.put("data",mentionList);
                    map.put("type",3);
                    UiManager.switcher(AddMusicCircleActivity.this,map, SingerMoreActivity.class,100);

                }
            }
        });

        contentEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Longer than 500 sends 123. Otherwise the length is stored in num and 234 sends
                // it to handleMsg, which updates the counter.
                if (s.length() > 500) {
                    handler.sendEmptyMessage(123);
                } else {
                    num = s.length();
                    handler.sendEmptyMessage(234);
                }

            }
        });


    }

    /**
     * Last text length seen, never above 500.
     */
    int num = 0;


    private int positon;

    /**
     * positon is the add tile's index, so it equals the current image count and six or more
     * refuses. The ImagePicker instance is shared, so every option is set again on each call. The
     * select limit is what remains, for example 4 images leaves 2.
     */
    private void addImage(int positon) {
        this.positon = positon;
        if (positon >= 6) {
            showMessage("最多只能上传6张图片");
            return;
        }
        ImagePicker instance = ImagePicker.getInstance();
        instance.setImageLoader(new GlideImageLoader()); //设置图片加载器
        instance.setShowCamera(true); //显示拍照按钮

        if (listOnlyTrue != null) {
            instance.setSelectLimit(6 - listOnlyTrue.size()); //选中数量限制
        } else {
            instance.setSelectLimit(6); //选中数量限制
        }


        instance.setCrop(false); //不允许裁剪
        instance.setMultiMode(true); //多选


        Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        startActivityForResult(intent, 100); //打开图片选择
    }

    /**
     * Rebuilds the displayed list from listOnlyTrue. The add tile is appended only below six, so
     * with 6 images the grid shows just the six.
     */
    private void imagesData() {
        list.clear();
        if (list == null) {
            return;
        }

        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            list.addAll(listOnlyTrue);
        }

        if (this.list.size() < 6) {
            ImageBean im = new ImageBean();
            im.setLocation(true);
            im.setDrawable(R.drawable.add_jubao);
            list.add(im);
        }
        imageAdapter.notifyDataSetChanged();
        imageRecyclerView.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is shared, and the result code tells the pickers apart: 100 for
        // mentions, 200 for the city, ImagePicker.RESULT_CODE_ITEMS for images.
        if (requestCode == 100) {
            if (resultCode == 100) {
                if (data == null) {
                    return;
                }
                ArrayList<MyFocusBean> singerdata = (ArrayList<MyFocusBean>) data.getSerializableExtra("data");
                if (singerdata != null&&singerdata.size()>0) {
                    // Inserts at size-1 so the add placeholder stays last.
                    mentionList.addAll(mentionList.size()-1,singerdata);
                    mentionAdapter.notifyDataSetChanged();
                }
            }else if (resultCode == 200)
            {
                if (data == null) {
                    return;
                }
                String cityStr = data.getStringExtra("data");
                if (!TextUtils.isEmpty(cityStr))
                {
                    city = cityStr;
                    cityTv.setText(cityStr);
                    closeIv.setVisibility(View.VISIBLE);
                }
            }
            else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                //添加图片返回
                if (data == null) {
                    ToastUtil.show("未获取到图片", mContext);
                    return;
                }

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS); //返回已选择的图片数据
                if (images != null && images.size() > 0) {
                    // Each picked path goes to files and to listOnlyTrue in the same order,
                    // keeping their indices matched.
                    for (int i = 0; i < images.size(); i++) {
                        files.add(new File(images.get(i).path));
                    }
                    for (ImageItem img : images) {
                        ImageBean item = new ImageBean();
                        item.setLocation(false);
                        item.setPath(img.path);
                        listOnlyTrue.add(item);
                    }

                    imagesData();
                }
            }
        }
    }

    /**
     * Click target for close_iv, city_ll, push_tv and image, wired by
     * AddMusicCircleActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the location resets the prompt text and hides the close button.
            case R.id.close_iv:
                closeIv.setVisibility(View.GONE);
                city = "";
                cityTv.setText("你在哪");
                break;
            case R.id.city_ll:
                Map map = new HashMap();
                // Passes the current label to CityActivity, which replies with result code 200.
                map.put("city",cityTv.getText().toString());
                UiManager.switcher(AddMusicCircleActivity.this,map, CityActivity.class,100);
                break;
            case R.id.push_tv:
                //发布

                if (StringUtil.isNullOrEmpty(contentEd.getText().toString())) {
                    ToastUtil.show("内容不能为空", mContext);
                    return;
                }
                if (contentEd.getText().length() > 500) {
                    showMessage("输入的内容不能多于500字");
                    return;
                }

                if (files.size() > 0) {
                    setUploadFile(files);
                } else {
                    addCircle();
                }
                break;
            // Opens the same picker with a fixed limit of 6. The picks arrive through the
            // RESULT_CODE_ITEMS branch of onActivityResult.
            case R.id.image:
                ImagePicker instance = ImagePicker.getInstance();
                instance.setImageLoader(new GlideImageLoader()); //设置图片加载器
                instance.setShowCamera(true); //显示拍照按钮
                instance.setCrop(false); //不允许裁剪
                instance.setSelectLimit(6); //选中数量限制
                instance.setMultiMode(true); //多选

                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100); //打开图片选择
                break;
        }
    }


    /**
     * Shows progress and sends every file in one request. The reply is handled on handler, where
     * the 4019 case continues with addCircle.
     */
    private void setUploadFile(ArrayList<File> files) {

        showProgress("");

        UserApi.uploadFile(mContext, "http://server.example/api/upload/mutilUpload", files, handler, this);
    }

    /**
     * Builds the post form with content, img (URLs joined by '|', or empty), alt and location.
     * Users who are not logged in get the progress hidden and the login screen opened instead.
     */
    private void addCircle() {
        //发表动态
        if (UserUtil.isLogin()) {
            Map objectMap = new HashMap();
            objectMap.put("content", contentEd.getText().toString());
            if (listUrl!=null&&listUrl.length > 0)
            {
                objectMap.put("img", StringUtil.listToString1(listUrl, '|'));
            }
            else
            {
                objectMap.put("img", "");
            }
            if (mentionList.size()>1)
            {
                // A size above 1 means at least one real mention. The loop stops before the
                // placeholder, so [A(5), B(9), placeholder] gives "5,9".
                StringBuilder idStr = new StringBuilder(mentionList.get(0).getFollow_id()+"");
                for (int i = 1; i <mentionList.size()-1 ; i++) {
                    idStr.append(",");
                    idStr.append(mentionList.get(i).getFollow_id());
                }
                objectMap.put("alt", idStr.toString());
            }
            // location is sent only when a city has been chosen.
            if (!TextUtils.isEmpty(city))
            {
                objectMap.put("location", city);
            }
            // Request code 1018 comes back as arg1 in the 4002 case.
            UserApi.postMethod(handler, mContext, 1018, 1018, objectMap, "http://server.example/api/music_circle/published", (BaseActivity) mContext);

        } else {
            hideProgress();
            UiManager.switcher(mContext, LoginActivity.class);
        }
    }

    /**
     * Local files waiting for upload, index-aligned with listOnlyTrue.
     */
    ArrayList<File> files = new ArrayList<>();

}
