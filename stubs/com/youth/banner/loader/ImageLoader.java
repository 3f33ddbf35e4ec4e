// Stand-in for Banner (com.youth.banner:banner 1.4.10), loader.ImageLoader. Written from the app's
// callers: the banner hands each page's ImageView and image to displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
