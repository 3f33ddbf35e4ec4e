/*
 * Holds one song sheet's id, name, cover and play_num, with plain accessors.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

public class SongSheetBean extends BaseBean {
    private int id;
    private String name;
    private String cover;
    /**
     * A separate field from NewSongsBean's counter of the same name; it reads 0 until setPlay_num
     * is called and is never checked for negative values.
     */
    private int play_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }
}
