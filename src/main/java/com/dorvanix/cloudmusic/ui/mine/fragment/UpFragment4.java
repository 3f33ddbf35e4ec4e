/*
 * Collects a music upload form and submits it: a cover image, a required standard-quality track,
 * optional preview and ringtone tracks, a lyric file, up to five background images, credit names
 * and a download mode. Each chosen file is uploaded as soon as it is picked, and handleMsg stores
 * the URL from each reply in a field. Music and lyric choices arrive as mRxManager events; the
 * shared type field records which picker opened last, so handleMsg can tell whether a 4006 reply
 * belongs to the cover or the lyric. On submit the inputs are checked in order. Background images,
 * if any, are then uploaded in one batch whose 4019 reply calls upMusic; without images, upMusic
 * runs at once, and its 4002 reply posts a "finish" event.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.wxphonto.GlideImageLoader;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.ImageBean;
import com.dorvanix.cloudmusic.model.ImageUrl;
import com.dorvanix.cloudmusic.model.ImageUrl1;
import com.dorvanix.cloudmusic.model.LrcBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.common.choosePop.AdSelPop;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.SelMusicActivity;
import com.dorvanix.cloudmusic.ui.mine.SelMusicLrcActivity;
import com.dorvanix.cloudmusic.ui.music_circle.adapter.ImageViewGridViewAdapter;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.model.MusicInfo;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.lzy.okgo.utils.HttpUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment holding the upload form; all network replies come back to handleMsg through the base
 * class handler, and each reply type writes to its own fields.
 */
public class UpFragment4 extends BaseFragment {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.music_name_ed)
    EditText musicNameEd;
    @BindView(R.id.sel_geci_tv)
    TextView selGeciTv;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.moneyEd)
    EditText moneyEd;
    @BindView(R.id.money_ll)
    LinearLayout moneyLl;
    @BindView(R.id.bite_ll)
    LinearLayout biteLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.sel_tv1)
    TextView selTv1;
    @BindView(R.id.zhengchangEd)
    EditText zhengchangEd;
    @BindView(R.id.fufei_ll)
    LinearLayout fufeiLl;
    @BindView(R.id.imageRecyclerView)
    RecyclerView imageRecyclerView;
    @BindView(R.id.image_lay)
    LinearLayout imageLay;
    @BindView(R.id.zuoquNameEd)
    EditText zuoquNameEd;
    @BindView(R.id.yanchangNameEd)
    EditText yanchangNameEd;
    @BindView(R.id.bianquNameEd)
    EditText bianquNameEd;
    @BindView(R.id.suohunName_ed)
    EditText suohunNameEd;
    @BindView(R.id.sel_tv2)
    TextView selTv2;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.huiyuanEd)
    EditText huiyuanEd;
    @BindView(R.id.geciEd)
    EditText geciEd;
    @BindView(R.id.sel_tv)
    TextView selTv;
    @BindView(R.id.scroll)
    ScrollView scroll;
    Unbinder unbinder;
    private int down = 0;
    private int free = 0;
    /**
     * URL of the uploaded standard-quality track, written by the 4016 reply with arg1 100; submit
     * refuses to continue while it is empty.
     */
    private String musicUrl = "";
    /**
     * Preview track URL from the 4016 reply with arg1 101; it is stored but not added to the
     * upMusic form.
     */
    private String musicUrl1 = "";
    /**
     * Ringtone track URL from the 4016 reply with arg1 102; like musicUrl1, upMusic does not send
     * it.
     */
    private String musicUrl2 = "";

    /**
     * Last picker opened: 0 cover, 1 song, 2 lyric, 3 preview, 4 ringtone. Only 0 and 2 change
     * what a 4006 reply does.
     */
    private int type = 0;

    private List<String> list = new ArrayList<>();
    /**
     * Lyric candidates passed to the lyric picker screen; emptied whenever the music name changes
     * to a non-blank value.
     */
    private List<LrcBean> listLrc = new ArrayList<>();
    /**
     * Backing list of the image grid: the chosen images followed by one add tile, rebuilt by
     * imagesData.
     */
    private List<ImageBean> listImage = new ArrayList<>();
    /**
     * Picked background images only, kept in the same order as files so that one index removes the
     * matching entry from both lists.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();//真正的图片容器

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_up4;
    }

    File file;

    @Override
    protected void onInitView() {
        super.onInitView();
        file = new File(Environment.getExternalStorageDirectory().getPath());
        // A new standard track clears musicUrl first, so submit stays blocked until the 4016 reply
        // for this upload writes the new URL.
        mRxManager.on("data0", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo musicInfo) throws Exception {
                if (musicInfo != null) {
                    UpFragment4.this.musicInfo = musicInfo;
                    selTv.setText(StringUtil.isNullOrEmpty(musicInfo.musicName) ? "未知" : musicInfo.musicName);
                    musicUrl = "";
                    // Code 100 matches the arg1 case in handleMsg that stores musicUrl.
                    setUploadFile(new File(musicInfo.data), 100);

                }
            }
        });
        // The lyric file is uploaded with the single-file overload; its 4006 reply is treated as a
        // lyric because the lyric button set type to 2.
        mRxManager.on("data1", new Consumer<LrcBean>() {
            @Override
            public void accept(LrcBean lrcBean) throws Exception {
                if (lrcBean != null) {
                    UpFragment4.this.lrcBean = lrcBean;
                    setUploadFile(new File(lrcBean.getPath()));
                }
            }
        });
        mRxManager.on("data3", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo musicInfo1) throws Exception {
                if (musicInfo1 != null) {
                    UpFragment4.this.musicInfo1 = musicInfo1;
                    selTv1.setText(StringUtil.isNullOrEmpty(musicInfo1.musicName) ? "未知" : musicInfo1.musicName);

                    // Code 101 matches the arg1 case that stores musicUrl1.
                    setUploadFile(new File(musicInfo1.data), 101);
                }
            }
        });
        mRxManager.on("data4", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo musicInfo2) throws Exception {
                if (musicInfo2 != null) {
                    UpFragment4.this.musicInfo2 = musicInfo2;
                    selTv2.setText(StringUtil.isNullOrEmpty(musicInfo2.musicName) ? "未知" : musicInfo2.musicName);

                    // Code 102 matches the arg1 case that stores musicUrl2.
                    setUploadFile(new File(musicInfo2.data), 102);
                }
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
                // A blank or whitespace-only name leaves the old lyric candidates in place; any
                // real name clears them.
                if (!"".equals(s.toString().trim())) {
                    listLrc.clear();
                }
            }
        });

        // Three-column grid for the background images, with 20px spacing that also applies at the
        // edges.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        imageRecyclerView.setLayoutManager(manager);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));

        // The adapter shares listImage, so imagesData only has to refill that list and call
        // notifyDataSetChanged.
        imageAdapter = new ImageViewGridViewAdapter(mContext, listImage, (displayWidth - 200));
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete removes the same index from listOnlyTrue and files and then redraws the
                // grid. Tapping the add tile passes its index, which equals the number of images
                // already chosen.
                switch (view.getId()) {
                    case R.id.iv_del:
                        listOnlyTrue.remove(position);
                        files.remove(position);
                        imagesData();
                        break;
                    case R.id.iv_image_add:
                        addImage(position);
                        break;
                }
            }
        });
        imagesData();
    }

    AdSelPop adSelPop1;
    AdSelPop adSelPop2;

    /**
     * Index of the tile that last opened the multi-image picker.
     */
    private int positon;

    /**
     * The add tile's index is the current image count, so an index of 5 means five images are
     * already chosen. The select limit is the room left: with 2 chosen, the picker allows 3 more.
     * Results return under request code 101.
     */
    private void addImage(int positon) {
        this.positon = positon;
        if (positon >= 5) {
            showMessage("最多只能上传5张图片");
            return;
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        if (listOnlyTrue != null) {
            imagePicker.setSelectLimit(5 - listOnlyTrue.size());
        } else {
            imagePicker.setSelectLimit(5);
        }
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(true);

        Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        startActivityForResult(intent, 101);  //多选不裁剪，返回数据
    }

    /**
     * Rebuilds the grid list from listOnlyTrue and appends the add tile while the list has fewer
     * than 6 entries. With 5 images the tile is still added at index 5, and addImage rejects that
     * index.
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

    /**
     * Local background image files waiting for the batch upload on submit, in the same order as
     * listOnlyTrue.
     */
    ArrayList<File> files = new ArrayList<>();

    private void search(File baseFile) {
        try {
            try {
                File[] files = baseFile.listFiles();
                if (files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        if (!files[i].isDirectory()) {
                            if (files[i].getName().endsWith(musicNameEd.getText().toString() +
                                    ".lrc")) {
                                System.out.println(files[i].getName());
                                listLrc.add(new LrcBean(files[i].getName(), files[i].getAbsolutePath()));
                            }
                        } else {
                            search(files[i]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
    }

    /**
     * Routes taps on the cover, lyric, song, preview, ringtone and submit controls; every picker
     * first sets type to mark which result comes next.
     */
    @OnClick({R.id.icon_iv, R.id.sel_geci_tv, R.id.sel_tv1, R.id.sel_tv2, R.id.sure_tv, R.id.sel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
                //选择封面
                type = 0;
                ImagePicker imgPicker = ImagePicker.getInstance();
                imgPicker.setImageLoader(new GlideImageLoader());
                imgPicker.setShowCamera(true);
                imgPicker.setCrop(true);
                imgPicker.setFocusHeight(600);
                imgPicker.setFocusWidth(600);
                imgPicker.setOutPutX(600);
                imgPicker.setOutPutY(600);
                imgPicker.setMultiMode(false);
                Intent intent1 = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent1, 100);
                break;
            case R.id.sel_geci_tv:
                //选择歌词
                if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())) {
                    showMessage("请填写音乐名称");
                    return;
                }
                type = 2;
                // The lyric screen gets mode 1, the current candidate list and the typed music
                // name.
                Map map = new HashMap<>();
                map.put("type", 1);
                map.put("data", listLrc);
                map.put("name", musicNameEd.getText().toString());//音乐名称
                UiManager.switcher(mContext, map, SelMusicLrcActivity.class);
                break;
            case R.id.sel_tv:
                //选择歌曲
                type = 1;
                Map map1 = new HashMap<>();
                map1.put("type", 0);
                UiManager.switcher(mContext, map1, SelMusicActivity.class);
                break;
            case R.id.sel_tv1:
                //选择上传的歌曲试听
                type = 3;
                Map map2 = new HashMap<>();
                map2.put("type", 3);
                UiManager.switcher(mContext, map2, SelMusicActivity.class);
                break;
            case R.id.sel_tv2:
                //选择上传音乐彩铃歌曲
                type = 4;
                Map map3 = new HashMap<>();
                map3.put("type", 4);
                UiManager.switcher(mContext, map3, SelMusicActivity.class);
                break;
            case R.id.sure_tv:
                //提交上传
                if (StringUtil.isNullOrEmpty(imageUrl)) {
                    showMessage("请选择音乐封面");
                    return;
                }
                if (musicInfo == null || StringUtil.isNullOrEmpty(musicUrl)) {
                    showMessage("请选择标准音质音乐");
                    return;
                }
                if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())) {
                    showMessage("请输入音乐名称");
                    return;
                }
                if (StringUtil.isNullOrEmpty(zuoquNameEd.getText().toString())) {
                    showMessage("请输入作曲人姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(yanchangNameEd.getText().toString())) {
                    showMessage("请输入演唱人姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(bianquNameEd.getText().toString())) {
                    showMessage("请输入编曲人姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(suohunNameEd.getText().toString())) {
                    showMessage("请输入缩混人姓名");
                    return;
                }
                // Paid mode (1) also needs the price field. After that both modes go the same way:
                // batch-upload the pending images, whose 4019 reply calls upMusic, or call upMusic
                // at once.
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
     * Download mode sent as is_download: 1 paid, 2 free, 3 no download. It starts at 2, matching
     * the label iniAdapter selects first.
     */
    int payType = 2;

    private int first = 0;

    /**
     * Builds the single-select grid of the three download labels. onClickBack maps the tapped
     * label to payType and shows the price section only for paid. For paid it also sends message
     * 123, which scrolls the page down so the price field can be seen.
     */
    private void iniAdapter() {
        first = 1;
        list.clear();
        list.add("免费下载");
        list.add("不可下载");
        list.add("付费下载");
        adapter = new SelectableAdapter<String>(mContext, list, R.layout.fufei_sel_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, String item, int position) {
                TextView tv = holder.getView(R.id.title_tv);
                tv.setText(item);
                if (isSelected(list.get(position))) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));
                } else {
                    tv.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }
            }

            @Override
            public void setListener(VVholder holder, View v) {
                holder.setOnclickListener(R.id.title_tv);
            }

            @Override
            public void onClickBack(View view, int position, VVholder holder) {
                doSelect(list.get(position));
                switch (list.get(position)) {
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
                        handler.sendEmptyMessage(123);
                        break;
                }
            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        recycler.setAdapter(adapter);
        // Marks the first label, free download, as selected, so the highlight matches the starting
        // payType of 2.
        adapter.doSelect(list.get(0));
    }

    private SelectableAdapter<String> adapter;
    private String imageUrl;
    private String lrcUrl;
    private MusicInfo musicInfo;
    private MusicInfo musicInfo1;
    private MusicInfo musicInfo2;
    private LrcBean lrcBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private ImageViewGridViewAdapter imageAdapter;

    /**
     * Only ImagePicker item results are handled. Request 100 is the single cropped cover, uploaded
     * at once. Request 101 adds the picked images to files and listOnlyTrue in the same order. Any
     * other request code with this result shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //该集合中为用户选中的图片
                //单选或裁剪
                setUploadFile(new File(images.get(0).path));
            } else if (intent != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        files.add(new File(images.get(i).path));
                    }
                    for (ImageItem imageItem : images) {
                        ImageBean bean = new ImageBean();
                        bean.setLocation(false);
                        bean.setPath(imageItem.path);
                        listOnlyTrue.add(bean);
                    }
                    imagesData();
                }
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    /**
     * Track upload; the int code tells the 4016 handler which track URL field to fill.
     */
    private void setUploadFile(File file, int i) {
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "http://api-server.example/api/upload/upload",
                file, i, handler, (BaseActivity) mContext);
    }

    /**
     * Single-file upload used for the cover and the lyric; handleMsg routes its 4006 reply by
     * type.
     */
    private void setUploadFile(File file) {
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "http://api-server.example/api/upload/upload",
                file, handler, (BaseActivity) mContext);
    }

    /**
     * Batch upload of all pending background images; the 4019 case parses the reply and goes on to
     * upMusic.
     */
    private void setUploadFile(ArrayList<File> file) {
        showProgress("");
        UserApi.uploadFile(mContext, "http://api-server.example/api/upload/mutilUpload",
                file, handler, (BaseActivity) mContext);
    }

    private String count;

    /**
     * Dispatches on msg.what: 4016 track URL, 4006 cover or lyric URL, 4001/4007 errors, 4019
     * background URLs, 4002 submit reply, 123 scroll.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Track replies: arg1 100, 101 or 102 picks the field that receives the returned src.
            case 4016:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                imgbean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(),
                        ImageUrl.class);
                if (imgbean != null) {
                    switch (msg.arg1) {
                        case 100:
                            //标准音质音乐
                            musicUrl = imgbean.getSrc();
                            break;
                        case 101:
                            //试听音乐
                            musicUrl1 = imgbean.getSrc();
                            break;
                        case 102:
                            //彩铃音乐
                            musicUrl2 = imgbean.getSrc();
                            break;
                    }
                }
                break;
            // Cover or lyric reply, chosen by the current type; the progress dialog is hidden only
            // in the type 0 and type 2 cases.
            case 4006:
                //上传文件,结果
                NewsResponse response1 = (NewsResponse) msg.obj;
                imgbean = GsonUtil.map2Bean((Map<String, Object>) response1.getDataObject(),
                        ImageUrl.class);
                if (imgbean != null) {
                    switch (type) {
                        case 0:
                            //音乐封面
                            hideProgress();
                            imageUrl = imgbean.getSrc();
                            // Shows the uploaded cover from its returned URL, with ad_pic as the
                            // placeholder, at 200x200.
                            Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic, 200,
                                    200);
                            break;
                        case 2:
                            //歌词
                            hideProgress();
                            lrcUrl = imgbean.getSrc();
                            // lrcBean is the lyric chosen through the data1 event that started
                            // this upload.
                            selGeciTv.setText(StringUtil.isNullOrEmpty(lrcBean.getName()) ? "未知" : lrcBean.getName());
                            break;
                    }
                }
                break;
            // Failure replies: the progress dialog is hidden and the server message shown; if the
            // payload is not a NewsResponse, the cast error is swallowed.
            case 4001:
            case 4007:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse err = (NewsResponse) msg.obj;
                        showMessage(err.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            // The batch reply parses into ImageUrl1, whose src is an array of URLs kept in
            // listUrl. upMusic then sends the form, and the progress dialog stays up until the
            // 4002 case hides it.
            case 4019:
                NewsResponse response2 = (NewsResponse) msg.obj;
                imgbeanImage = GsonUtil.map2Bean((Map<String, Object>) response2.getDataObject(),
                        ImageUrl1.class);
                if (imgbeanImage != null) {
                    listUrl = imgbeanImage.getSrc();
                    upMusic();
                }
                break;
            // arg1 2025 matches the code upMusic passes to postMethod; the "finish" event tells
            // its subscribers that the upload succeeded.
            case 4002:
                hideProgress();
                NewsResponse response3 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2025:
                        //上传音乐
                        showMessage(response3.getMsg());
                        mRxManager.post("finish", "cg");
                        break;

                }
                break;
            case 123:
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
                break;
        }
    }

    /**
     * Without a login, the login screen opens and nothing is sent. Otherwise it builds the form
     * from the stored URLs and fields: HQ, SQ, write_words and lyric are sent empty, producer is
     * fixed, type is 2, and price is added only in paid mode.
     */
    private void upMusic() {
        if (UserUtil.isLogin()) {
            Map map2 = new HashMap<>();
            map2.put("img", imageUrl);
            map2.put("name", musicNameEd.getText().toString());
            map2.put("music", musicUrl);
            map2.put("music_HQ", "");
            map2.put("music_SQ", "");
            // musicInfo cannot be null here, because submit checks it before it reaches either
            // upMusic path.
            map2.put("music_time", musicInfo.duration);
            map2.put("singer", yanchangNameEd.getText().toString());//演唱人
            map2.put("write_words", "");
            map2.put("composer", zuoquNameEd.getText().toString());//作曲
            map2.put("arranger", bianquNameEd.getText().toString());//编曲
            map2.put("mixing", suohunNameEd.getText().toString());//混合
            map2.put("producer", "未知");//制作者
            map2.put("lyric", "");
            map2.put("is_download", payType);//是否允许下载，2：免费下载，3：不可下载，1：付费下载
            map2.put("lrc", StringUtil.isNullOrEmpty(lrcUrl) ? "" : lrcUrl);
            map2.put("type", 2);
            if (payType == 1) {
                map2.put("price", zhengchangEd.getText().toString());
            }
            // Background URLs are joined into one string with '|' as the separator; with no
            // uploaded images an empty string is sent.
            if (listUrl != null && listUrl.length > 0) {
                map2.put("background", StringUtil.listToString1(listUrl, '|'));
            } else {
                map2.put("background", "");
            }
            // The 2025 codes let the 4002 case in handleMsg recognise this reply.
            UserApi.postMethod(handler, mContext, 2025, 2025, map2,
                    "http://api-server.example/api/musician/musicUpload", (BaseActivity) mContext);
        } else {
            UiManager.switcher(mContext, LoginActivity.class);
        }
    }

    /**
     * Last parsed single-upload reply, shared by the 4016 and 4006 cases.
     */
    ImageUrl imgbean;
    ImageUrl1 imgbeanImage;
    /**
     * Background image URLs from the 4019 batch reply, read by upMusic.
     */
    String[] listUrl;
    private static Handler handler1 = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Thread() {
                        @Override
                        public void run() {
                        }
                    }.start();
                }
            });
        }
    };
    Map map1;
}
