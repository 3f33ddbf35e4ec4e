/*
 * Holds one property entry identified by id, standId and name, plus goodId and isSelect, which are
 * filled only through setters.
 */
package com.veldelor.cloudmusic.model;

/**
 * 标签实体
 */

public class GoodStandPropertiesBean extends BaseBean {

    /**
     * The arguments come in the order id, standId, name; goodId and isSelect start at 0 here.
     */
    public GoodStandPropertiesBean(int id, int standId, String name) {
        this.standId = standId;
        this.id = id;
        this.name = name;
    }

    private int standId;

    private int id;

    private String name;

    private int goodId;

    private int isSelect;

    /**
     * Two entries match when name, standId and id all match, so copies that differ only in goodId
     * or isSelect count as equal; any non-instance, null included, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoodStandPropertiesBean)) {
            return false;
        }
        GoodStandPropertiesBean flowTag = (GoodStandPropertiesBean) obj;
        return flowTag.getName().equals(name) && flowTag.getStandId() == standId && flowTag.getId() == id;
    }

    /**
     * Mixes the same three fields as equals, so equal entries get equal hashes, and a null name
     * counts as 0. For example, name "A" (hash 65), standId 2 and id 3 give 65, then 31*65+2=2017,
     * then 31*2017+3=62530.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + standId;
        result = 31 * result + id;
        return result;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStandId() {
        return standId;
    }

    public void setStandId(int standId) {
        this.standId = standId;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
