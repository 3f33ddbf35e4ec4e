package com.veldelor.cloudmusic.model;

/**
 * One cell of an icon grid or of a picked-image grid. In a grid of functions, id is the key the
 * click switch uses and path holds the label; in an image grid, location marks the "add" cell
 * that shows drawable, and path is the picked image.
 */
public class ImageBean extends BaseBean {
    private int id;
    private String path;
    private int drawable;
    private boolean location;

    public ImageBean() {
    }

    public ImageBean(int id, String path, int drawable) {
        this.id = id;
        this.path = path;
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }
}
