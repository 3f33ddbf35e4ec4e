/*
 * Plays a single video from the "path" intent extra, with no server request and no tabs. It first
 * pauses the music service, then starts the JZ player on that path. Back is offered to the player
 * first, and leaving the foreground releases all videos.
 */
package com.veldelor.cloudmusic.ui.video;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.VideoDetaiToplBean;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.video.fragment.VideoCommentsFragment;
import com.veldelor.cloudmusic.ui.video.fragment.VideoDetailFragment;

/**
 * 视频播放
 */

public class VideoDetailActivity1 extends BaseActivity {
    JZVideoPlayerStandard videoView;
    ImageView backIv;
    ImageView moreIv;
    private String islike;
    private VideoDetailFragment fragment1;
    private VideoCommentsFragment fragment2;
    private int id;
    private int type = 0;
    private int mCurrentPosition;
    private PlayerService playerService;
    private String path;

    @Override
    protected void onInitView() {
        super.onInitView();
        // Null when the extra is absent; it is passed straight to the player.
        path = getIntent().getStringExtra("path");
        playerService = PlayerService.getInstance();
        mCurrentPosition = playerService.getmCurrentPosition();
        // Pauses music playback at its current position before the video starts.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("position", mCurrentPosition);
        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
        startService(intent);
        initView();
    }

    VideoDetaiToplBean bean;
    VideoDetailBean videoDetailBean;

    private void initView() {
        // A static setting, shared by every JZ player.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
        videoView.setUp(path, 0, "");
        videoView.startButton.performClick();
        videoView.startVideo();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_detail1;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // true means the player consumed back, so the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    Fragment fragment;
}
