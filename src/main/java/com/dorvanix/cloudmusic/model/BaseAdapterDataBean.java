/*
 * Bean carrying the settings for a data-driven list screen: a request url, a source map, a title,
 * the class to open next with its map, a refresh flag, a status value, a list type and the adapter
 * itself. Nothing here computes anything; callers fill it and other code reads it back.
 */
package com.dorvanix.cloudmusic.model;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

public class BaseAdapterDataBean extends BaseBean {

    //url
    private String urls;

    //从那个map取数据
    private Map mapFrom;

    //标题
    private String title;

    //下一步要跳转的类
    private Class<?> clsNext;

    //下一步的map
    private Map mapNext;

    //刷新
    private boolean isFresh = true;

    //获取数据状态
    private int nextStatus;

    private int listType;

    /**
     * The adapter is stored by reference, so the bean and its owner share one adapter instance.
     */
    private BaseQuickAdapter adapter;

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public Map getMapFrom() {
        return mapFrom;
    }

    public void setMapFrom(Map mapFrom) {
        this.mapFrom = mapFrom;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class<?> getClsNext() {
        return clsNext;
    }

    public void setClsNext(Class<?> clsNext) {
        this.clsNext = clsNext;
    }

    public Map getMapNext() {
        return mapNext;
    }

    public void setMapNext(Map mapNext) {
        this.mapNext = mapNext;
    }

    public boolean isFresh() {
        return isFresh;
    }

    /**
     * The accessors are isFresh and setFresh, so the bean property is named fresh even though the
     * field is isFresh.
     */
    public void setFresh(boolean fresh) {
        isFresh = fresh;
    }

    public int getNextStatus() {
        return nextStatus;
    }

    public void setNextStatus(int nextStatus) {
        this.nextStatus = nextStatus;
    }

}
