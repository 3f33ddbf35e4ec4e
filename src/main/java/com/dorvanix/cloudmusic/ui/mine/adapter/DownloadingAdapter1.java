/*
 * Shows download entries as rows that are either actively downloading (with size and progress),
 * waiting in the queue, or paused. A tap on the status text starts a service with a pause or
 * resume action for that entry. setDatas installs the entries and the queue of ids, whose head is
 * the active download. notifyItem stores pushed byte counts in adapter fields and redraws only
 * downPosition, the row at which onBindViewHolder last bound the active entry. Progress is
 * therefore kept in the adapter, not in the entities, and belongs to one download at a time.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.dao.DownloadDBEntity;

import java.util.ArrayList;
import java.util.List;

public class DownloadingAdapter1 extends RecyclerView.Adapter<DownloadingAdapter1.MyViewHolder> {
	private static final String TAG = "DownloadedAdapter";
	private Context context;
	private List<DownloadDBEntity> entities;
	private LayoutInflater inflater;
	/**
	 * Queue of download ids, where index 0 is active and every id present counts as waiting.
	 */
	List<String> prepareTaskList = new ArrayList<>();

	/**
	 * Position of the active entry's row, or -1 until that entry has been bound.
	 */
	private int downPosition = -1;

	/**
	 * Progress of the active download in bytes, where a totalsize of -1 means the size is not yet
	 * known.
	 */
	private long completed = 0;
	private long totalsize = -1;
	/**
	 * Remembers which download the progress fields belong to, so they can be reset when the head
	 * of the queue changes.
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
		View view = inflater.inflate(R.layout.item_music_downloading, parent, false);
		MyViewHolder myViewHolder = new MyViewHolder(view);
		return myViewHolder;
	}

	/**
	 * Replaces both lists by reference and rebinds every row.
	 */
	public void setDatas(List<DownloadDBEntity> datas, List<String> prepareTaskList) {
		this.entities = datas;
		this.prepareTaskList = prepareTaskList;
		notifyDataSetChanged();
	}

	public void notifyItem(long completed, long totalsize) {
		this.completed = completed;
		// Passing -1 keeps the earlier total, so updates without a size leave the known size
		// intact.
		if (totalsize != -1) {
			this.totalsize = totalsize;
		}
		notifyItemChanged(downPosition);
	}

	public void clearDatas() {
		entities.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// Returns the list size in either branch, so it is 0 when the list is empty.
		return entities.size() == 0 ? 0 : entities.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.pb)
		ProgressBar pb;
		@BindView(R.id.tv_song_name)
		TextView tv_song_name;
		@BindView(R.id.tv_tips)
		TextView tv_tips;
		@BindView(R.id.tv_total_len)
		TextView tv_total_len;
		@BindView(R.id.fl_more)
		FrameLayout fl_more;

		public MyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		final DownloadDBEntity entity = entities.get(position);
		holder.tv_song_name.setText(entity.getFileName() + "");
		// Because rows are recycled, the bar and the more button start hidden on every bind, and
		// only the active row shows the bar.
		holder.fl_more.setVisibility(View.GONE);
		holder.pb.setVisibility(View.GONE);

		//判断 是否 等待下载 或者 停止 已经停止
		boolean isPreparing = false;
		boolean isDownloading = false;
		// With a null or empty queue, no row is active or waiting, and all rows show the paused
		// text.
		if (prepareTaskList != null && prepareTaskList.size() > 0) {
			String downloadId = prepareTaskList.get(0);
			isDownloading = downloadId.equals(entity.getDownloadId());
			if (isDownloading) {
				// A new active id clears the progress fields before use, so bytes from the
				// previous download are not shown.
				if (!downloadId.equals(activeDownloadId)) {
					activeDownloadId = downloadId;
					completed = 0;
					totalsize = -1;
				}
				downPosition = position;
			}
			// Includes the active id, so the active row is also treated as waiting and its tap
			// pauses it.
			isPreparing = prepareTaskList.contains(entity.getDownloadId());
		}

		if (isDownloading) {     //正在下载  并且是当前
			// Takes the maximum of the pushed and stored values, so progress never shown lower
			// than either source.
			completed = completed > entity.getCompletedSize() ? completed : entity.getCompletedSize();
			totalsize = totalsize > entity.getTotalSize() ? totalsize : entity.getTotalSize();

			// With no bytes yet, or no known total, the row shows the calculating-size text
			// instead of numbers.
			if (completed == 0 || totalsize == -1) {
				holder.tv_tips.setText("正在计算文件大小");
				holder.pb.setVisibility(View.GONE);
				Log.e("ceec", "completed" + completed + "totalsize" + totalsize);
			} else {
				// Megabytes are rounded to one decimal. For example, 1,572,864 bytes gives 1.5 and
				// 3,145,728 gives 3.0, producing "1.5M/3.0M".
				holder.tv_tips.setText(Math.round(1f * completed / (1024 * 1024) * 10) / 10f + "M/" + Math.round(1f * totalsize / (1024 * 1024) * 10) / 10f + "M");
				if (holder.pb.getVisibility() != View.VISIBLE) holder.pb.setVisibility(View.VISIBLE);
				// Skipping a zero total avoids division by zero. The example gives 100 * 1,572,864
				// / 3,145,728 = 50 percent.
				if (totalsize > 0)
					holder.pb.setProgress((int) (100 * completed / totalsize));

			}
		} else if (isPreparing) { //等待下载
			holder.tv_tips.setText("等待下载！");
			holder.tv_tips.setClickable(false);
		} else {                    //已经暂停
			holder.tv_tips.setText("已经暂停，点击继续下载");
		}

		Log.e("ceec", isPreparing + "posoton" + position);
		//点击事件
		final boolean isPreparing1 = isPreparing;
		holder.tv_tips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Waiting or active rows send pausetask1, and all others send resumestarttask1.
				// Each intent is limited to this app's package and carries the id under
				// "downloadid".
				if (isPreparing1) {//点击暂停
					Intent intent = new Intent();
					intent.setAction("com.dorvanix.cloudmusic.pausetask1");
					intent.setPackage("com.dorvanix.cloudmusic");
					intent.putExtra("downloadid", entity.getDownloadId());
					context.startService(intent);
				} else {//点击开始

					Intent intent = new Intent("com.dorvanix.cloudmusic.resumestarttask1");
					intent.setPackage("com.dorvanix.cloudmusic");
					intent.putExtra("downloadid", entity.getDownloadId());
					context.startService(intent);
				}

			}
		});
	}
}
