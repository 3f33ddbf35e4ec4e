/*
 * Lets a logged-in user publish a video: pick a cover image, name it, choose a local video and a
 * category, and set whether and at what price it can be downloaded. Picking a cover uploads it at
 * once. The confirm button checks the form and uploads the video file, and when that upload
 * succeeds upMusic posts the metadata with both returned URLs. Both uploads report through the
 * same handler messages, so the type field, set before each upload, decides in handleMsg whether a
 * returned URL is the cover or the video. The chosen video and category arrive as RxManager events
 * subscribed in onInitView.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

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
import com.veldelor.cloudmusic.model.CateBean;
import com.veldelor.cloudmusic.model.ImageUrl;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoLocalBean;
import com.veldelor.cloudmusic.ui.common.choosePop.AdSelPop;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.video.VideoLocalActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频上传
 */
public class UpFragment3 extends BaseFragment {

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

  /**
   * adSelPop3 is created on the first category click and then reused, so only one category popup
   * is shown.
   */
  AdSelPop adSelPop1,adSelPop2,adSelPop3;
  Unbinder unbinder;

  /**
   * imageUrl is the uploaded cover's URL; the confirm button refuses to proceed while it is empty.
   */
  private String imageUrl, count;
  ImageUrl imgbean;
  private String musicUrl;

  private int down = 0;
  private int free = 0;


  /**
   * Must be set before an upload starts, because handleMsg reads it when the upload result
   * arrives, not when the upload began.
   */
  private int type = 0; //0是封面，1是视频
  private SelectableAdapter<String> adapter;
  private List<String> list = new ArrayList<>();

  private int first = 0;

  private VideoLocalBean videoLocalBean;
  private CateBean cateBean;


  /**
   * 1 = paid, 2 = free download, 3 = no download; starts at 2 to match the first option, which
   * iniAdapter preselects.
   */
  int payType = 2;

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_up3;
  }

  @Override
  protected void handleMsg(Message msg) {
    super.handleMsg(msg);
    switch (msg.what){
      // Both failure kinds stop the progress dialog; a message is shown only if obj is a
      // NewsResponse, and any other obj is skipped by the swallowed cast error.
      case HandlerCode.FAIL:
      case HandlerCode.UPLOAD_FILE_FAIL:
        hideProgress();
        if (msg.obj != null) {
          try {
            NewsResponse response = (NewsResponse) msg.obj;
            showMessage(response.getMsg());
          } catch (Exception e) {

          }
        }
        break;

      // Sent by the paid-download option so the newly shown price fields scroll into view.
      case 123:
        scroll.fullScroll(ScrollView.FOCUS_DOWN);
        break;
      case HandlerCode.SUCCESS:
        hideProgress();
        NewsResponse response = (NewsResponse) msg.obj;
        // Only the metadata post (UP_VIDEO) is handled; on success the "finish" event is posted
        // for subscribers of that name.
        switch (msg.arg1){
          case HandlerCode.UP_VIDEO:
            showMessage(response.getMsg());
            mRxManager.post("finish","cg");

            break;
        }
        break;
      case HandlerCode.UPLOAD_FILE_SUCCESS:

        // The upload response data is a map that is converted to ImageUrl; its src is the stored
        // file's URL.
        imgbean = GsonUtil.map2Bean((Map<String, Object>) ((NewsResponse) msg.obj).getDataObject(), ImageUrl.class);

        if (imgbean != null) {
          // Cover upload: the dialog closes here. Video upload: the dialog stays open until
          // upMusic's post reports SUCCESS or FAIL.
          if (type == 0) {
            imageUrl = imgbean.getSrc();
            hideProgress();
            Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv,R.drawable.ad_pic,200,200);
          } else {
            musicUrl = imgbean.getSrc();
            upMusic();
          }

        }

        break;


    }
  }

  @Override
  protected void onInitView() {
    super.onInitView();
    // The chosen local video arrives on "data3"; it is kept for the upload and a frame is shown as
    // its preview.
    mRxManager.on("data3",new Consumer<VideoLocalBean>() {
      @Override
      public void accept(VideoLocalBean videoLocalBean) throws Exception {
        if (videoLocalBean != null){
          UpFragment3.this.videoLocalBean = videoLocalBean;
          MediaMetadataRetriever media = new MediaMetadataRetriever();


          try {
            media.setDataSource(videoLocalBean.getPath());

            // The time argument is in microseconds, so this asks for the sync frame closest to the
            // very start of the video.
            Bitmap bitmap = media.getFrameAtTime(1,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

            videoIv.setImageBitmap(bitmap);
          } finally {
            // release runs in finally so the retriever is freed even if setDataSource or frame
            // extraction throws.
            media.release();
          }
        }
      }
    });


    // The chosen category arrives on "video"; its name is shown, and its id is later sent as
    // cate_id.
    mRxManager.on("video",new Consumer<CateBean>() {
      @Override
      public void accept(CateBean cateBean) throws Exception {
         if (cateBean != null){
           UpFragment3.this.cateBean = cateBean;
           typeTv.setText(cateBean.getName());
         }

      }
    });


    iniAdapter();
  }

  private void iniAdapter() {
    // The list is rebuilt from scratch, so a repeated call does not duplicate the three options.
    first = 1;

    list.clear();


    list.add("免费下载");
    list.add("不可下载");
    list.add("付费下载");
    adapter = new SelectableAdapter<String>(mContext, list, R.layout.fufei_sel_item, SelectableAdapter.ESelectMode.SINGLE) {
      @Override
      public void setViewData(VVholder holder, String o, int position) {

        TextView textView = holder.getView(R.id.title_tv);

        textView.setText(o);

        // Selection is tracked by the option's string, so each label must be unique.
        if (isSelected(list.get(position))) {

          textView.setTextColor(mContext.getResources().getColor(R.color.white));

          textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red3));
        } else {

          textView.setTextColor(mContext.getResources().getColor(R.color.txt_343434));

          textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray3));
        }

      }

      @Override
      public void setListener(VVholder holder, View view) {
        holder.setOnclickListener(R.id.title_tv);
      }


      //单选判断位置
      @Override
      public void onClickBack(View view, int position, VVholder holder) {

        doSelect(list.get(position));

        // Maps the label to payType and shows the price block only for paid downloads. For
        // example, tapping "付费下载" sets payType 1, shows fufeiLl and sends message 123 to scroll
        // down.
        switch (list.get(position)){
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
    // Three columns with 15 spacing, edges included, so the three options fill one row.
    recycler.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
    recycler.setAdapter(adapter);

    adapter.doSelect(list.get(0));


  }


  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.icon_iv:
         type = 0;

        // ImagePicker is a singleton, so these settings apply to every later use of the picker in
        // the app until something changes them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setCrop(true);//允许裁剪（单选才有效）
        imagePicker.setFocusHeight(600);
        imagePicker.setFocusWidth(600);
        imagePicker.setOutPutX(600);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);//保存文件的高度。单位像素
        imagePicker.setMultiMode(false); //false单选，true多选
            /*意图*/
        Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
        // The result is handled in onActivityResult, which checks only the result code and not
        // this request code.
        startActivityForResult(intent, 1004);
        break;
      case R.id.type_ll:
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
        type = 1;
        UiManager.switcher(mContext,VideoLocalActivity.class);

        break;



      // Checks run in order: cover, name, video, category, then price for paid downloads; the
      // first failure shows its message and stops.
      case R.id.sure_tv:
        if (StringUtil.isNullOrEmpty(imageUrl)){
          showMessage("请选择视频封面");
          return;
        }

        if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())){
          showMessage("请输入视频名称");
          return;
        }
        if (videoLocalBean == null){
          showMessage("请选择视频");
          return;
        }

        if (cateBean == null){
          showMessage("请选择视频分类");
          return;
        }

        // Set again because the cover picker may have reset it to 0 since the video was chosen,
        // and the upload result must be read as the video.
        type = 1;
        if (payType == 1){
          // A paid download with an empty zhengchangEd stops here; otherwise both branches upload
          // the same video file.
          if (StringUtil.isNullOrEmpty(zhengchangEd.getText().toString())){
            showMessage("请输入普通用户付费音乐币数量");
            return;
          }

          File file = new File(videoLocalBean.getPath());

          setUploadFile(file);

        }else {
          File file = new File(videoLocalBean.getPath());

          setUploadFile(file);

        }
        break;
    }
  }




  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) { //点击确定按钮

      if (data != null) {
        // Single-select mode, so only the first returned image is used; type was set to 0 when the
        // picker was opened from icon_iv.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

          setUploadFile(new File(images.get(0).path));

      }else {
        ToastUtil.show("未获取到图片", mContext);
      }
    }
  }
  /**
   * Shows the progress dialog and uploads through handler, whose UPLOAD_FILE_SUCCESS and
   * UPLOAD_FILE_FAIL cases handleMsg processes. The host activity must be a BaseActivity, because
   * mContext is cast to it.
   */
  private void setUploadFile(File file){
    showProgress("上传中");
    UserApi.uploadOneFile(mContext, "http://upload-server.example/api/upload/upload", file,
        handler, (BaseActivity) mContext);
  }

  /**
   * Runs only after the video upload succeeds, so musicUrl, imageUrl, videoLocalBean and cateBean
   * are all set by then.
   */
  private void upMusic(){


    if (UserUtil.isLogin())
    {
      HashMap<String, Object> params = new HashMap<>();
      params.put("cover",imageUrl);//封面
      params.put("name",musicNameEd.getText().toString());//名称
      params.put("video",musicUrl);//视频文件
      params.put("video_time",videoLocalBean.getDuration());//时长
      params.put("cate_id",cateBean.getId());//分类
      params.put("is_download",payType);//是否允许下载
      // price is sent only for paid downloads, taken from zhengchangEd as entered text; the other
      // modes send only is_download.
      if (payType == 1)
      params.put("price",zhengchangEd.getText().toString());
      UserApi.postMethod(handler, mContext, HandlerCode.UP_VIDEO, HandlerCode.UP_VIDEO, params, "http://upload-server.example/api/musician/videoUpload", (BaseActivity) mContext);
    }else {
      UiManager.switcher(mContext, LoginActivity.class);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Binding needs the root view inflated by super; the returned Unbinder is released in
    // onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind throws if called twice, so it must run exactly once per created view.
    unbinder.unbind();
  }
}
