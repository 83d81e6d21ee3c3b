/*
 * Loads the picture picker's images with Glide, and each call first checks that the context can
 * still take a request. One engine is made on the first createEngine call and returned on every
 * call after it.
 */
package com.privirel.picture;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loading, through Glide as the rest of the app loads images.
 */
public class ImageLoaderEngine implements ImageEngine {
    private static ImageLoaderEngine instance;

    private ImageLoaderEngine() {
    }

    public static ImageLoaderEngine createEngine() {
        if (instance == null) {
            instance = new ImageLoaderEngine();
        }
        return instance;
    }

    /**
     * Glide refuses to start requests for a destroyed activity. A null context or a destroyed
     * activity therefore makes every method below do nothing.
     */
    private static boolean canLoad(Context context) {
        return context != null && !(context instanceof android.app.Activity && ((android.app.Activity) context).isDestroyed());
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (canLoad(context)) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            // Album covers are decoded as bitmaps at 180 by 180 pixels and centre-cropped to fill
            // the cover.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            // Grid thumbnails are sized to 200 by 200 and centre-cropped, so a large photo is not
            // decoded at full size.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        if (canLoad(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (canLoad(context)) {
            Glide.with(context).resumeRequests();
        }
    }
}
