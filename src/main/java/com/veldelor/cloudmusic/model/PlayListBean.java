/*
 * Holds an int id and count, name and cover strings, and a js_join flag, all behind plain
 * accessors.
 */
package com.veldelor.cloudmusic.model;

public class PlayListBean extends BaseBean {
    private int id;
    private String name;
    private String cover;
    /**
     * count is an int here, while PlayListDetailBean keeps its count as a string, so moving a
     * value between the two needs a conversion.
     */
    private int count;
    private boolean js_join;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isJs_join() {
        return js_join;
    }

    public void setJs_join(boolean js_join) {
        this.js_join = js_join;
    }
}
