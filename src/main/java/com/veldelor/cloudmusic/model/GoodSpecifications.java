/*
 * Three plain fields: an int goodId and two strings, specificationName and desc. No setter
 * validates its input, so goodId stays 0 and both strings stay null until they are set.
 */
package com.veldelor.cloudmusic.model;

/**
 * 产品规格
 */

public class GoodSpecifications extends BaseBean {

    private int goodId;

    private String specificationName;

    private String desc;

    public int getGoodId() {
        return goodId;
    }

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
