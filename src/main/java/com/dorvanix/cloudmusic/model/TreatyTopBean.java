/*
 * Holds two TreatyBean instances, info and kf_info, under separate keys. Each is null until its
 * setter runs, and the two share no state.
 */
package com.dorvanix.cloudmusic.model;

public class TreatyTopBean extends BaseBean {
   private TreatyBean info;
   private TreatyBean kf_info;

    public TreatyBean getKf_info() {
        return kf_info;
    }

    public void setKf_info(TreatyBean kf_info) {
        this.kf_info = kf_info;
    }

    public TreatyBean getInfo() {
        return info;
    }

    public void setInfo(TreatyBean info) {
        this.info = info;
    }
}
