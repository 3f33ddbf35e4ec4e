/*
 * Plays one video whose path comes from the intent's "path" extra, with no detail request, tabs or
 * sharing. onInitView reads the path, starts PlayerService with the music player's current
 * position and MSG 4003, then sets up playback in normal window mode. Back goes first to a
 * fullscreen player, and pausing releases all players.
 */
package com.dorvanix.cloudmusic.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.VideoDetaiToplBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.video.fragment.VideoCommentsFragment;
import com.dorvanix.cloudmusic.ui.video.fragment.VideoDetailFragment;

public class VideoDetailActivity1 extends BaseActivity {

    @BindView(R.id.video_view)
    JZVideoPlayerStandard videoView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    private int type = 0;
    private int id;
    private String islike;
    private VideoDetailFragment fragment1;
    private VideoCommentsFragment fragment2;
    private PlayerService playerService;
    private int mCurrentPosition;
    VideoDetailBean videoDetailBean;
    VideoDetaiToplBean bean;
    private String path;


    /**
     * Sets landscape as the fullscreen orientation for all players, then loads path and starts
     * playback at once.
     */
    private void initView() {
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        videoView.setUp(path, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        videoView.startButton.performClick();
        videoView.startVideo();
    }

    Fragment fragment;

    @Override
    protected void onInitView() {
        super.onInitView();
        // The path must be set before initView, which hands it to the player.
        path = getIntent().getStringExtra("path");
        playerService = PlayerService.getRxMqtt();
        // The position is read from the shared PlayerService instance and sent back in the start
        // intent.
        mCurrentPosition = playerService.getmCurrentPosition();
        Intent i = new Intent();
        i.setAction("com.lzw.media.MUSIC_SERVICE");
        i.setClass(mContext, PlayerService.class);
        i.putExtra("position", mCurrentPosition);
        i.putExtra("MSG", 4003);
        startService(i);
        initView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_detail1;
    }

    /**
     * Only back_iv has a case; a click on more_iv does nothing on this screen.
     */
    @OnClick({R.id.back_iv, R.id.more_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player uses the key, for example to leave fullscreen, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback once the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
