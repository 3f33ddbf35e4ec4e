/*
 * Lets the user pick a video stored on the device from a three-column grid. Setup shows a progress
 * indicator, configures the title bar and grid, and then asks for the storage permissions. Only if
 * they are granted does it query MediaStore and append the results to `mList`, the same list the
 * adapter displays. Tapping a cell posts that `VideoLocalBean` under the key "data3" through
 * `mRxManager` and closes the screen. The activity also closes when an `OperatorEvent` of type
 * `VIDEOSEL` arrives, and shows a toast for `VIDEOERROR`.
 */
package com.veldelor.cloudmusic.ui.mine.video;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.event.OperatorEvent;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.VideoLocalBean;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLocalActivity extends BaseActivity {
    MyTitleView topTitle;
    RecyclerView mRecyclerView;
    /**
     * This is the one list instance handed to the adapter. It is only ever appended to, so adding
     * to it and calling `notifyDataSetChanged` is how the grid gets updated.
     */
    private List<VideoLocalBean> mList = new ArrayList<>();
    private VideoLocalAdapter recyclerAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.video_local_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The progress indicator is hidden when permission is denied, when the query gives no
        // cursor, or after the query results are added to the list.
        showProgress("");
        // The adapter sizes each square cell from this width.
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        topTitle.setTitle("");
        topTitle.setBgColor(6, this);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerAdapter = new VideoLocalAdapter(mContext, mList, displayWidth);
        // The first argument matches the three spans of the layout manager above.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        mRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // `position` indexes `mList` directly because the adapter was built on that same list.
            // The item is posted before `finish()`.
            mRxManager.post("data3", mList.get(position));
                finish();
            }
        });
        getVideoData();
    }

    private void getVideoData() {
        // Both read and write storage permissions are requested together. The query runs only from
        // `onGranted`, so nothing is read from storage without them.
        Acp.getInstance(this).request(new
                        AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        getLocalAllVideo();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial the progress is hidden and the grid is refreshed with whatever
                        // `mList` already holds, which is empty on first load.
                        hideProgress();
                        recyclerAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    /**
     * A null selection with null arguments matches every row in the external video collection.
     * Sorting by DATE_ADDED DESC puts the most recently added videos first.
     */
    private void getLocalAllVideo() {
        List<VideoLocalBean> localAllVideoList = new ArrayList<>();
        //指定要查询的uri资源
        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        //ContentProvider查询的字段
        String[] projection = {MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Audio.Media.DATA};
        //条件，查询全部视频数据
        String selection = null;
        String[] selectArgs = null;
        //排序
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
        //查询
        Cursor cursor = getContentResolver().query(contentUri, projection, selection, selectArgs, sortOrder);
        // `ContentResolver.query` can return null. The progress is still hidden here so the screen
        // does not keep spinning with an empty grid.
        if (cursor == null) {
            hideProgress();
            recyclerAdapter.notifyDataSetChanged();
            return;
        }
        //将结果遍历到列表中
        if (cursor.moveToFirst()) {
            do {
                VideoLocalBean item = new VideoLocalBean();
                // `getColumnIndexOrThrow` throws `IllegalArgumentException` if a projected column
                // is absent from the cursor.
                item.setPath(cursor.getString(cursor.getColumnIndexOrThrow(projection[1])));
                // MediaStore stores the duration in milliseconds. The adapter divides it by 1000
                // before formatting it.
                item.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(projection[2])));
                item.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(projection[3])));
                item.setThumbPath(cursor.getString(cursor.getColumnIndexOrThrow(projection[1])));
                localAllVideoList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        hideProgress();
        // Rows are collected in a local list first and then added to `mList` in one call, followed
        // by a single full refresh.
        mList.addAll(localAllVideoList);
        recyclerAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `ButterKnife.bind` is called after `super.onCreate`, so any binding happens once the
        // base class has finished its own creation steps.
        ButterKnife.bind(this);
    }

    /**
     * `ThreadMode.MAIN` delivers the event on the UI thread, where `finish()` and the toast must
     * run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent operatorEvent) {
        if (operatorEvent.getType() == HandlerCode.VIDEOSEL) {
            finish();
        } else if (operatorEvent.getType() == HandlerCode.VIDEOERROR) {
            ToastUtil.show("手机相机打开失败，请确认权限是否开启！", mContext);
        }
    }
}
