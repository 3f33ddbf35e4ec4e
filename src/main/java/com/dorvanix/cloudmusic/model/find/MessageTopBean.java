/*
 * Wraps one list of MessageBean under msg_info. The list reads as null until set and is stored
 * without copying.
 */
package com.dorvanix.cloudmusic.model.find;

import com.dorvanix.cloudmusic.model.BaseBean;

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
