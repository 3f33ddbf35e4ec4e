/*
 * Drives a form for publishing a music work: the user picks a cover image, a local track, up to
 * five background pictures, a beat and a download mode, then fills in the credit fields. Picking a
 * cover uploads it at once, and the 4006 reply stores its URL. Confirming uploads the track, whose
 * 4006 reply stores musicUrl, then either posts the work directly or first uploads the pictures,
 * whose 4019 reply leads into upMusic. The shared field type tells handleMsg which upload a 4006
 * reply belongs to, so a cover upload and a track upload must not be in flight together.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.common.choosePop.AdSelPop;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.SelMusicActivity;
import com.dorvanix.cloudmusic.ui.music_circle.adapter.ImageViewGridViewAdapter;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传音乐
 */
public class UpFragment2 extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only valid between
     * those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private SelectableAdapter<String> adapter;
    /**
     * Beat labels shown by the first grid, refilled on each onInitView so repeated view creation
     * does not duplicate them.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Download-mode labels, whose order and exact text must match the cases in adapter1's click
     * switch.
     */
    private List<String> list1 = new ArrayList<>();
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.musicName_ed)
    EditText musicNameEd;
    @BindView(R.id.singer_tv)
    EditText singerTv;
    @BindView(R.id.zuoqu_name_ed)
    EditText zuoquNameEd;
    /**
     * Remote URLs of the background pictures, filled from the 4019 reply and joined into the
     * "background" parameter of upMusic.
     */
    String[] listUrl;
    @BindView(R.id.bianqu_name_ed)
    EditText bianquNameEd;
    @BindView(R.id.suohun_name_ed)
    EditText suohunNameEd;
    @BindView(R.id.zhengchang_ed)
    EditText zhengchangEd;
    @BindView(R.id.huiyuan_ed)
    EditText huiyuanEd;
    AdSelPop adSelPop1, adSelPop2, adSelPop3;
    @BindView(R.id.fufei_ll)
    LinearLayout fufeiLl;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.money_ed)
    EditText moneyEd;
    @BindView(R.id.money_ll)
    LinearLayout moneyLl;
    @BindView(R.id.bite_tv)
    TextView biteTv;
    @BindView(R.id.bite_ll)
    LinearLayout biteLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.image_recyclerView)
    RecyclerView imageRecyclerView;
    @BindView(R.id.sel_tv)
    TextView selTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.image_lay)
    LinearLayout imageLay;
    private String jiepai;
    private String count;
    private MusicInfo audioInfoBean;
    private int down = 0, free = 0;
    private int first;
    private int type = 0;// 0上传封面 1上传音乐
    ImageUrl imgbean;// 上传图片实体类
    private String imageUrl;// 上传图片的url
    private ImageViewGridViewAdapter imageAdapter;
    private List<ImageBean> listImage = new ArrayList<>();
    /**
     * Kept index-for-index in step with files, so a delete at one position removes the same
     * picture from both lists.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();// 缓存用来保存所选中的图片
    /**
     * Remote URL of the uploaded track, set only by a 4006 reply while type is 1 and read by
     * upMusic.
     */
    private String musicUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_up2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout from getLayoutResource,
        // because the @BindView fields can only be resolved against an existing view tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown clears the view references so a detached layout is not
        // held by this fragment.
        unbinder.unbind();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 123:
                // Message 123 is queued by choosing paid download, so the scroll runs on a later
                // pass of the message loop, after the price block has been made visible, and the
                // scroll reaches the newly shown fields.
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case 4002:
                hideProgress();
                NewsResponse bean = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // A 2025 reply (the work posted by upMusic) shows the server message and
                    // broadcasts "finish" on the Rx bus.
                    case 2025:
                        showMessage(bean.getMsg());
                        mRxManager.post("finish", "cg");
                        break;
                }
                break;
            case 4007:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case 4006://图片
                NewsResponse bean2 = (NewsResponse) msg.obj;
                imgbean = GsonUtil.map2Bean((Map) bean2.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    // type says which upload this 4006 reply belongs to. With 0 (cover) the
                    // progress dialog is hidden, the src becomes the cover URL and is shown in
                    // iconIv. With 1 (music) the dialog is hidden too, the src is kept as
                    // musicUrl, and the work is posted when no background pictures are chosen.
                    if (type == 0) {
                        hideProgress();
                        imageUrl = imgbean.getSrc();
                        Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic, 200, 200);
                    } else {
                        hideProgress();
                        musicUrl = imgbean.getSrc();
                        if (files.size() <= 0) {// 如果选择的图片为空
                            upMusic();// 直接上传音乐
                        } else {
                            // Background pictures go up only after the track URL is known; the
                            // reply comes back as 4019, which then calls upMusic.
                            UserApi.uploadFile(mContext, "http://cloud.example/api/upload/mutilUpload", files, handler, (BaseActivity) mContext);
                        }
                    }
                }
                break;
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            // The multi-upload reply carries an array of URLs, one per uploaded picture, mapped
            // through ImageUrl1 rather than ImageUrl.
            case 4019://多张图片
                NewsResponse beanImage = (NewsResponse) msg.obj;
                imgbeanImage = GsonUtil.map2Bean((Map) beanImage.getDataObject(), ImageUrl1.class);
                if (imgbeanImage != null) {
                    listUrl = imgbeanImage.getSrc();
                    // Reaching here means both the track and the pictures are uploaded, so the
                    // work can now be posted with every URL filled in.
                    upMusic();
                }
                break;
        }
    }

    ImageUrl1 imgbeanImage;// 上传图片实体类
    ArrayList<File> files = new ArrayList<>();//存放上传文件

    @Override
    protected void onInitView() {
        super.onInitView();
        // Clearing first keeps the six beat labels from being appended again if the view is
        // rebuilt.
        list.clear();
        list.add("1/4");
        list.add("2/4");
        list.add("3/4");
        list.add("4/4");
        list.add("3/8");
        list.add("6/8");
        // Single-select mode means tapping a label replaces the previous choice; the first-row
        // item colours depend on isSelected for that position.
        adapter = new SelectableAdapter<String>(mContext, list, R.layout.up_item,
                SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder vholder, String item, int pos) {
                vholder.setText(R.id.content_tv, item);
                TextView tv = (TextView) vholder.getView(R.id.content_tv);
                if (isSelected(pos)) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));
                } else {
                    tv.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }
            }


            @Override
            public void setListener(VVholder vholder, View parent) {
                vholder.setOnclickListener(R.id.content_tv);
            }

            @Override
            public void onClickBack(View view, int position, VVholder vholder) {
                // The beat text is remembered alongside marking the item selected, so the chosen
                // label and the highlight stay consistent.
                jiepai = getItem(position);
                doSelect(getItem(position));
            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler.setAdapter(adapter);
        // The "data1" event delivers the chosen track; its duration and its local path in data are
        // used later by upMusic and the confirm button, and a missing name is shown as "未知".
        mRxManager.on("data1", (Consumer<MusicInfo>) audioInfoBean -> {
            if (audioInfoBean != null) {
                UpFragment2.this.audioInfoBean = audioInfoBean;
                selTv.setText(StringUtil.isNullOrEmpty(audioInfoBean.musicName) ? "未知" : audioInfoBean.musicName);
            }
        });
        // Beat text arriving on "type6" replaces biteTv only when non-empty, so an empty event
        // leaves the previous value shown.
        mRxManager.on("type6", (Consumer<String>) str1 -> {
            if (StringUtil.isNullOrEmpty(str1)) return;
            biteTv.setText(str1);
        });
        iniAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        imageRecyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                20, true));
        // The picture grid shares listImage by reference, so imagesData changes that list and then
        // calls notifyDataSetChanged instead of creating a new adapter.
        imageAdapter = new ImageViewGridViewAdapter(mContext, listImage, displayWidth - 200);
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:// 删除图片
                        // Both removals use the same position, which only works because files and
                        // listOnlyTrue were appended in the same order in onActivityResult.
                        listOnlyTrue.remove(position);
                        files.remove(position);
                        imagesData();
                        break;
                    case R.id.iv_image_add:// 添加图片
                        addImage(position);
                        break;
                }
            }
        });
        // Run once at start so the grid shows the add tile even before any picture is chosen.
        imagesData();
    }

    private int positon;

    /**
     * The position passed in is the index of the tapped add tile, which equals the number of
     * pictures already chosen.
     */
    private void addImage(int positon) {
        this.positon = positon;
        // With five pictures the add tile sits at index 5, so tapping it hits this branch instead
        // of opening the picker.
        if (positon >= 5) {
            showMessage("最多只能上传5张图片");
            return;
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        if (listOnlyTrue != null) {
            // The picker limit shrinks as pictures are added; for example, with 2 already chosen
            // it allows 3 more, keeping the total at 5.
            imagePicker.setSelectLimit(5 - listOnlyTrue.size());
        } else {
            imagePicker.setSelectLimit(5);
        }
        imagePicker.setCrop(false);
        imagePicker.setMultiMode(true);
        //跳转到最细粒度图片选择的地方
        Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        startActivityForResult(intent, 101);
    }

    /**
     * Rebuilds the grid content as the chosen pictures followed, if room remains, by one add tile
     * marked with setLocation(true).
     */
    private void imagesData() {
        listImage.clear();
        if (listImage == null) {
            return;
        }
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            listImage.addAll(listOnlyTrue);
        }
        // Chosen pictures never exceed five, so the add tile is appended in every case; with five
        // pictures it lands at index 5 and addImage rejects it.
        if (listImage.size() < 6) {//5张图片  添加六张
            ImageBean bean = new ImageBean();
            bean.setLocation(true);
            bean.setDrawable(R.drawable.add_jubao);
            listImage.add(bean);
        }
        imageAdapter.notifyDataSetChanged();
        imageRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Defaults to 2 so that it matches the "免费下载" item that iniAdapter preselects.
     */
    int payType = 2;// 1正常类型（付费下载) 2 免费下载 3 不可下载

    /**
     * Builds the download-mode grid, whose selection is tracked by label text rather than by
     * position.
     */
    private void iniAdapter() {
        first = 1;
        list1.clear();
        list1.add("免费下载");
        list1.add("不可下载");
        list1.add("付费下载");
        adapter1 = new SelectableAdapter<String>(mContext, list1, R.layout.fufei_sel_item,
                SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder vholder, String item, int pos) {
                TextView title_tv = (TextView) vholder.getView(R.id.title_tv);
                title_tv.setText(item);
                if (isSelected(list1.get(pos))) {
                    title_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    title_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));
                } else {
                    title_tv.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    title_tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }
            }

            @Override
            public void setListener(VVholder vholder, View parent) {
                vholder.setOnclickListener(R.id.title_tv);
            }

            @Override
            public void onClickBack(View view, int position, VVholder vholder) {
                // Each label maps to a payType code and shows the price block only for paid
                // download, so payType always mirrors the highlighted item.
                doSelect(list1.get(position));
                switch (list1.get(position)) {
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
                        // Sent through the handler rather than scrolling here so the scroll
                        // happens after the visibility change has been processed.
                        handler.sendEmptyMessage(123);
                        break;
                }
            }
        };
        recycler1.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler1.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        recycler1.setAdapter(adapter1);
        // Preselecting the first label gives a highlighted choice on screen that agrees with the
        // default payType of 2.
        adapter1.doSelect(list1.get(0));
    }

    private SelectableAdapter<String> adapter1;

    @OnClick({R.id.down_ll, R.id.bite_ll, R.id.icon_iv, R.id.sel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bite_ll://节拍
                // The popup is built once and reused; it is shown again only when it is not
                // already open, so repeated taps do not stack popups.
                if (adSelPop1 == null) {
                    adSelPop1 = new AdSelPop((Context) mContext, 6);
                    new XPopup.Builder(mContext).atView(biteLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop1)
                            .show();
                } else if (!adSelPop1.isShow()) {
                    new XPopup.Builder(mContext).atView(biteLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop1)
                            .show();
                }
                break;
            // Setting type to 0 makes the coming 4006 reply be treated as the cover URL rather
            // than the track URL.
            case R.id.icon_iv:
                type = 0;
                ImagePicker imagePickeruser = ImagePicker.getInstance();
                imagePickeruser.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePickeruser.setShowCamera(true);  //显示拍照按钮
                // Cropping to a 600 by 600 square in single mode yields exactly one image, which
                // onActivityResult reads at index 0.
                imagePickeruser.setCrop(true);        //允许裁剪（单选才有效）
                imagePickeruser.setFocusHeight(600);
                imagePickeruser.setFocusWidth(600);
                imagePickeruser.setOutPutX(600);
                imagePickeruser.setOutPutY(600);
                imagePickeruser.setMultiMode(false);
                //跳转到最细粒度图片选择的地方
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                // Request code 1004 separates the cover result from the background-picture result,
                // which uses 101.
                startActivityForResult(intent, 1004);
                break;
            case R.id.sel_tv:// 选择音乐
                // type becomes 1 here, and the confirm button sets it to 1 again before the track
                // upload, so any later 4006 reply is read as the track URL.
                type = 1;
                Map<String, Object> par = new HashMap<>();
                par.put("type", 1);
                UiManager.switcher(mContext, par, SelMusicActivity.class);
                break;
            case R.id.sure_tv:// 确定 上传
                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // message at a time, starting with the cover.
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
                // A price is demanded only for paid download; free and non-downloadable works skip
                // the price check.
                if (payType == 1) {// 如果是付费 就判断金额
                    if (StringUtil.isNullOrEmpty(zhengchangEd.getText().toString())) {
                        showMessage("请输入用户付费音乐币数量");
                        return;
                    }
                }
                // Set again right before uploading the track, because a cover chosen after the
                // track would have reset type to 0.
                type = 1;
                setUploadFile(new File(audioInfoBean.data));
                break;
        }
    }

    public void onViewClicked() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == 1004) {
            if (data != null && requestCode == 1004) {
                // 封面图片
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra
                        (ImagePicker.EXTRA_RESULT_ITEMS);
                // The cover is uploaded as soon as it is picked, so imageUrl is ready before the
                // confirm button checks it.
                setUploadFile(new File(images.get(0).path));
            } else if (data != null && requestCode == 101) {
                //  返回多张照片的路径
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra
                        (ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // files and listOnlyTrue both keep adding, in the same order, the images shown.
                    for (int i = 0; i < images.size(); i++) {
                        // Each picked image adds one File for the multi-upload and one ImageBean
                        // for the grid, in the same order, keeping the two lists aligned.
                        files.add(new File(images.get(i)
                                .path));
                    }
                    for (ImageItem bean : images) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setLocation(false);
                        imageBean.setPath(bean.path);
                        listOnlyTrue.add(imageBean);
                    }
                    imagesData();
                }
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    private void setUploadFile(File file) {
        // The dialog is hidden by handleMsg on 4001, 4007, or a 4006 reply.
        showProgress("上传中");
        UserApi.uploadOneFile(mContext, "http://cloud.example/api/upload/upload", file, handler, (BaseActivity) mContext);
    }

    /**
     * 上传作品
     */
    private void upMusic() {
        // A user who is not logged in is sent to the login screen and nothing is posted, even
        // though the uploads before this point have already finished.
        if (!UserUtil.isLogin()) {
            UiManager.switcher(mContext, LoginActivity.class);
            return;
        }

        Map params = new HashMap();
        params.put("img", imageUrl);
        params.put("name", musicNameEd.getText().toString());
        params.put("music", musicUrl);
        params.put("music_HQ", "");
        params.put("music_SQ", "");
        params.put("music_time", audioInfoBean.duration);// 音乐时长
        params.put("singer", singerTv.getText().toString());
        params.put("write_words", "");
        params.put("composer", zuoquNameEd.getText().toString());
        params.put("arranger", bianquNameEd.getText().toString());
        params.put("mixing", suohunNameEd.getText().toString());
        params.put("producer", "未知");
        params.put("lyric", "");
        // The code reuses payType directly, so the server receives 1, 2 or 3 as kept by the
        // download-mode grid.
        params.put("is_download", payType);// 1正常类型（付费下载) 2 免费下载 3 不可下载
        params.put("lrc", "");
        params.put("type", 2);
        // The price field is sent only for paid download, matching the check made before the
        // upload began.
        if (payType == 1) {
            params.put("price", zhengchangEd.getText().toString());
        }
        // The picture URLs are passed to StringUtil.listToString1 with '|' as the separator; with
        // no pictures the field is sent as an empty string.
        if (listUrl != null && listUrl.length > 0) {
            params.put("background", StringUtil.listToString1(listUrl, '|'));
        } else {
            params.put("background", "");
        }
        // The 2025 code is the one handleMsg checks in arg1 of a 4002 reply to show the server
        // message and broadcast "finish".
        UserApi.postMethod(handler, mContext, 2025, 2025
                , params, "http://cloud.example/api/musician/musicUpload", (BaseActivity) mContext);
    }
}
