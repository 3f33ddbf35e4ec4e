/*
 * Bean describing one specification of a good: the good's int id, a specification name and a
 * description string.
 */
package com.dorvanix.cloudmusic.model;

public class GoodSpecifications extends BaseBean {

    private int goodId;
    private String specificationName;
    private String desc;

    public int getGoodId() {
        return goodId;
    }

    /**
     * goodId defaults to 0 until set, and no check is made that any good with that id exists.
     */
    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
