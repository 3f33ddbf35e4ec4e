/*
 * Empty bean that adds nothing to BaseBean.
 */
package com.dorvanix.cloudmusic.model;

public class GoodRankBean extends BaseBean {

}
