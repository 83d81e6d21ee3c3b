package com.privirel.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图加载: the banner's pages show their image URLs through the app's ImageLoader.
 */
public class BannnerImageLoader2 extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns a null path into the text "null", so the load still runs instead of
        // throwing.
        com.privirel.image.ImageLoader.getInstance().loadImage(String.valueOf(path), imageView);
    }
}
