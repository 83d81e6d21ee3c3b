/*
 * One shared instance turns each call into a Glide request through show. The plain forms
 * centre-crop, the radius forms centre-crop then round the corners, and loadAvatar crops to a
 * circle. Every other named method only forwards to one of the two loadImage forms.
 */
package com.privirel.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privirel.utils.DensityUtils;

/**
 * 图片加载: covers, banners and avatars through Glide, cropped to fill the view. The int of the
 * styled forms is the corner radius in dp; avatars are cut round.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(String url, ImageView imageView) {
        show(url, imageView, RequestOptions.centerCropTransform());
    }

    public void loadImage(int radiusDp, String url, ImageView imageView) {
        // The dp radius is converted to pixels for this view's screen and kept at least 1, so a
        // radius of 0 dp still yields 1 px.
        int radius = Math.max(1, DensityUtils.dp2px(imageView.getContext(), radiusDp));
        // Crop runs before rounding, so the corners are cut from the image as it fills the view.
        show(url, imageView, RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius))));
    }

    public void loadAvatar(String url, ImageView imageView) {
        show(url, imageView, RequestOptions.circleCropTransform());
    }

    public void display(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void displayImage(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void load(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void loadCover(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public void load(int radiusDp, String url, ImageView imageView) {
        loadImage(radiusDp, url, imageView);
    }

    public void loadCover(int radiusDp, String url, ImageView imageView) {
        loadImage(radiusDp, url, imageView);
    }

    public void loadFace(int radiusDp, String url, ImageView imageView) {
        loadImage(radiusDp, url, imageView);
    }

    public void displayImageWithStyle(int radiusDp, String url, ImageView imageView) {
        loadImage(radiusDp, url, imageView);
    }

    public void loadImageWithStyle(int radiusDp, String url, ImageView imageView) {
        loadImage(radiusDp, url, imageView);
    }

    /**
     * Loads with the application's Glide, so a view whose screen is gone causes no error.
     */
    private void show(String url, ImageView imageView, RequestOptions options) {
        // A missing view is ignored, so the request is simply not made.
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext().getApplicationContext()).load(url).apply(options).into(imageView);
    }
}
