package com.veldelor.cloudmusic.model;

import com.google.gson.Gson;

/**
 * The server's reply envelope: {"code": 1, "msg": "...", "data": ..., "page": {"hasNext": ...}}.
 * UserApi builds one per reply and sends it to the screen's Handler in Message.obj.
 */
public class NewsResponse<T> {
    private int code;
    private String msg;
    /**
     * The reply's data as parsed: a Map for an object, a List for an array, or null.
     */
    public T data;
    /**
     * Only the paged list replies carry a page; it is null for the others.
     */
    private Page page;

    public NewsResponse() {
    }

    public NewsResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The parsed data, for callers that cast it to a Map or a List.
     */
    public Object getDataObject() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The data as JSON text, or null when the reply has none.
     */
    public String getData() {
        return data == null ? null : new Gson().toJson(data);
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * Screens show a failed reply with obj.toString(), so this is the message.
     */
    @Override
    public String toString() {
        return msg;
    }

    public static class Page {
        private boolean hasNext;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }
}
