/*
 * Describes a rank entry with a name, an index, an int icon, a cover string and a
 * MusicRankTopBean. Unlike the beans beside it, it does not extend BaseBean. Each of the three
 * constructors fills a different subset of fields. A field that a constructor skips keeps its
 * default: 0 for index and icon, null for cover and rankTopBean.
 */
package com.dorvanix.cloudmusic.model.rank;

import com.dorvanix.cloudmusic.model.MusicRankTopBean;

public class RankBean {
    private String name;
    private int index;
    private int icon;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    private MusicRankTopBean rankTopBean;

    /**
     * No constructor sets this field, so it stays null until setCover is called.
     */
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public RankBean( String name,int index, MusicRankTopBean rankTopBean) {
        this.name = name;
        this.index = index;
        this.rankTopBean = rankTopBean;
    }
    /**
     * Leaves rankTopBean null, so getRankTopBean on an entry built this way returns null.
     */
    public RankBean( String name,int index, int icon) {
        this.name = name;
        this.index = index;
        this.icon = icon;
    }

    /**
     * Leaves index and icon at 0, so an entry built this way reports index 0 unless setIndex is
     * called.
     */
    public RankBean( String name, MusicRankTopBean rankTopBean) {
        this.name = name;
        this.rankTopBean = rankTopBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MusicRankTopBean getRankTopBean() {
        return rankTopBean;
    }

    public void setRankTopBean(MusicRankTopBean rankTopBean) {
        this.rankTopBean = rankTopBean;
    }
}
