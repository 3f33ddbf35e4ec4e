/*
 * Builds the form for publishing a music track: a cropped cover image, up to three audio files at
 * different qualities, an optional lyric file found by scanning external storage, credit names, a
 * download or price option and up to five background images. Each cover, audio or lyric file is
 * uploaded as soon as it is picked, and the returned src is kept in a field, while background
 * images wait until submit. Upload and request results come back as Message codes handled in
 * handleMsg. Audio and lyric picks arrive as mRxManager events named data0, data1, data3 and
 * data4, and images arrive through onActivityResult. Submitting checks the fields, uploads any
 * pending background images first, and then upMusic posts all collected URLs and texts in one
 * request.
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
 * Views are bound by ButterKnife in onCreateView, and upload results are kept in plain fields
 * (imageUrl, musicUrl, musicUrl1, musicUrl2, lrcUrl, listUrl) that upMusic reads when the form is
 * submitted.
 */
public class UpFragment1 extends BaseFragment {
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    Unbinder unbinder;
    @BindView(R.id.music_name_ed)
    EditText musicNameEd;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.lay)
    LinearLayout biteLl;
    @BindView(R.id.sel_tv)
    TextView selTv;
    @BindView(R.id.sel_tv1)
    TextView selTv1;
    @BindView(R.id.sel_tv2)
    TextView selTv2;
    @BindView(R.id.zuoci_name_ed)
    EditText zuociNameEd;
    @BindView(R.id.zuoqu_name_ed)
    EditText zuoquNameEd;
    @BindView(R.id.yanchang_name_ed)
    EditText yanchangNameEd;
    @BindView(R.id.bianqu_name_ed)
    EditText bianquNameEd;
    @BindView(R.id.suohun_name_ed)
    EditText suohunNameEd;
    @BindView(R.id.geci_ed)
    EditText geciEd;
    @BindView(R.id.sel_geci_tv)
    TextView selGeciTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.down)
    LinearLayout downLl;
    @BindView(R.id.fufei)
    LinearLayout fufeiLl;
    @BindView(R.id.money)
    LinearLayout moneyLl;
    @BindView(R.id.zhengchang_ed)
    EditText zhengchangEd;
    EditText moneyEd;
    AdSelPop adSelPop1;
    private int down = 0;
    private int free = 0;
    private String count;
    Map map1;
    /**
     * Each stays empty until its upload result arrives in the 4016 branch of handleMsg; sure_tv
     * refuses to submit while musicUrl is empty.
     */
    private String musicUrl = "", musicUrl1 = "", musicUrl2 = "";

    private MusicInfo musicInfo, musicInfo1, musicInfo2;
    private String imageUrl;
    /**
     * Only the 4006 branch of handleMsg reads this, and it acts only on 0 and 2; each click in
     * onViewClicked overwrites it, so the picker opened last decides how an untagged single-file
     * upload result is applied.
     */
    private int type = 0;//0封面1标准音质2歌词3高品质4无损音质
    /**
     * Labels of the three download options; onClickBack switches on these exact strings, so
     * changing a label here also means changing its case there.
     */
    private List<String> list = new ArrayList<>();
    private SelectableAdapter<String> adapter;
    /**
     * Lyric files found by the background search, handed as "data" to SelMusicLrcActivity; it is
     * cleared when the name changes and refilled once a search finishes.
     */
    private List<LrcBean> listLrc = new ArrayList<>();
    private LrcBean lrcBean;
    @BindView(R.id.huiyuan_ed)
    EditText huiyuanEd;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.image_lay)
    LinearLayout imageLay;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    /**
     * What the image grid shows: every entry of listOnlyTrue followed by one add-button entry;
     * imagesData rebuilds it from scratch.
     */
    private List<ImageBean> listImage = new ArrayList<ImageBean>();
    private ImageViewGridViewAdapter imageAdapter;

    AdSelPop adSelPop2;


    ImageUrl imgbean;
    ImageUrl1 imgbeanImage;

    @Override
    protected void onInitView() {
        super.onInitView();
        // Root directory for the recursive lyric search started by runnable.
        file = new File(Environment.getExternalStorageDirectory().getPath());


        // A standard-quality track was picked: keep it, show its name or a fallback, and upload
        // its file tagged 100 so the result lands in musicUrl.
        mRxManager.on("data0", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo musicInfo) throws Exception {
                if (musicInfo != null) {
                    UpFragment1.this.musicInfo = musicInfo;
                    selTv.setText(StringUtil.isNullOrEmpty(musicInfo.musicName) ? "未知" : musicInfo.musicName);
                    // Cleared before the new upload so submit stays blocked until the URL of this
                    // file, not of an earlier pick, has arrived.
                    musicUrl = "";
                    setUploadFile(new File(UpFragment1.this.musicInfo.data), 100);
                }
            }
        });

        // A lyric file was picked: its file is uploaded with the untagged overload, so the result
        // is handled in the 4006 branch, which treats it as lyrics only because sel_geci_tv set
        // type to 2 before opening the picker.
        mRxManager.on("data1", new Consumer<LrcBean>() {
            @Override
            public void accept(LrcBean lrcBean) throws Exception {
                if (lrcBean != null) {
                    UpFragment1.this.lrcBean = lrcBean;
                    setUploadFile(new File(UpFragment1.this.lrcBean.getPath()));
                }
            }
        });

        // High-quality track, tagged 101 for musicUrl1; unlike musicUrl, musicUrl1 keeps its
        // previous value until the new result replaces it.
        mRxManager.on("data3", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo musicInfo) throws Exception {
                if (musicInfo != null) {
                    UpFragment1.this.musicInfo1 = musicInfo;
                    selTv1.setText(StringUtil.isNullOrEmpty(musicInfo.musicName) ? "未知" : musicInfo.musicName);
                    setUploadFile(new File(UpFragment1.this.musicInfo1.data), 101);
                }
            }
        });

        // Lossless track, tagged 102 for musicUrl2, handled the same way as the high-quality
        // track.
        mRxManager.on("data4", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo musicInfo) throws Exception {
                if (musicInfo != null) {
                    UpFragment1.this.musicInfo2 = musicInfo;
                    selTv2.setText(StringUtil.isNullOrEmpty(musicInfo.musicName) ? "未知" : musicInfo.musicName);
                    setUploadFile(new File(UpFragment1.this.musicInfo2.data), 102);
                }
            }
        });

        iniAdapter();
        // Debounces the lyric search: each edit cancels the pending search and schedules a new one
        // one second later, so typing "abc" quickly runs only one search, for "abc".
        musicNameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                handler1.removeCallbacks(runnable);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text schedules nothing and leaves listLrc as it was.
                if (!"".equals(s.toString().trim())) {
                    listLrc.clear();
                    handler1.postDelayed(runnable, 1000);
                }
            }
        });


        // Three-column grid with 20 px spacing for background images; its entries come from
        // listImage.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        imageRecyclerView.setLayoutManager(manager);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        imageAdapter = new ImageViewGridViewAdapter(mContext, listImage, displayWidth - 20 * 10);
        imageRecyclerView.setAdapter(imageAdapter);
        // Clicks on the add entry open the picker; delete removes the same index from listOnlyTrue
        // and files, which stay aligned because onActivityResult appends to both in the same
        // order.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image_add:
                        addImage(position);
                        break;
                    case R.id.iv_del:
                        listOnlyTrue.remove(position);
                        files.remove(position);
                        imagesData();
                        break;
                }
            }
        });
        // Shows the grid with only the add entry before any image is chosen.
        imagesData();
    }

    /**
     * Timer for the name-field debounce; runnable is posted on it and removed from it.
     */
    private static Handler handler1 = new Handler();


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_up1;
    }

    /**
     * Reads the current name on the UI thread, walks the file tree on a new thread and hands the
     * matches back to the UI thread.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 开线程查询  files
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // ButterKnife sets bound views to null on unbind, so a search firing after the
                    // view is gone stops here.
                    if (musicNameEd == null) {
                        return;
                    }
                    final String name = musicNameEd.getText().toString();
                    // The recursive walk over external storage runs off the main thread because it
                    // touches every directory and could block the UI.
                    new Thread() {
                        @Override
                        public void run() {
                            final List<LrcBean> found = new ArrayList<>();
                            search(file, name, found);
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Results are applied only if the field still holds the
                                    // searched name, so a slower, older search cannot overwrite
                                    // the list for newer text.
                                    if (musicNameEd != null && name.equals(musicNameEd.getText().toString())) {
                                        listLrc.clear();
                                        listLrc.addAll(found);
                                    }
                                }
                            });
                        }
                    }.start();
                }
            });
        }
    };

    private int positon;


    /**
     * Opens the multi-select picker for background images; position is the index of the clicked
     * add entry, which equals the number of images already chosen.
     */
    private void addImage(int position) {
        this.positon = position;
        // Example: with five images chosen the add entry sits at index 5, so the click shows the
        // limit message instead of opening the picker.
        if (position >= 5) {
            showMessage("最多只能上传5张图片");
            return;
        }

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮

        //设置最多选的照片
        if (listOnlyTrue != null) {
            // Caps a single pick to the remaining slots, e.g. 2 images chosen gives a limit of 3.
            imagePicker.setSelectLimit(5 - listOnlyTrue.size());
        } else {
            imagePicker.setSelectLimit(5);
        }

        //是否按矩形区域保存
        imagePicker.setCrop(false);
        //允许多选 否则单选
        imagePicker.setMultiMode(true);

        Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        // Request code 101 selects the background-image branch of onActivityResult.
        startActivityForResult(intent, 101);
    }


    /**
     * Rebuilds listImage from listOnlyTrue, appends the add entry and refreshes the grid.
     */
    private void imagesData() {
        listImage.clear();
        if (listImage == null) {
            return;
        }
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            listImage.addAll(listOnlyTrue);
        }
        // With at most five real images the size is always below 6, so the add entry is always
        // appended, e.g. 5 images give 6 entries with the add entry at index 5.
        if (listImage.size() < 6) {
            ImageBean imageBean = new ImageBean();
            imageBean.setLocation(true);
            imageBean.setDrawable(R.drawable.add_jubao);
            listImage.add(imageBean);
        }
        imageAdapter.notifyDataSetChanged();
        imageRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Chosen background images as ImageBean entries with location false and a local path, kept at
     * the same indices as files.
     */
    List<ImageBean> listOnlyTrue = new ArrayList<>();

    /**
     * Depth-first walk under file, adding every file whose name ends with name plus ".lrc" to out.
     */
    private void search(File file, String name, List<LrcBean> out) {
        try {
            File[] files = file.listFiles();

            if (files == null || files.length <= 0) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    search(files[i], name, out);
                } else {
                    // Suffix match, so the name "Song" matches both "Song.lrc" and "MySong.lrc";
                    // an empty name would match every ".lrc" file, but the debounce never searches
                    // blank text.
                    if (files[i].getName().endsWith(name + ".lrc")) {
                        System.out.println(files[i].getName());
                        out.add(new LrcBean(files[i].getName(), files[i].getAbsolutePath()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.icon_iv, R.id.music_name_ed, R.id.sel_tv, R.id.zuoci_name_ed,
            R.id.zuoqu_name_ed, R.id.yanchang_name_ed, R.id.bianqu_name_ed,
            R.id.sel_geci_tv, R.id.suohun_name_ed, R.id.sure_tv, R.id.sel_tv1,
            R.id.sel_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sel_geci_tv:
                // The lyric screen receives the name as "name", so selection is refused until one
                // is entered.
                if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())) {
                    showMessage("请填写音乐名称");
                    return;
                }
                // Set before leaving so the upload result of the picked lyric file is handled as
                // lyrics in handleMsg.
                type = 2;
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("data", listLrc);
                map.put("name", musicNameEd.getText().toString());
                UiManager.switcher(mContext, map, SelMusicLrcActivity.class);
                break;
            case R.id.icon_iv:
                // Set to 0 so the 4006 result of the cropped image becomes the cover.
                type = 0;
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);  //显示拍照按钮
                //是否按矩形区域保存
                imagePicker.setCrop(true);
                //裁剪框的宽(单位:像素)
                imagePicker.setFocusWidth(600);
                //裁剪框的高(单位:像素)
                imagePicker.setFocusHeight(600);
                //保存文件的宽度。单位像素
                imagePicker.setOutPutX(600);
                //保存文件的高度。单位像素
                imagePicker.setOutPutY(600);
                //允许多选 否则单选
                imagePicker.setMultiMode(false);

                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                // Single select with a 600 by 600 crop; request code 100 selects the cover branch
                // of onActivityResult.
                startActivityForResult(intent, 100);  //单选需要裁剪，进入裁剪界面

                break;
            case R.id.sel_tv:
                type = 1;
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("type", 0);
                UiManager.switcher(mContext, map1, SelMusicActivity.class);
                break;
            case R.id.sel_tv1:
                type = 3;
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("type", 3);
                UiManager.switcher(mContext, map2, SelMusicActivity.class);
                break;
            case R.id.sel_tv2:
                type = 4;
                HashMap<String, Object> map3 = new HashMap<>();
                map3.put("type", 4);
                UiManager.switcher(mContext, map3, SelMusicActivity.class);
                break;
            // Checks run in order and stop at the first failure: cover, standard-quality audio and
            // its uploaded URL, then each text field.
            case R.id.sure_tv:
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
                if (StringUtil.isNullOrEmpty(zuociNameEd.getText().toString())) {
                    showMessage("请输入作词人姓名");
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
                // Paid download additionally needs a price; past that check both branches do the
                // same thing.
                if (payType == 1) {
                    if (StringUtil.isNullOrEmpty(zhengchangEd.getText().toString())) {
                        showMessage("请输入用户付费音乐币数量");
                        return;
                    }
                    // With background images pending, they are uploaded first and upMusic is
                    // called from the 4019 branch of handleMsg; otherwise the music is posted at
                    // once with an empty background.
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
     * Uses the codes sent as is_download: 1 paid, 2 free, 3 not downloadable; starts at 2 because
     * iniAdapter selects the first option, free download.
     */
    int payType = 2;
    private int first = 0;

    /**
     * Builds the single-choice grid of download options and keeps payType and the price section in
     * step with the selection.
     */
    private void iniAdapter() {
        first = 1;
        list.clear();
        list.add("免费下载");
        list.add("不可下载");
        list.add("付费下载");

        adapter = new SelectableAdapter<String>(mContext, list, R.layout.fufei_sel_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, String data, int position) {
                TextView titleTV = holder.getView(R.id.title_tv);
                titleTV.setText(data);
                // The selected option is drawn white on red, all others dark on gray.
                if (isSelected(list.get(position))) {
                    titleTV.setTextColor(mContext.getResources().getColor(R.color.white));
                    titleTV.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));
                } else {
                    titleTV.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    titleTV.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }
            }

            @Override
            public void setListener(VVholder holder, View view) {
                holder.setOnclickListener(R.id.title_tv);
            }

            @Override
            public void onClickBack(View view, int position, VVholder vHolder) {
                // In SINGLE mode this selection replaces the previous one; the switch then sets
                // payType and shows the price section only for paid download.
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
                        // Message 123 scrolls the form to the bottom in handleMsg so the newly
                        // shown price section comes into view.
                        handler.sendEmptyMessage(123);

                        break;
                }
            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        recycler.setAdapter(adapter);
        // Marks the first option as selected to match the initial payType of 2; onClickBack is not
        // involved, so the price section keeps its layout visibility.
        adapter.doSelect(list.get(0));
    }

    /**
     * Local files of the chosen background images, sent together by the multi-file overload of
     * setUploadFile when the form is submitted.
     */
    ArrayList<File> files = new ArrayList<>();

    /**
     * Dispatches on msg.what; msg.obj is cast to NewsResponse in every branch that reads it.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Stores the src array of ImageUrl1 as listUrl and continues with upMusic; if mapping
            // yields null, nothing is posted and the progress dialog stays open.
            case 4019:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                imgbeanImage = (ImageUrl1) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), ImageUrl1.class);
                if (imgbeanImage != null) {
                    listUrl = imgbeanImage.getSrc();
                    upMusic();
                }
                break;
            // arg1 2025 matches the id passed to postMethod in upMusic; on that result the server
            // message is shown and a "finish" event is posted.
            case 4002:
                hideProgress();
                NewsResponse newsResponse1 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2025:
                        showMessage(newsResponse1.getMsg());
                        mRxManager.post("finish", "cg");
                        break;
                }
                break;
            case 123:
                scroll.fullScroll(View.FOCUS_DOWN);
                break;
            // arg1 is the tag given to the tagged setUploadFile overload: 100, 101 and 102 fill
            // musicUrl, musicUrl1 and musicUrl2.
            case 4016:
                hideProgress();
                NewsResponse news = (NewsResponse) msg.obj;
                imgbean = (ImageUrl) GsonUtil.map2Bean((Map) news.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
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
            // Result of an untagged single-file upload, applied according to the current type
            // field: 0 sets and shows the cover, 2 stores lrcUrl and shows the lyric file name.
            case 4006:
                NewsResponse nn = (NewsResponse) msg.obj;
                imgbean = (ImageUrl) GsonUtil.map2Bean((Map) nn.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    if (type == 0) {
                        hideProgress();
                        imageUrl = imgbean.getSrc();
                        Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic, 200, 200);
                    } else if (type == 2) {
                        hideProgress();
                        lrcUrl = imgbean.getSrc();
                        selGeciTv.setText(StringUtil.isNullOrEmpty(lrcBean.getName()) ? "未知" : lrcBean.getName());
                    }

                }
                break;
            // Shows the server message when present; a cast failure is swallowed, so the progress
            // dialog is still hidden.
            case 4001:
            case 4007:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse news1 = (NewsResponse) msg.obj;
                        showMessage(news1.getMsg());
                    } catch (Exception e) {

                    }

                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class builds the view makes the @BindView fields usable in
        // onInitView only if the base class calls it after this point.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending debounced search before the views are unbound.
        handler1.removeCallbacks(runnable);
        unbinder.unbind();
    }

    File file;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Cover pick: only the first returned image is uploaded, through the untagged
            // overload, so its result goes to the 4006 branch with type 0.
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                setUploadFile(new File(images.get(0).path));
            } else if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // files and listOnlyTrue both accumulate, in the same order, what the grid
                    // shows.
                    for (int i = 0; i < images.size(); i++) {
                        files.add(new File(images.get(i).path));
                    }

                    for (ImageItem img : images) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setLocation(false);
                        imageBean.setPath(img.path);
                        listOnlyTrue.add(imageBean);
                    }
                    imagesData();
                }

            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }


    /**
     * Single-file upload with a tag, used for audio files; the tag comes back as arg1 in the 4016
     * branch.
     */
    private void setUploadFile(File file, int type) {
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "http://api.example/api/upload/upload", file, type, handler, ((BaseActivity) mContext));
    }

    /**
     * Single-file upload without a tag, used for the cover and lyric file; the 4006 branch tells
     * them apart by type.
     */
    private void setUploadFile(File file) {
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "http://api.example/api/upload/upload", file, handler, ((BaseActivity) mContext));
    }

    /**
     * Uploads all background images in one request.
     */
    private void setUploadFile(ArrayList<File> file) {
        showProgress("");
        UserApi.uploadFile(mContext, "http://api.example/api/upload/mutilUpload", file, handler, ((BaseActivity) mContext));
    }

    /**
     * Remote addresses of the uploaded background images, set in the 4019 branch and sent as
     * background.
     */
    String[] listUrl;

    /**
     * Collects every field and uploaded URL into one request; when not logged in, it opens the
     * login screen instead and posts nothing, so the form keeps its values.
     */
    private void upMusic() {
        if (UserUtil.isLogin()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("img", imageUrl);//音乐封面
            map.put("name", musicNameEd.getText().toString());//音乐名称
            map.put("music", musicUrl);//音乐链接标准
            map.put("music_HQ", musicUrl1);//音乐链接高品质
            map.put("music_SQ", musicUrl2);//音乐链接无损品质
            // musicInfo is non-null here because sure_tv rejects the form without a
            // standard-quality track.
            map.put("music_time", musicInfo.duration);//音乐时长
            map.put("singer", yanchangNameEd.getText().toString());//演唱人
            map.put("write_words", zuociNameEd.getText().toString());//作词人
            map.put("composer", zuoquNameEd.getText().toString());//作曲人
            map.put("arranger", bianquNameEd.getText().toString());//编曲人
            map.put("mixing", suohunNameEd.getText().toString());//缩混人
            map.put("producer", "未知");//制作人
            map.put("lyric", geciEd.getText().toString());//歌词
            map.put("is_download", payType);//是否可下载（ 1：付费、2：免费、3：不可下载 ）
            // lrcUrl is null when no lyric file was uploaded.
            map.put("lrc", lrcUrl);
            if (payType == 1) {
                map.put("price", zhengchangEd.getText().toString());
            }
            map.put("type", 1);
            // The URLs are passed to StringUtil.listToString1 with '|' as separator; without
            // background images an empty string is sent.
            if (listUrl != null && listUrl.length > 0) {
                map.put("background", StringUtil.listToString1(listUrl, '|'));
            } else {
                map.put("background", "");
            }

            UserApi.postMethod(handler, mContext, 2025, 2025, map, "http://api.example/api/musician/musicUpload", ((BaseActivity) mContext));
        } else {
            UiManager.switcher(mContext, LoginActivity.class);
        }

    }

    /**
     * Set in the 4006 branch when type is 2 and sent as lrc by upMusic.
     */
    private String lrcUrl;
}
