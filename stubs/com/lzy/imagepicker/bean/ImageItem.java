// Stand-in for ImagePicker (com.lzy.widget:imagepicker 0.6.x), bean.ImageItem. Written from the app's
// callers: a picked image, read through its public path field (images.get(0).path); sent back in a
// Serializable ArrayList, and read as a Parcelable list by AddTagActivity.
package com.lzy.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImageItem implements Serializable, Parcelable {

    /** Absolute path of the image file. */
    public String path;

    public ImageItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            ImageItem item = new ImageItem();
            item.path = source.readString();
            return item;
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
