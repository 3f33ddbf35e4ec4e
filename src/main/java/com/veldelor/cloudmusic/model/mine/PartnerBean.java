/*
 * Holds a user's username, avatar, invite_code and music_money strings, plus a son_info list of
 * SingerBean entries, with plain accessors and no checks.
 */
package com.veldelor.cloudmusic.model.mine;

import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.SingerBean;
import java.util.List;

public class PartnerBean extends BaseBean {
    private String username;
    private String avatar;
    private String invite_code;
    /**
     * Kept as a String, so any arithmetic on this value needs parsing by the caller.
     */
    private String music_money;
    /**
     * Null until setSon_info is called. The setter keeps the caller's list, so later changes to
     * that list show here.
     */
    private List<SingerBean> son_info;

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

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getMusic_money() {
        return music_money;
    }

    public void setMusic_money(String music_money) {
        this.music_money = music_money;
    }

    public List<SingerBean> getSon_info() {
        return son_info;
    }

    public void setSon_info(List<SingerBean> son_info) {
        this.son_info = son_info;
    }
}
