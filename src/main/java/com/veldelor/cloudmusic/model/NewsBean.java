package com.veldelor.cloudmusic.model;

/**
 * 顶部新闻
 * 
 */
public class NewsBean extends BaseBean {
	
}
