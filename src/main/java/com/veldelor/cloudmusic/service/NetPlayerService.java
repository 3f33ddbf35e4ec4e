/*
 * Plays one network audio stream in a started service and reports its state to the rest of the app
 * by broadcast. Commands arrive as start intents whose "MSG" extra picks play, pause, resume, stop
 * or a progress poll, and whose "url" and "position" extras are stored for later use. A
 * main-thread Handler turns internal events into broadcasts: current position once a second, total
 * duration, and buffering percent. Preparation is asynchronous, so playback actually begins in
 * onPrepared, guarded by isStopped.
 */
package com.veldelor.cloudmusic.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

public class NetPlayerService extends Service implements
		OnBufferingUpdateListener, OnCompletionListener, OnPreparedListener {
	/**
	 * Broadcast actions; receivers read "duration" and "pos", "currentTime", or "percent"
	 * respectively.
	 */
	public static final String MUSIC_DURATION = "com.lzw.action.NET_MUSIC_DURATION";
	public static final String MUSIC_CURRENT = "com.lzw.action.NET_MUSIC_CURRENT";
	public static final String MUSIC_PERCENT = "com.lzw.action.NET_MUSIC_PERCENT";

	public static final int BANZOU = 7;
	public MediaPlayer mediaPlayer;

	private int percent;
	private int currentTime;
	private int duration;
	private String url;

	private int msg;
	private boolean isPause;
	private boolean isStopped;
	private int mCurrentPosition;

	/**
	 * what 0 posts the current position and reschedules itself, what 1 posts the duration, what 2
	 * posts the last buffering percent.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0 && mediaPlayer != null) {
				currentTime = mediaPlayer.getCurrentPosition();
				Intent intent = new Intent();
				intent.setAction(MUSIC_CURRENT);
				intent.putExtra("currentTime", currentTime);
				sendBroadcast(intent);
				// Keeps polling every 1000 ms; the loop ends once onDestroy sets mediaPlayer to
				// null.
				handler.sendEmptyMessageDelayed(0, 1000);
			}
			if (msg.what == 1) {
				duration = mediaPlayer.getDuration();
				// A non-positive duration is not broadcast, so receivers never get a zero or
				// negative length from this path.
				if (duration > 0) {
					Intent intent = new Intent();
					intent.setAction(MUSIC_DURATION);
					intent.putExtra("pos", mCurrentPosition);
					Log.v("DUA", "" + duration);
					intent.putExtra("duration", duration);
					sendBroadcast(intent);
				}
			}
			if (msg.what == 2) {
				Intent intent = new Intent();
				intent.setAction(MUSIC_PERCENT);
				intent.putExtra("percent", percent);
				sendBroadcast(intent);
			}
		};
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void play(int currentTime) {
		try {
			// reset() lets a new url be loaded whatever the current state. prepareAsync() returns
			// at once and onPrepared starts playback when the source is ready.
			isStopped = false;
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepareAsync();
			mediaPlayer.setOnPreparedListener(this);
			// Starts the position poll and a duration report right after preparation is requested.
			handler.sendEmptyMessage(0);
			handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// A null intent is handled by stopping the service rather than reading extras from it.
		if (intent == null) {
			stopSelf();
			return;
		}
		url = intent.getStringExtra("url");
		msg = intent.getIntExtra("MSG", 0);
		// Defaults to -1 when absent; it is echoed back as "pos" in the duration broadcast.
		mCurrentPosition = intent.getIntExtra("position", -1);
		if (msg == AppConstantUtil.PLAY_MSG) {
			play(0);
		} else if (msg == AppConstantUtil.PROGRESS_CHANGE) {
			// Only records the value in currentTime; the next position poll overwrites it.
			currentTime = intent.getIntExtra("progress", -1);
		} else if (msg == AppConstantUtil.PLAYING_MSG) {
			handler.sendEmptyMessage(0);
		} else if (msg == AppConstantUtil.PAUSE_MSG) {
			pause();
		} else if (msg == AppConstantUtil.STOP_MSG) {
			stop();
		} else if (msg == AppConstantUtil.CONTINUE_MSG) {
			resume();
		}
	}

	private void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			isPause = true;
		}
	}

	private void resume() {
		// Only a pause made through pause() can be resumed here.
		if (isPause) {
			mediaPlayer.start();
			isPause = false;
		}
	}

	private void stop() {
		if (mediaPlayer != null) {
			// Set before prepare() so that onPrepared skips start() and the player stays idle but
			// ready.
			isStopped = true;
			mediaPlayer.stop();
			try {
				mediaPlayer.prepare();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The duration broadcast is sent whether or not playback was started.
		if (!isStopped) {
			mediaPlayer.start();
		}
		Intent intent = new Intent();
		intent.setAction(MUSIC_DURATION);
		duration = mediaPlayer.getDuration();
		intent.putExtra("duration", duration);
		Log.v("duran", "" + duration);
		sendBroadcast(intent);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.e("mediaPlayer", "onCompletion");
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// The percent is stored first because the handler reads the field, not the message, when
		// it posts.
		this.percent = percent;
		handler.sendEmptyMessage(2);
	}

}
