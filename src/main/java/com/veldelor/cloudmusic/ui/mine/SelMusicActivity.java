/*
 * Lets the user choose one track from the ones MediaUtils.getMp3Infos returns, using a
 * single-select list with a check mark per row. Pressing the title's right button 确定 posts the
 * selected MusicInfo on the RxManager channel "data" plus the intent's type and closes the screen.
 * If nothing is selected, it shows a prompt and stays open. The list is loaded once during init,
 * and refresh and load-more are turned off.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.receiver.MediaUtils;
import com.veldelor.executor.model.MusicInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelMusicActivity extends BaseActivity {


    MyTitleView topTitle;
    TextView scanTv;
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;

    private List<MusicInfo> list = new ArrayList<>();
    private SelectableAdapter<MusicInfo> adapter;
    private String name;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sel_music;
    }

    /**
     * Read from the "type" extra with default 0, so a caller passing 2 receives the result on
     * "data2" and a caller passing nothing on "data0".
     */
    int type;

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        topTitle.setTitle("音乐选择");
        topTitle.setBgColor(3, SelMusicActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);//返回按钮是否可见
        topTitle.setLeftBackGround(R.drawable.back_black);//返回图标
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        topTitle.setRightText("确定");
        topTitle.setRightSize(14f);
        // The cast assumes iv_right sits in a RelativeLayout; its width and height are both
        // switched to wrap_content.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        ll.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(ll);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // getSelected is null until a row is tapped; the screen then stays open with a
                // prompt.
                if (adapter.getSelected() != null) {
                    // The channel name joins "data" and type, so several callers can each listen
                    // only for their own pick.
                    mRxManager.post("data" + type, adapter.getSelected());
                    finish();
                } else showMessage("请选择音乐");
            }
        });
        adapter = new SelectableAdapter<MusicInfo>(mContext, list, R.layout.music_sel_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, MusicInfo bean, int pos) {
                // The row title is built by StringUtil.getArtistAndAlbum from the track name and
                // artist.
                holder.setText(R.id.title_tv, StringUtil.getArtistAndAlbum(bean.musicName, bean.artist));
                ImageView ivAdd = holder.getView(R.id.add_iv);
                // Selected rows show the red check, others the empty one; doSelect triggers the
                // redraw that swaps them.
                if (isSelected(pos))
                    ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_yes_red));
                else
                    ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_no));
            }

            @Override
            public void setListener(VVholder holder, View view) {
                // The whole row container ll takes the tap, not just the check image.
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int pos, VVholder holder) {
                // In SINGLE mode selecting a row replaces any earlier choice, so at most one track
                // is returned.
                doSelect(getItem(pos));
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Both gestures are disabled because the list is filled once from the device and has no
        // paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Tracks are read into the list shared with the adapter; if none are found the list stays
        // empty and 确定 only shows the prompt.
        list.addAll(MediaUtils.getMp3Infos(mContext));
        adapter.update(list);
    }


    public void onViewClicked() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
