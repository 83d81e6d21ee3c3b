package com.privirel.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩: JPEG at falling quality until the bytes fit maxKb (or quality reaches 10).
 */
public class BitmapUtils {

    public static byte[] compressToBytes(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The division is integer division, so 200.9 KB counts as 200 and passes maxKb 200.
        // Quality steps 90, 80 … 10, and the result can still be over maxKb.
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
