/*
 * Declares a BaseBean subtype that adds no fields or methods of its own.
 */
package com.dorvanix.cloudmusic.model.rank;

import com.dorvanix.cloudmusic.model.BaseBean;

public class MusicianBean extends BaseBean {
}
