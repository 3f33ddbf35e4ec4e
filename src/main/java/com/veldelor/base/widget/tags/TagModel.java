package com.veldelor.base.widget.tags;

/**
 * One tag on a picture: its text, type and item id, direction 1 when the label sits left of the
 * dot and 2 when right, and its position as fractions (0..1) of the picture's width and height.
 */
public class TagModel {

    public int direction;
    public String name;
    public float coordinatex;
    public float coordinatey;
    public int type;
    public String itemId;
}
