/*
 * Lists news items as single text rows in a RecyclerView. Each row shows the item's title, and
 * tapping it opens the video detail screen for that item's video id. The holder gets its title
 * view from ButterKnife, which fills it through the generated binding class. Each bind replaces
 * the title's click listener, so a recycled row always opens the item it currently shows.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.impls.OnRecyclerViewItemClickListener;
import com.veldelor.cloudmusic.model.find.MessageBean2;
import com.veldelor.cloudmusic.ui.video.VideoDetail2Activity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsAdapter2 extends RecyclerView.Adapter implements Serializable {

    private OnRecyclerViewItemClickListener onItemClickListener;
    private int displayWidth;
    private Context mContext;
    private List<MessageBean2> list;
    private LayoutInflater inflater;
    private int mType;

    public NewsAdapter2(Context context, List<MessageBean2> list, int type) {
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Row holder whose title field is filled by ButterKnife during construction. It must not be
     * private, because the binding code assigns the field directly.
     */
    class seenewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title;

        public seenewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public seenewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.news_item2, parent, false);
        seenewHolder vh = new seenewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates seenewHolder instances.
        final seenewHolder newsHolder = ((seenewHolder) holder);
        newsHolder.title.setText(list.get(position).getTitle());
        newsHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map carries the video id plus a fixed mType of 2 to the detail screen; the
                // position is captured when the row is bound.
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getVideo_id());
                map.put("mType", 2);
                UiManager.switcher(mContext, map, VideoDetail2Activity.class);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
