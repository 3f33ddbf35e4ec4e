/*
 * Collects a music upload form: cover image, up to three audio qualities, a lyrics file, up to
 * five background images, credit names and a download mode. Each cover, audio or lyrics file is
 * uploaded as soon as it is chosen, and the URLs that come back are kept in fields. handleMsg
 * sorts upload replies by msg.what, and for audio by msg.arg1. The type field decides whether a
 * single-file reply is the cover or the lyrics, so it must be set before that upload starts. On
 * submit, the form is checked, background images are batch-uploaded if there are any, and upMusic
 * then posts every stored URL and field together.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class UpFragment1 extends BaseFragment {

    private int down = 0;
    private int free = 0;
    private String count;

    private MusicInfo musicInfo;
    private MusicInfo musicInfo1;
    private MusicInfo musicInfo2;
    private String musicUrl="";
    private String musicUrl1="";
    private String musicUrl2="";
    /**
     * Records which picker was opened last: 0 cover, 1 standard audio, 2 lyrics, 3 and 4 the other
     * two audio slots. Only 0 and 2 are read back, in the single-file upload reply.
     */
    private int type = 0;
    /**
     * Labels of the three download options, in the order shown in the grid; onClickBack maps each
     * label to a payType.
     */
    private List<String> list = new ArrayList<>();
    private SelectableAdapter<String> adapter;
    /**
     * Static, so it outlives the fragment view; onDestroyView removes the pending search runnable
     * from it.
     */
    private static Handler handler1 = new Handler();
    /**
     * Lyrics files found by the last finished search whose name still matched; handed to the
     * lyrics picker screen.
     */
    private List<LrcBean> listLrc = new ArrayList<>();
    /**
     * Backing list of the image grid: every entry of listOnlyTrue followed by one add tile. It is
     * rebuilt in place because the adapter holds this same list.
     */
    private List<ImageBean> listImage = new ArrayList<>();
    /**
     * Picked background images only, index-aligned with files, so a delete at grid position p
     * removes the same image from both.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();

    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.money_ed)
    EditText moneyEd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.fufei_ll)
    LinearLayout fufeiLl;
    @BindView(R.id.bite_ll)
    LinearLayout biteLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.zhengchang_ed)
    EditText zhengchangEd;
    @BindView(R.id.huiyuan_ed)
    EditText huiyuanEd;
    @BindView(R.id.sel_geci_tv)
    TextView selGeciTv;
    @BindView(R.id.sel_tv2)
    TextView selTv2;
    @BindView(R.id.money_ll)
    LinearLayout moneyLl;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.sel_tv)
    TextView selTv;
    @BindView(R.id.music_name_ed)
    EditText musicNameEd;
    @BindView(R.id.geci_ed)
    EditText geciEd;
    @BindView(R.id.sel_tv1)
    TextView selTv1;
    @BindView(R.id.zuoci_name_ed)
    EditText zuociNameEd;
    @BindView(R.id.zuoqu_name_ed)
    EditText zuoquNameEd;
    @BindView(R.id.bianqu_name_ed)
    EditText bianquNameEd;
    @BindView(R.id.yanchang_name_ed)
    EditText yanchangNameEd;
    @BindView(R.id.suohun_name_ed)
    EditText suohunNameEd;
    /**
     * Server URL of the uploaded cover; stays null until the cover upload succeeds, which blocks
     * submit.
     */
    private String imageUrl;
    @BindView(R.id.image_lay)
    LinearLayout imageLay;
    ImageUrl imgbean;
    ImageUrl1 imgbeanImage;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    private ImageViewGridViewAdapter imageAdapter;
    /**
     * Grid index of the tapped add tile. Because the add tile is always last, this equals the
     * number of images already picked.
     */
    private int positon;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_up1;
    }

    Unbinder unbinder;

    /**
     * Replies from every upload and post arrive here. Request codes 100/101/102 in msg.arg1 tell
     * the audio slots apart, and the type field tells the cover apart from the lyrics.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Sent when the paid option is chosen, so the price fields that just became visible at
            // the bottom are scrolled into view.
            case 123:
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            // The batch of background images is stored, and only then is the form posted, because
            // upMusic reads listUrl.
            case HandlerCode.UPLOAD_FILE_SUCCESS_MORE: //多图上传成功
                NewsResponse responseImage = (NewsResponse) msg.obj;
                imgbeanImage = GsonUtil.map2Bean((Map<String, Object>) responseImage.getDataObject(), ImageUrl1.class);
                if (imgbeanImage != null) {
                    listUrl = imgbeanImage.getSrc();
                    upMusic();
                }
                break;
            // Failures of any upload or post end the progress dialog. The reply body is shown if
            // it can be read as a NewsResponse, and any cast or read error is ignored.
            case HandlerCode.UPLOAD_FILE_FAIL: //请求失败
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            // Audio upload reply. Example: a file picked for the HQ slot was sent with code 101,
            // so arg1 101 stores its URL in musicUrl1, which is then posted as music_HQ.
            case HandlerCode.UPLOAD_FILE_SUCCESS1: //音乐文件上传成功
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                imgbean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    switch (msg.arg1) {
                        case 100:
                            musicUrl=imgbean.getSrc();
                            break;
                        case 101:
                            musicUrl1=imgbean.getSrc();
                            break;
                        case 102:
                            musicUrl2=imgbean.getSrc();
                            break;
                    }
                }
                break;
            // Single-file reply, shared by cover and lyrics uploads; type, set when the picker was
            // opened, decides which field receives the URL.
            case HandlerCode.UPLOAD_FILE_SUCCESS: //单个文件上传成功
                imgbean = GsonUtil.map2Bean((Map<String, Object>) ((NewsResponse) msg.obj).getDataObject(), ImageUrl.class);
                if (imgbean == null) {
                    return;
                }
                if (type == 0) {
                    hideProgress();
                    imageUrl = imgbean.getSrc();
                    Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic, 200, 200);
                } else if (type == 2) {
                    hideProgress();
                    // lrcBean was set by the data1 listener before this upload started, so its
                    // name is available for the label.
                    lrcUrl=imgbean.getSrc();
                    selGeciTv.setText(!StringUtil.isNullOrEmpty(lrcBean.getName()) ? lrcBean.getName() : "未知");
                }
                break;
            // SUCCESS also comes for other requests; only the UP_MUSIC post, whose code is passed
            // as arg1 by upMusic, shows the message and sends the finish event.
            case HandlerCode.SUCCESS: //音乐提交成功
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                if (msg.arg1 != HandlerCode.UP_MUSIC) {
                    break;
                }
                showMessage(newsResponse.getMsg());
                mRxManager.post("finish","cg");
                break;
        }
    }

    AdSelPop adSelPop1;
    AdSelPop adSelPop2;

    File file;

    @Override
    protected void onInitView() {
        super.onInitView();
        // Root of the lyrics search: the whole external storage directory.
        file= new File(Environment.getExternalStorageDirectory().getPath());
        // Standard-quality audio chosen elsewhere arrives on this channel and is uploaded at once
        // with code 100.
        mRxManager.on("data0", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo musicInfo) throws Exception {
                if (musicInfo != null) {
                    UpFragment1.this.musicInfo = musicInfo;
                    selTv.setText(!StringUtil.isNullOrEmpty(musicInfo.musicName) ? musicInfo.musicName : "未知");
                    // Clears the old URL first, so submit fails the "choose standard audio" check
                    // until the new upload reply arrives.
                    musicUrl = "";
                    setUploadFile(new File(UpFragment1.this.musicInfo.data),100);
                }
            }
        });
        // A lyrics file chosen in the lyrics picker arrives here and is uploaded. The reply is
        // matched by type, which was set to 2 when that picker was opened.
        mRxManager.on("data1", new Consumer<LrcBean>() {
            @Override
            public void accept(LrcBean lrcBean) throws Exception {
                if (lrcBean != null) {
                    UpFragment1.this.lrcBean = lrcBean;
                    setUploadFile(new File(UpFragment1.this.lrcBean.getPath()));
                }
            }
        });
        // Second audio slot; uploaded with code 101 and stored as music_HQ.
        mRxManager.on("data3", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo musicInfo) throws Exception {
                if (musicInfo != null) {
                    musicInfo1 = musicInfo;
                    selTv1.setText(!StringUtil.isNullOrEmpty(musicInfo.musicName) ? musicInfo.musicName : "未知");
                    setUploadFile(new File(musicInfo1.data),101);
                }
            }
        });
        // Third audio slot; uploaded with code 102 and stored as music_SQ.
        mRxManager.on("data4", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo musicInfo) throws Exception {
                if (musicInfo != null) {
                    musicInfo2 = musicInfo;
                    selTv2.setText(!StringUtil.isNullOrEmpty(musicInfo.musicName) ? musicInfo.musicName : "未知");
                    setUploadFile(new File(musicInfo2.data),102);
                }
            }
        });
        iniAdapter();

        // Debounces the lyrics search on the music name. Each keystroke cancels the pending
        // search, and a new one is scheduled 1000 ms after the last change. Example: typing "abc"
        // quickly runs one search for "abc" about a second after the c.
        musicNameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                handler1.removeCallbacks(runnable);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank names schedule nothing. The old search was already cancelled in
                // beforeTextChanged, but listLrc keeps its last results.
                if (!"".equals(s.toString().trim())) {
                    listLrc.clear();
                    handler1.postDelayed(runnable, 1000);
                }
            }
        });

        GridLayoutManager manager=new GridLayoutManager(mContext,3);
        imageRecyclerView.setLayoutManager(manager);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        imageAdapter= new ImageViewGridViewAdapter(mContext,listImage,displayWidth - 200);
        imageRecyclerView.setAdapter(imageAdapter);
        // Delete and add buttons inside the grid tiles; positions refer to listImage, whose first
        // entries are exactly listOnlyTrue.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_del:
                        // Removes from both parallel lists at the same index, then rebuilds the
                        // grid so the add tile returns to the end.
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

    /**
     * Opens the multi-select picker for background images. The limit lets the total reach at most
     * five. Example: 3 picked, add tile at index 3, picker allows 2.
     */
    private void addImage(int positon) {
        this.positon=positon;
        // With five images picked the add tile sits at index 5, so tapping it only shows the limit
        // message.
        if (positon >= 5) {
            showMessage("最多只能上传5张图片");
            return;
        }

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        // The picker's remaining count is 5 minus what is already picked; the result comes back to
        // onActivityResult with request code 101.
        if (listOnlyTrue != null) {
            imagePicker.setSelectLimit(5 - listOnlyTrue.size());
        } else {
            imagePicker.setSelectLimit(5);
        }
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(true);    //是否多选
        Intent intent1 = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        startActivityForResult(intent1, 101);
    }

    /**
     * Rebuilds listImage from listOnlyTrue and appends the add tile, then refreshes the grid.
     */
    private void imagesData() {
        listImage.clear();
        if (listImage == null) {
            return;
        }
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            listImage.addAll(listOnlyTrue);
        }
        // addImage caps picks at five, so the list has at most five entries here and the add tile
        // is always appended.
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
     * Runs the lyrics search for the current music name. The UI thread reads the text, and a
     * background thread scans storage so the slow recursive walk does not block the screen.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (musicNameEd == null) {
                        return;
                    }
                    // Captured once on the UI thread; the background thread only uses this copy.
                    final String name = musicNameEd.getText().toString();
                    // A new thread per search; an older search still running keeps going, but its
                    // result is dropped by the name check below.
                    new Thread() {
                        public void run() {
                            final List<LrcBean> found = new ArrayList<>();
                            search(file, name, found);
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Keeps results only if the field still holds the searched
                                    // name and the view still exists; otherwise a slower, older
                                    // search could overwrite newer results.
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

    /**
     * Depth-first walk that collects every file whose name ends with name + ".lrc",
     * case-sensitive. Example: "Song" matches "MySong.lrc" and "Song.lrc" but not "song.lrc".
     */
    private void search(File dir, String name, List<LrcBean> out) {
        try {
            File[] files = dir.listFiles();
            // listFiles gives null for unreadable directories. The resulting exception is caught
            // below, which skips the rest of that directory only, and the caller's loop continues.
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    if (!files[i].isDirectory()) {// 如果不是目录
                        // 是否是lrc歌词
                        if (files[i].getName().endsWith(name + ".lrc")) {
                            System.out.println(files[i].getName());
                            out.add(new LrcBean(files[i].getName(),
                                    files[i].getAbsolutePath()));
                        }
                    } else {
                        // Recursion into subdirectories; results for the whole tree collect in the
                        // one out list.
                        search(files[i], name, out);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the search goes on with sibling entries at the caller's
            // level.
            e.printStackTrace();
        }

    }

    /**
     * Lyrics file picked last; its name labels the lyrics field once its upload succeeds.
     */
    private LrcBean lrcBean;

    /**
     * Server URL of the uploaded lyrics; null if none was uploaded, and posted as lrc as is.
     */
    private String lrcUrl;

    /**
     * One handler for submit and for all pickers. Each picker branch sets type before opening its
     * screen, so the upload that follows is read correctly.
     */
    @OnClick({R.id.sel_tv2,R.id.sel_tv1,R.id.sel_geci_tv, R.id.sure_tv, R.id.icon_iv, R.id.sel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                // Checks run in on-screen order and stop at the first missing item, so only one
                // message appears at a time.
                if (StringUtil.isNullOrEmpty(imageUrl)) {
                    showMessage("请选择音乐封面");
                    return;
                }
                // musicInfo is needed as well as the URL, because upMusic reads its duration.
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
                // Paid mode also requires a price. After that, both modes do the same thing:
                // upload background images first if any were picked, otherwise post right away.
                if (payType==1){
                    if (StringUtil.isNullOrEmpty(zhengchangEd.getText().toString())) {
                        showMessage("请输入用户付费音乐币数量");
                        return;
                    }
                    // The batch reply triggers upMusic from handleMsg, so the form is posted only
                    // after background URLs exist.
                    if (files.size()>0){
                        setUploadFile(files);
                    }else {
                        upMusic();
                    }
                }else {
                    if (files.size()>0){
                        setUploadFile(files);
                    }else {
                        upMusic();
                    }
                }

                break;
            case R.id.sel_tv2: {
                type = 4;
                Map<String, Object> map = new HashMap<>();
                map.put("type", 4);
                UiManager.switcher(mContext,map, SelMusicActivity.class);
                break;
            }
            case R.id.sel_tv1: {
                type = 3;
                Map<String, Object> map = new HashMap<>();
                map.put("type", 3);
                UiManager.switcher(mContext,map, SelMusicActivity.class);
                break;
            }
            // Cover picker: a single image cropped to a 600 by 600 square; the result returns with
            // request code 100.
            case R.id.icon_iv:
                type = 0;
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(true);        //允许裁剪（单选才有效）
                imagePicker.setFocusHeight(600);
                imagePicker.setFocusWidth(600);
                imagePicker.setOutPutX(600);
                imagePicker.setOutPutY(600);
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.sel_geci_tv: {
                if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())) {
                    showMessage("请填写音乐名称");
                    return;
                }
                // type 2 makes the later single-file reply fill lrcUrl instead of the cover.
                type = 2;
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                // Passes the current search results and the name they were searched for.
                map.put("data", listLrc);
                map.put("name", musicNameEd.getText().toString());
                UiManager.switcher(mContext,map, SelMusicLrcActivity.class);
                break;
            }
            case R.id.sel_tv: {
                type = 1;
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                UiManager.switcher(mContext,map, SelMusicActivity.class);
                break;
            }
        }
    }

    Map map1;

    //下载方式，1:付费下载，2:免费下载，3:不可下载
    int payType = 2;

    /**
     * Builds the single-select download-mode grid. The first option is selected at start, which
     * matches the default payType of 2, because doSelect does not run onClickBack.
     */
    private void iniAdapter() {
        first = 1;
        list.clear();
        list.add("免费下载");
        list.add("不可下载");
        list.add("付费下载");
        adapter = new SelectableAdapter<String>(mContext, list, R.layout.fufei_sel_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder vholder, String data, int i) {
                TextView tvTitle = vholder.getView(R.id.title_tv);
                tvTitle.setText(data);
                if (isSelected(list.get(i))) {
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));
                } else {
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }
            }

            @Override
            public void setListener(VVholder vholder, View v) {
                vholder.setOnclickListener(R.id.title_tv);
            }

            @Override
            public void onClickBack(View view, int i, VVholder vVholder) {
                // Besides the selection, sets payType (1 paid, 2 free, 3 no download) and shows
                // the price fields only in paid mode.
                doSelect(list.get(i));
                switch (list.get(i)) {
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
                        // The scroll is posted instead of done at once, so it runs after the
                        // now-visible price fields are laid out.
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

    private int first = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending search from running after the views below are unbound.
        handler1.removeCallbacks(runnable);
        // ButterKnife's unbind sets the bound views to null, which is why the search runnable
        // checks musicNameEd for null.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Cover result: only the first image is used. It is uploaded single-file, and type,
            // set to 0 when the picker opened, routes the reply to the cover.
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                File fileIcon=new File(images.get(0).path);
                setUploadFile(fileIcon);
            } else if (data != null && requestCode == 101) {
                // Background images are added to files and listOnlyTrue but not uploaded until
                // submit.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // files and listOnlyTrue both keep adding, in the same order, the images shown.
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
                // Shown when the items result has no data or an unknown request code.
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }
    /**
     * Local background image files waiting for the batch upload, index-aligned with listOnlyTrue.
     */
    ArrayList<File> files=new ArrayList<>();
    /**
     * Audio upload; code is 100, 101 or 102 and picks the URL field in the UPLOAD_FILE_SUCCESS1
     * branch of handleMsg.
     */
    private void setUploadFile(File file,int code) {
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "http://api.example/api/upload/upload", file,code ,handler, (BaseActivity) mContext);
    }
    /**
     * Upload for the cover or lyrics; the reply is matched by the type field, not by a code.
     */
    private void setUploadFile(File file) {
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "http://api.example/api/upload/upload", file, handler, (BaseActivity) mContext);
    }
    /**
     * Batch upload of background images to the multi-upload endpoint; the reply arrives as
     * UPLOAD_FILE_SUCCESS_MORE.
     */
    private void setUploadFile(ArrayList<File> list) {
        showProgress("");
        UserApi.uploadFile(mContext, "http://api.example/api/upload/mutilUpload", list, handler, (BaseActivity) mContext);
    }
    /**
     * Background image URLs from the batch upload; null when no images were picked, which makes
     * background an empty string.
     */
    String[] listUrl;
    /**
     * Posts the finished form if a user is logged in, otherwise opens the login screen without
     * posting. All URLs must already be stored by the upload replies.
     */
    private void upMusic() {
        if (UserUtil.isLogin()) {
            Map<String,Object> map=new HashMap<>();
            map.put("img",imageUrl);
            map.put("name",musicNameEd.getText().toString());
            map.put("music",musicUrl);
            map.put("music_HQ",musicUrl1);
            map.put("music_SQ",musicUrl2);
            // Safe to read only because submit already required musicInfo to be set.
            map.put("music_time",musicInfo.duration);
            map.put("singer",yanchangNameEd.getText().toString());
            map.put("write_words",zuociNameEd.getText().toString());
            map.put("composer",zuoquNameEd.getText().toString());
            map.put("arranger",bianquNameEd.getText().toString());
            map.put("mixing",suohunNameEd.getText().toString());
            map.put("producer","未知");
            map.put("lyric",geciEd.getText().toString());
            map.put("is_download",payType);
            map.put("lrc",lrcUrl);
            map.put("type",1);
            // price is sent only in paid mode; free and no-download posts leave it out.
            if (payType==1){
                map.put("price",zhengchangEd.getText().toString());
            }
            // background is built from listUrl with '|' as the separator argument.
            if (listUrl!=null&&listUrl.length>0){
                map.put("background",StringUtil.listToString1(listUrl,'|'));
            }else {
                map.put("background","");
            }
            UserApi.postMethod(handler, mContext, HandlerCode.UP_MUSIC, HandlerCode.UP_MUSIC, map, "http://api.example/api/musician/musicUpload", (BaseActivity) mContext);
        } else {
            // The form is kept, so after logging in the user can press submit again.
            UiManager.switcher(mContext, LoginActivity.class);
        }
    }
}
