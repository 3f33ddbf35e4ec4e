/*
 * Wraps a single list of MessageBean entries. The getter returns null until the setter stores a
 * list, which it keeps by reference.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

import java.util.List;

public class MessageTopBean extends BaseBean {

    private List<MessageBean> msg_info;

    public List<MessageBean> getMsg_info() {
        return msg_info;
    }

    public void setMsg_info(List<MessageBean> msg_info) {
        this.msg_info = msg_info;
    }
}
