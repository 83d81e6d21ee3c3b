package com.privirel.download.core;

import com.privirel.application.MyApplication;
import com.privirel.utils.CacheManager;
import com.privirel.utils.HashUtils;

import java.nio.charset.StandardCharsets;

/**
 * 下载路径: the folder of partial downloads, and the key that names a download's temp file.
 */
public class DownloadUtils {

    public static String getDownloadDir() {
        return CacheManager.getDownloadDir(MyApplication.getInstance()).getAbsolutePath();
    }

    /**
     * The same id always gives the same key, so a later run finds the same temp file.
     * String.valueOf turns a null id into "null".
     */
    public static String getFileKey(String id) {
        return HashUtils.md5(String.valueOf(id).getBytes(StandardCharsets.UTF_8));
    }
}
