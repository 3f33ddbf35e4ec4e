/*
 * Collects the parts of a music upload (a cover image, a standard-quality track and two further
 * tracks, a lyric file, up to five background images and a download option) and submits them as
 * one record. Each file is uploaded as soon as it is chosen. Picker results arrive through
 * onActivityResult and through the RxManager events registered in onInitView, and every upload
 * reply comes back as a Message to handleMsg, which stores the returned src in a URL field. The
 * submit button checks that the required URLs and text fields are filled, uploads any background
 * images in one batch, and calls upMusic only after that batch returns; with no backgrounds it
 * calls upMusic at once.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.lzy.okgo.utils.HttpUtils;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.wxphonto.GlideImageLoader;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.ImageBean;
import com.veldelor.cloudmusic.model.ImageUrl;
import com.veldelor.cloudmusic.model.ImageUrl1;
import com.veldelor.cloudmusic.model.LrcBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.common.choosePop.AdSelPop;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.SelMusicActivity;
import com.veldelor.cloudmusic.ui.mine.SelMusicLrcActivity;
import com.veldelor.cloudmusic.ui.music_circle.adapter.ImageViewGridViewAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most state is held in fields shared by the click handler, the picker callbacks and handleMsg,
 * because each upload reply arrives later and must be matched to the part it belongs to.
 */
public class UpFragment4 extends BaseFragment {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.music_name_ed)
    EditText musicNameEd;
    @BindView(R.id.sel_geci_tv)
    TextView selGeciTv;
    @BindView(R.id.sel_tv)
    TextView selTv;
    @BindView(R.id.zuoqu_name_ed)
    EditText zuoquNameEd;
    @BindView(R.id.yanchang_name_ed)
    EditText yanchangNameEd;
    @BindView(R.id.bianqu_name_ed)
    EditText bianquNameEd;
    @BindView(R.id.suohun_name_ed)
    EditText suohunNameEd;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.fufei_ll)
    LinearLayout fufeiLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    EditText geciEd;
    EditText zuociNameEd;

    private SelectableAdapter<String> adapter;
    private int down = 0;
    private int free = 0;
    /**
     * Cover URL from the server; while it is null or empty, sure_tv refuses to submit.
     */
    private String imageUrl;
    File file;
    /**
     * Server URL of the standard-quality track. It is reset to empty when a new track is chosen
     * and refilled by the reply tagged 100, so a submit made while that upload is still running is
     * rejected.
     */
    private String musicUrl = "";
    /**
     * Filled by the reply tagged 101, for the track chosen through the data3 event.
     */
    private String musicUrl1 = "";
    /**
     * Filled by the reply tagged 102, for the track chosen through the data4 event.
     */
    private String musicUrl2 = "";
    /**
     * Lyric file URL, set from the untagged upload reply while type is 2; upMusic sends an empty
     * string when it is null or empty.
     */
    private String lrcUrl;
    Map map1;
    @BindView(R.id.sel_tv1)
    TextView selTv1;
    @BindView(R.id.sel_tv2)
    TextView selTv2;
    @BindView(R.id.image_lay)
    LinearLayout imageLay;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    /**
     * Part targeted by the last click: 0 cover, 1 standard track, 2 lyric, 3 and 4 the other two
     * tracks. handleMsg reads it only for untagged uploads and acts only on 0 and 2.
     */
    private int type = 0;
    /**
     * Labels of the download options. Index 0 is selected by default, and onClickBack switches on
     * these exact strings.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Passed to the lyric picker under the key "data"; it is cleared whenever the music name
     * becomes non-blank.
     */
    private List<LrcBean> listLrc = new ArrayList<>();
    /**
     * Backing list of the image grid: the picked background images followed by one add tile.
     */
    private List<ImageBean> listImage = new ArrayList<>();
    /**
     * Picked background images only, kept in the same order as files, so one index refers to the
     * same picture in both lists.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    private ImageViewGridViewAdapter imageAdapter;
    private static Handler handler1 = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Thread th = new Thread() {
                        @Override
                        public void run() {
                        }
                    };
                    th.start();
                }
            });
        }
    };
    private MusicInfo musicInfo;
    private int positon;
    private LrcBean lrcBean;
    @BindView(R.id.biteLl)
    LinearLayout biteLl;
    @BindView(R.id.downLl)
    LinearLayout downLl;
    @BindView(R.id.moneyEd)
    EditText moneyEd;
    @BindView(R.id.moneyLl)
    LinearLayout moneyLl;
    @BindView(R.id.zhengchangEd)
    EditText zhengchangEd;
    @BindView(R.id.huiyuanEd)
    EditText huiyuanEd;
    private String count;
    private MusicInfo musicInfo1;
    private MusicInfo musicInfo2;
    AdSelPop adSelPop1;
    AdSelPop adSelPop2;
    /**
     * Background files waiting to be batch-uploaded on submit. They are appended and removed
     * together with listOnlyTrue so that the indexes stay aligned.
     */
    ArrayList<File> files = new ArrayList<>();
    // 1 付费下载, 2 免费下载, 3 不可下载
    int payType = 2;
    private int first = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_up4;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        Map map;
        switch (msg.what) {
            case HandlerCode.UPLOAD_FILE_SUCCESS://封面或歌词上传结果
                // The reply's data object is a map; it is converted to ImageUrl, and only its src
                // is used.
                map = (Map)((NewsResponse) msg.obj).getDataObject();
                imgbean = GsonUtil.map2Bean(map,ImageUrl.class);
                if (imgbean!=null){
                    // An untagged reply does not say what was uploaded, so the current type
                    // decides: 0 after the cover picker, 2 after the lyric picker. type must not
                    // change between starting such an upload and receiving its reply.
                    if (type == 0) {
                        hideProgress();
                        imageUrl = imgbean.getSrc();
                        Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic, 200, 200);
                    } else if (type == 2) {
                        hideProgress();
                        lrcUrl = imgbean.getSrc();
                        // lrcBean was set by the data1 handler before the upload started; its name
                        // is shown, or 未知 when the name is empty.
                        selGeciTv.setText(StringUtil.isNullOrEmpty(lrcBean.getName()) ? "未知":lrcBean.getName());
                    }
                }

                break;
            // Sent when the paid option is chosen, after fufeiLl has been made visible, so that
            // the newly shown price fields scroll into view.
            case 123:
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                // arg1 UP_MUSIC marks the reply to the final post. The server message is shown and
                // a "finish" event is posted to RxManager.
                if (msg.arg1 == HandlerCode.UP_MUSIC) {
                    showMessage(result.getMsg());
                    mRxManager.post("finish", "cg");
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS1://一首歌去获取一个单曲地址
                hideProgress();
                map = (Map) ((NewsResponse) msg.obj).getDataObject();
                imgbean = GsonUtil.map2Bean(map, ImageUrl.class);
                if (imgbean != null) {
                    // arg1 carries the tag given to setUploadFile. For example, a reply with arg1
                    // 101 fills musicUrl1; any other value stores nothing.
                    switch (msg.arg1) {
                        case 100:
                            musicUrl = imgbean.getSrc();
                            break;
                        case 101:
                            musicUrl1 = imgbean.getSrc();
                            break;
                        case 102:
                            musicUrl2 = imgbean.getSrc();
                            break;
                    }
                }
                break;
            case HandlerCode.UPLOAD_FILE_FAIL:
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // obj may not be a NewsResponse. The cast is wrapped so that such a message
                    // only closes the progress dialog, with no text shown.
                    try {
                        NewsResponse result1 = (NewsResponse) msg.obj;
                        showMessage((result1.getMsg()));
                    } catch (Exception e) {
                    }
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS_MORE:
                // Batch reply for the background images. Submission continues only from here, so
                // upMusic runs once the backgrounds have URLs.
                NewsResponse resultImage = (NewsResponse) msg.obj;
                 map = (Map)resultImage.getDataObject();
                imgbeanImage = GsonUtil.map2Bean(map, ImageUrl1.class);
                if (imgbeanImage != null) {
                    listUrl = imgbeanImage.getSrc();
                    upMusic();
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        file = new File(Environment.getExternalStorageDirectory().getPath());
        // The track for the standard slot arrives as data0. musicUrl is cleared first so that
        // validation fails until the upload tagged 100 returns.
        mRxManager.on("data0", (Consumer<MusicInfo>) info -> {
            if (info != null) {
                musicInfo = info;
                selTv.setText(StringUtil.isNullOrEmpty(info.musicName) ? "未知" : info.musicName);
                musicUrl = "";
                setUploadFile(new File(musicInfo.data), 100);
            }
        });
        // The chosen lyric is uploaded without a tag, so its reply is routed by type, which the
        // sel_geci_tv click set to 2.
        mRxManager.on("data1", (Consumer<LrcBean>) info -> {
            if (info != null) {
                lrcBean = info;
                setUploadFile(new File(lrcBean.getPath()));
            }
        });
        // Same flow as data0, but for the slot that is stored through tag 101.
        mRxManager.on("data3", (Consumer<MusicInfo>) info -> {
            if (info != null) {
                musicInfo1 = info;
                selTv1.setText(StringUtil.isNullOrEmpty(info.musicName) ? "未知" : info.musicName);
                setUploadFile(new File(musicInfo1.data), 101);
            }
        });
        // Same flow as data0, but for the slot that is stored through tag 102.
        mRxManager.on("data4", (Consumer<MusicInfo>) info -> {
            if (info != null) {
                musicInfo2 = info;
                selTv2.setText(StringUtil.isNullOrEmpty(info.musicName) ? "未知" : info.musicName);
                setUploadFile(new File(musicInfo2.data), 102);
            }
        });
        iniAdapter();
        musicNameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank name change empties the cached lyric candidates, so the list
                // passed to the lyric picker never belongs to an earlier name.
                if (!"".equals(s.toString().trim())) {
                    listLrc.clear();
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        imageRecyclerView.setLayoutManager(manager);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        // Each tile is sized from displayWidth minus 200, a value supplied by the base class.
        imageAdapter = new ImageViewGridViewAdapter(mContext, listImage, displayWidth - 200);
        imageRecyclerView.setAdapter(imageAdapter);
        // An image tile's position equals its index in listOnlyTrue, because imagesData puts the
        // images before the add tile. Deleting therefore removes the same index from both lists
        // and rebuilds the grid.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_del:
                    listOnlyTrue.remove(position);
                    files.remove(position);
                    imagesData();
                    break;
                case R.id.iv_image_add:
                    addImage(position);
                    break;
                default:
                    break;
            }
        });

        imagesData();
    }

    /**
     * Opens the multi-select picker for background images with request code 101. For example, with
     * five images picked the add tile sits at position 5, so this method shows the limit message
     * instead.
     */
    private void addImage(int position) {
        positon = position;
        if (position >= 5) {
            showMessage("最多只能上传5张图片");
            return;
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        if (listOnlyTrue != null) {
            // The remaining capacity is the picker's limit. With 3 images already picked, at most
            // 2 more can be chosen.
            imagePicker.setSelectLimit(5 - listOnlyTrue.size());    //选中数量限制
        } else {
            imagePicker.setSelectLimit(5 - 0);    //选中数量限制
        }
        // Cropping is turned off because multi mode is on.
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setMultiMode(true);
        Intent intent1 = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        startActivityForResult(intent1, 101);
    }

    /**
     * Rebuilds the grid list from scratch: the picked images, then an add tile while the list
     * holds fewer than 6 entries. For example, 3 images give 4 entries, with the add tile at
     * position 3.
     */
    private void imagesData() {
        listImage.clear();
        if (listImage == null) {
            return;
        }
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            listImage.addAll(listOnlyTrue);
        }
        if (listImage.size() < 6) {
            ImageBean bean = new ImageBean();
            bean.setLocation(true);
            bean.setDrawable(R.drawable.add_jubao);
            listImage.add(bean);
        }
        imageAdapter.notifyDataSetChanged();
        imageRecyclerView.setVisibility(View.VISIBLE);
    }

    private void search(File file1) {
        try {
            File files[] = file1.listFiles();
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        search(files[i]);
                    } else {
                        if (files[i].getName().endsWith(musicNameEd.getText().toString() + ".lrc")) {
                            System.out.println(files[i].getName());
                            listLrc.add(new LrcBean(files[i].getName(), files[i].getAbsolutePath()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.icon_iv, R.id.sel_tv, R.id.sure_tv, R.id.sel_geci_tv, R.id.sel_tv1, R.id.sel_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
                type = 0;
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                // Single-select picker with a 600 by 600 crop for the cover; its result returns
                // with request code 100.
                imagePicker.setCrop(true);        //允许裁剪（单选才有效）
                imagePicker.setFocusHeight(600);
                imagePicker.setFocusWidth(600);
                imagePicker.setOutPutX(600);
                imagePicker.setOutPutY(600);
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.sel_geci_tv:
                // A name is required because it is passed to the lyric picker together with the
                // cached candidates.
                if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())) {
                    showMessage("请填写音乐名称");
                    return;
                }
                type = 2;
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("data", listLrc);
                map.put("name", musicNameEd.getText().toString());
                UiManager.switcher(mContext, map, SelMusicLrcActivity.class);
                break;
            case R.id.sel_tv:
                type = 1;
                // Opens the track picker with extra type 0. The picked track comes back through
                // the data0 event.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("type", 0);
                UiManager.switcher(mContext, map1, SelMusicActivity.class);
                break;
            case R.id.sel_tv1:
                type = 3;
                Map<String, Object> map2 = new HashMap<>();
                map2.put("type", 3);
                UiManager.switcher(mContext, map2, SelMusicActivity.class);
                break;
            case R.id.sel_tv2:
                type = 4;
                Map<String, Object> map3 = new HashMap<>();
                map3.put("type", 4);
                UiManager.switcher(mContext, map3, SelMusicActivity.class);
                break;
            case R.id.sure_tv:
                // Checks run in order and stop at the first missing item: cover, standard track
                // and its URL, then the name and the four credit fields.
                if (StringUtil.isNullOrEmpty(imageUrl)) {
                    showMessage("请选择音乐封面");
                    return;
                } else if (musicInfo == null || StringUtil.isNullOrEmpty(musicUrl)) {
                    showMessage("请选择标准音质音乐");
                    return;
                } else if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())) {
                    showMessage("请输入音乐名称");
                    return;
                } else if (StringUtil.isNullOrEmpty(zuoquNameEd.getText().toString())) {
                    showMessage("请输入作曲人姓名");
                    return;
                } else if (StringUtil.isNullOrEmpty(yanchangNameEd.getText().toString())) {
                    showMessage("请输入演唱人姓名");
                    return;
                } else if (StringUtil.isNullOrEmpty(bianquNameEd.getText().toString())) {
                    showMessage("请输入编曲人姓名");
                    return;
                } else if (StringUtil.isNullOrEmpty(suohunNameEd.getText().toString())) {
                    showMessage("请输入缩混人姓名");
                    return;
                }
                // The paid option additionally requires the standard price field. After that, both
                // branches upload the backgrounds first when there are any, and otherwise post at
                // once.
                if (payType == 1) {
                    if (StringUtil.isNullOrEmpty(zhengchangEd.getText().toString())) {
                        showMessage("请输入普通用户付费音乐币数量");
                        return;
                    }
                    if (files.size() > 0) {
                        setUploadFile(files);
                    } else {
                        upMusic();
                    }
                } else {
                    if (files.size() > 0) {
                        setUploadFile(files);
                    } else {
                        upMusic();
                    }
                }
                break;
        }
    }

    /**
     * Builds the three-option single-select grid. Selecting index 0 (免费下载) matches the initial
     * payType of 2.
     */
    private void iniAdapter() {
        first = 1;
        list.clear();
        list.add("免费下载");
        list.add("不可下载");
        list.add("付费下载");
        adapter = new SelectableAdapter<String>(mContext, list
                , R.layout.fufei_sel_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, String data, int position) {
                TextView tv = holder.getView(R.id.title_tv);
                tv.setText(data);
                // The selection state decides the look: white text on red when selected, dark text
                // on gray otherwise.
                if (isSelected(UpFragment4.this.list.get(position))) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));
                } else {
                    tv.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }
            }

            @Override
            public void setListener(VVholder holder, View rootView) {
                holder.setOnclickListener(R.id.title_tv);
            }

            @Override
            public void onClickBack(View rootView, int position, VVholder holder) {
                doSelect(UpFragment4.this.list.get(position));
                // The switch compares label strings, so any change to the labels in list must also
                // be made here.
                switch (UpFragment4.this.list.get(position)) {
                    case "免费下载":
                        fufeiLl.setVisibility(View.GONE);
                        payType = 2;
                        break;
                    case "不可下载":
                        fufeiLl.setVisibility(View.GONE);
                        payType = 3;
                        break;
                    case "付费下载":
                        fufeiLl.setVisibility(View.VISIBLE);
                        payType = 1;
                        // Message 123 reaches handleMsg, which scrolls to the bottom so that the
                        // revealed fufeiLl is visible.
                        handler.sendEmptyMessage(123);
                        break;
                }
            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        recycler.setAdapter(adapter);
        adapter.doSelect(list.get(0));
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are usable only between this bind and the unbind in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The cover picker runs in single mode, so only the first item is uploaded,
                // untagged, with type set to 0.
                setUploadFile(new File(images.get(0).path));
            } else if (data != null && requestCode == 101) {
                // Request 101 is the background picker. The new items are appended to files for
                // the later multi-upload and to listOnlyTrue for display.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        files.add(new File(images.get(i).path));
                    }
                    for (ImageItem item : images) {
                        ImageBean bean = new ImageBean();
                        bean.setLocation(false);
                        bean.setPath(item.path);
                        listOnlyTrue.add(bean);
                    }

                    imagesData();
                }
            } else {
                // Shown when the data is missing or when the request code is neither 100 nor 101.
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    /**
     * The tag (100/101/102) comes back as arg1 in case 4016.
     */
    private void setUploadFile(File file, int tag) {
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "https://api-host.example/api/upload/upload", file, tag, handler, (BaseActivity) mContext);
    }
    /**
     * Untagged upload used for the cover and the lyric; its reply is routed by the current type.
     */
    private void setUploadFile(File file) {
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "https://api-host.example/api/upload/upload", file, handler, (BaseActivity) mContext);
    }

    /**
     * Uploads all pending background files to the batch endpoint with one request.
     */
    private void setUploadFile(ArrayList<File> images) {
        showProgress("");
        UserApi.uploadFile(mContext, "https://api-host.example/api/upload/mutilUpload", images, handler, (BaseActivity) mContext);
    }

    /**
     * Posts the music record only if the user is logged in; otherwise it opens the login screen
     * and posts nothing.
     */
    private void upMusic() {
        if (UserUtil.isLogin()) {
            Map map = new HashMap();
            /**
             * @param background 背景图 src1|src2
             * @param img        封面图
             * @param name       音乐名称
             * @param music      标准音质音乐
             * @param music_HQ   高音质音乐
             * @param music_SQ   超高音质音乐
             * @param music_time 音乐时长
             * @param singer     歌手名字
             * @param write_words    作词人名字
             * @param composer   作曲人名字
             * @param arranger   编曲人名字
             * @param mixing     混音人名字
             * @param producer   制作人名字
             * @param lyric      歌词
             */
            map.put("img", imageUrl);
            map.put("name", musicNameEd.getText().toString());
            map.put("music", musicUrl);
            map.put("music_HQ", "");
            map.put("music_SQ", "");
            // musicInfo is not null here, because sure_tv checks it before either path reaches
            // this method.
            map.put("music_time", musicInfo.duration);
            map.put("singer", yanchangNameEd.getText().toString());
            map.put("write_words", "");
            map.put("composer", zuoquNameEd.getText().toString());
            map.put("arranger", bianquNameEd.getText().toString());
            map.put("mixing", suohunNameEd.getText().toString());
            map.put("producer", "未知");
            map.put("lyric", "");
            // Sends payType as it is: 1 paid, 2 free, 3 not downloadable.
            map.put("is_download", payType);
            map.put("lrc", StringUtil.isNullOrEmpty(lrcUrl) ? "" : lrcUrl);
            map.put("type", 2);
            // A price is added only for the paid option; it is the text of the standard price
            // field.
            if (payType == 1){
                map.put("price",zhengchangEd.getText().toString());
            }
            // The background URLs are joined with '|', matching the src1|src2 form described
            // above.
            if (listUrl != null && listUrl.length > 0) {
                map.put("background", StringUtil.listToString1(listUrl, '|'));
            } else {
                map.put("background", "");
            }
            // The reply comes back to handleMsg, where arg1 UP_MUSIC is checked in the SUCCESS
            // branch.
            UserApi.postMethod(handler, mContext, HandlerCode.UP_MUSIC, HandlerCode.UP_MUSIC, map, "https://api-host.example/api/musician/musicUpload", (BaseActivity) mContext);
        } else {
            UiManager.switcher(mContext, LoginActivity.class);
        }
    }

    /**
     * Last parsed single-upload reply, shared by the cover, lyric and track branches.
     */
    ImageUrl imgbean;
    /**
     * Background URLs from the last batch reply. They are set before upMusic is called and are not
     * cleared afterwards.
     */
    String[] listUrl;
    ImageUrl1 imgbeanImage;
}
