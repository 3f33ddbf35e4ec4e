/*
 * Pairs a total kept as a string with a nested UserDataBean, dataUser. Ranking by total needs it
 * parsed to a number first.
 */
package com.veldelor.cloudmusic.model;

public class SingerRankBean extends BaseBean {
    private String total;
    private UserDataBean dataUser;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public UserDataBean getDataUser() {
        return dataUser;
    }

    public void setDataUser(UserDataBean dataUser) {
        this.dataUser = dataUser;
    }
}
