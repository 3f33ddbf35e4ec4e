/*
 * Lets a user publish a music track. It uploads a cropped cover image first. On submit it uploads
 * the chosen audio file, then any picked background images, and finally posts a track record with
 * the returned server URLs and the form text. Each upload reports back through the fragment's
 * handler, and handleMsg starts the next step from each result, using the type field to tell a
 * cover result from an audio result. The chosen track arrives as a MusicInfo event on the "data1"
 * channel, and the download mode picked in a three-option grid sets payType, which decides whether
 * a price is required and sent.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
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
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.common.choosePop.AdSelPop;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.SelMusicActivity;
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
 * The annotated views are bound in onCreateView and unbound in onDestroyView, so the bound fields
 * are only usable between those two calls.
 */
public class UpFragment2 extends BaseFragment {


    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.musicName_ed)
    EditText musicNameEd;
    @BindView(R.id.sel_tv)
    TextView selTv;
    @BindView(R.id.suohunName_ed)
    EditText suohunNameEd;
    @BindView(R.id.huiyuan_ed)
    EditText huiyuanEd;
    @BindView(R.id.singer_tv)
    EditText singerTv;
    @BindView(R.id.zhengchang_ed)
    EditText zhengchangEd;
    @BindView(R.id.money_ed)
    EditText moneyEd;
    @BindView(R.id.bianquName_ed)
    EditText bianquNameEd;
    @BindView(R.id.zuoquName_ed)
    EditText zuoquNameEd;
    @BindView(R.id.fufei_ll)
    LinearLayout fufeiLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    Unbinder unbinder;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.money_ll)
    LinearLayout moneyLl;
    @BindView(R.id.bite_ll)
    LinearLayout biteLl;
    @BindView(R.id.bite_tv)
    TextView biteTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    @BindView(R.id.image_lay)
    LinearLayout imageLay;
    /**
     * Single-choice grid over the time-signature labels in list; tapping a cell stores its label
     * in jiepai.
     */
    private SelectableAdapter<String> adapter;
    private List<String> list = new ArrayList<>();
    private List<String> list1 = new ArrayList<>();
    /**
     * Single-choice grid over list1's three download modes; each tap sets payType and shows or
     * hides fufeiLl.
     */
    private SelectableAdapter<String> adapter1;
    AdSelPop adSelPop1, adSelPop2, adSelPop3;
    private int down = 0, free = 0;
    /**
     * Tells which upload the next UPLOAD_FILE_SUCCESS belongs to: 0 for the cover image, 1 for the
     * audio file.
     */
    private int type = 0;
    /**
     * imageUrl and musicUrl hold the server URLs returned by the cover and audio uploads; submit
     * refuses to start while imageUrl is empty.
     */
    private String jiepai, imageUrl, musicUrl;
    private String count;
    /**
     * Track received on "data1"; its data path is the file uploaded on submit and its duration is
     * sent as music_time.
     */
    private MusicInfo audioInfoBean;
    ImageUrl imgbean;
    ImageUrl1 imgbeanImage;
    private ImageViewGridViewAdapter imageAdapter;
    /**
     * What the image grid shows: the picked background images followed by one add tile while there
     * is room.
     */
    private List<ImageBean> listImage = new ArrayList<>();
    /**
     * Picked background images only, in pick order, so index i here matches index i in files.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    /**
     * URLs returned by the multi-image upload, later sent as the background field.
     */
    String[] listUrl;
    /**
     * Background image files to upload on submit; when empty, the audio result goes straight to
     * upMusic.
     */
    ArrayList<File> files = new ArrayList<>();
    int payType = 2;
    //2免费下载，1付费下载，3不可下载
    private int first = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_up2;
    }

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        switch (message.what) {
            case 123:
                // Message 123 is sent when paid download is chosen, so the scroll runs after that
                // tap, once fufeiLl has been made visible.
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                NewsResponse object = (NewsResponse) message.obj;
                // The response's data object is converted from a map into ImageUrl; if that yields
                // null, nothing else in this case runs, hideProgress included.
                imgbean = GsonUtil.map2Bean((Map) object.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    // type tells which upload this result belongs to. 0 is set by the cover picker
                    // and 1 by the music chooser and by submit, so it must be set before the
                    // matching upload starts.
                    if (type == 0) {
                        hideProgress();
                        imageUrl = imgbean.getSrc();
                        // Loads the uploaded cover back from its server URL into iconIv, so what
                        // is shown is what the server stored.
                        Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic, 200, 200);
                    } else {
                        hideProgress();
                        musicUrl = imgbean.getSrc();
                        // With no background images the track is posted at once; otherwise all
                        // picked files go to the multi-upload endpoint and upMusic waits for
                        // UPLOAD_FILE_SUCCESS_MORE.
                        if (files.size() <= 0)
                            upMusic();
                        else
                            UserApi.uploadFile(mContext, "http://music.example/api/upload/mutilUpload", files, handler, (BaseActivity) mContext);
                    }
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS_MORE:
                NewsResponse imagesResponse = (NewsResponse) message.obj;
                imgbeanImage = GsonUtil.map2Bean((Map) imagesResponse.getDataObject(), ImageUrl1.class);
                if (imgbeanImage != null) {
                    // The returned URL array is kept in listUrl for upMusic's background field.
                    listUrl = imgbeanImage.getSrc();
                    upMusic();
                }
                break;
            case HandlerCode.FAIL:
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                // obj may be absent; when it is not a NewsResponse the cast throws and is
                // swallowed, so only the progress is hidden and no message appears.
                if (message.obj != null) {
                    try {
                        NewsResponse resource = (NewsResponse) message.obj;
                        showMessage(resource.getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) message.obj;
                switch (message.arg1) {
                    // Only arg1 2025, the track post made in upMusic, is handled. It shows the
                    // server text and posts "finish" to subscribers. Other codes just hide the
                    // progress.
                    case HandlerCode.UP_MUSIC:
                        showMessage(response.getMsg());
                        mRxManager.post("finish", "cg");
                        break;

                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        // Fills both choice grids, subscribes to the events that deliver the chosen track and the
        // popup value, and builds the background image grid, ending with one imagesData call so an
        // empty form already shows the add tile.
        super.onInitView();
        // Clearing first keeps a repeated init from appending the six labels a second time.
        list.clear();
        list.add("1/4");
        list.add("2/4");
        list.add("3/4");
        list.add("4/4");
        list.add("3/8");
        list.add("6/8");

        adapter = new SelectableAdapter<String>(mContext, list, R.layout.up_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, String data, int ind) {
                holder.setText(R.id.content_tv, data);
                TextView typeTv = holder.getView(R.id.content_tv);
                // Highlight follows the adapter's selection state for this position: selected
                // cells are white on red, others dark text on gray.
                boolean isSelect = isSelected(ind);
                if (isSelect) {
                    typeTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));

                } else {
                    typeTv.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }
            }

            @Override
            public void setListener(VVholder holder, View convertView) {
                holder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View v, int pos, VVholder holder) {
                // Stores the tapped label in jiepai and makes it the single selection.
                jiepai = getItem(pos);
                doSelect(getItem(pos));

            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler.setAdapter(adapter);
        // A MusicInfo posted under "data1" becomes the track to upload; null events are ignored,
        // and the label falls back to "未知" when the track has no name.
        mRxManager.on("data1", new Consumer<MusicInfo>() {
            @Override
            public void accept(MusicInfo audioInfoBean1) throws Exception {
                if (audioInfoBean1 != null) {
                    audioInfoBean = audioInfoBean1;
                    selTv.setText(!StringUtil.isNullOrEmpty(audioInfoBean1.musicName) ? audioInfoBean1.musicName : "未知");
                }

            }
        });
        // A non-empty string posted under "type6" is shown in biteTv; empty or null values leave
        // the old text.
        mRxManager.on("type6", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (!StringUtil.isNullOrEmpty(s)) {
                    biteTv.setText(s);
                }
            }
        });
        iniAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));

        // The grid adapter is given displayWidth minus 200 as its width, for three columns spaced
        // 20 apart.
        imageAdapter = new ImageViewGridViewAdapter(mContext, listImage, displayWidth - 200);
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Removes the same index from listOnlyTrue and files. Both hold the picked
                        // images in the same order and the add tile is always last, so an image's
                        // grid position equals its index in both lists.
                        listOnlyTrue.remove(position);
                        files.remove(position);
                        imagesData();
                        break;
                    case R.id.iv_image_add:
                        // The add tile's position equals the number of images already picked.
                        addImage(position);
                        break;
                }
            }
        });
        imagesData();

    }

    private int positon;

    private void addImage(int position) {
        // Opens the multi-select picker for background images under request code 101, keeping the
        // total at five. Example: with 3 images shown the add tile sits at position 3, so the
        // picker allows 5 - 3 = 2 more; with 5 the tile is at position 5 and the picker is not
        // opened.
        positon = position;
        if (position >= 5) {
            showMessage("最多只能上传5张图片");
            return;
        }
        // The picker is one shared instance, so crop and multi mode are set on every launch to
        // undo the cover picker's cropped single-select settings.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);

        if (listOnlyTrue != null) {
            imagePicker.setSelectLimit(5 - listOnlyTrue.size());
        } else {
            imagePicker.setSelectLimit(5);
        }
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(true);

        Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        startActivityForResult(intent, 101);
    }

    private void imagesData() {
        // Rebuilds the grid list from listOnlyTrue and appends the add tile when fewer than six
        // entries result; since picks stop at five images, the tile is always there.
        listImage.clear();
        if (listImage == null)
            return;
        if (listOnlyTrue != null && listOnlyTrue.size() > 0)
            listImage.addAll(listOnlyTrue);
        if (listImage.size() < 6) {
            ImageBean bean0 = new ImageBean();
            bean0.setLocation(true);
            bean0.setDrawable(R.drawable.add_jubao);
            listImage.add(bean0);
        }
        imageAdapter.notifyDataSetChanged();
        imageRecyclerView.setVisibility(View.VISIBLE);
    }

    private void iniAdapter() {
        // Builds the download-mode grid and preselects its first entry, free download, which
        // matches payType's starting value of 2.
        first = 1;
        list1.clear();
        list1.add("免费下载");
        list1.add("不可下载");
        list1.add("付费下载");
        adapter1 = new SelectableAdapter<String>(mContext, list1, R.layout.fufei_sel_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, String data, int ind) {
                TextView typeTv = holder.getView(R.id.title_tv);
                typeTv.setText(data);
                // This grid checks selection by label, not by position.
                boolean isSelect = isSelected(list1.get(ind));
                if (isSelect) {
                    typeTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));

                } else {
                    typeTv.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    typeTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }
            }

            @Override
            public void setListener(VVholder holder, View convertView) {
                holder.setOnclickListener(R.id.title_tv);
            }

            @Override
            public void onClickBack(View v, int pos, VVholder holder) {
                // Free download and not downloadable hide the price fields; paid download shows
                // them and needs the price check on submit.
                doSelect(list1.get(pos));
                switch (list1.get(pos)) {
                    case "免费下载":
                        fufeiLl.setVisibility(View.GONE);
                        payType = 2;
                        break;
                    case "付费下载":
                        fufeiLl.setVisibility(View.VISIBLE);
                        payType = 1;
                        // The scroll is posted as message 123 instead of run here.
                        handler.sendEmptyMessage(123);
                        break;
                    case "不可下载":
                        fufeiLl.setVisibility(View.GONE);
                        payType = 3;
                        break;
                }
            }
        };
        recycler1.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler1.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        recycler1.setAdapter(adapter1);
        // Marks free download as the initial choice so the grid agrees with payType before any
        // tap.
        adapter1.doSelect(list1.get(0));
    }

    @OnClick({R.id.sel_tv, R.id.icon_iv, R.id.bite_ll, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bite_ll:
                // The popup is built once with argument 6 and reshown only when not already
                // showing, so repeated taps do not stack it.
                if (adSelPop1 == null) {
                    adSelPop1 = new AdSelPop(mContext, 6);
                    new XPopup.Builder(mContext).atView(biteLl).hasShadowBg(false).asCustom(adSelPop1).show();
                } else if (!adSelPop1.isShow()) {
                    new XPopup.Builder(mContext).atView(biteLl).hasShadowBg(false).asCustom(adSelPop1).show();
                }
                break;
            case R.id.icon_iv:
                // type is set to 0 before the picker opens so the later upload result is read as
                // the cover.
                type = 0;
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                // Single-select with a 600x600 crop box and output, so the uploaded cover is
                // square.
                imagePicker.setCrop(true);        //允许裁剪（单选才有效）
                imagePicker.setFocusHeight(600);   //裁剪框的高度
                imagePicker.setFocusWidth(600);     //裁剪框的宽度
                imagePicker.setOutPutX(600);        //保存文件的宽度。单位像素
                imagePicker.setOutPutY(600);        //保存文件的高度。单位像素
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                // The picked cover comes back in onActivityResult under request code 1004.
                startActivityForResult(intent, 1004);

                break;
            case R.id.sel_tv:
                // Opens the track chooser with a type entry of 1 in the extras map.
                type = 1;
                Map<String, Object> maps = new HashMap<>();
                maps.put("type", 1);
                UiManager.switcher(mContext, maps, SelMusicActivity.class);
                break;
            case R.id.sure_tv:
                // Checks run in order and stop at the first gap: cover uploaded, track chosen,
                // then name, singer, composer, arranger and mixer; the price field is required
                // only for paid download.
                if (StringUtil.isNullOrEmpty(imageUrl)) {
                    showMessage("请选择音乐封面");
                    return;
                }
                if (audioInfoBean == null) {
                    showMessage("请选择音乐");
                    return;
                }
                if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())) {
                    showMessage("请输入音乐名称");
                    return;
                }
                if (StringUtil.isNullOrEmpty(singerTv.getText().toString())) {
                    showMessage("请输入歌手名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(zuoquNameEd.getText().toString())) {
                    showMessage("请输入作曲人姓名");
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
                if (payType == 1) {
                    if (StringUtil.isNullOrEmpty(zhengchangEd.getText().toString())) {
                        showMessage("请输入用户付费音乐币数量");
                        return;
                    }
                    // The audio file is uploaded as type 1, and with no background files picked
                    // its result posts the track record.
                    type = 1;
                    setUploadFile(new File(audioInfoBean.data));
                } else {
                    type = 1;
                    setUploadFile(new File(audioInfoBean.data));
                }

                break;
        }

    }

    public void onViewClicked() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1004) {
                // Only the first returned item is used, and it is uploaded at once; type is still
                // 0 from the cover tap.
                ArrayList<ImageItem> takeImage = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);//返回的路径
                setUploadFile(new File(takeImage.get(0).path));
            } else if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);//返回的路径
                // An empty or missing selection leaves both image lists and the grid as they were.
                if (images != null && images.size() > 0) {
                    // files and listOnlyTrue both keep adding, in the same order, the images shown.
                    for (int i = 0; i < images.size(); i++) {
                        // Files and beans are appended from the same list in the same order,
                        // keeping the two lists index-aligned.
                        files.add(new File(images.get(i).path));
                    }
                    for (ImageItem item : images) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setLocation(false);
                        imageBean.setPath(item.path);
                        listOnlyTrue.add(imageBean);
                    }
                    imagesData();
                }
            } else {
                // Shown when the intent is missing or the request code is neither 1004 nor 101.
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    private void setUploadFile(File imgFiles) {
        // Shows the progress dialog and uploads one file to the single-upload endpoint; the result
        // reaches handleMsg, which uses type to decide whether the URL is the cover or the audio.
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "http://music.example/api/upload/upload", imgFiles, handler, (BaseActivity) mContext);
    }

    private void upMusic() {
        // Posts the track record once the audio URL and any background URLs are known. Without a
        // login it opens the login screen and posts nothing.
        if (!UserUtil.isLogin()) {
            UiManager.switcher(mContext, LoginActivity.class);
        } else {
            Map<String, Object> map = new HashMap<>();
            // Fields the form does not collect are sent as empty strings, and producer as "未知".
            map.put("img", imageUrl);
            map.put("name", musicNameEd.getText().toString());
            map.put("music", musicUrl);
            map.put("music_HQ", "");
            map.put("music_SQ", "");
            map.put("music_time", audioInfoBean.duration);
            map.put("singer", singerTv.getText().toString());
            map.put("write_words", "");
            map.put("composer", zuoquNameEd.getText().toString());
            map.put("arranger", bianquNameEd.getText().toString());
            map.put("mixing", suohunNameEd.getText().toString());
            map.put("producer", "未知");
            map.put("lyric", "");
            // is_download carries payType's 1, 2 or 3, and price is added only for paid download,
            // taken from zhengchangEd.
            map.put("is_download", payType);
            map.put("lrc", "");
            map.put("type", 2);
            if (payType == 1)
                map.put("price", zhengchangEd.getText().toString());
            // Background URLs are passed to StringUtil.listToString1 with '|' as separator; with
            // no URLs an empty string is sent.
            if (listUrl != null && listUrl.length > 0) {
                map.put("background", StringUtil.listToString1(listUrl, '|'));

            } else {
                map.put("background", "");

            }
            // UP_MUSIC is passed as the request codes so the reply is matched by the UP_MUSIC case
            // under SUCCESS in handleMsg.
            UserApi.postMethod(handler, mContext,
                    HandlerCode.UP_MUSIC, HandlerCode.UP_MUSIC,
                    map, "http://music.example/api/musician/musicUpload", (BaseActivity) mContext);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated views to the view the base class builds and keeps the Unbinder for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds after the base teardown; bound view fields must not be used after this point.
        super.onDestroyView();
        unbinder.unbind();
    }
}
