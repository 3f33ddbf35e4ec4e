/*
 * Bundles a list type code, a BaseQuickAdapter, a title, a urls string, two maps, a Class in
 * clsNext and a nextStatus code, storing each as given without checks.
 */
package com.veldelor.cloudmusic.model;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

/**
 * 适配器数据模型
 */

public class BaseAdapterDataBean extends BaseBean {

    private int listType;


    private BaseQuickAdapter adapter;

    /**
     * mapFrom and mapNext are raw Map types, so their keys and values come back as Object and
     * callers must cast them.
     */
    private Map mapFrom;

    private String urls;

    private String title;

    /**
     * clsNext can hold any Class object; nothing here checks which one.
     */
    private Class<?> clsNext;

    private Map mapNext;

    /**
     * isFresh starts true while every other field starts at 0 or null; it is read through isFresh
     * and written through setFresh.
     */
    private boolean isFresh = true;

    private int nextStatus;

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
