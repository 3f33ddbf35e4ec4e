package com.veldelor.cloudmusic.model;

/**
 * 推荐视频数据详细信息
 * 
 */
public class RecommendBean extends BaseBean {
	
}
