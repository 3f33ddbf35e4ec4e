/*
 * Specification property bean whose equality depends only on name, standId and id.
 */
package com.dorvanix.cloudmusic.model;

/**
 * 每个规格标签
 */
public class GoodStandPropertiesBean extends BaseBean {

    /**
     * There is no no-argument constructor, so every instance must be built with an id, a standId
     * and a name.
     */
    public GoodStandPropertiesBean(int id, int standId, String name) {
        this.standId = standId;
        this.id = id;
        this.name = name;
    }

    private int id;
    private String name; //属性名称
    private int standId;
    private int goodId;
    private int isSelect;

    /**
     * goodId and isSelect are left out of equality, so two beans that differ only in selection
     * state count as equal in lists and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoodStandPropertiesBean)) {
            return false;
        }
        GoodStandPropertiesBean state = (GoodStandPropertiesBean) obj;
        return state.getName().equals(name) && state.getStandId() == standId && state.getId() == id;
    }

    /**
     * For a null name, standId 2 and id 3, the hash is 31*0+2=2, then 31*2+3=65. It uses the same
     * three fields as equals, which keeps hashed collections consistent.
     */
    @Override
    public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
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

    /**
     * isSelect is an int flag; this class gives no meaning to any of its values.
     */
    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
