/*
 * Creates a playlist or edits an existing one, with a name and a cover image. The "type" extra
 * selects create (0) or edit (1). In edit mode, the "bean" extra supplies the id, current cover
 * and name shown on open. Tapping the cover opens a single-image picker whose result is uploaded,
 * and the upload reply stores the returned image in imgbean and shows it. Submitting posts the
 * name and cover: create needs an uploaded image, while edit falls back to the existing cover; the
 * save reply closes the screen and posts a "playlist" event.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.wxphonto.GlideImageLoader;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.ImageUrl;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.PlayListBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加歌单
 */
public class AddPlaylistActivity extends BaseActivity {
    MyTitleView topTitle;
    ImageView iconIv;
    EditText musicNameEd;
    TextView sureTv;


    /**
     * Set only by an upload reply. It stays null until one arrives, which blocks create and makes
     * edit keep the old cover.
     */
    ImageUrl imgbean;
    private int type = 0;//0添加  1编辑
    private PlayListBean bean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_playlist;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        // The message is cast up front only when it is a response. The 4006, 4001 and 4007
        // branches cast again from msg.obj.
        NewsResponse result = msg.obj instanceof NewsResponse ? (NewsResponse) msg.obj : null;

        switch (msg.what) {
            case 4002:
                hideProgress();
                if (msg.arg1 == 2020) {
                    showMessage(result.getMsg());
                    finish();
                    // Runs after finish(), which only schedules the close, so the event is still
                    // posted.
                    mRxManager.post("playlist", "cg");
                }

                break;
            case 4006:
                // image upload finished
                result = (NewsResponse) msg.obj;
                hideProgress();
                // The data object is mapped into ImageUrl; its src is the address later sent as
                // the cover.
                imgbean = (ImageUrl) GsonUtil.map2Bean((Map) result.getDataObject(), ImageUrl.class);
                if (imgbean != null)
                    Glides.getInstance().load(mContext, imgbean.getSrc(), iconIv, R.drawable.ad_pic);
                break;
            case 4001:
            case 4007:

                hideProgress();
                if (msg.obj != null) {
                    try {
                        result = (NewsResponse) msg.obj;
                        showMessage(result.getMsg());
                    } catch (Exception e) {
                    }

                }
                break;

        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        bean = (PlayListBean) getIntent().getSerializableExtra("bean");
        if (type == 1) {
            topTitle.setTitle("编辑歌单");
            if (bean != null) {
                Glides.getInstance().load(mContext, bean.getCover(), iconIv, R.drawable.ad_pic);
                // A null or empty name leaves the field empty.
                musicNameEd.setText(!StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "");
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
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_iv:
                // The picker is a shared instance, so every option is set here before each launch.
                // Cropping works in single mode only, and the output is a 600 by 600 square.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);                      //显示拍照按钮
                imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
                imagePicker.setFocusHeight(600);
                imagePicker.setFocusWidth(600);
                imagePicker.setOutPutX(600);
                imagePicker.setOutPutY(600);
                imagePicker.setMultiMode(false);                      //是否多选


                Intent intent1 = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent1, 1004);

                break;
            case R.id.sure_tv:
                if (StringUtil.isNullOrEmpty(musicNameEd.getText().toString())) {
                    ToastUtil.show("歌单名称不能为空", mContext);
                    return;
                }
                // Create requires an uploaded cover src; edit submits with or without a new one.
                if (type == 0) {
                    if (imgbean != null && !StringUtil.isNullOrEmpty(imgbean.getSrc())) {
                        add();
                    } else {
                        ToastUtil.show("请选择图片", mContext);
                    }
                } else if (type == 1) {
                    add();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code, with 1004; only the first selected image
        // is uploaded.
        if (resultCode == 1004) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                File fd = new File(images.get(0).path);
                setUploadFile(fd);
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }

    }

    private void setUploadFile(File fd) {
        showProgress("图片上传中");
        String url = "https://app.example/api/upload/upload";
        UserApi.uploadOneFile(mContext, url, fd, handler, this);
    }

    private void add() {
        showProgress("");
        HashMap map = new HashMap<>();
        String url = "";
        if (type == 1) {
            // Edit sends the playlist id, plus the new cover if one was uploaded, else the current
            // cover.
            map.put("id", bean.getId());
            if (imgbean != null)
                map.put("cover", imgbean.getSrc());
            else
                map.put("cover", bean.getCover());

            url = "https://app.example/api/song_sheet/edit";
        } else {
            map.put("cover", imgbean.getSrc());
            url = "https://app.example/api/song_sheet/create";
        }
        // The name is sent as typed; the non-empty check happened in onViewClicked.
        map.put("name", musicNameEd.getText().toString()  );
        // Create and edit share code 2020, so the same handleMsg branch closes the screen for
        // both.
        UserApi.postMethod(handler, mContext, 2020, 2020, map, url, (BaseActivity) mContext);
    }
}
