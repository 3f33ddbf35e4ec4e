/*
 * Shows pending downloads with live progress only for the download whose id is first in a queue.
 * setDatas sets the records and the queue. Each bind classifies its row as running, queued or
 * paused and saves the running row's position, which notifyItem uses to redraw that single row
 * with new byte counts. A tap on the tip text starts the app's service with pause or resume
 * actions ending in 1.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;

import java.util.ArrayList;
import java.util.List;

public class DownloadingAdapter1 extends RecyclerView.Adapter<DownloadingAdapter1.MyViewHolder> {
    private static final String TAG = "DownloadedAdapter";
    private Context context;
    private LayoutInflater inflater;
    private List<DownloadDBEntity> entities;
    /**
     * Download-id queue held by reference from setDatas: index 0 is the running task, and being in
     * the list means queued.
     */
    List<String> prepareTaskList = new ArrayList<>();
    /**
     * Position refreshed by notifyItem. It is -1 until a bind has met the running task.
     */
    private int downPosition = -1;
    private long completed = 0;
    /**
     * A value of -1 marks an unknown total size; completed starts at 0.
     */
    private long totalsize = -1;
    /**
     * Records which download completed and totalsize describe. When the running id differs from
     * it, both are reset to 0 and -1.
     */
    private String activeDownloadId;

    public DownloadingAdapter1(Context context) {
        this.context = context;
        entities = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        prepareTaskList = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_music_downloading, parent,
                false);
        DownloadingAdapter1.MyViewHolder holder = new DownloadingAdapter1.MyViewHolder(view);
        return holder;
    }

    public void setDatas(List<DownloadDBEntity> localMusicEntities, List<String> prepareTaskList) {
        entities = new ArrayList<>(localMusicEntities); // a copy: clearDatas must not empty the caller's list
        this.prepareTaskList = prepareTaskList;
        notifyDataSetChanged();
    }

    public void notifyItem(long completed, long totalSize) {
        this.completed = completed;
        // Passing -1 as totalSize updates only the byte count and leaves the known size in place.
        if (totalSize != -1)
            totalsize = totalSize;
        notifyItemChanged(downPosition);
    }

    public void clearDatas() {
        entities.clear();
        notifyDataSetChanged();
    }

@Override
public int getItemCount() {
    return entities.size() == 0 ? 0 : entities.size();
}


    @Override
    public void onBindViewHolder(final DownloadingAdapter1.MyViewHolder myViewHolder, final int position) {
        final DownloadDBEntity entity = entities.get(position);
        myViewHolder.tv_song_name.setText(entity.getFileName() + "");
        myViewHolder.fl_more.setVisibility(View.GONE);
        myViewHolder.pb.setVisibility(View.GONE);
        boolean isPreparing = false;
        boolean isDowning = false;
        if (prepareTaskList != null && prepareTaskList.size() > 0) {
            // Only the first queued id is treated as downloading. That first element must not be
            // null, since equals is called on it.
            isDowning = prepareTaskList.get(0).equals(entity.getDownloadId());
            if (isDowning) {
                downPosition = position;
                if (!entity.getDownloadId().equals(activeDownloadId)) {
                    activeDownloadId = entity.getDownloadId();
                    completed = 0;
                    totalsize = -1;
                }
            }
            isPreparing = prepareTaskList.contains(entity.getDownloadId());
        }
        if (isDowning) {
            // Uses the larger of the live and stored values, so a stale update or an older stored
            // figure never lowers the shown progress.
            completed = completed > entity.getCompletedSize() ? completed : entity.getCompletedSize();
            totalsize = totalsize > entity.getTotalSize() ? totalsize : entity.getTotalSize();
            // The text and the bar need both a nonzero byte count and a known size. Otherwise the
            // row says the size is being calculated and hides the bar.
            if (completed != 0 && totalsize != -1) {
                // Example: 1572864 of 3145728 bytes shows 1.5M/3.0M, and the bar gets
                // 1572864*100/3145728 = 50. Multiplying before dividing keeps whole-percent
                // precision.
                myViewHolder.tv_tips.setText(Math.round(completed / 1048576f * 10) / 10f + "M/" + Math.round(totalsize / 1048576f * 10) / 10f + "M");
                if (myViewHolder.pb.getVisibility() != View.VISIBLE)
                    myViewHolder.pb.setVisibility(View.VISIBLE);
                // A zero size passes the -1 check, so this check keeps the code from dividing by
                // zero.
                if (totalsize > 0) {
                    myViewHolder.pb.setProgress((int) ((completed * 100) / totalsize));
                }
            } else {
                myViewHolder.tv_tips.setText("正在计算文件大小");
                myViewHolder.pb.setVisibility(View.GONE);
                Log.e("ceec", "completed" + completed + "totalsize" + totalsize);

            }
        } else if (isPreparing) {
            myViewHolder.tv_tips.setText("等待下载！");
            myViewHolder.tv_tips.setClickable(false);
        } else {
            myViewHolder.tv_tips.setText("已经暂停，点击继续下载");
        }
        Log.e("ceec", isPreparing + "posoton" + position);
        final boolean finalIsPreparing = isPreparing;
        // Sets a fresh listener on each bind, capturing this row's entity and queue status. Queued
        // rows, the running one included, get a pause request; the rest get a resume request.
        myViewHolder.tv_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalIsPreparing) {
                    Intent intent = new Intent("com.veldelor.cloudmusic.pausetask1");
                    intent.setPackage("com.veldelor.cloudmusic");
                    intent.putExtra("downloadid", entity.getDownloadId());
                    context.startService(intent);
                } else {
                    Intent resumeIntent = new Intent("com.veldelor.cloudmusic.resumestarttask1");
                    resumeIntent.setPackage("com.veldelor.cloudmusic");
                    resumeIntent.putExtra("downloadid", entity.getDownloadId());
                    context.startService(resumeIntent);
                }
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ProgressBar pb;
        TextView tv_song_name;
        TextView tv_tips;
        TextView tv_total_len;
        FrameLayout fl_more;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
