package com.veldelor.cloudmusic.model;

/**
 * 业绩明细
 * 
 */
public class StatisticalBean extends BaseBean {
	
}
