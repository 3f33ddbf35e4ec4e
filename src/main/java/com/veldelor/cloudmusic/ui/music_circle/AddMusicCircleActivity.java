/*
 * Lets a signed-in user write a music-circle post with up to 500 characters of text, up to six
 * pictures, mentioned users and an optional city, then publish it. Each picked picture is kept
 * twice: as an ImageBean in listOnlyTrue for the grid and as a File in files for upload, and the
 * two lists stay index-aligned. Publishing first uploads any files. The handler's
 * UPLOAD_FILE_SUCCESS_MORE case stores the returned URLs in listUrl and calls addCircle, and the
 * SUCCESS case for FORUMPUSH finishes the screen and posts a refresh event. Without pictures, the
 * publish click calls addCircle directly.
 */
package com.veldelor.cloudmusic.ui.music_circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.wxphonto.GlideImageLoader;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.ImageBean;
import com.veldelor.cloudmusic.model.ImageUrl1;
import com.veldelor.cloudmusic.model.MyFocusBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.home.SingerMoreActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.music_circle.adapter.ImageViewGridViewAdapter;
import com.veldelor.cloudmusic.ui.music_circle.adapter.MentionGridViewAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.ViewFlexboxLayoutManager;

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
     * Position of the add tile last tapped, kept by addImage.
     */
    private int positon;
    /**
     * Rows shown by imageAdapter: the picked pictures, then one add tile while fewer than six are
     * picked; only imagesData rebuilds it.
     */
    private List<ImageBean> list = new ArrayList<>();
    /**
     * Picked pictures in pick order; entry i belongs to files.get(i) for preview, deletion and
     * upload.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    /**
     * Equals the literal 100 passed to UiManager.switcher for the mention and city screens, so all
     * three replies reach the same branch of onActivityResult and are told apart by result code.
     */
    private int REQUEST_CODE=100;
    private ImageViewGridViewAdapter imageAdapter;
    /**
     * Mentioned users followed by one trailing placeholder bean that the adapter shows as the add
     * cell; new users are inserted before it.
     */
    private ArrayList<MyFocusBean> mentionList = new ArrayList<>();
    private MentionGridViewAdapter mentionAdapter;
    ImageUrl1 imgbean;
    /**
     * Chosen city, empty when none; addCircle sends a location only when this is non-empty.
     */
    String city = "";
    /**
     * Current text length, written by the TextWatcher before it posts message 234.
     */
    private int num = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_music_circle;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Replies from UserApi and the counter messages from the TextWatcher all arrive here on
        // the activity handler.
        switch (msg.what) {
            case HandlerCode.FAIL:
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // If obj is not a NewsResponse, the cast throws and is ignored, so only the
                    // progress is hidden.
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage((response.getMsg()));
                    } catch (Exception e) {

                    }
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                // Only the publish reply is acted on; for other arg1 values this case just hides
                // the progress.
                switch (msg.arg1) {
                    case HandlerCode.FORUMPUSH:
                        showMessage(response.getMsg());
                        finish();
                        // finish() only schedules the close, so the refresh event is still posted
                        // after it.
                        mRxManager.post("refresh","cg");
                        break;
                }

                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS_MORE:
                NewsResponse response1 = (NewsResponse) msg.obj;

                // The upload reply's data object is mapped to ImageUrl1 and its src array becomes
                // listUrl; if mapping yields null, listUrl keeps its old value and the post is
                // still sent.
                imgbean= GsonUtil.map2Bean((Map<String, Object>) response1.getDataObject(), ImageUrl1.class);
                if (imgbean!=null){
                    listUrl=imgbean.getSrc();
                }
                addCircle();
                break;
            case 123:
                // Case 123 means the text is over the limit: 501 characters show 500/500 plus a
                // warning, but the text itself is not cut here.
                numTv.setText(500+"/500");
                showMessage("输入的内容不能多于500字");
                break;
            case 234:
                // Case 234 shows the length stored in num, e.g. 42/500.
                numTv.setText(num+"/500");
                break;

        }

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Resizes the window when the keyboard opens and keeps the keyboard hidden when the screen
        // starts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setTitle("发布动态");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        // Three-column picture grid with spacing 20 that includes the outer edges.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        imageRecyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        imageAdapter = new ImageViewGridViewAdapter(mContext, list, displayWidth);
        imageRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position listOnlyTrue.size() is the add tile and opens no preview; any other
            // position previews every picked path, starting at the tapped one.
            if (position!=listOnlyTrue.size()){
                if (listOnlyTrue.size()>0){
                    List<String> list=new ArrayList<>();
                    for (int i=0;i<listOnlyTrue.size();i++){
                        list.add(listOnlyTrue.get(i).getPath());
                    }
                    startPreview(list,position);
                }

            }

        });

        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_image_add:
                    hintKbTwo();
                    addImage(position);
                    break;
                case R.id.iv_del:
                    // Removing the same index from both lists keeps them aligned; imagesData then
                    // rebuilds the grid and restores the add tile once the count drops below six.
                    listOnlyTrue.remove(position);
                    files.remove(position);
                    imagesData();
                    break;
            }

        });


        imagesData();

        // Placeholder shown as the add cell; it must stay last, which the click handler,
        // onActivityResult and addCircle all rely on.
        mentionList.add(new MyFocusBean());
        mentionAdapter = new MentionGridViewAdapter(mContext, mentionList);
        ViewFlexboxLayoutManager flexboxLayoutManager = new ViewFlexboxLayoutManager(this);

        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);

        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        mentionRecyclerView.setLayoutManager(flexboxLayoutManager);
        mentionRecyclerView.setAdapter(mentionAdapter);
        mentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping a real mention removes it; tapping the last cell opens SingerMoreActivity
            // with the current list and type 3, and onActivityResult reads the picked users from
            // result code 100.
            if (position!=mentionList.size()-1){
                mentionList.remove(position);
                mentionAdapter.notifyDataSetChanged();
            }else {
                Map<String, Object> map = new HashMap<>();
                map.put("data",mentionList);
                map.put("type",3);
                UiManager.switcher(this, map, SingerMoreActivity.class,100);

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
                // The counter is updated through the handler; num changes only while the text is
                // within the limit.
                if (s.length()>500){
                    handler.sendEmptyMessage(123);
                }else {
                    num=s.length();
                    handler.sendEmptyMessage(234);
                }
            }
        });
    }

    //添加图片
    private void addImage(int positon) {
        // Opens the multi-select picker for the remaining slots: with two pictures picked the
        // limit is 6 - 2 = 4. A tap at position 6 or beyond is refused with a toast.
        this.positon = positon;
        if (positon >= 6) {
            showMessage("最多只能上传6张图片");
            return;
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        if (listOnlyTrue != null) {
            imagePicker.setSelectLimit(6 - listOnlyTrue.size());
        } else {
            imagePicker.setSelectLimit(6);
        }
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(true);
        Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        // The picker replies with ImagePicker.RESULT_CODE_ITEMS, handled in onActivityResult.
        startActivityForResult(intent, REQUEST_CODE);
    }

    //刷新图片
    private void imagesData() {
        // Rebuilds the rows: five picked pictures give six rows including the add tile, and six
        // picked give six rows with no add tile.
        list.clear();
        if (list == null) {
            return;
        }
        if (listOnlyTrue != null&&listOnlyTrue.size()>0) {
            list.addAll(listOnlyTrue);
        }
        if (list.size() < 6) {
            ImageBean imagesBean = new ImageBean();
            imagesBean.setLocation(true);
            imagesBean.setDrawable(R.drawable.add_jubao);
            list.add(imagesBean);
        }
        imageAdapter.notifyDataSetChanged();

        imageRecyclerView.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // All three pickers share request code 100, so resultCode selects the branch.
            switch (resultCode){
                case 100:
                    if (data==null){
                        return;
                    }
                    ArrayList<MyFocusBean> users = (ArrayList<MyFocusBean>) data.getSerializableExtra("data");
                    if (users!=null&&users.size()>0){
                        // Inserts before the trailing placeholder: [A, placeholder] plus [B, C]
                        // becomes [A, B, C, placeholder].
                        mentionList.addAll(mentionList.size()-1,users);
                        mentionAdapter.notifyDataSetChanged();
                    }
                    break;
                case 200:
                    if (data==null){
                        return;
                    }
                    String city = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(city)){
                        this.city=city;
                        cityTv.setText(city);
                        // Shows the close icon, which resets the city.
                        closeIv.setVisibility(View.VISIBLE);
                    }
                    break;
                case  ImagePicker.RESULT_CODE_ITEMS://选择返回的图片
                if (data == null) {
                    ToastUtil.show("未获取到图片", mContext);
                    return;
                } else {
                    ArrayList<ImageItem> imageUrl = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (imageUrl != null && imageUrl.size() > 0) {
                        // Files and beans are appended in the same order, so the two lists stay
                        // index-aligned.
                        for (int i=0;i<imageUrl.size();i++){
                            files.add(new File(imageUrl.get(i).path));
                        }

                        for (ImageItem i : imageUrl) {
                            ImageBean imagesBean = new ImageBean();
                            imagesBean.setLocation(false);
                            imagesBean.setPath(i.path);
                            listOnlyTrue.add(imagesBean);
                        }

                        imagesData();
                    }
                }
                break;
            }

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image,R.id.city_ll,R.id.push_tv,R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(false);
                // Unlike addImage, this sets a fixed limit of six.
                imagePicker.setSelectLimit(6);
                imagePicker.setMultiMode(true);
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.city_ll:
                Map<String, Object> map = new HashMap<>();
                // Passes the currently shown label. CityActivity returns its choice as result code
                // 200 with the name under data.
                map.put("city",cityTv.getText().toString());
                UiManager.switcher(this, map, CityActivity.class,100);
                break;
            case R.id.push_tv://发表

                // Checks run in order, empty text first and then length over 500; either one stops
                // before any upload starts.
                if (StringUtil.isNullOrEmpty(contentEd.getText().toString())){
                    ToastUtil.show("内容不能为空",mContext);
                    return;
                }
                if (contentEd.getText().length() > 500) {
                    showMessage("输入的内容不能多于500字");
                    return;
                }
                // With pictures, addCircle runs only after the upload reply arrives in handleMsg.
                if (files.size()>0){
                    setUploadFile(files);
                }else{
                    addCircle();
                }

                break;
            case R.id.close_iv:
                closeIv.setVisibility(View.GONE);
                // Clearing city makes addCircle leave out the location field.
                city="";
                cityTv.setText("你在哪");
                break;

        }

    }


    private void setUploadFile(ArrayList<File> f) {

        // Shows a progress indicator. handleMsg hides it on failure or on publish success, and
        // addCircle hides it when the user is not logged in.
        showProgress("");
        UserApi.uploadFile(mContext,"http://app.example/api/upload/mutilUpload", f, handler, this);

    }


    /**
     * Picked picture files, index-aligned with listOnlyTrue and sent together in one multi-file
     * upload.
     */
    ArrayList<File> files=new ArrayList<>();

    /**
     * Picture URLs from the last upload reply; null until an upload reply maps to an ImageUrl1.
     */
    String[] listUrl;

    /**
     * Sends the post. Content goes as content and img is built from listUrl with separator '|', or
     * is empty when there are none. alt holds the comma-separated follow ids of the real mentions,
     * and location is added when a city is set. The reply comes back to handleMsg as FORUMPUSH.
     */
    private void addCircle() {
        if (UserUtil.isLogin()){
            HashMap<String, String> params = new HashMap<>();
            params.put("content",contentEd.getText().toString());
            if (listUrl != null && listUrl.length > 0) {
                params.put("img", StringUtil.listToString1(listUrl, '|'));
            } else {
                params.put("img", "");
            }
            // A size above 1 means at least one real mention besides the placeholder; the loop
            // stops before the last index, so [A, B, placeholder] gives A,B.
            if (mentionList.size()>1){
                StringBuilder ids = new StringBuilder(mentionList.get(0).getFollow_id() + "");
                for (int i=1;i<mentionList.size()-1;i++) {
                    ids.append(",");
                    ids.append(mentionList.get(i).getFollow_id());
                }
                params.put("alt", ids.toString());
            }
            if (!TextUtils.isEmpty(city)){
                params.put("location",city);
            }
            UserApi.postMethod(handler, mContext, HandlerCode.FORUMPUSH, HandlerCode.FORUMPUSH, params, "http://app.example/api/music_circle/published", (BaseActivity) mContext);
        }else {
            // Hides any progress shown by setUploadFile before sending the user to the login
            // screen.
            hideProgress();
            UiManager.switcher(mContext, LoginActivity.class);
        }

    }


}
