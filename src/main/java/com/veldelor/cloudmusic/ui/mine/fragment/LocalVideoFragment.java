/*
 * Shows the device's videos in a three-column grid and opens a detail screen for the tapped one.
 * onInitView sets up the grid and adapter over mList, then asks for storage read and write
 * permission through Acp. Only when permission is granted does getLocalAllVideo query MediaStore,
 * newest first by DATE_ADDED, and rebuild mList from the rows. A tap passes the item's file path
 * under the key "path" to VideoDetailActivity1 via UiManager.switcher.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.Manifest;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.veldelor.base.manager.UiManager;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.VideoLocalBean;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.adapter.VideoListAdapter;
import com.veldelor.cloudmusic.ui.mine.video.VideoLocalAdapter;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity1;
import com.veldelor.executor.PlayMusic;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalVideoFragment extends BaseFragment {


    RecyclerView recyclerView;

    private static int mCurrentPosition = -1;
    private Boolean flag;
    private List<MusicInfo> enties = new ArrayList<>();

    private VideoListAdapter adapter;
    private int pageIndex = 1;

    PlayMusic playMusic;
    private PlayerService playerService;
    private VideoLocalAdapter recyclerAdapter;

    /**
     * Shared by the adapter and the item-click handler. Its whole content is replaced after each
     * successful query.
     */
    private List<VideoLocalBean> mList = new ArrayList<>();

    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.video_local_fragmen;
    }


    @Override
    protected void onInitView() {
        super.onInitView();

        // The grid has three columns; the spacing decoration below uses the same count, 30 px gaps
        // and includeEdge true.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        // The adapter receives the base class's display width along with mList.
        recyclerAdapter = new VideoLocalAdapter(mContext,mList,super.displayWidth);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Map<String, Object> params = new HashMap<>();
                // position indexes mList directly, because it is the same list the adapter
                // displays.
                params.put("path",mList.get(position).getPath());
                UiManager.switcher(mContext,params,VideoDetailActivity1.class);
            }
        });

        getVideoData();
    }


    /**
     * All MediaStore access waits for the permission result. Reading starts only in onGranted.
     */
    private void getVideoData(){
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        getLocalAllVideo();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                       // On denial no query runs, so mList stays as it was, and the progress
                       // indicator is hidden.
                       hideProgress();
                       recyclerAdapter.notifyDataSetChanged();
                    }
                });
    }


    //得到本地所有视频
    private void getLocalAllVideo() {

        // Rows are collected into a separate list, so mList changes only after the cursor has been
        // fully read.
        List<VideoLocalBean> items = new ArrayList<>();
        String [] proj = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATA};
        // External video rows are sorted newest first by DATE_ADDED, with no selection filter.
        Cursor mVideoCursor = mContext.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                proj,
                null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor returns early. mList keeps its old content and hideProgress is not called.
        if (mVideoCursor == null){
            recyclerAdapter.notifyDataSetChanged();
            return;
        }
        // moveToFirst returns false on an empty result; items then stays empty, and mList is
        // cleared to empty below.
        if (mVideoCursor.moveToFirst()) {
            do {

                VideoLocalBean bean = new VideoLocalBean();
                // The path comes from the DATA column, looked up through the Images constant;
                // MediaStore defines both constants as the same column name.
                bean.setPath(mVideoCursor.getString(
                        mVideoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                // Duration is read as an int and size as a long from their own columns.
                bean.setDuration(mVideoCursor.getInt(
                        mVideoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) );
                bean.setSize(mVideoCursor.getLong(
                        mVideoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                // The thumbnail path is the video file's own path, not a separate thumbnail image.
                bean.setThumbPath(mVideoCursor.getString(
                        mVideoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                items.add(bean);
            } while (mVideoCursor.moveToNext());
        }
        // The cursor is closed before mList is touched.
        mVideoCursor.close();
        hideProgress();
        // Results replace any entries already in mList.
        mList.clear();
        mList.addAll(items);
        // Redraws the grid after the swap, including when the result is empty.
        recyclerAdapter.notifyDataSetChanged();

    }


}
