/*
 * Shared state for choosing a good's specifications. It holds the group names, one properties
 * adapter per list, the selected property beans as a list and as a string-keyed map, and a
 * string-keyed map of GoodStandUsableBean results.
 */
package com.dorvanix.cloudmusic.model;

import com.dorvanix.cloudmusic.ui.mine.adapter.GoodStandPropertiesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodStandOperateBean extends BaseBean {

    /**
     * 商品规格的标签
     */
    private List<String> groupNameList = new ArrayList<>();
    /**
     * 规格属性ListView的 Adapter
     */
    List<GoodStandPropertiesAdapter> mStandAdapter = new ArrayList<>();
    /**
     * 选中的对象
     */
    List<GoodStandPropertiesBean> selectedEntities = new ArrayList<>();

    /**
     * 用于装载选中的属性
     */
    Map<String, GoodStandPropertiesBean> selectedMap = new HashMap<>();

    Map<String, GoodStandUsableBean> result = new HashMap<>();

    public List<String> getGroupNameList() {
        return groupNameList;
    }

    /**
     * Setters swap in the caller's collection without copying it, so later changes the caller
     * makes show up here too.
     */
    public void setGroupNameList(List<String> groupNameList) {
        this.groupNameList = groupNameList;
    }

    public List<GoodStandPropertiesAdapter> getmStandAdapter() {
        return mStandAdapter;
    }

    public void setmStandAdapter(List<GoodStandPropertiesAdapter> mStandAdapter) {
        this.mStandAdapter = mStandAdapter;
    }

    public List<GoodStandPropertiesBean> getSelectedEntities() {
        return selectedEntities;
    }

    public void setSelectedEntities(List<GoodStandPropertiesBean> selectedEntities) {
        this.selectedEntities = selectedEntities;
    }

    /**
     * The getters return the live collections, so changing a returned map or list changes this
     * bean's selection state.
     */
    public Map<String, GoodStandPropertiesBean> getSelectedMap() {
        return selectedMap;
    }

    public void setSelectedMap(Map<String, GoodStandPropertiesBean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public Map<String, GoodStandUsableBean> getResult() {
        return result;
    }

    public void setResult(Map<String, GoodStandUsableBean> result) {
        this.result = result;
    }
}
