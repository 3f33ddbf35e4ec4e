// Stand-in for ImagePicker (com.lzy.widget:imagepicker 0.6.x), loader.ImageLoader. Written from the
// app's callers: the app hands ImagePicker.setImageLoader a GlideImageLoader, and the picker's grid
// shows each thumbnail through it.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    /** Shows the image file at path in imageView, sized about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
