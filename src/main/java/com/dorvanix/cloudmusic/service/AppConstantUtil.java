/*
 * Holds shared integer message codes and string action names as public static final constants;
 * being compile-time constants, they are inlined into callers, so changing one means recompiling
 * every class that uses it.
 */
package com.dorvanix.cloudmusic.service;

public class AppConstantUtil {

	/**
	 * The ten integer codes cover 4001 to 4010 with no value repeated, so each can be told apart
	 * from the others.
	 */
	public static final int PROGRESS_CHANGE = 4005;
	public static final int PLAY_MSG = 4001;
	public static final int PLAY_MSG1 = 4009;
	public static final int PLAY_MSG_FIRST = 4010;
	public static final int PLAYING_MSG = 4002;
	public static final int PAUSE_MSG = 4003;
	public static final int CONTINUE_MSG = 4004;
	public static final int STOP_MSG = 4006;
	public static final int NEXT_MSG = 4007;
	public static final int PRE_MSG = 4008;




	/**
	 * All ten action strings share one prefix and differ only in their suffix, which keeps them
	 * distinct.
	 */
	public static final String CTL_ACTION = "com.lzw.action.CTL_ACTION";
	public static final String UPDATE_ACTION = "com.lzw.action.UPDATE_ACTION";
	public static final String UPDATE_ACTION1 = "com.lzw.action.UPDATE_ACTION1";

	public static final String MUSIC_CURRENT = "com.lzw.action.MUSIC_CURRENT";
	public static final String MUSIC_DURATION = "com.lzw.action.MUSIC_DURATION";
	public static final String MUSIC_PLAYING = "com.lzw.action.MUSIC_PLAYING";
	public static final String MUSIC_PAUSE = "com.lzw.action.MUSIC_PAUSE";
	public static final String MUSIC_CONTINUE = "com.lzw.action.MUSIC_CONTINUE";
	public static final String LOADING = "com.lzw.action.LOADING";
	public static final String PATH_ERROR = "com.lzw.action.PATH_ERROR";

}
