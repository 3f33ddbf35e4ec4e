/*
 * Holds a list of CommentBean entries together with an int user_id. Each field is reached only
 * through its own plain getter and setter, added on top of BaseBean.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class CommentTopBean extends BaseBean {
    private List<CommentBean> comment_info;
    private int user_id;

    public List<CommentBean> getComment_info() {
        return comment_info;
    }

    public void setComment_info(List<CommentBean> comment_info) {
        this.comment_info = comment_info;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
