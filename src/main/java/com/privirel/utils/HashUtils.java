package com.privirel.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 as lower-case hex: the offline package compares it with the server's file checksums and
 * signs its requests with it.
 */
public class HashUtils {

    public static String md5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(bytes));
        } catch (Exception e) {
            e.printStackTrace();
            // MD5 is present on every Java platform. Callers still always get a non-null String.
            return "";
        }
    }

    /**
     * Returns "" when the file cannot be read.
     */
    public static String md5OfFile(File file) {
        // The file is read in 8 KB chunks, so large files are never held whole in memory.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        // Two hex digits per byte, which is 32 characters for MD5's 16 bytes.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask undoes sign extension. Byte 0xAB is -85; -85 >> 4 is -6, and -6 & 0xF is
            // 0xA, so the output is "ab".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
