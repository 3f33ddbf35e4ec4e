// Stand-in for ImagePicker (com.lzy.widget:imagepicker 0.6.x), bean.ImageItem. Written from the app's
// callers: a picked image, read through its public path field (images.get(0).path); sent back in a
// Serializable ArrayList.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute path of the image file. */
    public String path;
}
