/*
 * Groups the working state of a stand selection: group names, a list of
 * GoodStandPropertiesAdapter, the chosen GoodStandPropertiesBean entries as both a list and a
 * String-keyed map, and a String-keyed map of GoodStandUsableBean results. Every collection starts
 * empty, so the getters return non-null collections unless a setter was given null. The getters
 * return the live collections, so callers share and change this state directly.
 */
package com.veldelor.cloudmusic.model;

import com.veldelor.cloudmusic.ui.mine.adapter.GoodStandPropertiesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodStandOperateBean extends BaseBean {





    private List<String> groupNameList = new ArrayList<>();

    /**
     * mStandAdapter, selectedEntities, selectedMap and result are package-private, so code in this
     * package can reach them without the accessors.
     */
    List<GoodStandPropertiesAdapter> mStandAdapter = new ArrayList<>();


    /**
     * List contains and remove on this list rely on GoodStandPropertiesBean.equals, which compares
     * only name, standId and id.
     */
    List<GoodStandPropertiesBean> selectedEntities = new ArrayList<>();


    /**
     * Nothing in this class keeps selectedMap and selectedEntities in step; each changes only
     * through its own reference.
     */
    Map<String, GoodStandPropertiesBean> selectedMap = new HashMap<>();

    Map<String, GoodStandUsableBean> result = new HashMap<>();


    public List<String> getGroupNameList() {
        return groupNameList;
    }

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
