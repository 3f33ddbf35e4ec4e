/*
 * Shows the device's videos in a three-column grid and opens VideoDetailActivity1 with a video's
 * path when an item is tapped. onInitView sets up the grid and VideoLocalAdapter over mList, then
 * requests storage permissions through Acp. On grant, getLocalAllVideo queries MediaStore and
 * refills mList in place. On denial, the progress view is hidden and the adapter is refreshed with
 * whatever mList already holds. mList is the one list shared by the query and the adapter, so
 * every change must be followed by notifyDataSetChanged.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.Manifest;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.VideoLocalBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.home.adapter.VideoListAdapter;
import com.dorvanix.cloudmusic.ui.mine.video.VideoLocalAdapter;
import com.dorvanix.cloudmusic.ui.video.VideoDetailActivity1;
import com.dorvanix.executor.PlayMusic;
import com.dorvanix.executor.model.MusicInfo;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalVideoFragment extends BaseFragment {

    Unbinder unbinder;
    RecyclerView recyclerView;
    private List<MusicInfo> enties = new ArrayList<>();

    private VideoListAdapter adapter;
    private static int mCurrentPosition = -1;
    private Boolean flag;
    private PlayerService playerService;
    PlayMusic playMusic;
    private int pageIndex = 1;
    private VideoLocalAdapter recyclerAdapter;
    /**
     * Handed to the adapter once, so it is always cleared and refilled rather than reassigned.
     */
    private List<VideoLocalBean> mList = new ArrayList<>();

    @Override
    protected void onInitView() {
        super.onInitView();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerAdapter = new VideoLocalAdapter(mContext, mList, displayWidth);
        // Three spans to match the layout manager, a spacing value of 30, and edge spacing
        // included.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives only the file path, under the key "path", taken from
                // the same list position the adapter shows.
                Map<String, Object> param = new HashMap<>();
                param.put("path", mList.get(position).getPath());
                UiManager.switcher(mContext, param, VideoDetailActivity1.class);
            }
        });
        getVideoData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.video_local_fragmen;
    }

    private void getVideoData() {
        // Both read and write external storage are requested, and the query runs only after both
        // are granted.
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        getLocalAllVideo();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial no query runs, so the grid shows mList unchanged, which is
                        // empty on first load.
                        hideProgress();
                        recyclerAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getLocalAllVideo() {
        List<VideoLocalBean> videoList = new ArrayList<>();
        // The _ID and SIZE columns are read from the cursor by name, and DATA is read twice, for
        // both the path and the thumbnail path.
        String[] videoProjection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media
                .DURATION,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA};
        // Sorted by date added, descending, so the newest videos come first in the grid.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection,
                null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC");
        // With a null cursor, mList keeps its previous contents and the method returns before
        // hideProgress.
        if (cursor == null) {
            recyclerAdapter.notifyDataSetChanged();
            return;
        }

        // moveToFirst returns false on an empty result, so no rows are built and mList ends
        // up empty.
        if (cursor.moveToFirst()) {
            do {
                VideoLocalBean videoBean = new VideoLocalBean();
                // getColumnIndexOrThrow throws if a column is missing from the projection.
                videoBean.setPath(cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA))); //路径
                videoBean.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media
                        .DURATION)));//时长
                videoBean.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));//大小
                // The thumbnail path is the video file path itself, taken from the same DATA
                // column.
                videoBean.setThumbPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                videoList.add(videoBean);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the list is swapped, so no cursor stays open once the rows
        // are copied into beans.
        cursor.close();
        hideProgress();
        // Results replace any entries already in mList.
        mList.clear();
        mList.addAll(videoList);
        recyclerAdapter.notifyDataSetChanged();
    }
}
