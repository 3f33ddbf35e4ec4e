package com.veldelor.cloudmusic.model;

/**
 * 资料修改
 * 
 */
public class PutOnRecordBean extends BaseBean {

}
