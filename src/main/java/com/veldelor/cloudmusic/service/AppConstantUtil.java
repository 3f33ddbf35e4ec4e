/*
 * Defines fixed string action names and integer message codes as public static final values, so
 * code that uses them shares one set of identifiers instead of repeating literals.
 */
package com.veldelor.cloudmusic.service;

public class AppConstantUtil {
	// 更新歌曲状态
	public static final String UPDATE_ACTION = "com.lzw.action.UPDATE_ACTION";

	/**
	 * Differs from UPDATE_ACTION only by its trailing 1, which keeps the two strings distinct.
	 */
	public static final String UPDATE_ACTION1 = "com.lzw.action.UPDATE_ACTION1";
	// 控制
	public static final String CTL_ACTION = "com.lzw.action.CTL_ACTION";
	// 音乐当前进度
	public static final String MUSIC_CURRENT = "com.lzw.action.MUSIC_CURRENT";
	// 音乐播放时常
	public static final String MUSIC_DURATION = "com.lzw.action.MUSIC_DURATION";
	// 播放状态
	public static final String MUSIC_PLAYING = "com.lzw.action.MUSIC_PLAYING";
	// 暂停状态
	public static final String MUSIC_PAUSE = "com.lzw.action.MUSIC_PAUSE";

	public static final String MUSIC_CONTINUE = "com.lzw.action.MUSIC_CONTINUE";

	/**
	 * Each action value is the shared prefix followed by the constant's own name.
	 */
	public static final String PATH_ERROR = "com.lzw.action.PATH_ERROR";

	// 加载音乐
	public static final String LOADING = "com.lzw.action.LOADING";

	// 播放消息
	public static final int PLAY_MSG = 4001;

	/**
	 * The integer codes are all distinct, from 4001 to 4010, so a new code should take an unused
	 * value such as 4011.
	 */
	public static final int PLAY_MSG1 = 4009;
	// 播放消息
	public static final int PLAY_MSG_FIRST = 4010;

	// 播放中
	public static final int PLAYING_MSG = 4002;
	// 播放暂停
	public static final int PAUSE_MSG = 4003;

	public static final int CONTINUE_MSG = 4004;

	// 进度改变
	public static final int PROGRESS_CHANGE = 4005;

	public static final int STOP_MSG = 4006;

	public static final int NEXT_MSG = 4007;

	public static final int PRE_MSG = 4008;

}
