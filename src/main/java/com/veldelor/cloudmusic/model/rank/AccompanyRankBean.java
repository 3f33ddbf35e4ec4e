/*
 * Holds one rank row: name, music_name and singer strings plus two UserDataBean fields, users and
 * dataUser, each with a plain getter and setter.
 */
package com.veldelor.cloudmusic.model.rank;

import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.UserDataBean;

public class AccompanyRankBean extends BaseBean {
    private String name;
    private String music_name;
    private String singer;
    /**
     * users and dataUser are separate fields of the same type, and either may be null. Nothing
     * here copies one into the other, so a caller must read whichever one was filled.
     */
    private UserDataBean users;
    private UserDataBean dataUser;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public UserDataBean getUsers() {
        return users;
    }

    public void setUsers(UserDataBean users) {
        this.users = users;
    }

    public UserDataBean getDataUser() {
        return dataUser;
    }

    public void setDataUser(UserDataBean dataUser) {
        this.dataUser = dataUser;
    }
}
