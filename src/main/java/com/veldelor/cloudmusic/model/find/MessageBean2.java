/*
 * Pairs a title with an int video_id, which reads 0 until set and so cannot be told from a real id
 * of 0.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

public class MessageBean2 extends BaseBean {
    private String title;
    private int video_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
