/*
 * Builds a video upload form in which the user picks a cover image, a local video, a category and
 * a download mode, and then submits. Submitting takes two network steps through the shared
 * handler. The cover is uploaded as soon as it is picked. On confirm the video file is uploaded,
 * and when its 4006 result arrives handleMsg calls upMusic to post every form value. The type
 * field tells handleMsg whether a 4006 result is the cover (0) or the video (1), so it must be set
 * before each upload starts. The chosen video and category arrive as RxManager events, not as
 * return values.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.dorvanix.cloudmusic.model.CateBean;
import com.dorvanix.cloudmusic.model.ImageUrl;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VideoLocalBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.AdSelPop;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.video.VideoLocalActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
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
 * @description 视频上传页面
 */
public class UpFragment3 extends BaseFragment {


    /**
     * These fields are package-private so the generated binding class can assign them, and they
     * are null again after onDestroyView.
     */
    ImageView iconIv;
    EditText musicNameEd;
    TextView typeTv;
    LinearLayout typeLl;
    ImageView videoIv;
    RecyclerView recycler;
    EditText huiyuanEd;
    LinearLayout downLl;
    EditText zhengchangEd;
    LinearLayout biteLl;
    LinearLayout fufeiLl;
    EditText moneyEd;
    LinearLayout moneyLl;
    TextView sureTv;
    ScrollView scroll;
    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_up3;
    }

    private int down=0;
    private int free=0;
    /**
     * 0 means the next 4006 result is the cover, and 1 means it is the video. onViewClicked sets
     * it before an upload starts.
     */
    private int type=0;
    /**
     * Set from the cover's 4006 result. Submitting is refused while it is null or empty.
     */
    private String imageUrl;
    /**
     * Holds the video's src from its 4006 result. Only upMusic reads it.
     */
    private String musicUrl;
    private String count;

    /**
     * Sent as is_download. It is 2 for the first option, which is the default and matches the item
     * iniAdapter preselects; 3 for the second; and 1 for the third, which also needs a price.
     */
    int payType=2;

    /**
     * Single-select adapter over list that shows the three download options.
     */
    private SelectableAdapter<String> adapter;
    private List<String> list=new ArrayList<>();
    private int first=0;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4006:
                NewsResponse response = (NewsResponse) msg.obj;
                // map2Bean turns the response's data map into an ImageUrl, and src is the address
                // that is kept.
                imgbean = GsonUtil.map2Bean((Map) response.getDataObject(),
                        ImageUrl.class);
                if (imgbean != null) {
                    // With type 0 the cover is done, so progress is hidden here. With type 1 the
                    // progress dialog stays open through the upMusic request and closes in the
                    // 4002, 4001 or 4007 branch.
                    if (type == 0) {
                        hideProgress();
                        imageUrl=imgbean.getSrc();
                        Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic, 200, 200);
                    } else {
                        musicUrl=imgbean.getSrc();
                       upMusic();
                    }
                }
                break;

            case 4007:
                hideProgress();
                if (msg.obj != null) {
                    // The cast is wrapped in try because obj may not be a NewsResponse. A failure
                    // only skips the message, since progress is already hidden.
                    try {
                        NewsResponse response1 = (NewsResponse) msg.obj;
                        showMessage(response1.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;

            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response1 = (NewsResponse) msg.obj;
                        showMessage(response1.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case 4002:
                hideProgress();
             NewsResponse response1 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                 // 2026 is the code upMusic passes to postMethod. On it the message is shown and a
                 // finish event carrying cg is posted over RxManager.
                 case 2026:
                     showMessage(response1.getMsg());
                     mRxManager.post("finish", "cg");
                     break;
                }

                break;
            // Sent when the paid option is picked. It scrolls the form so the newly shown fufeiLl
            // area is in view, and it runs after the click handler has returned.
            case 123:
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
                break;
        }
    }
    private VideoLocalBean videoLocalBean;

    private CateBean cateBean;
    @Override
    protected void onInitView() {
        super.onInitView();
        // data3 delivers the chosen local video. The frame at 1 microsecond, taken with
        // OPTION_CLOSEST_SYNC (the nearest sync frame), becomes the preview in videoIv.
        mRxManager.on("data3", new Consumer<VideoLocalBean>() {
            @Override
            public void accept(VideoLocalBean videoLocalBean1) throws Exception {
                if(videoLocalBean1!=null){
                    videoLocalBean=videoLocalBean1;
                    MediaMetadataRetriever m = new MediaMetadataRetriever();
                    try {
                        m.setDataSource(videoLocalBean.getPath());  // 本地视频的路径
                        Bitmap bitmap = m.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        videoIv.setImageBitmap(bitmap);
                    } finally {
                        m.release();
                    }
                }
            }
        });

        // The video event supplies the chosen category, and cateBean must be set before the form
        // can be submitted.
        mRxManager.on("video", new Consumer<CateBean>() {
            @Override
            public void accept(CateBean cateBean1) throws Exception {
                if(cateBean1!=null){
                    cateBean=cateBean1;
                    typeTv.setText(cateBean.getName());
                }
            }
        });

        iniAdapter();

    }
    /**
     * Fills in the three download options and shows them in a three-column grid. list is cleared
     * first so a repeat call does not duplicate them.
     */
    private void iniAdapter() {
        first=1;
        list.clear();
        list.add("免费下载");
        list.add("不可下载");
        list.add("付费下载");

        adapter = new SelectableAdapter<String>(mContext, list, R.layout.fufei_sel_item,
                SelectableAdapter.ESelectMode.SINGLE) {

            @Override
            public void setViewData(VVholder holder, final String item, final int pos) {
                TextView titleTv = (TextView) holder.getView(R.id.title_tv);
                titleTv.setText(item);

                // Selection is looked up by item value, so the three option strings must stay
                // distinct.
                if (isSelected(UpFragment3.this.list.get(pos))) {
                    titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));
                } else {
                    titleTv.setTextColor(mContext.getResources().getColor(R.color.txt_343434));
                    titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
                }


            }

            @Override
            public void setListener(VVholder holder, View root) {
                holder.setOnclickListener(R.id.title_tv);
            }

            @Override
            public void onClickBack(View v, int pos, VVholder holder) {
                // doSelect runs before the switch, so the highlight moves whatever the option. The
                // switch matches on label text, so changing a string in iniAdapter without
                // changing its case here would leave payType unchanged.
                doSelect(UpFragment3.this.list.get(pos));
                switch (UpFragment3.this.list.get(pos)) {
                    case "免费下载":
                        fufeiLl.setVisibility(View.GONE);
                        payType=2;
                        break;
                    case "不可下载":
                        fufeiLl.setVisibility(View.GONE);
                        payType=3;
                        break;

                    case "付费下载":
                        fufeiLl.setVisibility(View.VISIBLE);
                        payType=1;
                        handler.sendEmptyMessage(123);
                        break;
                }

            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        recycler.setAdapter(adapter);
        // Preselecting the first item keeps the grid in step with payType's starting value of 2.
        adapter.doSelect(list.get(0));
    }



    AdSelPop adSelPop1;
    AdSelPop adSelPop2;
    AdSelPop adSelPop3;

    /**
     * Called by the binding's listeners and branches on the view id. Each branch that starts an
     * upload sets type first.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
                type=0;
                // ImagePicker is a singleton, so its settings are reapplied on every tap: a single
                // image, the camera allowed, and cropped to a 600 by 600 output.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(true);
                imagePicker.setFocusHeight(600);
                imagePicker.setFocusWidth(600);
                imagePicker.setOutPutX(600);
                imagePicker.setOutPutY(600);
                imagePicker.setMultiMode(false);
                Intent intent1 = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent1, 1004);
                break;
            case R.id.type_ll:
                // The popup is built once and reused. A tap while it is already showing does
                // nothing.
                if (adSelPop3 == null) {
                    adSelPop3 = new AdSelPop(getActivity(), 11);
                    new XPopup.Builder(mContext)
                            .atView(typeLl)
                            .hasShadowBg(false)
                            .asCustom(adSelPop3)
                            .show();
                } else {
                    if (!adSelPop3.isShow()) {
                        new XPopup.Builder(mContext)
                                .atView(typeLl)
                                .hasShadowBg(false)
                                .asCustom(adSelPop3)
                                .show();
                    }
                }
                break;
            case R.id.video_iv:
                type=1;
                // VideoLocalActivity sends its choice back through the data3 event, so no activity
                // result is read for it.
                UiManager.switcher(mContext, VideoLocalActivity.class);
                break;


            case R.id.sure_tv:
                // The checks run in order (cover, name, video, category), and only the first
                // missing item is reported.
                if(StringUtil.isNullOrEmpty(imageUrl)){
                    showMessage("请选择视频封面");
                    return;
                }
                if(StringUtil.isNullOrEmpty(musicNameEd.getText().toString())){
                    showMessage("请输入视频名称");
                    return;
                }

                if(videoLocalBean==null){
                    showMessage("请选择视频");
                    return;
                }
                if(cateBean==null){
                    showMessage("请选择视频分类");
                    return;
                }
                // the upload result must be treated as the video, not the cover
                type=1;
                // The paid option also needs zhengchangEd, whose text becomes price in upMusic.
                // Both paths then upload the same video file.
                if(payType==1){
                    if(StringUtil.isNullOrEmpty(zhengchangEd.getText().toString())){
                        showMessage("请输入普通用户付费音乐币数量");
                        return;
                    }
                    setUploadFile(new File(videoLocalBean.getPath()));
                }else{
                    setUploadFile(new File(videoLocalBean.getPath()));
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. Because the picker runs in single
        // mode, the first item is the cover, and type was set to 0 when the picker opened.
        if (resultCode== ImagePicker.RESULT_CODE_ITEMS){
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                File file = new File(images.get(0).path);
                setUploadFile(file);
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }

    }

    /**
     * Shows progress and starts the upload with this fragment's handler as the reply target.
     * mContext must be a BaseActivity, or the cast fails.
     */
    private void setUploadFile(File file) {
        showProgress("上传中");
        UserApi.uploadOneFile(mContext,"http://api.example/api/upload/upload",file,handler, (BaseActivity) mContext);
    }

    ImageUrl imgbean;

    /**
     * Posts the form once both uploads are done, combining the cover and video addresses with the
     * current field values. price is added only when payType is 1. A user who is not logged in is
     * sent to LoginActivity instead, and nothing is posted.
     */
    private void upMusic() {
        if (UserUtil.isLogin()) {
            Map<String, Object> map = new HashMap<>();
            map.put("cover", imageUrl);
            map.put("name", musicNameEd.getText().toString());
            map.put("video", musicUrl);
            map.put("video_time", videoLocalBean.getSize());
            map.put("cate_id", cateBean.getId());
            map.put("is_download", payType);
            if(payType==1){
                map.put("price", zhengchangEd.getText().toString());
            }

            UserApi.postMethod(handler,mContext,2026, 2026,map,
                    "http://api.example/api/musician/videoUpload", (BaseActivity) mContext);

        } else {
            UiManager.switcher(mContext, LoginActivity.class);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // onDestroyView calls this unbinder, so the bound fields are valid only between these two
        // callbacks.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time would throw, because the binding clears its target on the first
        // call.
        unbinder.unbind();
    }
}
