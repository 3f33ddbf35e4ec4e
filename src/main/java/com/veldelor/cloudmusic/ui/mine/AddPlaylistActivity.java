/*
 * Lets the user create or edit a playlist, in a mode picked by the intent extra "type" (1 edits,
 * anything else creates), with edit mode pre-filling the cover and name from a serialized
 * PlayListBean. Tapping the cover opens a single-image cropping picker, and the picked file is
 * uploaded at once. The upload reply in handleMsg fills imgbean and shows the new cover.
 * Confirming checks the name, and in create mode also the cover, then add() posts them. Replies
 * come back through the shared handler, with what giving success or failure and arg1 the request
 * code.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.wxphonto.GlideImageLoader;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.ImageUrl;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.PlayListBean;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddPlaylistActivity extends BaseActivity {


    MyTitleView topTitle;
    ImageView iconIv;
    EditText musicNameEd;
    TextView sureTv;
    /**
     * 0 means create and 1 means edit. Any other value gets the create title, but confirming then
     * sends nothing, because onViewClicked only handles 0 and 1.
     */
    private int type = 0;
    /**
     * Read only from the intent. Edit mode needs it for the id and for the fallback cover.
     */
    private PlayListBean bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_playlist;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // The instanceof guard turns a missing or foreign message object into null instead of a
        // cast failure.
        NewsResponse result1 = msg.obj instanceof NewsResponse ? (NewsResponse) msg.obj : null;
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                // arg1 tells which request succeeded. Both create and edit post ADD_PLAYLIST, so
                // they end the same way.
                switch (msg.arg1) {
                    case HandlerCode.ADD_PLAYLIST:
                        showMessage(result1.getMsg());
                        finish();
                        // Broadcasts "cg" on the "playlist" channel of mRxManager after the screen
                        // is told to finish.
                        mRxManager.post("playlist", "cg");
                        break;
                }
                break;
            case HandlerCode.FAIL:
            // A failed upload shares this path: the progress is hidden, and any exception while
            // reading the message text is swallowed.
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                NewsResponse resultimg = (NewsResponse) msg.obj;
                hideProgress();
                // The reply's data object is cast to a Map and converted to ImageUrl. The result
                // is assigned even when null, so a later upload replaces or clears an earlier one.
                imgbean = GsonUtil.map2Bean((Map<String, Object>) resultimg.getDataObject(), ImageUrl.class);
                if (imgbean != null) {
                    Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic);

                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Defaults to 0, which is create mode, when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        bean = (PlayListBean) getIntent().getSerializableExtra("bean");
        if (type == 1) {
            topTitle.setTitle("编辑歌单");
            if (bean != null) {
                Glides.getInstance().load(mContext, bean.getCover(), iconIv, R.drawable.ad_pic);
                musicNameEd.setText(StringUtil.isNullOrEmpty(bean.getName()) ? "" : bean.getName());
            }
        } else {
            topTitle.setTitle("新建歌单");
        }
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the click listeners through AddPlaylistActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.icon_iv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
                // Settings are applied to the shared picker instance each time, right before it is
                // opened.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(true);        //允许裁剪（单选才有效）
                // The crop frame and the output are both 600 by 600, so the uploaded cover comes
                // out square.
                imagePicker.setFocusHeight(600);
                imagePicker.setFocusWidth(600);
                imagePicker.setOutPutX(600);
                imagePicker.setOutPutY(600);
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                // Request code 1004 is not checked in onActivityResult, which looks only at the
                // result code.
                startActivityForResult(intent, 1004);
                break;
            case R.id.sure_tv:
                if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())) {
                    ToastUtil.show("歌单名称不能为空", mContext);
                    return;
                }
                // Create mode insists on an uploaded cover. Edit mode can go without one because
                // add() falls back to the existing cover.
                if (type == 0) {
                    if (imgbean == null || StringUtil.isNullOrEmpty(imgbean.getSrc())) {
                        ToastUtil.show("请选择图片", mContext);
                        return;
                    }
                    add();
                } else if (type == 1) {
                    add();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker.RESULT_CODE_ITEMS is handled, and only the first item is used since
        // multi mode is off.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                File f = new File(images.get(0).path);
                setUploadFile(f);
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }


        }
    }

    /**
     * Stays null until an upload reply has been parsed. add() sends its src as the cover.
     */
    ImageUrl imgbean;

    /**
     * The upload reply comes back to handleMsg as UPLOAD_FILE_SUCCESS or UPLOAD_FILE_FAIL.
     */
    private void setUploadFile(File file) {
        showProgress("图片上传中");
        String url = "http://app.example/api/upload/upload";
        UserApi.uploadOneFile(mContext, url, file, handler, this);
    }

    private void add() {
        showProgress("");
        String url = "";
        Map<String, Object> params = new HashMap<>();
        // Edit sends the playlist id, plus the new cover if one was uploaded and otherwise the
        // cover it already had.
        if (type == 1) {
            params.put("id", bean.getId());
            if (imgbean != null) {
                params.put("cover", imgbean.getSrc());
            } else {
                params.put("cover", bean.getCover());
            }
            url = "http://app.example/api/song_sheet/edit";
        } else {
            // Relies on onViewClicked having checked that imgbean and its src are set in create
            // mode.
            params.put("cover", imgbean.getSrc());
            url = "http://app.example/api/song_sheet/create";
        }

        // The name is sent as typed, without trimming.
        params.put("name", musicNameEd.getText().toString());
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_PLAYLIST, HandlerCode.ADD_PLAYLIST, params, url, (BaseActivity) mContext);
    }


}
