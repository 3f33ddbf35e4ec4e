package com.veldelor.executor.model;

import io.realm.RealmObject;

/**
 * Realm row holding one user's download count, keyed by userId.
 */
public class DownSong extends RealmObject {

    private String userId;
    private int downNum;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }
}
