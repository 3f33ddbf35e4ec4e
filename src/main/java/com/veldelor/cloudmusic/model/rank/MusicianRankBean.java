/*
 * An empty BaseBean subclass that adds no fields or methods.
 */
package com.veldelor.cloudmusic.model.rank;

import com.veldelor.cloudmusic.model.BaseBean;

public class MusicianRankBean extends BaseBean {
}
