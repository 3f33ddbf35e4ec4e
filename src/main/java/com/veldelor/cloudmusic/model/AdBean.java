/*
 * An id and a name, held as mutable fields reached only through the getters and setters below.
 */
package com.veldelor.cloudmusic.model;

public class AdBean extends BaseBean {
    private int id;
    private String name;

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
}
