/*
 * Stand-in for the youth Banner 1.4 library's com.youth.banner.loader.ImageLoader: the app makes
 * the view of each page and shows one item of the image list in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
