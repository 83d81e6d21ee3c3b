package com.privirel.utils;

import android.util.Base64;

/**
 * 传输编码: chapter content and the store's encoded texts arrive as standard Base64; decode gives
 * their bytes back (the reader reads them as UTF-8, GorAppUtils XORs them first).
 */
public class ContentCodec {

    public static byte[] decode(String text) throws Exception {
        // null is rejected here. Malformed Base64 makes Base64.decode throw
        // IllegalArgumentException.
        if (text == null) {
            throw new IllegalArgumentException("no content");
        }
        return Base64.decode(text, Base64.DEFAULT);
    }
}
