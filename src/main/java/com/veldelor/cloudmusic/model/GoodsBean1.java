/*
 * Carries the same id, name, price and images fields as GoodsBean, and adds a list of String
 * arrays in specs and an int limit_count, each with a plain getter and setter.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class GoodsBean1 extends BaseBean {
    private int id;
    private String name;
    private String price;
    private String images;
    /**
     * Each element is an array of strings. The getter hands back the stored list itself, so
     * changes made through it show up in this bean, and it is null until setSpecs runs.
     */
    private List<String[]> specs;
    private int limit_count;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public List<String[]> getSpecs() {
        return specs;
    }

    public void setSpecs(List<String[]> specs) {
        this.specs = specs;
    }

    public int getLimit_count() {
        return limit_count;
    }

    public void setLimit_count(int limit_count) {
        this.limit_count = limit_count;
    }
}
