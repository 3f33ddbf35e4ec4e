/*
 * Declares nothing of its own; every member comes from BaseBean.
 */
package com.dorvanix.cloudmusic.model;

public class PutOnRecordBean extends BaseBean {

}
