/*
 * Adds no fields or methods; everything it has comes from the Serializable BaseBean.
 */
package com.veldelor.cloudmusic.model;

public class GoodRankBean extends BaseBean {
}
