/*
 * Lists download records and shows progress for the task at the head of a queue of download ids.
 * onBindViewHolder marks each row as active, queued or paused, and remembers where the active row
 * sits. notifyItem then pushes live byte counts into shared counters and redraws only that row.
 * Tapping a row's tip text asks the app's service to pause or resume that download.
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

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.MyViewHolder> {
    private static final String TAG = "DownloadedAdapter";
    private Context context;
    private LayoutInflater inflater;
    private List<DownloadDBEntity> entities;
    /**
     * Queue of download ids: element 0 is the active download, and every entry counts as waiting.
     * setDatas stores the caller's list itself, not a copy.
     */
    List<String> prepareTaskList = new ArrayList<>();
    /**
     * Adapter position of the row last bound as the active download. It stays -1 until such a bind
     * happens.
     */
    private int downPosition = -1;
    /**
     * completed and totalsize hold the active download's byte counts. A totalsize of -1 means the
     * size is not known yet.
     */
    private long completed = 0;
    private long totalsize = -1;
    /**
     * Id of the download the counters belong to, so that a change of active task resets them.
     */
    private String downId;

    public DownloadingAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        prepareTaskList = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_music_downloading, parent,
                false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void setDatas(List<DownloadDBEntity> localMusicEntities, List<String> prepareTaskList) {
        entities = new ArrayList<>(localMusicEntities); // a copy: clearDatas must not empty the caller's list
        this.prepareTaskList = prepareTaskList;
        notifyDataSetChanged();
    }

    public void notifyItem(long completed, long totalSize) {
        this.completed = completed;
        // A totalSize of -1 keeps the size already known, so a progress update without a size does
        // not erase it.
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
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        final DownloadDBEntity entity = entities.get(position);
        myViewHolder.tv_song_name.setText(entity.getFileName() + "");
        // Holders are recycled, so the more button and the progress bar are hidden on every bind
        // and shown again only for the active row.
        myViewHolder.fl_more.setVisibility(View.GONE);
        myViewHolder.pb.setVisibility(View.GONE);
        boolean isPreparing = false;
        boolean isDowning = false;
        if (prepareTaskList != null && prepareTaskList.size() > 0) {
            isDowning = prepareTaskList.get(0).equals(entity.getDownloadId());
            if (isDowning) {
                downPosition = position;
                if (!entity.getDownloadId().equals(downId)) {
                    downId = entity.getDownloadId();
                    completed = 0;
                    totalsize = -1;
                }
            }
            isPreparing = prepareTaskList.contains(entity.getDownloadId());
        }
        if (isDowning) {
            // Taking the larger of the live counter and the stored entity value keeps the display
            // from falling back below what was saved.
            completed = completed > entity.getCompletedSize() ? completed : entity.getCompletedSize();
            totalsize = totalsize > entity.getTotalSize() ? totalsize : entity.getTotalSize();
            if (completed != 0 && totalsize != -1) {
                // Bytes become megabytes with one decimal: 5242880 of 10485760 bytes gives
                // 5.0M/10.0M and a progress of 5242880*100/10485760 = 50.
                myViewHolder.tv_tips.setText(Math.round(completed / 1048576f * 10) / 10f + "M/" + Math.round(totalsize / 1048576f * 10) / 10f + "M");
                if (myViewHolder.pb.getVisibility() != View.VISIBLE)
                    myViewHolder.pb.setVisibility(View.VISIBLE);
                // Guards the division, since a size of 0 passes the -1 check above.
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
        // The listener is replaced on each bind. Rows in the queue, the active one included, send
        // a pause action; other rows send a resume action. Both carry the download id.
        myViewHolder.tv_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalIsPreparing) {
                    Intent intent = new Intent("com.veldelor.cloudmusic.pausetask");
                    intent.setPackage("com.veldelor.cloudmusic");
                    intent.putExtra("downloadid", entity.getDownloadId());
                    context.startService(intent);
                } else {
                    Intent resumeIntent = new Intent("com.veldelor.cloudmusic.resumestarttask");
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
