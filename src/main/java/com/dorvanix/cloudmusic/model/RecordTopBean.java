/*
 * Holds two RecordBean lists, cash_info and info, in package-private fields. Code in this package
 * can read them directly as well as through the accessors.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class RecordTopBean extends BaseBean {
    List<RecordBean> cash_info;
    List<RecordBean> info;

    public List<RecordBean> getCash_info() {
        return cash_info;
    }

    public void setCash_info(List<RecordBean> cash_info) {
        this.cash_info = cash_info;
    }

    public List<RecordBean> getInfo() {
        return info;
    }

    public void setInfo(List<RecordBean> info) {
        this.info = info;
    }
}
