/*
 * Holds a list of AddressBean; null until setInfo runs.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class AddressTopBean extends BaseBean {
    private List<AddressBean> info;

    public List<AddressBean> getInfo() {
        return info;
    }

    public void setInfo(List<AddressBean> info) {
        this.info = info;
    }
}
