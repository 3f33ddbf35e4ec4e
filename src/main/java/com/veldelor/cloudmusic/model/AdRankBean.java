/*
 * One ranked user: an id, username and avatar, plus count and fans, all set without checks.
 */
package com.veldelor.cloudmusic.model;

public class AdRankBean extends BaseBean {
    private int id;
    private String username;
    private String avatar;
    /**
     * count and fans are strings, so ordering them as text misleads: "9" sorts after "10"; parse
     * them before sorting or summing.
     */
    private String count;
    private String fans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }
}
